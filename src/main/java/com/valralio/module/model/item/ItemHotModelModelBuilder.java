/*
 * Declares the chained setters that configure a list model for an ItemHotModel view.
 * ItemHotModelModel_ implements each setter and returns itself, so calls can be strung together
 * before the model is added to a controller.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.response.HotModelResponse;

/**
 * EpoxyModelCookBuilder for building {@link ItemHotModel} models
 * <p>
 *
 */
public interface ItemHotModelModelBuilder {
    /**
     * The id overloads give Epoxy a stable identity for the row, built from numbers, keys or a mix
     * of both.
     */
    ItemHotModelModelBuilder id(long id);

    ItemHotModelModelBuilder id(long id1, long id2);

    ItemHotModelModelBuilder id(CharSequence key);

    ItemHotModelModelBuilder id(CharSequence key, long id);

    ItemHotModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemHotModelModelBuilder id(Number... ids);

    /**
     * Required: the implementing class rejects null here, and addTo fails if this was never
     * called.
     */
    ItemHotModelModelBuilder item(HotModelResponse item);

    ItemHotModelModelBuilder onBind(OnModelBoundListener<ItemHotModelModel_, ItemHotModel> listener);

    ItemHotModelModelBuilder onUnbind(OnModelUnboundListener<ItemHotModelModel_, ItemHotModel> listener);

    ItemHotModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemHotModelModel_, ItemHotModel> listener);

    ItemHotModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemHotModelModel_, ItemHotModel> listener);

    /**
     * Both clickListener forms fill the same slot in the implementation, so whichever is called
     * last wins.
     */
    ItemHotModelModelBuilder clickListener(OnModelClickListener<ItemHotModelModel_, ItemHotModel> clickListener);

    ItemHotModelModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Lets the row report its own span count in a grid instead of the model's default.
     */
    ItemHotModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
