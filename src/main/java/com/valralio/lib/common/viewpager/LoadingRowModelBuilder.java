package com.valralio.lib.common.viewpager;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for generated {@link LoadingRowModel_} instances.
 */
public interface LoadingRowModelBuilder {
  LoadingRowModelBuilder id(long id);

  LoadingRowModelBuilder id(long id1, long id2);

  LoadingRowModelBuilder id(CharSequence key);

  LoadingRowModelBuilder id(CharSequence key, long id);

  LoadingRowModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingRowModelBuilder id(Number... ids);

  LoadingRowModelBuilder layout(int layoutRes);

  LoadingRowModelBuilder onBind(
      OnModelBoundListener<LoadingRowModel_, LoadingRow> onModelBoundListener);

  LoadingRowModelBuilder onUnbind(
      OnModelUnboundListener<LoadingRowModel_, LoadingRow> onModelUnboundListener);

  LoadingRowModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<LoadingRowModel_, LoadingRow> onModelVisibilityStateChangedListener);

  LoadingRowModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<LoadingRowModel_, LoadingRow> onModelVisibilityChangedListener);

  LoadingRowModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
