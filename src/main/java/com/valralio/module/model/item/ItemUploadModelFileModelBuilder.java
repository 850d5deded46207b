/*
 * Declares the chainable setters for an upload-file row model: its ids, four lifecycle listeners,
 * an UploadFileEntity item, a delete click listener in two forms, and a span-size override. Every
 * method returns the builder, so several settings can be made in one expression.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.request.UploadFileEntity;

/**
 * A builder interface for {@link ItemUploadModelFileModel_}
 */
public interface ItemUploadModelFileModelBuilder {

  /**
   * The six id overloads give the model its identity from a string, numbers, or a mix of the two.
   */
  ItemUploadModelFileModelBuilder id(CharSequence key);

  ItemUploadModelFileModelBuilder id(Number... dynamic);

  ItemUploadModelFileModelBuilder id(long id1, long id2);

  ItemUploadModelFileModelBuilder id(CharSequence key, long id);

  ItemUploadModelFileModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemUploadModelFileModelBuilder id(long id);

  ItemUploadModelFileModelBuilder onBind(
      OnModelBoundListener<ItemUploadModelFileModel_, ItemUploadModelFile> listener);

  ItemUploadModelFileModelBuilder onUnbind(
      OnModelUnboundListener<ItemUploadModelFileModel_, ItemUploadModelFile> listener);

  ItemUploadModelFileModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemUploadModelFileModel_, ItemUploadModelFile> listener);

  ItemUploadModelFileModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemUploadModelFileModel_, ItemUploadModelFile> listener);

  ItemUploadModelFileModelBuilder item(UploadFileEntity item);

  /**
   * Two forms are available: a listener that receives the model and its view, or a plain
   * View.OnClickListener.
   */
  ItemUploadModelFileModelBuilder deleteClickListener(
      OnModelClickListener<ItemUploadModelFileModel_, ItemUploadModelFile> deleteClickListener);

  ItemUploadModelFileModelBuilder deleteClickListener(View.OnClickListener deleteClickListener);

  ItemUploadModelFileModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
