/*
 * Describes one Epoxy list row: the model builds an ItemSelectPrintModel view in code, holds a
 * ModelGroupListResponse item, a view-type text and a click listener, and copies them onto the
 * view when it is bound. Each setter calls onMutation, and the item and viewType setters also
 * record themselves in a bit set. addTo refuses the model unless both were recorded. A bind
 * against a previous model of the same class re-applies only the values that differ. equals and
 * hashCode compare the item and text by value but the listeners only by whether they are null, and
 * reset clears everything so the instance can be reused.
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
import com.valralio.lib.network.response.ModelGroupListResponse;

import java.util.BitSet;

public class ItemSelectPrintModelModel_ extends EpoxyModel<ItemSelectPrintModel>
    implements GeneratedModel<ItemSelectPrintModel>, ItemSelectPrintModelModelBuilder {
  /**
   * Bit 0 records that item(...) was called and bit 1 that a viewType variant was called. Only
   * reset clears them.
   */
  private final BitSet assignedAttributes = new BitSet(3);
  private OnModelBoundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelBoundListener;
  private OnModelUnboundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelVisibilityChangedListener;
  /**
   * It is set only through item(...), which rejects null, so it is non-null whenever bit 0 is set.
   */
  private ModelGroupListResponse groupItem;

  /**
   * It holds either literal text or a string or plural resource, which is resolved against a
   * Context only when read.
   */
  private StringAttributeData viewTypeAttribute = new StringAttributeData();
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The required-attribute check runs after the model is handed to the controller. A missing
    // value therefore throws while the controller builds. Bit 1 is tested first, so a model with
    // neither value set reports the setViewType message.
    if (!assignedAttributes.get(1)) {
      throw new IllegalStateException("A value is required for setViewType");
    }
    if (!assignedAttributes.get(0)) {
      throw new IllegalStateException("A value is required for setItem");
    }
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public ItemSelectPrintModel buildView(ViewGroup parent) {
    ItemSelectPrintModel v = new ItemSelectPrintModel(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams lets margins be
    // applied to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ItemSelectPrintModel object, int position) {
    // Before binding, this checks that the model was not changed after addTo; the message names
    // this phase.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemSelectPrintModel object) {
    super.bind(object);
    // The view receives the listener first, then the resolved text, then the item.
    object.setItemClickListener(clickListener);
    // The text is resolved against the view's Context on every full bind, because a resource id
    // needs a Context to become text.
    object.setViewType(viewTypeAttribute.toString(object.getContext()));
    object.setItem(groupItem);
  }

  @Override
  public void bind(ItemSelectPrintModel object, EpoxyModel previousModel) {
    // A previous model of any other class gets a full bind.
    if (!(previousModel instanceof ItemSelectPrintModelModel_)) {
      bind(object);
      return;
    }
    ItemSelectPrintModelModel_ that = (ItemSelectPrintModelModel_) previousModel;
    super.bind(object);
    // Only null-ness is compared, so swapping one non-null listener for another leaves the view's
    // existing listener in place.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setItemClickListener(clickListener);
    }
    // viewTypeAttribute is always non-null (initialised here and replaced in reset), so the equals
    // branch is the one taken.
    if (viewTypeAttribute != null ? !viewTypeAttribute.equals(that.viewTypeAttribute) : that.viewTypeAttribute != null) {
      object.setViewType(viewTypeAttribute.toString(object.getContext()));
    }
    // An item that equals the previous one is not pushed to the view again.
    if (groupItem != null ? !groupItem.equals(that.groupItem) : that.groupItem != null) {
      object.setItem(groupItem);
    }
  }

  @Override
  public void handlePostBind(ItemSelectPrintModel object, int position) {
    // The bound listener runs before the post-bind check. A listener that changes this model
    // therefore causes the "during the bind call" exception.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemSelectPrintModelModel_ onBind(
      OnModelBoundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> listener) {
    // onMutation comes before the assignment so the base class can react before state changes.
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public void unbind(ItemSelectPrintModel object) {
    super.unbind(object);
    // The unbound listener sees the view while it still holds the click listener. Clearing the
    // listener afterwards drops the view's reference to it.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
  }

  @Override
  public ItemSelectPrintModelModel_ onUnbind(
      OnModelUnboundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> listener) {
    onMutation();
    this.onModelUnboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemSelectPrintModel object) {
    // The model's own listener is notified before the base-class handling, and the same order
    // holds for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemSelectPrintModelModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemSelectPrintModel object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemSelectPrintModelModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener = listener;
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ item(ModelGroupListResponse item) {
    // The null check comes before the bit and onMutation, so a rejected null leaves the model
    // unchanged.
    if (item == null) {
      throw new IllegalArgumentException("item cannot be null");
    }
    assignedAttributes.set(0);
    onMutation();
    this.groupItem = item;
    return this;
  }

  public ModelGroupListResponse item() {
    return groupItem;
  }

  public CharSequence getViewType(Context context) {
    return viewTypeAttribute.toString(context);
  }

  @Override
  public ItemSelectPrintModelModel_ viewType(CharSequence viewType) {
    // Unlike item(...), bit 1 is set before the null check, so a null argument throws yet still
    // marks viewType as assigned.
    onMutation();
    assignedAttributes.set(1);
    if (viewType == null) {
      throw new IllegalArgumentException("viewType cannot be null");
    }
    this.viewTypeAttribute.setValue(viewType);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ viewType(int stringRes) {
    onMutation();
    assignedAttributes.set(1);
    // The resource overloads accept any int without checking it. The id is resolved only at bind
    // time.
    viewTypeAttribute.setValue(stringRes);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ viewType(int stringRes, Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    viewTypeAttribute.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ viewTypeQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    assignedAttributes.set(1);
    // The plural resource is resolved with quantity choosing the plural form. For example,
    // quantity 1 selects the "one" form in English, and formatArgs fill its placeholders.
    viewTypeAttribute.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ itemClickListener(
      OnModelClickListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> itemClickListener) {
    onMutation();
    // Null clears the listener. Otherwise the model-aware callback is wrapped in a
    // View.OnClickListener that the view can use directly.
    if (itemClickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
    }
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ itemClickListener(View.OnClickListener itemClickListener) {
    onMutation();
    // The plain listener is stored as given, and null is allowed.
    this.clickListener = itemClickListener;
    return this;
  }

  public View.OnClickListener itemClickListener() {
    return clickListener;
  }

  @Override
  public ItemSelectPrintModelModel_ id(long id) {
    // Each id overload delegates to the base class and returns this class so chained calls keep
    // the specific type.
    super.id(id);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ layout(int layoutRes) {
    // It always throws, because the view comes from buildView rather than from a layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemSelectPrintModelModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemSelectPrintModelModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // It always throws for the same reason as layout(int).
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemSelectPrintModelModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    assignedAttributes.clear();
    groupItem = null;
    // A fresh StringAttributeData replaces the old one instead of clearing it, which keeps the
    // non-null rule that bind and equals rely on.
    viewTypeAttribute = new StringAttributeData();
    clickListener = null;
    // The base-class reset runs last, after this class's fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ItemSelectPrintModelModel_)) return false;
    // The base-class comparison must also pass before any field here is compared.
    if (!super.equals(o)) return false;

    ItemSelectPrintModelModel_ that = (ItemSelectPrintModelModel_) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (groupItem != null ? !groupItem.equals(that.groupItem) : that.groupItem != null) {
      return false;
    }
    if (viewTypeAttribute != null ? !viewTypeAttribute.equals(that.viewTypeAttribute) : that.viewTypeAttribute != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add only 1 or 0, matching equals, so models that compare equal also hash equally.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (groupItem != null ? groupItem.hashCode() : 0);
    result = 31 * result + (viewTypeAttribute != null ? viewTypeAttribute.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text.
    return "ItemSelectPrintModelModel_{"
        + "item_ModelGroupListResponse=" + groupItem
        + ", viewType_StringAttributeData=" + viewTypeAttribute
        + ", itemClickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every span. In a grid of 3 spans, for example, it returns 3 and fills
    // the width.
    return totalSpanCount;
  }
}
