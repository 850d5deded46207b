/*
 * Declares the chainable setters used to describe one device-list row before it is added to an
 * Epoxy controller. Each call returns the builder, so a row is written as a single chain of id,
 * data, flag, listener and lifecycle-hook calls. ItemDeviceListModel_ implements it and returns
 * its own type from every setter.
 */
package com.valralio.module.device.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.entity.DeviceListEntity;

/**
 * A builder interface for {@link ItemDeviceListModel_}.
 */
public interface ItemDeviceListModelBuilder {

    ItemDeviceListModelBuilder id(CharSequence key);

    /**
     * Every id overload only decides how the parts are combined into the row's identity, which
     * Epoxy uses to match rows between rebuilds.
     */
    ItemDeviceListModelBuilder id(CharSequence key, CharSequence... moreKeys);

    ItemDeviceListModelBuilder id(long id);

    ItemDeviceListModelBuilder id(long id1, long id2);

    ItemDeviceListModelBuilder id(CharSequence key, long id);

    ItemDeviceListModelBuilder id(Number... ids);

    /**
     * The implementation rejects null with IllegalArgumentException, and adding the model fails if
     * this was never called.
     */
    ItemDeviceListModelBuilder item(DeviceListEntity item);

    /**
     * Defaults to false when never called.
     */
    ItemDeviceListModelBuilder showLowerLeftQuarterBtn(boolean showLowerLeftQuarterBtn);

    /**
     * Model-aware form: the listener is wrapped so it also receives the model and view; null
     * clears it.
     */
    ItemDeviceListModelBuilder cardSetClickListener(
            OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> cardSetClickListener);

    /**
     * Plain form: the listener is stored as given.
     */
    ItemDeviceListModelBuilder cardSetClickListener(
            View.OnClickListener cardSetClickListener);

    ItemDeviceListModelBuilder cardCameraClickListener(
            OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> cardCameraClickListener);

    ItemDeviceListModelBuilder cardCameraClickListener(
            View.OnClickListener cardCameraClickListener);

    ItemDeviceListModelBuilder clickListener(
            OnModelClickListener<ItemDeviceListModel_, ItemDeviceList> clickListener);

    ItemDeviceListModelBuilder clickListener(
            View.OnClickListener clickListener);

    /**
     * Without a callback the row takes every span, because the implementation's getSpanSize
     * returns spanCount.
     */
    ItemDeviceListModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Hooks run with the model and view; they take no part in binding data.
     */
    ItemDeviceListModelBuilder onBind(
            OnModelBoundListener<ItemDeviceListModel_, ItemDeviceList> listener);

    ItemDeviceListModelBuilder onUnbind(
            OnModelUnboundListener<ItemDeviceListModel_, ItemDeviceList> listener);

    ItemDeviceListModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemDeviceListModel_, ItemDeviceList> listener);

    ItemDeviceListModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemDeviceListModel_, ItemDeviceList> listener);

}
