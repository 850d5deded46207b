package com.valralio.lib.common.viewpager;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link LoadingRowModel_}.
 */
public interface LoadingRowModelBuilder {

    LoadingRowModelBuilder id(CharSequence key);

    LoadingRowModelBuilder id(CharSequence key, CharSequence... moreKeys);

    LoadingRowModelBuilder id(long id);

    LoadingRowModelBuilder id(long id1, long id2);

    LoadingRowModelBuilder id(CharSequence key, long id);

    LoadingRowModelBuilder id(Number... ids);

    LoadingRowModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    LoadingRowModelBuilder onBind(
            OnModelBoundListener<LoadingRowModel_, LoadingRow> listener);

    LoadingRowModelBuilder onUnbind(
            OnModelUnboundListener<LoadingRowModel_, LoadingRow> listener);

    LoadingRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<LoadingRowModel_, LoadingRow> listener);

    LoadingRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<LoadingRowModel_, LoadingRow> listener);

}
