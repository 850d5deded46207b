/*
 * Describes one full-width list row for Epoxy: it holds a ModelGroupListResponse and four click
 * callbacks and pushes them onto an ItemSearchModelGroup view that it builds in code rather than
 * from a layout resource. Callers configure it through chained setters, each of which calls
 * onMutation before changing state, and then add it to an EpoxyController, where addTo rejects the
 * model if item was never set. On binding, either everything is copied to the view or, given the
 * previously bound model, only what differs. Unbinding clears the click callbacks. equals and
 * hashCode count the item by value and every callback only by whether it is present.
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

public class ItemSearchModelGroupModel_ extends EpoxyModel<ItemSearchModelGroup>
        implements GeneratedModel<ItemSearchModelGroup>,
        ItemSearchModelGroupModelBuilder {
    private OnModelBoundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Records which attributes were assigned. Only bit 0, set by item(ModelGroupListResponse), is
     * read, in addTo. reset clears it, so a reused model must receive an item again.
     */
    private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(5);
    /**
     * Required row data. item() refuses null, so this is null only before the first assignment or
     * after reset.
     */
    private ModelGroupListResponse item_ModelGroupListResponse;
    /**
     * The four click callbacks start as null, and bind passes null straight to the view, meaning
     * no handler.
     */
    private View.OnClickListener itemClickListener_OnClickListener = null;
    private View.OnClickListener editModelClickListener_OnClickListener = null;
    private View.OnClickListener printModelClickListener_OnClickListener = null;
    private View.OnClickListener deleteClickListener_OnClickListener = null;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // The check runs after the model is registered, so a model added without an item, or added
        // after reset, still throws here.
        if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
            throw new IllegalStateException("A value is required for setItem");
        }
    }

    @Override
    protected int getViewType() {
        return 0;
    }


    @Override
    public ItemSearchModelGroup buildView(ViewGroup parent) {
        // The view is created in code with the parent's context, and its margin layout params make
        // it fill the parent's width and wrap its content height.
        ItemSearchModelGroup v = new ItemSearchModelGroup(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder, final ItemSearchModelGroup object,
            final int position) {
        // Compares the model against the state recorded when it was added, so any setter call
        // between addTo and binding is reported here rather than showing up as a stale row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(ItemSearchModelGroup object) {
        super.bind(object);
        // A full bind with no comparison: each of the four listeners and the item is applied
        // unconditionally. The diffing overload below falls back to this when the previous model
        // is another class.
        object.setItemClickListener(itemClickListener_OnClickListener);
        object.setDeleteClickListener(deleteClickListener_OnClickListener);
        object.setPrintModelClickListener(printModelClickListener_OnClickListener);
        object.setItem(item_ModelGroupListResponse);
        object.setEditModelClickListener(editModelClickListener_OnClickListener);
    }

    @Override
    public void bind(ItemSearchModelGroup object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemSearchModelGroupModel_)) {
            bind(object);
            return;
        }
        ItemSearchModelGroupModel_ that = (ItemSearchModelGroupModel_) previousModel;
        super.bind(object);
        // A listener is applied again only when its presence changes, from null to set or back. If
        // the previous model had listener A and this one has a different non-null B, the view
        // keeps A, which matches equals ignoring listener identity.
        if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
            object.setItemClickListener(itemClickListener_OnClickListener);
        }
        if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
            object.setDeleteClickListener(deleteClickListener_OnClickListener);
        }
        if ((printModelClickListener_OnClickListener == null) != (that.printModelClickListener_OnClickListener == null)) {
            object.setPrintModelClickListener(printModelClickListener_OnClickListener);
        }
        // Null-safe comparison using ModelGroupListResponse.equals. For example, if the previous
        // item equals the new one, setItem is skipped; otherwise the view receives the new item.
        if (item_ModelGroupListResponse != null ? !item_ModelGroupListResponse.equals(that.item_ModelGroupListResponse) : that.item_ModelGroupListResponse != null) {
            object.setItem(item_ModelGroupListResponse);
        }
        if ((editModelClickListener_OnClickListener == null) != (that.editModelClickListener_OnClickListener == null)) {
            object.setEditModelClickListener(editModelClickListener_OnClickListener);
        }
    }

    @Override
    public void handlePostBind(ItemSearchModelGroup object, int position) {
        // The bound callback runs after the view has its data. The validation that follows then
        // catches any mutation made by bind or by that callback.
        if (onModelBoundListener_epoxyGeneratedModel != null) {
            onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public ItemSearchModelGroupModel_ onBind(
            OnModelBoundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener) {
        // onMutation comes before the assignment so that Epoxy's change validation sees the change
        // first. The same order appears in every setter.
        onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void unbind(ItemSearchModelGroup object) {
        // The unbound callback fires while the view still holds its click listeners, and those
        // listeners are cleared afterwards. The item stays on the view until the next bind
        // replaces it.
        super.unbind(object);
        if (onModelUnboundListener_epoxyGeneratedModel != null) {
            onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }
        object.setItemClickListener(null);
        object.setEditModelClickListener(null);
        object.setPrintModelClickListener(null);
        object.setDeleteClickListener(null);
    }

    @Override
    public ItemSearchModelGroupModel_ onUnbind(
            OnModelUnboundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener) {
        onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ItemSearchModelGroup object) {
        // The model-level callback is notified before the superclass handler. onVisibilityChanged
        // below uses the same order.
        if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public ItemSearchModelGroupModel_ onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener) {
        onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
            int visibleHeight, int visibleWidth, ItemSearchModelGroup object) {
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ItemSearchModelGroupModel_ onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener) {
        onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ item(ModelGroupListResponse item) {
        // A null item is rejected before the attribute bit is set or onMutation runs, so a failed
        // call leaves the model unchanged.
        if (item == null) {
            throw new IllegalArgumentException("item cannot be null");
        }
        assignedAttributes_epoxyGeneratedModel.set(0);
        onMutation();
        this.item_ModelGroupListResponse = item;
        return this;
    }

    public ModelGroupListResponse item() {
        return item_ModelGroupListResponse;
    }

    @Override
    public ItemSearchModelGroupModel_ itemClickListener(
            OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> itemClickListener) {
        onMutation();
        // A model-aware callback is wrapped in WrappedEpoxyModelClickListener so that a plain view
        // click can reach it, while null is kept as null so equals and bind still see the listener
        // as absent.
        if (itemClickListener == null) {
            this.itemClickListener_OnClickListener = null;
        } else {
            this.itemClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(itemClickListener);
        }
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ itemClickListener(
            View.OnClickListener itemClickListener) {
        onMutation();
        // A plain view listener is stored as given, without wrapping.
        this.itemClickListener_OnClickListener = itemClickListener;
        return this;
    }

    /**
     * Returns whatever was stored last, which is a WrappedEpoxyModelClickListener if the
     * model-aware overload was used.
     */
    public View.OnClickListener itemClickListener() {
        return itemClickListener_OnClickListener;
    }

    @Override
    public ItemSearchModelGroupModel_ editModelClickListener(
            OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> editModelClickListener) {
        onMutation();
        // Follows the same wrap-or-null rule as itemClickListener. The print and delete setters
        // below do the same.
        if (editModelClickListener == null) {
            this.editModelClickListener_OnClickListener = null;
        } else {
            this.editModelClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(editModelClickListener);
        }
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ editModelClickListener(
            View.OnClickListener editModelClickListener) {
        onMutation();
        this.editModelClickListener_OnClickListener = editModelClickListener;
        return this;
    }

    public View.OnClickListener editModelClickListener() {
        return editModelClickListener_OnClickListener;
    }

    @Override
    public ItemSearchModelGroupModel_ printModelClickListener(
            OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> printModelClickListener) {
        onMutation();
        if (printModelClickListener == null) {
            this.printModelClickListener_OnClickListener = null;
        } else {
            this.printModelClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(printModelClickListener);
        }
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ printModelClickListener(
            View.OnClickListener printModelClickListener) {
        onMutation();
        this.printModelClickListener_OnClickListener = printModelClickListener;
        return this;
    }

    public View.OnClickListener printModelClickListener() {
        return printModelClickListener_OnClickListener;
    }

    @Override
    public ItemSearchModelGroupModel_ deleteClickListener(
            OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> deleteClickListener) {
        onMutation();
        if (deleteClickListener == null) {
            this.deleteClickListener_OnClickListener = null;
        } else {
            this.deleteClickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(deleteClickListener);
        }
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ deleteClickListener(
            View.OnClickListener deleteClickListener) {
        onMutation();
        this.deleteClickListener_OnClickListener = deleteClickListener;
        return this;
    }

    public View.OnClickListener deleteClickListener() {
        return deleteClickListener_OnClickListener;
    }

    @Override
    public ItemSearchModelGroupModel_ id(long id) {
        // Each id overload only delegates to the superclass, narrowing the return type so that
        // chained calls keep access to this class's setters.
        super.id(id);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ layout(
            int layoutRes) {
        // Layout resources are refused because the view always comes from buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public ItemSearchModelGroupModel_ spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ show() {
        super.show();
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public ItemSearchModelGroupModel_ hide() {
        super.hide();
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Also throws, because this model never uses a layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public ItemSearchModelGroupModel_ reset() {
        // Clears every listener, the item and the assignment bits before the superclass reset,
        // leaving the model in its unconfigured state.
        onModelBoundListener_epoxyGeneratedModel = null;
        onModelUnboundListener_epoxyGeneratedModel = null;
        onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        assignedAttributes_epoxyGeneratedModel.clear();
        item_ModelGroupListResponse = null;
        itemClickListener_OnClickListener = null;
        editModelClickListener_OnClickListener = null;
        printModelClickListener_OnClickListener = null;
        deleteClickListener_OnClickListener = null;
        super.reset();
        return this;
    }



    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ItemSearchModelGroupModel_)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ItemSearchModelGroupModel_ that = (ItemSearchModelGroupModel_) o;
        // Each of the eight listeners is compared only by presence. Two models with different
        // non-null callbacks are equal if everything else matches.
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
        // The item is the only field compared by value, so a changed ModelGroupListResponse is
        // what makes Epoxy treat the row as changed.
        if (item_ModelGroupListResponse != null ? !item_ModelGroupListResponse.equals(that.item_ModelGroupListResponse) : that.item_ModelGroupListResponse != null) {
            return false;
        }
        if ((itemClickListener_OnClickListener == null) != (that.itemClickListener_OnClickListener == null)) {
            return false;
        }
        if ((editModelClickListener_OnClickListener == null) != (that.editModelClickListener_OnClickListener == null)) {
            return false;
        }
        if ((printModelClickListener_OnClickListener == null) != (that.printModelClickListener_OnClickListener == null)) {
            return false;
        }
        if ((deleteClickListener_OnClickListener == null) != (that.deleteClickListener_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int _result = super.hashCode();
        // Mirrors equals: each present listener adds 1 and each absent one adds 0. For example,
        // with superclass hash h and only a bound listener set, this step gives 31*h + 1.
        _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (item_ModelGroupListResponse != null ? item_ModelGroupListResponse.hashCode() : 0);
        _result = 31 * _result + (itemClickListener_OnClickListener != null ? 1 : 0);
        _result = 31 * _result + (editModelClickListener_OnClickListener != null ? 1 : 0);
        _result = 31 * _result + (printModelClickListener_OnClickListener != null ? 1 : 0);
        _result = 31 * _result + (deleteClickListener_OnClickListener != null ? 1 : 0);
        return _result;
    }

    @Override
    public String toString() {
        // Only the item and the four click listeners are printed, followed by the superclass's own
        // text. The lifecycle callbacks are not shown.
        return "ItemSearchModelGroupModel_{" +
                "item_ModelGroupListResponse=" + item_ModelGroupListResponse +
                ", itemClickListener_OnClickListener=" + itemClickListener_OnClickListener +
                ", editModelClickListener_OnClickListener=" + editModelClickListener_OnClickListener +
                ", printModelClickListener_OnClickListener=" + printModelClickListener_OnClickListener +
                ", deleteClickListener_OnClickListener=" + deleteClickListener_OnClickListener +
                "}" + super.toString();
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Always takes the full row of a grid. For example, with totalSpanCount 4 it returns 4 at
        // any position.
        return totalSpanCount;
    }
}
