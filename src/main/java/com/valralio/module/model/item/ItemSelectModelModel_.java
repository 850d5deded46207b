/*
 * Describes one full-width list row for an Epoxy controller that shows a ModelEntity in an
 * ItemSelectModel view built in code. Chained setters store the item, a view-type text and
 * callbacks, and each setter calls onMutation first. addTo requires an item, and the pre-bind and
 * post-bind checks reject changes made after the model was added. bind pushes the stored values
 * onto the view; the two-argument bind pushes only what differs from the previous model. equals
 * and hashCode use the item and view type by value, but each listener only by whether it is set.
 */
package com.valralio.module.model.item;

import android.content.Context;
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
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.valralio.lib.network.response.ModelEntity;

import java.util.BitSet;

public class ItemSelectModelModel_ extends EpoxyModel<ItemSelectModel> implements GeneratedModel<ItemSelectModel>, ItemSelectModelModelBuilder {
  private OnModelBoundListener<ItemSelectModelModel_, ItemSelectModel> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemSelectModelModel_, ItemSelectModel> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemSelectModelModel_, ItemSelectModel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemSelectModelModel_, ItemSelectModel> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which required attributes were set; only bit 0, for the item, is ever set or checked.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(3);

  private ModelEntity item_ModelEntity;
  /**
   * Holds either plain text or a string or plural resource, which is resolved against the view's
   * Context only at bind time.
   */
  private StringAttributeData viewType_StringAttributeData = new StringAttributeData(null);
  private View.OnClickListener itemClickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added first and the required-item check runs after, so a model without an item
    // still throws an IllegalStateException here.
    super.addTo(controller);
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
  public ItemSelectModel buildView(ViewGroup parent) {
    ItemSelectModel v = new ItemSelectModel(parent.getContext());
    // The row fills the parent's width and wraps its content's height, since there is no layout
    // resource to supply these values.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemSelectModel object,
      final int position) {
    // Fails if any attribute was changed after addTo, because the adapter would then show state
    // that the diff never saw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemSelectModel object) {
    super.bind(object);
    // A full bind sets all three values and resolves the view-type text with the view's own
    // Context.
    object.setItemClickListener(itemClickListener_OnClickListener);
    object.setViewType(viewType_StringAttributeData.toString(object.getContext()));
    object.setItem(item_ModelEntity);
  }

  @Override
  public void bind(ItemSelectModel object, EpoxyModel previousModel) {
    // Partial rebind: a previous model of another class gets a full bind, and otherwise only the
    // fields that differ are pushed. For example, if only the item changed, setItem is the only
    // setter called.
    if (!(previousModel instanceof ItemSelectModelModel_)) {
      bind(object);
      return;
    }
    ItemSelectModelModel_ that = (ItemSelectModelModel_) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, so replacing one non-null listener
    // with another does not call the setter here.
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      object.setItemClickListener(itemClickListener_OnClickListener);
    }
    if (viewType_StringAttributeData != null ? !viewType_StringAttributeData.equals(that.viewType_StringAttributeData) : that.viewType_StringAttributeData != null) {
      object.setViewType(viewType_StringAttributeData.toString(object.getContext()));
    }
    if (item_ModelEntity != null ? !item_ModelEntity.equals(that.item_ModelEntity) : that.item_ModelEntity != null) {
      object.setItem(item_ModelEntity);
    }
  }

  @Override
  public void handlePostBind(final ItemSelectModel object, final int position) {
    // The bound listener runs after bind, and the following check fails if the listener or bind
    // changed this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemSelectModelModel_ onBind(
      OnModelBoundListener<ItemSelectModelModel_, ItemSelectModel> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemSelectModel object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Detaching the click listener keeps a recycled view from calling back into this model.
    object.setItemClickListener(null);
  }

  @Override
  public ItemSelectModelModel_ onUnbind(
      OnModelUnboundListener<ItemSelectModelModel_, ItemSelectModel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ItemSelectModel object) {
    // The user listener runs before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemSelectModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSelectModelModel_, ItemSelectModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ItemSelectModel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemSelectModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSelectModelModel_, ItemSelectModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemSelectModelModel_ item(ModelEntity item) {
    // Null is rejected before bit 0 is set, so addTo's required check cannot pass with a null
    // item.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_ModelEntity = item;
    return this;
  }

  public ModelEntity item() {
    return item_ModelEntity;
  }

  public CharSequence getViewType(Context context) {
    return viewType_StringAttributeData.toString(context);
  }

  @Override
  public ItemSelectModelModel_ viewType(CharSequence viewType) {
    onMutation();
    this.viewType_StringAttributeData.setValue(viewType);
    return this;
  }

  @Override
  public ItemSelectModelModel_ viewType(int stringRes) {
    onMutation();
    this.viewType_StringAttributeData.setValue(stringRes);
    return this;
  }

  @Override
  public ItemSelectModelModel_ viewType(int stringRes, Object... formatArgs) {
    onMutation();
    this.viewType_StringAttributeData.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemSelectModelModel_ viewTypeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    this.viewType_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ItemSelectModelModel_ itemClickListener(OnModelClickListener<ItemSelectModelModel_, ItemSelectModel> itemClickListener) {
    onMutation();
    // A model-aware listener is wrapped into a plain View.OnClickListener, and null clears it;
    // both setter overloads write the same field.
    if (itemClickListener == null) {
      this.itemClickListener_OnClickListener = null;
    } else {
      this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  @Override
  public ItemSelectModelModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    this.itemClickListener_OnClickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return itemClickListener_OnClickListener;
  }

  @Override
  public ItemSelectModelModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemSelectModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemSelectModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemSelectModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemSelectModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemSelectModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemSelectModelModel_ layout(int layoutRes) {
    // The view comes from buildView, so a layout resource cannot be used and this setter always
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemSelectModelModel_ spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemSelectModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemSelectModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemSelectModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns the model to its initial state, with no listeners, no item and a new empty view type,
   * and clears the assigned-attribute bits, so the item must be set again before addTo.
   */
  @Override
  public ItemSelectModelModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    item_ModelEntity = null;
    viewType_StringAttributeData = new StringAttributeData(null);
    itemClickListener_OnClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean shouldSaveViewState() {
    // Makes Epoxy save and restore this view's state across recycling, keyed by the model id.
    return true;
  }

  /**
   * Epoxy diffing uses this to decide whether a row changed. Listener presence counts, but
   * listener identity does not, so swapping one listener for another does not make models unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSelectModelModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ItemSelectModelModel_ that = (ItemSelectModelModel_) o;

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
    if (item_ModelEntity != null ? !item_ModelEntity.equals(that.item_ModelEntity) : that.item_ModelEntity != null) {
      return false;
    }
    if (viewType_StringAttributeData != null ? !viewType_StringAttributeData.equals(that.viewType_StringAttributeData) : that.viewType_StringAttributeData != null) {
      return false;
    }
    if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals: each listener adds 1 or 0, and the item and view type add
    // their own hashes. For example, with only a bound listener set, that step gives 31 *
    // super.hashCode() + 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_ModelEntity != null ? item_ModelEntity.hashCode() : 0);
    result = 31 * result + (viewType_StringAttributeData != null ? viewType_StringAttributeData.hashCode() : 0);
    result = 31 * result + (itemClickListener_OnClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    return "ItemSelectModelModel_{" +
        "item_ModelEntity=" + item_ModelEntity +
        ", viewType_StringAttributeData=" + viewType_StringAttributeData +
        ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
        "}" 
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always spans every column, so in a 3-column grid the row gets a span of 3 and takes the
    // whole row.
    return totalSpanCount;
  }
}
