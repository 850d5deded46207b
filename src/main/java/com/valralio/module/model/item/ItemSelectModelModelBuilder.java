/*
 * Declares the chained configuration calls for ItemSelectModelModel_, a list model that carries a
 * ModelEntity and a click callback. Every method returns the builder itself, so settings can be
 * applied in a single chain in any order.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.response.ModelEntity;

public interface ItemSelectModelModelBuilder {
    ItemSelectModelModelBuilder item(ModelEntity item);

    /**
     * Two overloads set the click callback. One takes a model-aware listener typed with
     * ItemSelectModelModel_ and ItemSelectModel, and the other takes a plain view listener.
     */
    ItemSelectModelModelBuilder itemClickListener(OnModelClickListener<ItemSelectModelModel_, ItemSelectModel> itemClickListener);

    ItemSelectModelModelBuilder itemClickListener(View.OnClickListener itemClickListener);

    /**
     * Several overloads accept the row identity as a number, a pair of numbers, a key, a key with
     * extra keys, or a key with a number.
     */
    ItemSelectModelModelBuilder id(long id);

    ItemSelectModelModelBuilder id(long id1, long id2);

    ItemSelectModelModelBuilder id(CharSequence key);

    ItemSelectModelModelBuilder id(CharSequence key, long id);

    ItemSelectModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemSelectModelModelBuilder id(Number... ids);

    ItemSelectModelModelBuilder viewType(int viewType);

    ItemSelectModelModelBuilder viewType(int viewType, Object... formatArgs);

    ItemSelectModelModelBuilder viewType(CharSequence viewType);

    ItemSelectModelModelBuilder viewTypeQuantityRes(int viewType, int quantityRes, Object... formatArgs);

    /**
     * Lifecycle and span callbacks are typed with ItemSelectModelModel_ and ItemSelectModel, so
     * each handler receives that exact model and view type.
     */
    ItemSelectModelModelBuilder onBind(OnModelBoundListener<ItemSelectModelModel_, ItemSelectModel> listener);

    ItemSelectModelModelBuilder onUnbind(OnModelUnboundListener<ItemSelectModelModel_, ItemSelectModel> listener);

    ItemSelectModelModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemSelectModelModel_, ItemSelectModel> listener);

    ItemSelectModelModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemSelectModelModel_, ItemSelectModel> listener);

    ItemSelectModelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
