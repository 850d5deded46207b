/*
 * Supplies the Epoxy model for ItemSubAccount rows whose view is built in code, holding an account
 * name and a click listener that are pushed onto the view at bind time. Every builder setter calls
 * onMutation before changing state, so the base class can react to edits made after the model was
 * added to a controller. handlePreBind and handlePostBind then check that nothing changed between
 * adding and binding, or during bind itself. When a previous model of the same class is given, the
 * diff-aware bind reapplies only the attributes that differ. equals and hashCode compare listeners
 * by presence and the account name by value, so swapping one listener instance for another does
 * not count as a change.
 */
package com.valralio.module.device.item;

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

public class ItemSubAccountModel_ extends EpoxyModel<ItemSubAccount> implements GeneratedModel<ItemSubAccount>, ItemSubAccountModelBuilder {
  private OnModelBoundListener<ItemSubAccountModel_, ItemSubAccount> boundListener;

  private OnModelUnboundListener<ItemSubAccountModel_, ItemSubAccount> unboundListener;

  private OnModelVisibilityStateChangedListener<ItemSubAccountModel_, ItemSubAccount> visibilityStateChangedListener;

  private OnModelVisibilityChangedListener<ItemSubAccountModel_, ItemSubAccount> visibilityChangedListener;

  /**
   * Starts holding null and is resolved against a Context only at bind time, so it can carry a
   * plain char sequence, a string resource, a formatted string resource or a plural resource.
   */
  private StringAttributeData accountName = new StringAttributeData(null);

