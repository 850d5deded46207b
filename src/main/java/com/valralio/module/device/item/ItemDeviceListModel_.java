/*
 * Describes one full-width device row for Epoxy and pushes its state onto an ItemDeviceList view
 * that it builds in code rather than from a layout resource. Setters record an entity, a flag and
 * three click listeners, and each setter first calls onMutation. addTo refuses a model whose
 * entity was never set. On binding, a fresh view receives every value, while a view that showed a
 * previous model of this class receives only the values that differ. equals and hashCode compare
 * the entity and flag by value but the listeners only by presence, so they decide when Epoxy
 * rebinds. unbind and reset clear listeners so recycled views and reused models start clean.
 */
package com.valralio.module.device.item;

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
import com.valralio.lib.network.entity.DeviceListEntity;

import java.util.BitSet;

/**
 * Implements the builder so a chain can end on this concrete type with its getters.
 */
public class ItemDeviceListModel_ extends EpoxyModel<ItemDeviceList> implements GeneratedModel<ItemDeviceList>, ItemDeviceListModelBuilder {
  /**
   * Optional lifecycle hooks; equals and hashCode look only at whether each one is set.
   */
  private OnModelBoundListener<ItemDeviceListModel_, ItemDeviceList> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ItemDeviceListModel_, ItemDeviceList> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ItemDeviceListModel_, ItemDeviceList> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ItemDeviceListModel_, ItemDeviceList> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that item was called since construction or the last reset, and addTo reads only
   * that bit.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);

  /**
   * Required row data; it can be null only before item is called or after reset.
   */
  private DeviceListEntity item_DeviceListEntity;

  private boolean showLowerLeftQuarterBtn_Boolean = false;

  /**
   * Each click listener is null when unset; unbind also writes null to the view for all three.
   */
  private View.OnClickListener cardSetClickListener_OnClickListener = null;

  private View.OnClickListener cardCameraClickListener_OnClickListener = null;

  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  protected int getViewType() {
    // Returns 0 in place of a layout id, because the row has no layout resource.
    return 0;
  }

  @Override
  public ItemDeviceList buildView(ViewGroup parent) {
    // The view fills the parent's width, and its height follows its content.
    ItemDeviceList v = new ItemDeviceList(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemDeviceList object,
      final int position) {
    // Throws if a setter ran after the model was added, because the diff was computed from the
    // state at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemDeviceList object) {
    // A full bind pushes every value, including null listeners, so a recycled view keeps nothing
    // from the row it showed before.
    super.bind(object);
    object.setShowLowerLeftQuarterBtn(showLowerLeftQuarterBtn_Boolean);
    object.setClickListener(clickListener_OnClickListener);
    object.setCardCameraClickListener(cardCameraClickListener_OnClickListener);
    object.setItem(item_DeviceListEntity);
    object.setCardSetClickListener(cardSetClickListener_OnClickListener);
  }

  @Override
  public void bind(ItemDeviceList object, EpoxyModel previousModel) {
    // A previous model of another class gives no baseline to compare against, so everything is
    // bound.
    if (!(previousModel instanceof ItemDeviceListModel_)) {
      bind(object);
      return;
    }
    ItemDeviceListModel_ that = (ItemDeviceListModel_) previousModel;
    super.bind(object);
    // Only changed values reach the view, which avoids redundant setter calls on rebinds.
    if (showLowerLeftQuarterBtn_Boolean != that.showLowerLeftQuarterBtn_Boolean) {
      object.setShowLowerLeftQuarterBtn(showLowerLeftQuarterBtn_Boolean);
    }
    // Listeners are compared only as null versus non-null, matching equals, so replacing one
    // non-null listener with another does not call the setter here.
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      object.setClickListener(clickListener_OnClickListener);
    }
    if ((cardCameraClickListener_OnClickListener == null) != (that.cardCameraClickListener_OnClickListener == null)) {
      object.setCardCameraClickListener(cardCameraClickListener_OnClickListener);
    }
    // Null-safe comparison: a previous null entity against a current one counts as a change and
    // calls setItem.
    if (item_DeviceListEntity != null ? !item_DeviceListEntity.equals(that.item_DeviceListEntity) : that.item_DeviceListEntity != null) {
      object.setItem(item_DeviceListEntity);
    }
    if ((cardSetClickListener_OnClickListener == null) != (that.cardSetClickListener_OnClickListener == null)) {
      object.setCardSetClickListener(cardSetClickListener_OnClickListener);
    }
  }

  @Override
  public void handlePostBind(final ItemDeviceList object, int position) {
    // The bound hook runs before the check, so a hook that changes this model makes the check
    // below throw.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemDeviceListModel_ onBind(
      OnModelBoundListener<ItemDeviceListModel_, ItemDeviceList> listener) {
    // Every setter calls onMutation before writing, which lets Epoxy reject changes to a model it
    // has already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ItemDeviceList object) {
    super.unbind(object);
    // The unbound hook sees the view while its listeners are still attached.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the listeners are cleared; the entity and flag stay on the view until the next bind
    // overwrites them.
    object.setCardSetClickListener(null);
    object.setCardCameraClickListener(null);
    object.setClickListener(null);
  }

  @Override
  public ItemDeviceListModel_ onUnbind(
      OnModelUnboundListener<ItemDeviceListModel_, ItemDeviceList> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemDeviceList object) {
    // The user's hook runs before the superclass handling, in both visibility callbacks.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemDeviceListModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemDeviceListModel_, ItemDeviceList> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemDeviceList object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemDeviceListModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemDeviceListModel_, ItemDeviceList> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ItemDeviceListModel_ item(DeviceListEntity item) {
    // Null fails before any state changes, so a rejected call leaves the bit and the field as they
    // were.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    // Setting bit 0 is what lets addTo accept the model.
    assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    this.item_DeviceListEntity = item;
    return this;
  }

  public DeviceListEntity item() {
    return item_DeviceListEntity;
  }

  @Override
  public ItemDeviceListModel_ showLowerLeftQuarterBtn(boolean showLowerLeftQuarterBtn) {
    onMutation();
    this.showLowerLeftQuarterBtn_Boolean = showLowerLeftQuarterBtn;
    return this;
  }

  public boolean showLowerLeftQuarterBtn() {
    return showLowerLeftQuarterBtn_Boolean;
  }

  @Override
  public ItemDeviceListModel_ cardSetClickListener(
      OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> cardSetClickListener) {
    // Model-aware listeners are wrapped into a View.OnClickListener so the view needs only one
    // listener type; null clears the slot.
    onMutation();
    if (cardSetClickListener == null) {
      this.cardSetClickListener_OnClickListener = null;
    } else {
      this.cardSetClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardSetClickListener);
    }
    return this;
  }

  @Override
  public ItemDeviceListModel_ cardSetClickListener(View.OnClickListener cardSetClickListener) {
    onMutation();
    // Replaces whatever either overload stored before.
    this.cardSetClickListener_OnClickListener = cardSetClickListener;
    return this;
  }

  public View.OnClickListener cardSetClickListener() {
    return cardSetClickListener_OnClickListener;
  }

  @Override
  public ItemDeviceListModel_ cardCameraClickListener(
      OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> cardCameraClickListener) {
    onMutation();
    if (cardCameraClickListener == null) {
      this.cardCameraClickListener_OnClickListener = null;
    } else {
      this.cardCameraClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(cardCameraClickListener);
    }
    return this;
  }

  @Override
  public ItemDeviceListModel_ cardCameraClickListener(View.OnClickListener cardCameraClickListener) {
    onMutation();
    this.cardCameraClickListener_OnClickListener = cardCameraClickListener;
    return this;
  }

  public View.OnClickListener cardCameraClickListener() {
    return cardCameraClickListener_OnClickListener;
  }

  @Override
  public ItemDeviceListModel_ clickListener(
      OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener_OnClickListener = null;
    } else {
      this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public ItemDeviceListModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener_OnClickListener;
  }

  @Override
  public ItemDeviceListModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemDeviceListModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemDeviceListModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemDeviceListModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemDeviceListModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ItemDeviceListModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemDeviceListModel_ layout(int layoutRes) {
    // Layout resources are refused, because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemDeviceListModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemDeviceListModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemDeviceListModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemDeviceListModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemDeviceListModel_ reset() {
    // Clears every field and the assignment bits, so item must be called again before the model
    // can be added.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    assignedAttributes_epoxyGeneratedModel.clear();
    this.item_DeviceListEntity = null;
    this.showLowerLeftQuarterBtn_Boolean = false;
    this.cardSetClickListener_OnClickListener = null;
    this.cardCameraClickListener_OnClickListener = null;
    this.clickListener_OnClickListener = null;
    // The superclass is reset last, after this class's own state.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemDeviceListModel_)) return false;
    // Superclass state, such as the id, must match before the row's own fields are compared.
    if (!super.equals(o)) return false;
    ItemDeviceListModel_ that = (ItemDeviceListModel_) o;
    // Listener checks compare presence only, so two models that differ only in which non-null
    // listener they hold are equal and are not rebound.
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
    // The entity uses its own equals, and two null entities count as equal.
    if (item_DeviceListEntity != null ? !item_DeviceListEntity.equals(that.item_DeviceListEntity) : that.item_DeviceListEntity != null) {
      return false;
    }
    if (showLowerLeftQuarterBtn_Boolean != that.showLowerLeftQuarterBtn_Boolean) {
      return false;
    }
    if ((cardSetClickListener_OnClickListener == null) != (that.cardSetClickListener_OnClickListener == null)) {
      return false;
    }
    if ((cardCameraClickListener_OnClickListener == null) != (that.cardCameraClickListener_OnClickListener == null)) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: entity and flag by value, listeners as 1 or 0. With flag true, its step
    // gives 31 * previous + 1; with flag false, 31 * previous + 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (item_DeviceListEntity != null ? item_DeviceListEntity.hashCode() : 0);
    result = 31 * result + (showLowerLeftQuarterBtn_Boolean ? 1 : 0);
    result = 31 * result + (cardSetClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (cardCameraClickListener_OnClickListener != null ? 1 : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle hooks are left out of the text.
    return "ItemDeviceListModel_{"
        + "item_DeviceListEntity=" + item_DeviceListEntity
        + ", showLowerLeftQuarterBtn_Boolean=" + showLowerLeftQuarterBtn_Boolean
        + ", cardSetClickListener_OnClickListener=" + cardSetClickListener_OnClickListener
        + ", cardCameraClickListener_OnClickListener=" + cardCameraClickListener_OnClickListener
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // The row always takes the whole grid width; with spanCount 3 it returns 3.
    return spanCount;
  }
}
