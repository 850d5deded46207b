/*
 * Holds the data and listeners for one row shown by an ItemHotModel view, and applies them to that
 * view when Epoxy binds it. Setters record values after calling onMutation, and addTo insists that
 * item was given. buildView creates the view in code, so layout resources are refused. The
 * two-argument bind touches only what differs from the previous model. equals and hashCode compare
 * the item by value but listeners only by whether they are set, which decides when diffing rebinds
 * a row.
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

public class ItemHotModelModel_ extends EpoxyModel<ItemHotModel>
    implements
            GeneratedModel<ItemHotModel>,
            ItemHotModelModelBuilder {
  /**
   * Bit 0 records that item(...) was called; addTo reads it and reset clears it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(2);

  /**
   * item(...) never stores null here, though reset puts it back to null.
   */
  private HotModelResponse item_HotModelResponse;

  /**
   * Holds either a plain listener or a wrapped model-aware one; null means no handler.
   */
  private View.OnClickListener clickListener_OnClickListener = null;

  private OnModelBoundListener<ItemHotModelModel_, ItemHotModel> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemHotModelModel_, ItemHotModel> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemHotModelModel_, ItemHotModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemHotModelModel_, ItemHotModel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added before the check below runs, so a missing item throws only after it is
    // already in the controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 0 is set only by item(...), so this fails when that setter was never called on this
    // model.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ItemHotModel buildView(ViewGroup parent) {
    ItemHotModel v = new ItemHotModel(parent.getContext());
    // The row takes the full width of its parent and only the height of its content;
    // MarginLayoutParams lets the parent apply margins.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemHotModel object, int position) {
    // Fails if the model's state differs from what it was when added, for example when item was
    // replaced after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemHotModel object) {
    super.bind(object);
    // Both values are pushed on every full bind, whatever the reused view held before.
    object.setClickListener(clickListener_OnClickListener);
    object.setItem(item_HotModelResponse);
  }

  @SuppressWarnings({"unchecked", "EqualsReplaceableByObjectsCall"})
  @Override
  public void bind(ItemHotModel object, EpoxyModel previousModel) {
    // With no earlier model of this class to compare against, this falls back to a full bind.
    if (!(previousModel instanceof ItemHotModelModel_)) {
      bind(object);
      return;
    }
    ItemHotModelModel_ that = (ItemHotModelModel_) previousModel;
    super.bind(object);
    // Only the presence of a listener is compared, so replacing one set listener with another does
    // not call setClickListener; this matches equals.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    // Null-safe comparison: the item is set again only when the new and old responses differ, and
    // equal responses skip the call.
    if (item_HotModelResponse != null ? !item_HotModelResponse.equals(that.item_HotModelResponse) : that.item_HotModelResponse != null) {
      object.setItem(item_HotModelResponse);
    }
  }

  @Override
  public void handlePostBind(ItemHotModel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the view has its values, and receives the model, the view and the adapter
      // position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // A second check after binding catches state changed from within the bound listener.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemHotModelModel_ onBind(
      OnModelBoundListener<ItemHotModelModel_, ItemHotModel> listener) {
    // onMutation runs before the field changes, so the base class can check whether this model may
    // still be modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemHotModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      // The unbound listener runs while the view still carries this model's click handler; the
      // handler is then cleared so a recycled view does not keep it.
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setClickListener(null);
  }

  @Override
  public ItemHotModelModel_ onUnbind(
      OnModelUnboundListener<ItemHotModelModel_, ItemHotModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemHotModel object)  {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The caller's listener hears about the new state before the base class handles it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemHotModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemHotModelModel_, ItemHotModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemHotModel object)  {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // Forwards the visible fraction and pixel size of the view before the base class sees them.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemHotModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemHotModelModel_, ItemHotModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemHotModelModel_ item(HotModelResponse item) {
    // Null is refused up front, so bit 0 is only ever set for a real value.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_HotModelResponse = item;
    return this;
  }

  public HotModelResponse item() {
    return item_HotModelResponse;
  }

  @Override
  public ItemHotModelModel_ clickListener(
      OnModelClickListener<ItemHotModelModel_, ItemHotModel> clickListener) {
    onMutation();
    // A null model-aware listener clears the handler instead of wrapping null.
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      // The wrapper is itself a View.OnClickListener, which is why both overloads can share one
      // field.
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ItemHotModelModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  /**
   * Each id overload delegates to the base class and returns this type, so chaining keeps the
   * model's own setters.
   */
  @Override
  public ItemHotModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemHotModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemHotModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemHotModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemHotModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemHotModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemHotModelModel_ layout(int layoutRes) {
    // Views come from buildView, so a layout resource has nothing to inflate.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemHotModelModel_ spanSizeOverride(
      com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only narrow the return type for chaining.
   */
  @Override
  public ItemHotModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemHotModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemHotModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemHotModelModel_ reset() {
    // Clears every listener, the item and the assigned bit before the base class resets its own
    // state; after this, addTo fails until item is set again.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.item_HotModelResponse = null;
    this.clickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemHotModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHotModelModel_ that = (ItemHotModelModel_) o;
    // Listeners count only by presence, so two models holding different non-null handlers compare
    // equal and diffing does not rebind for a fresh lambda.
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
    // The item is compared by value, so a changed response makes the models unequal.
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
    // Each field is folded in with factor 31, and listeners add 1 when set or 0 when not. With
    // base hash h and only item set, the result is 31^6*h + 31*item.hashCode(), plus 1 if a click
    // listener is set, wrapping on int overflow.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (item_HotModelResponse != null ? item_HotModelResponse.hashCode() : 0);
    _result = 31 * _result + (clickListener_OnClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows the item and the click listener but none of the other listeners, followed by the base
    // class's text.
    return "ItemHotModelModel_{"
        + "item_HotModelResponse=" + item_HotModelResponse
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row spans the whole grid width: with 3 spans this returns 3, whatever the position or
    // item count.
    return totalSpanCount;
  }
}
