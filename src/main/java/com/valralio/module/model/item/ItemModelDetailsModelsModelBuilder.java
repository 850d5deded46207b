/*
 * Declares chainable setters for an ItemModelDetailsModelsModel_ row, each returning the builder.
 * The title, fileSize and picture attributes each accept a CharSequence, a string resource, a
 * formatted string resource, or a plural resource with a quantity. The listener setters take
 * callbacks typed to ItemModelDetailsModelsModel_ and its ItemModelDetailsModels view.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ItemModelDetailsModelsModel_} models.
 */
public interface ItemModelDetailsModelsModelBuilder {

  /**
   * The id overloads build the model's identity from numbers, strings or both.
   */
  ItemModelDetailsModelsModelBuilder id(long id);

  ItemModelDetailsModelsModelBuilder id(CharSequence key, long id);

  ItemModelDetailsModelsModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemModelDetailsModelsModelBuilder id(Number... ids);

  ItemModelDetailsModelsModelBuilder id(long id1, long id2);

  ItemModelDetailsModelsModelBuilder id(CharSequence key);

  ItemModelDetailsModelsModelBuilder title(CharSequence title);

  ItemModelDetailsModelsModelBuilder title(int titleStringRes);

  ItemModelDetailsModelsModelBuilder title(int titleStringRes, Object... formatArgs);

  /**
   * The quantity selects the plural form and is passed to the resource together with formatArgs.
   */
  ItemModelDetailsModelsModelBuilder titleQuantityRes(int titleQuantityRes,
      int quantity, Object... formatArgs);

  ItemModelDetailsModelsModelBuilder fileSize(CharSequence fileSize);

  ItemModelDetailsModelsModelBuilder fileSize(int fileSizeStringRes);

  ItemModelDetailsModelsModelBuilder fileSize(int fileSizeStringRes,
      Object... formatArgs);

  ItemModelDetailsModelsModelBuilder fileSizeQuantityRes(int fileSizeQuantityRes,
      int quantity, Object... formatArgs);

  /**
   * The picture text is taken as a CharSequence like the other text attributes.
   */
  ItemModelDetailsModelsModelBuilder picture(CharSequence picture);

  ItemModelDetailsModelsModelBuilder picture(int pictureStringRes);

  ItemModelDetailsModelsModelBuilder picture(int pictureStringRes, Object... formatArgs);

  ItemModelDetailsModelsModelBuilder pictureQuantityRes(int pictureQuantityRes,
      int quantity, Object... formatArgs);

  ItemModelDetailsModelsModelBuilder onBind(
      OnModelBoundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener
  );

  ItemModelDetailsModelsModelBuilder onUnbind(
      OnModelUnboundListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener
  );

  ItemModelDetailsModelsModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener
  );

  ItemModelDetailsModelsModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener
  );

  /**
   * The model-aware callback receives the model and view, while the overload below takes a plain
   * View listener.
   */
  ItemModelDetailsModelsModelBuilder clickListener(
      OnModelClickListener<ItemModelDetailsModelsModel_, ItemModelDetailsModels> listener
  );

  ItemModelDetailsModelsModelBuilder clickListener(View.OnClickListener listener);

  /**
   * Lets the caller replace the row's default span size in a grid.
   */
  ItemModelDetailsModelsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