  /**
   * Null means no listener. It holds either a raw listener or a WrappedEpoxyModelClickListener
   * built from an OnModelClickListener.
   */
  private View.OnClickListener clickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo so the validation calls in handlePreBind and handlePostBind have a
    // reference point for detecting later changes.
    addWithDebugValidation(controller);
  }

  @Override
  protected int getViewType() {
    // Returns 0 because there is no layout resource to use as the view type. layout and
    // getDefaultLayout both throw for the same reason.
    return 0;
  }

  @Override
  public ItemSubAccount buildView(ViewGroup parent) {
    ItemSubAccount v = new ItemSubAccount(parent.getContext());
    // Width fills the parent and height wraps the content. MarginLayoutParams lets the parent
    // apply margins to the row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ItemSubAccount object, final int position) {
    // Fails if a setter ran after the model was added but before this bind, using position in the
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(ItemSubAccount object) {
    super.bind(object);
    // A full bind sets both attributes. The name is resolved with the view's own Context, so
    // resource-based values work.
    object.setClickListener(clickListener);
    object.setAccountName(accountName.toString(object.getContext()));
  }

  @Override
  public void bind(ItemSubAccount object, EpoxyModel previousModel) {
    // A previous model of a different class gives nothing to compare against, so every attribute
    // is set.
    if (!(previousModel instanceof ItemSubAccountModel_)) {
      bind(object);
      return;
    }
    ItemSubAccountModel_ that = (ItemSubAccountModel_) previousModel;
    super.bind(object);
    // Compares only whether each listener is null, matching equals. For example, if the previous
    // model had listener A and this one has listener B, no call is made here.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
    // Re-resolves and sets the text only when the StringAttributeData values differ, which avoids
    // needless text updates on rebinds.
    if (accountName != null ? !accountName.equals(that.accountName) : that.accountName != null) {
      object.setAccountName(accountName.toString(object.getContext()));
    }
  }

  @Override
  public void handlePostBind(ItemSubAccount object, int position) {
    // The bound listener runs before the check below, so any mutation it makes to this model is
    // also reported as a change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ItemSubAccountModel_ onBind(OnModelBoundListener<ItemSubAccountModel_, ItemSubAccount> listener) {
    onMutation();
    this.boundListener = listener;
    return this;
  }

  @Override
  public void unbind(ItemSubAccount object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    // Clears the view's click listener so a recycled view does not keep invoking this model's
    // listener.
    object.setClickListener(null);
  }

  @Override
  public ItemSubAccountModel_ onUnbind(OnModelUnboundListener<ItemSubAccountModel_, ItemSubAccount> listener) {
    onMutation();
    this.unboundListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ItemSubAccount object) {
    // The user listener is notified before the base class handles the same state change.
    // onVisibilityChanged follows the same order.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ItemSubAccountModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemSubAccountModel_, ItemSubAccount> listener) {
    onMutation();
    this.visibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ItemSubAccount object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ItemSubAccountModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemSubAccountModel_, ItemSubAccount> listener) {
    onMutation();
    this.visibilityChangedListener = listener;
    return this;
  }

  /**
   * Takes a Context because resource-backed values can only be turned into text with one.
   */
  public CharSequence getAccountName(Context context) {
    return accountName.toString(context);
  }

  @Override
  public ItemSubAccountModel_ accountName(CharSequence attributeValue) {
    // onMutation comes before the write so the base class sees the change while the old value is
    // still in place. All the setters below follow this pattern.
    onMutation();
    this.accountName.setValue(attributeValue);
    return this;
  }

  @Override
  public ItemSubAccountModel_ accountName(int stringRes) {
    onMutation();
    accountName.setValue(stringRes);
    return this;
  }

  @Override
  public ItemSubAccountModel_ accountName(int stringRes, Object... formatArgs) {
    onMutation();
    accountName.setValue(stringRes, formatArgs);
    return this;
  }

  @Override
  public ItemSubAccountModel_ accountNameQuantityRes(int pluralRes, int quantity,
      Object... formatArgs) {
    onMutation();
    accountName.setValue(pluralRes, quantity, formatArgs);
    return this;
  }

  @Override
  public ItemSubAccountModel_ clickListener(
      OnModelClickListener<ItemSubAccountModel_, ItemSubAccount> listener) {
    onMutation();
    // Null clears the listener. Otherwise the listener is wrapped into a View.OnClickListener that
    // can report this model and its view to the OnModelClickListener.
    if (listener == null) {
      this.clickListener = null;
    } else{
      this.clickListener = new WrappedEpoxyModelClickListener<>(listener);
    }
    return this;
  }

  @Override
  public ItemSubAccountModel_ clickListener(View.OnClickListener listener) {
    onMutation();
    this.clickListener = listener;
    return this;
  }

  /**
   * Returns whichever form was stored, so after the model-aware setter this is the wrapper, not
   * the listener that was passed in.
   */
  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public ItemSubAccountModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ItemSubAccountModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ItemSubAccountModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ItemSubAccountModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ItemSubAccountModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ItemSubAccountModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ItemSubAccountModel_ layout(int layoutRes) {
    // Any layout id is rejected because the view comes from buildView rather than from an inflated
    // resource.
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public ItemSubAccountModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ItemSubAccountModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ItemSubAccountModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ItemSubAccountModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ItemSubAccountModel_ reset() {
    boundListener = null;
    unboundListener = null;
    visibilityStateChangedListener = null;
    visibilityChangedListener = null;
    // A fresh StringAttributeData replaces the old one, so the name returns to its initial null
    // state.
    accountName = new StringAttributeData(null);
    clickListener = null;
    // The base reset runs last, after this model's own attributes have been cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemSubAccountModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemSubAccountModel_ that = (ItemSubAccountModel_) o;
    // Listeners count only by presence, so two models that differ only in which listener instance
    // they hold are equal. This means the diff does not rebind them.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The account name is the only attribute compared by value, so a new text or resource id makes
    // the models unequal and triggers the rebind in the diff-aware bind.
    if (accountName != null ? !accountName.equals(that.accountName) : that.accountName != null) {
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
    // Each listener adds 1 or 0 so that the hash agrees with equals. For example, setting only a
    // bound listener changes this term from 0 to 1, which shifts the result by 31 to the fifth
    // power.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (accountName != null ? accountName.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemSubAccountModel_{"
        + "accountName_StringAttributeData=" + accountName
        + ", clickListener_OnClickListener=" + clickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always claims the full span count, so in a grid of 3 spans this row takes all 3 and sits
    // alone on its line.
    return totalSpanCount;
  }
}
