/*
 * Describes one full-width list row that shows a ModelGroupListResponse, an update-button flag and
 * five click listeners, and copies them onto an ItemModelGroup view built in code. A controller
 * sets fields through the chained setters and then calls addTo, which fails unless item was set.
 * Epoxy then calls buildView, handlePreBind, bind and handlePostBind, and calls unbind when the
 * view is released. Every setter calls onMutation so that changes made after the model is added
 * can be detected. equals and hashCode drive Epoxy's diffing, and they count each listener only by
 * whether it is present.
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
import com.valralio.lib.network.response.ModelGroupListResponse;

import java.util.BitSet;

/**
 * Row model whose fields are copied to the view in bind and reverted in unbind; it also implements
 * the builder interface so each setter returns this for chaining.
 */
public class ItemModelGroupModel_ extends EpoxyModel<ItemModelGroup>
    implements GeneratedModel<ItemModelGroup>, ItemModelGroupModelBuilder {
  private OnModelBoundListener<ItemModelGroupModel_, ItemModelGroup> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ItemModelGroupModel_, ItemModelGroup> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ItemModelGroupModel_, ItemModelGroup> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ItemModelGroupModel_, ItemModelGroup> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Tracks which attributes were assigned. Only index 0 is ever set here, by item(...); addTo
   * checks that index and reset clears the whole set.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);
  private ModelGroupListResponse item;

  /**
   * Defaults to false, so the update button is hidden unless showUpdateBtn(true) is called.
   */
  private boolean showUpdateBtn = false;

  private View.OnClickListener itemClickListener = null;

  private View.OnClickListener editModelClickListener = null;

  private View.OnClickListener printModelClickListener = null;

  private View.OnClickListener deleteClickListener = null;

  private View.OnClickListener updateClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // The base registration runs first, then the debug validation, and only after both is the
    // required item checked.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // item is the only required attribute, so adding a model without calling item(...) fails at
    // this point.
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so no layout resource is ever inflated.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ItemModelGroup buildView(ViewGroup parent) {
    // Width matches the parent and height wraps the content, so the row spans the list
    // horizontally.
    ItemModelGroup v = new ItemModelGroup(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemModelGroup object,
      final int position) {
    // Compares the model's state against the state recorded when it was added, so a setter call
    // made between adding and binding shows up as an error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void bind(ItemModelGroup object) {
    // Full bind that pushes every field to the view, including null listeners, so a recycled view
    // drops any listener left from an earlier row.
    super.bind(object);
    object.showUpdateBtn(showUpdateBtn);
    object.setUpdateClickListener(updateClickListener);
    object.setItemClickListener(itemClickListener);
    object.setDeleteClickListener(deleteClickListener);
    object.setPrintModelClickListener(printModelClickListener);
    object.setItem(item);
    object.setEditModelClickListener(editModelClickListener);
  }

  @Override
  public void bind(ItemModelGroup object, EpoxyModel previousModel) {
    // Without a previous model of the same class there is nothing to diff against, so a full bind
    // is done.
    if (!(previousModel instanceof ItemModelGroupModel_)) {
      bind(object);
      return;
    }
    ItemModelGroupModel_ that = (ItemModelGroupModel_) previousModel;
    super.bind(object);
    // Only changed values are pushed. For example, if showUpdateBtn moves from false to true, only
    // showUpdateBtn is set on the view.
    if (showUpdateBtn != that.showUpdateBtn) {
      object.showUpdateBtn(showUpdateBtn);
    }
    // Listeners are compared only by whether each is null. Replacing one non-null listener with
    // another non-null one does not call the setter here.
    if ((updateClickListener == null) != (that.updateClickListener == null)) {
      object.setUpdateClickListener(updateClickListener);
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      object.setItemClickListener(itemClickListener);
    }
    if ((deleteClickListener == null) != (that.deleteClickListener == null)) {
      object.setDeleteClickListener(deleteClickListener);
    }
    if ((printModelClickListener == null) != (that.printModelClickListener == null)) {
      object.setPrintModelClickListener(printModelClickListener);
    }
    // Null-safe equality check. If both items are null, or they are equal, setItem is skipped; if
    // only one is null, it is called.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      object.setItem(item);
    }
    if ((editModelClickListener == null) != (that.editModelClickListener == null)) {
      object.setEditModelClickListener(editModelClickListener);
    }
  }

  @Override
  public void handlePostBind(final ItemModelGroup object, int position) {
    // The bound listener runs before the check, so if the listener changes the model, the check
    // below catches it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemModelGroupModel_ onBind(
      OnModelBoundListener<ItemModelGroupModel_, ItemModelGroup> listener) {
    // Records the change with Epoxy before the listener is replaced, so changes made after the
    // model was added can be detected.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemModelGroup object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click listeners are cleared on the view; item and the update-button state stay
    // until the next bind.
    object.setItemClickListener(null);
    object.setEditModelClickListener(null);
    object.setPrintModelClickListener(null);
    object.setDeleteClickListener(null);
    object.setUpdateClickListener(null);
  }

  @Override
  public ItemModelGroupModel_ onUnbind(
      OnModelUnboundListener<ItemModelGroupModel_, ItemModelGroup> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemModelGroup object) {
    // The model's own listener runs first, then the base-class handling.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemModelGroupModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemModelGroupModel_, ItemModelGroup> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemModelGroup object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemModelGroupModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemModelGroupModel_, ItemModelGroup> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemModelGroupModel_ item(ModelGroupListResponse item) {
    // Rejects null, so item is null only before it is first set or after reset.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    // Sets the flag that addTo requires.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item = item;
    return this;
  }

  public ModelGroupListResponse item() {
    return item;
  }

  @Override
  public ItemModelGroupModel_ showUpdateBtn(boolean showUpdateBtn) {
    onMutation();
    this.showUpdateBtn = showUpdateBtn;
    return this;
  }

  public boolean showUpdateBtn() {
    return showUpdateBtn;
  }

  @Override
  public ItemModelGroupModel_ itemClickListener(
      OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> itemClickListener) {
    onMutation();
    // A null callback clears the field, so a non-null check in bind or equals treats it as absent.
    if (itemClickListener == null) {
      this.itemClickListener = null;
    } else {
      // Adapts the model-aware callback into a View.OnClickListener so it can be stored in the
      // same field as the plain overload.
      this.itemClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  @Override
  public ItemModelGroupModel_ itemClickListener(View.OnClickListener itemClickListener) {
    // Stores a plain View listener unchanged; this overload and the wrapped one above share one
    // field, so the last call wins.
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return itemClickListener;
  }

  @Override
  public ItemModelGroupModel_ editModelClickListener(
      OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> editModelClickListener) {
    onMutation();
    if (editModelClickListener == null) {
      this.editModelClickListener = null;
    } else {
      this.editModelClickListener = new WrappedEpoxyModelClickListener<>(editModelClickListener);
    }
    return this;
  }

  @Override
  public ItemModelGroupModel_ editModelClickListener(View.OnClickListener editModelClickListener) {
    onMutation();
    this.editModelClickListener = editModelClickListener;
    return this;
  }

  public View.OnClickListener editModelClickListener() {
    return editModelClickListener;
  }

  @Override
  public ItemModelGroupModel_ printModelClickListener(
      OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> printModelClickListener) {
    onMutation();
    if (printModelClickListener == null) {
      this.printModelClickListener = null;
    } else {
      this.printModelClickListener = new WrappedEpoxyModelClickListener<>(printModelClickListener);
    }
    return this;
  }

  @Override
  public ItemModelGroupModel_ printModelClickListener(View.OnClickListener printModelClickListener) {
    onMutation();
    this.printModelClickListener = printModelClickListener;
    return this;
  }

  public View.OnClickListener printModelClickListener() {
    return printModelClickListener;
  }

  @Override
  public ItemModelGroupModel_ deleteClickListener(
      OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> deleteClickListener) {
    onMutation();
    if (deleteClickListener == null) {
      this.deleteClickListener = null;
    } else {
      this.deleteClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
    }
    return this;
  }

  @Override
  public ItemModelGroupModel_ deleteClickListener(View.OnClickListener deleteClickListener) {
    onMutation();
    this.deleteClickListener = deleteClickListener;
    return this;
  }

  public View.OnClickListener deleteClickListener() {
    return deleteClickListener;
  }

  @Override
  public ItemModelGroupModel_ updateClickListener(
      OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> updateClickListener) {
    onMutation();
    if (updateClickListener == null) {
      this.updateClickListener = null;
    } else {
      this.updateClickListener = new WrappedEpoxyModelClickListener<>(updateClickListener);
    }
    return this;
  }

  @Override
  public ItemModelGroupModel_ updateClickListener(View.OnClickListener updateClickListener) {
    onMutation();
    this.updateClickListener = updateClickListener;
    return this;
  }

  public View.OnClickListener updateClickListener() {
    return updateClickListener;
  }

  @Override
  public ItemModelGroupModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemModelGroupModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemModelGroupModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemModelGroupModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemModelGroupModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public ItemModelGroupModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemModelGroupModel_ layout(int layoutRes) {
    // Setting a layout is always refused because this row is built programmatically.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemModelGroupModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemModelGroupModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemModelGroupModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemModelGroupModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so in a grid of 3 columns this returns 3 and the row fills the full width.
    return totalSpanCount;
  }

  @Override
  public ItemModelGroupModel_ reset() {
    // Returns the model to its initial state: listeners null, showUpdateBtn false and the
    // attribute flags cleared, so addTo fails again until item is set.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.item = null;
    showUpdateBtn = false;
    itemClickListener = null;
    editModelClickListener = null;
    printModelClickListener = null;
    deleteClickListener = null;
    updateClickListener = null;
    // Base-class state is reset after this class's fields.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemModelGroupModel_)) return false;
    // Base-class fields such as the id must also match.
    if (!super.equals(o)) return false;
    ItemModelGroupModel_ that = (ItemModelGroupModel_) o;
    // Listeners count only as present or absent, in line with the nullness checks in bind.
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
    // Only item is compared by value; showUpdateBtn is compared directly below.
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (showUpdateBtn != that.showUpdateBtn) {
      return false;
    }
    if ((itemClickListener == null) != (that.itemClickListener == null)) {
      return false;
    }
    if ((editModelClickListener == null) != (that.editModelClickListener == null)) {
      return false;
    }
    if ((printModelClickListener == null) != (that.printModelClickListener == null)) {
      return false;
    }
    if ((deleteClickListener == null) != (that.deleteClickListener == null)) {
      return false;
    }
    if ((updateClickListener == null) != (that.updateClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds a term. For example, with a base hash of 5 and a bound
    // listener set, the result here is 31*5+1 = 156.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (showUpdateBtn ? 1 : 0);
    result = 31 * result + (itemClickListener != null ? 1 : 0);
    result = 31 * result + (editModelClickListener != null ? 1 : 0);
    result = 31 * result + (printModelClickListener != null ? 1 : 0);
    result = 31 * result + (deleteClickListener != null ? 1 : 0);
    result = 31 * result + (updateClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists item, the flag and the five click listeners, followed by the base-class description.
    return "ItemModelGroupModel_{" +
        "item_ModelGroupListResponse=" + item +
        ", showUpdateBtn_Boolean=" + showUpdateBtn +
        ", itemClickListener_OnClickListener=" + itemClickListener +
        ", editModelClickListener_OnClickListener=" + editModelClickListener +
        ", printModelClickListener_OnClickListener=" + printModelClickListener +
        ", deleteClickListener_OnClickListener=" + deleteClickListener +
        ", updateClickListener_OnClickListener=" + updateClickListener +
        "}" + super.toString();
  }
}
