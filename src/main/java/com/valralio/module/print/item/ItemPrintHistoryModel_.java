/*
 * Describes one print-history row to an Epoxy list: it holds a PrintTaskListResponse and two click
 * listeners, builds an ItemPrintHistory view in code, and pushes those values onto that view when
 * bound. Each setter calls onMutation before changing state, so Epoxy can detect a model that is
 * edited after it has been added to a controller. When a view is rebound from an earlier model of
 * this class, only values that differ are set again. Listeners count only by whether they are
 * null, both in equals and hashCode and in that partial rebind.
 */
package com.valralio.module.print.item;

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
import com.valralio.lib.network.response.PrintTaskListResponse;

import java.util.BitSet;

/**
 * Implementing the builder interface with covariant returns lets chained calls keep the concrete
 * model type.
 */
public class ItemPrintHistoryModel_ extends EpoxyModel<ItemPrintHistory> implements GeneratedModel<ItemPrintHistory>, ItemPrintHistoryModelBuilder {
  private OnModelBoundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that item(...) has been called. It is set in item and cleared in reset, and
   * addTo checks it.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private PrintTaskListResponse item_PrintTaskListResponse;

  /**
   * Null by default. A null listener is passed to the view on bind, so a row without a listener
   * still gets an explicit value.
   */
  private View.OnClickListener itemClickListener_OnClickListener = null;

  private View.OnClickListener deleteClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The required-attribute check runs after the model has been handed to the controller, so the
    // exception surfaces during the controller's build.
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ItemPrintHistory buildView(ViewGroup parent) {
    ItemPrintHistory v = new ItemPrintHistory(parent.getContext());
    // The row fills the parent's width and sizes its height to its content. MarginLayoutParams
    // leaves room for margins set later.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemPrintHistory object,
      final int position) {
    // Epoxy compares the model's current state with its state when it was added and throws with
    // this message if they differ.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemPrintHistory object) {
    super.bind(object);
    // A full bind always sets both listeners and the item, even when they are null, so nothing
    // from a recycled view's earlier row carries over.
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setDeleteClickListener(deleteClickListener_OnClickListener);
    object.setItem(item_PrintTaskListResponse);
  }

  @Override
  public void bind(ItemPrintHistory object, EpoxyModel previousModel) {
    // Without a same-class predecessor there is nothing to diff against, so everything is bound.
    if (!(previousModel instanceof ItemPrintHistoryModel_)) {
      bind(object);
      return;
    }
    ItemPrintHistoryModel_ that = (ItemPrintHistoryModel_) previousModel;
    super.bind(object);
    // Only a change between null and non-null triggers a reset. For example, if the old model had
    // a listener and the new one has none, the view gets null. If both are non-null but different
    // instances, the view keeps the earlier listener.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      object.setDeleteClickListener(deleteClickListener_OnClickListener);
    }
    // Null-safe comparison: the item is pushed again only when equals reports a difference, or
    // when exactly one side is null.
    if (item_PrintTaskListResponse != null ? !item_PrintTaskListResponse.equals(that.item_PrintTaskListResponse) : that.item_PrintTaskListResponse != null) {
      object.setItem(item_PrintTaskListResponse);
    }
  }

  @Override
  public void handlePostBind(ItemPrintHistory object, int position) {
    // The user bound callback runs first, then validation, so a callback that changes this model
    // triggers the "during the bind call" error.
    if(onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemPrintHistoryModel_ onBind(
      OnModelBoundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ItemPrintHistory object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Both click listeners are cleared so a detached view no longer calls back into this model.
    // The item stays on the view until the next bind.
    object.setItemClickListener(null);
    object.setDeleteClickListener(null);
  }

  @Override
  public ItemPrintHistoryModel_ onUnbind(
      OnModelUnboundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemPrintHistory object) {
    // The user callback runs before the base class handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemPrintHistoryModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemPrintHistory object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemPrintHistoryModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ item(PrintTaskListResponse item) {
    // Rejecting null keeps bit 0 meaning a real item was provided. Without this check, a null
    // could satisfy addTo and reach setItem.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_PrintTaskListResponse = item;
    return this;
  }

  public PrintTaskListResponse item() {
    return item_PrintTaskListResponse;
  }

  @Override
  public ItemPrintHistoryModel_ itemClickListener(
      OnModelClickListener<ItemPrintHistoryModel_, ItemPrintHistory> itemClickListener) {
    onMutation();
    // A null argument clears the slot. A non-null argument is wrapped in
    // WrappedEpoxyModelClickListener so Epoxy can pass this model and its view to the callback.
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ itemClickListener(View.OnClickListener itemClickListener) {
    // Stored as given, replacing any wrapped listener set through the other overload.
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  /**
   * Returns whatever is stored, which may be a WrappedEpoxyModelClickListener rather than the
   * object originally passed in.
   */
  public View.OnClickListener itemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public ItemPrintHistoryModel_ deleteClickListener(
      OnModelClickListener<ItemPrintHistoryModel_, ItemPrintHistory> deleteClickListener) {
    // Same null-or-wrap rule as itemClickListener, applied to the delete slot.
    onMutation();
    if (deleteClickListener == null) {
      this.deleteClickListener_OnClickListener = null;
    } else {
      this.deleteClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
    }
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener_OnClickListener = deleteClickListener;
    return this;
  }

  public View.OnClickListener deleteClickListener() {
    return deleteClickListener_OnClickListener;
  }

  @Override
  public ItemPrintHistoryModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this only to narrow the return type for
    // chaining.
    super.id(id);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ layout(int layoutRes) {
    // The view is created in buildView rather than inflated, so choosing a layout resource is
    // refused.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemPrintHistoryModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    // Stored by EpoxyModel. The getSpanSize override of this class still returns the full width.
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemPrintHistoryModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Called only by EpoxyModel's layout handling. It throws for the same reason layout does.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemPrintHistoryModel_ reset() {
    // Every field goes back to its initial state, including the required-attribute bit, so item
    // must be set again before the model can be added.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item_PrintTaskListResponse = null;
    itemClickListener_OnClickListener = null;
    deleteClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality joins EpoxyModel's own checks (super.equals) with a comparison of item by equals
    // and the four callbacks and two click listeners by null-ness only. Two models with equal
    // items and both listeners set are equal, even with different listener instances.
    if (o == this) { return true; }
    if (!(o instanceof ItemPrintHistoryModel_)) { return false; }
    if (!super.equals(o)) { return false; }
    ItemPrintHistoryModel_ that = (ItemPrintHistoryModel_) o;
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
    if (item_PrintTaskListResponse != null ? !item_PrintTaskListResponse.equals(that.item_PrintTaskListResponse) : that.item_PrintTaskListResponse != null) {
      return false;
    }
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      return false;
    }
    if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0, and the item adds its own hash. For example, two
    // models with the same item and both click listeners set produce the same result.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_PrintTaskListResponse != null ? item_PrintTaskListResponse.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (deleteClickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The base class's string is appended after this model's own fields.
    return "ItemPrintHistoryModel_{" +
        "item_PrintTaskListResponse=" + item_PrintTaskListResponse +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        ", deleteClickListener_OnClickListener=" + deleteClickListener_OnClickListener +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always spans every column. For example, a grid with totalSpanCount 3 gives 3 at any
    // position.
    return totalSpanCount;
  }
}
