/*
 * Describes one full-width ItemMarketingCard row for an Epoxy controller. Callers set a required
 * HotModelResponse item and an optional click listener through chained setters, and each setter
 * calls onMutation first so Epoxy can catch changes made after the model was added. Binding pushes
 * the listener and the item onto the view, and rebinding against a previous card model pushes only
 * the values that differ. Bind, unbind and visibility events are forwarded to optional listeners.
 * equals and hashCode compare the item by value but listeners only by whether they are set, and
 * Epoxy's diffing relies on that.
 */
package com.valralio.module.model.item;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.valralio.lib.network.response.HotModelResponse;

import java.util.BitSet;

public class ItemMarketingCardModel_ extends EpoxyModel<ItemMarketingCard>
    implements GeneratedModel<ItemMarketingCard>, ItemMarketingCardModelBuilder {
  private OnModelBoundListener<ItemMarketingCardModel_, ItemMarketingCard> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemMarketingCardModel_, ItemMarketingCard> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemMarketingCardModel_, ItemMarketingCard> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemMarketingCardModel_, ItemMarketingCard> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records whether item(...) has been called; addTo checks it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  private HotModelResponse item_HotModelResponse;

  /**
   * Holds either a plain listener or a model-aware listener wrapped by
   * clickListener(OnModelClickListener).
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Rejects a card whose item was never set, so the controller fails at add time instead of
    // binding a card with no data.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ItemMarketingCard buildView(ViewGroup parent) {
    ItemMarketingCard v = new ItemMarketingCard(parent.getContext());
    // The card fills the parent's width and sizes its height to its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemMarketingCard object,
      final int position) {
    // Throws if a setter ran after addTo, because the diff was computed from the earlier state.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemMarketingCard object) {
    super.bind(object);
    // Sets the click listener before the item, in the same order the partial rebind below uses.
    object.setClickListener(clickListener_OnClickListener);
    object.setItem(item_HotModelResponse);
  }

  @Override
  public void bind(ItemMarketingCard object, EpoxyModel previousModel) {
    // Without a previous card model there is nothing to compare, so every value is applied.
    if (!(previousModel instanceof ItemMarketingCardModel_)) {
      bind(object);
      return;
    }
    ItemMarketingCardModel_ that = (ItemMarketingCardModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by presence, matching equals. For example, previous null and
    // current set calls setClickListener, but two different non-null listeners skip the call.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: setItem runs only when the items are not equal, or when exactly one of
    // them is null.
    if (item_HotModelResponse != null ? !item_HotModelResponse.equals(that.item_HotModelResponse) : that.item_HotModelResponse != null) {
      object.setItem(item_HotModelResponse);
    }
  }

  @Override
  public void handlePostBind(final ItemMarketingCard object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that mutates this model also triggers
    // the exception.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemMarketingCardModel_ onBind(OnModelBoundListener<ItemMarketingCardModel_, ItemMarketingCard> listener) {
    // onMutation runs before the field changes so that a change made after add is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemMarketingCard object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaches the listener so a recycled view does not keep firing this model's click handler.
    object.setClickListener(null);
  }

  @Override
  public ItemMarketingCardModel_ onUnbind(OnModelUnboundListener<ItemMarketingCardModel_, ItemMarketingCard> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ItemMarketingCard object) {
    // The user listener is notified before the base class handles the state change.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemMarketingCardModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemMarketingCardModel_, ItemMarketingCard> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, final ItemMarketingCard object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemMarketingCardModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemMarketingCardModel_, ItemMarketingCard> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemMarketingCardModel_ item(HotModelResponse item) {
    // Null is refused, so item() returns a non-null value once the required bit is set.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_HotModelResponse = item;
    return this;
  }

  public HotModelResponse item() {
    return this.item_HotModelResponse;
  }

  @Override
  public ItemMarketingCardModel_ clickListener(
      OnModelClickListener<ItemMarketingCardModel_, ItemMarketingCard> listener) {
    onMutation();
    if (listener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper lets the callback receive this model and its view instead of only the clicked
      // View.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemMarketingCardModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener_OnClickListener;
  }

  @Override
  public ItemMarketingCardModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ layout(int layoutRes) {
    // The view is built in code by buildView, so layout resources have no meaning here.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemMarketingCardModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemMarketingCardModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemMarketingCardModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemMarketingCardModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing the bit makes item(...) required again before the next addTo.
    assignedAttributes_epoxyGeneratedModel.clear();
    item_HotModelResponse = null;
    clickListener_OnClickListener = null;
    super.reset();
    return this;
  }


  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans the whole row; with a grid of 3 spans it returns 3.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemMarketingCardModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemMarketingCardModel_ that = (ItemMarketingCardModel_) o;
    // Listeners count only as present or absent, so swapping one listener for another does not
    // make models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (item_HotModelResponse != null ? !item_HotModelResponse.equals(that.item_HotModelResponse) : that.item_HotModelResponse != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Each listener adds 1 or 0, which keeps hashCode consistent with the presence-only checks in
    // equals.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item_HotModelResponse != null ? item_HotModelResponse.hashCode() : 0);
    _result = 31 * _result + (clickListener_OnClickListener == null ? 0 : 1);
    return _result;
  }

  @Override
  public String toString() {
    // Prints the item and listener before the base model's own description.
    return "ItemMarketingCardModel_{"
        + "item_HotModelResponse=" + item_HotModelResponse
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }
}
