/*
 * Describes one full-width row of the ItemModelDetailsModels view for an Epoxy list: a title, a
 * file size and a picture value, each held as StringAttributeData that can be literal text or a
 * string or plural resource resolved against the view's Context at bind time, plus a click
 * listener and four optional lifecycle listeners. Builder setters call onMutation before changing
 * state, and handlePreBind and handlePostBind check that nothing changed between adding to a
 * controller and binding. equals and hashCode compare the text values but only the presence of
 * listeners, and the partial bind uses the same comparison to decide which view setters to call
 * again.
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

public class ItemModelDetailsModelsModel_ extends EpoxyModel<ItemModelDetailsModels> implements GeneratedModel<ItemModelDetailsModels>, ItemModelDetailsModelsModelBuilder {
    private OnModelBoundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
    private OnModelVisibilityChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Each text attribute starts as an empty StringAttributeData rather than null, so bind and the
     * getters can call toString on it without a null check; reset restores this state.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData fileSize_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData picture_StringAttributeData = new StringAttributeData(null);
    private View.OnClickListener clickListener_OnClickListener = null;

    public ItemModelDetailsModelsModel_() {
    }

    /**
     * The debug-validation step after super.addTo records this model's state, which handlePreBind
     * and handlePostBind later compare against to detect changes after the add.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * A fixed 0 is returned because this model has no layout resource to stand for its type, and
     * getDefaultLayout below throws.
     */
    protected int getViewType() {
        return 0;
    }

    public ItemModelDetailsModels buildView(ViewGroup parent) {
        ItemModelDetailsModels v = new ItemModelDetailsModels(parent.getContext());
        // The values -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT constants, so the row
        // fills the parent's width and sizes its height to its content.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return v;
    }

    public void handlePreBind(EpoxyViewHolder holder, ItemModelDetailsModels object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Every StringAttributeData is resolved with the view's own Context, so resource ids and
     * format arguments turn into text only here. The click listener is passed as stored, which may
     * be null.
     */
    public void bind(ItemModelDetailsModels object) {
        super.bind(object);
        object.setPicture(this.picture_StringAttributeData.toString(object.getContext()));
        object.setClickListener(this.clickListener_OnClickListener);
        object.setFileSize(this.fileSize_StringAttributeData.toString(object.getContext()));
        object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
    }

    /**
     * With a previous model of this class, only the setters whose values differ are called. For
     * example, if both models have title "A" but the file size changes from "1 MB" to "2 MB", only
     * setFileSize runs. Any other previous model gets a full bind.
     */
    public void bind(ItemModelDetailsModels object, EpoxyModel previousModel) {
        if (!(previousModel instanceof ItemModelDetailsModelsModel_)) {
            this.bind(object);
        } else {
            ItemModelDetailsModelsModel_ that = (ItemModelDetailsModelsModel_)previousModel;
            super.bind(object);
            if (this.picture_StringAttributeData != null) {
                if (!this.picture_StringAttributeData.equals(that.picture_StringAttributeData)) {
                    object.setPicture(this.picture_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.picture_StringAttributeData != null) {
                object.setPicture(this.picture_StringAttributeData.toString(object.getContext()));
            }

            // The click listener is set again only when it changes between null and non-null. This
            // follows equals, which compares listeners by presence only.
            if ((this.clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
                object.setClickListener(this.clickListener_OnClickListener);
            }

            if (this.fileSize_StringAttributeData != null) {
                if (!this.fileSize_StringAttributeData.equals(that.fileSize_StringAttributeData)) {
                    object.setFileSize(this.fileSize_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.fileSize_StringAttributeData != null) {
                object.setFileSize(this.fileSize_StringAttributeData.toString(object.getContext()));
            }

            if (this.title_StringAttributeData != null) {
                if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                    object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
                }
            } else if (that.title_StringAttributeData != null) {
                object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
            }

        }
    }

    /**
     * The bound listener runs before the second validation, so a change the listener makes to this
     * model is also reported as a change during bind.
     */
    public void handlePostBind(ItemModelDetailsModels object, int position) {
        if (this.onModelBoundListener_epoxyGeneratedModel != null) {
            this.onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Every listener and attribute setter calls onMutation before writing, so a change made after
     * the model was added to a controller is reported and not silently applied.
     */
    public ItemModelDetailsModelsModel_ onBind(OnModelBoundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener) {
        this.onMutation();
        this.onModelBoundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The click listener is cleared from the view on unbind, so a recycled view keeps no listener
     * from this model. The unbound listener runs first and still sees the old listener on the
     * view.
     */
    public void unbind(ItemModelDetailsModels object) {
        super.unbind(object);
        if (this.onModelUnboundListener_epoxyGeneratedModel != null) {
            this.onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

        object.setClickListener(null);
    }

    public ItemModelDetailsModelsModel_ onUnbind(OnModelUnboundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener) {
        this.onMutation();
        this.onModelUnboundListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * The registered listener is told before the superclass handles the new state.
     */
    public void onVisibilityStateChanged(int visibilityState, ItemModelDetailsModels object) {
        if (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    public ItemModelDetailsModelsModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener) {
        this.onMutation();
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ItemModelDetailsModels object) {
        if (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
            this.onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    public ItemModelDetailsModelsModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener) {
        this.onMutation();
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
        return this;
    }

    /**
     * A Context is needed because the title may be stored as a resource id that only a Context can
     * resolve.
     */
    public CharSequence getTitle(Context context) {
        return this.title_StringAttributeData.toString(context);
    }

    public ItemModelDetailsModelsModel_ title(CharSequence title) {
        this.onMutation();
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    public ItemModelDetailsModelsModel_ title(int stringRes) {
        this.onMutation();
        this.title_StringAttributeData.setValue(stringRes);
        return this;
    }

    /**
     * The resource is formatted with formatArgs when it is resolved at bind time, not when this
     * setter is called.
     */
    public ItemModelDetailsModelsModel_ title(int stringRes, Object... formatArgs) {
        this.onMutation();
        this.title_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    /**
     * The quantity selects which plural form of pluralRes is used, and formatArgs are then applied
     * to that form.
     */
    public ItemModelDetailsModelsModel_ titleQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.title_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getFileSize(Context context) {
        return this.fileSize_StringAttributeData.toString(context);
    }

    public ItemModelDetailsModelsModel_ fileSize(CharSequence fileSize) {
        this.onMutation();
        this.fileSize_StringAttributeData.setValue(fileSize);
        return this;
    }

    public ItemModelDetailsModelsModel_ fileSize(int stringRes) {
        this.onMutation();
        this.fileSize_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ItemModelDetailsModelsModel_ fileSize(int stringRes, Object... formatArgs) {
        this.onMutation();
        this.fileSize_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public ItemModelDetailsModelsModel_ fileSizeQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.fileSize_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    public CharSequence getPicture(Context context) {
        return this.picture_StringAttributeData.toString(context);
    }

    public ItemModelDetailsModelsModel_ picture(CharSequence picture) {
        this.onMutation();
        this.picture_StringAttributeData.setValue(picture);
        return this;
    }

    public ItemModelDetailsModelsModel_ picture(int stringRes) {
        this.onMutation();
        this.picture_StringAttributeData.setValue(stringRes);
        return this;
    }

    public ItemModelDetailsModelsModel_ picture(int stringRes, Object... formatArgs) {
        this.onMutation();
        this.picture_StringAttributeData.setValue(stringRes, formatArgs);
        return this;
    }

    public ItemModelDetailsModelsModel_ pictureQuantityRes(int pluralRes, int quantity, Object... formatArgs) {
        this.onMutation();
        this.picture_StringAttributeData.setValue(pluralRes, quantity, formatArgs);
        return this;
    }

    /**
     * A model-aware listener is wrapped so that it can be stored and set on the view as a plain
     * View.OnClickListener. Passing null clears any listener.
     */
    public ItemModelDetailsModelsModel_ clickListener(OnModelClickListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> clickListener) {
        this.onMutation();
        if (clickListener == null) {
            this.clickListener_OnClickListener = null;
        } else {
            this.clickListener_OnClickListener = new WrappedEpoxyModelClickListener<>(clickListener);
        }

        return this;
    }

    public ItemModelDetailsModelsModel_ clickListener(View.OnClickListener clickListener) {
        this.onMutation();
        this.clickListener_OnClickListener = clickListener;
        return this;
    }

    /**
     * Whichever setter was last called decides what is returned, which is either the wrapped
     * listener or the plain one.
     */
    public View.OnClickListener clickListener() {
        return this.clickListener_OnClickListener;
    }

    /**
     * Each id overload lets the superclass compute the id and returns this concrete type, so
     * chained calls keep access to this model's own setters.
     */
    public ItemModelDetailsModelsModel_ id(long id) {
        super.id(id);
        return this;
    }

    public ItemModelDetailsModelsModel_ id(Number... ids) {
        super.id(ids);
        return this;
    }

    public ItemModelDetailsModelsModel_ id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    public ItemModelDetailsModelsModel_ id(CharSequence key) {
        super.id(key);
        return this;
    }

    public ItemModelDetailsModelsModel_ id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    public ItemModelDetailsModelsModel_ id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * Layout resources are rejected because the view is always built in code by buildView.
     */
    public ItemModelDetailsModelsModel_ layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public ItemModelDetailsModelsModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    /**
     * The full span count is always returned, so in a grid the row takes the whole width. For
     * example, with 3 spans it returns 3 at any position.
     */
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    public ItemModelDetailsModelsModel_ show() {
        super.show();
        return this;
    }

    public ItemModelDetailsModelsModel_ show(boolean show) {
        super.show(show);
        return this;
    }

    public ItemModelDetailsModelsModel_ hide() {
        super.hide();
        return this;
    }

    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The text attributes are replaced with new empty instances rather than emptied in place.
     * super.reset runs last, after this model's own state is cleared.
     */
    public ItemModelDetailsModelsModel_ reset() {
        this.onModelBoundListener_epoxyGeneratedModel = null;
        this.onModelUnboundListener_epoxyGeneratedModel = null;
        this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
        this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
        this.title_StringAttributeData = new StringAttributeData(null);
        this.fileSize_StringAttributeData = new StringAttributeData(null);
        this.picture_StringAttributeData = new StringAttributeData(null);
        this.clickListener_OnClickListener = null;
        super.reset();
        return this;
    }

    /**
     * super.equals is checked first, and only then this model's own fields. Listeners count as
     * equal when both are null or both are set, so two models that differ only in their listener
     * instances are equal, while differing title, file size or picture text makes them unequal.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ItemModelDetailsModelsModel_)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            ItemModelDetailsModelsModel_ that = (ItemModelDetailsModelsModel_)o;
            if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else if ((this.onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
                return false;
            } else {
                if (this.title_StringAttributeData != null) {
                    if (!this.title_StringAttributeData.equals(that.title_StringAttributeData)) {
                        return false;
                    }
                } else if (that.title_StringAttributeData != null) {
                    return false;
                }

                if (this.fileSize_StringAttributeData != null) {
                    if (!this.fileSize_StringAttributeData.equals(that.fileSize_StringAttributeData)) {
                        return false;
                    }
                } else if (that.fileSize_StringAttributeData != null) {
                    return false;
                }

                if (this.picture_StringAttributeData != null) {
                    if (!this.picture_StringAttributeData.equals(that.picture_StringAttributeData)) {
                        return false;
                    }
                } else if (that.picture_StringAttributeData != null) {
                    return false;
                }

                return (this.clickListener_OnClickListener == null) == (that.clickListener_OnClickListener == null);
            }
        }
    }

    /**
     * The hash follows equals: each listener adds only 1 or 0 for present or absent, so equal
     * models always hash the same even when their listener instances differ.
     */
    public int hashCode() {
        int _result = super.hashCode();
        _result = 31 * _result + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        _result = 31 * _result + (this.onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        StringAttributeData attributeData = this.title_StringAttributeData;
        int _result2 = 31 * _result + (attributeData != null ? attributeData.hashCode() : 0);
        attributeData = this.fileSize_StringAttributeData;
        _result2 = 31 * _result2 + (attributeData != null ? attributeData.hashCode() : 0);
        attributeData = this.picture_StringAttributeData;
        _result2 = 31 * _result2 + (attributeData != null ? attributeData.hashCode() : 0);
        _result2 = 31 * _result2 + (this.clickListener_OnClickListener == null ? 0 : 1);
        return _result2;
    }

    /**
     * The text attributes and the click listener are listed before the superclass text, but the
     * four lifecycle listeners are left out.
     */
    public String toString() {
        return "ItemModelDetailsModelsModel_{title_StringAttributeData=" + this.title_StringAttributeData + ", fileSize_StringAttributeData=" + this.fileSize_StringAttributeData + ", picture_StringAttributeData=" + this.picture_StringAttributeData + ", clickListener_OnClickListener=" + this.clickListener_OnClickListener + "}" + super.toString();
    }

}
