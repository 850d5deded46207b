/*
 * Declares the chained setters for a selectable list row whose data is a ModelGroupListResponse
 * and whose view is an ItemSelectPrintModel. Every method returns the builder, so calls can be
 * chained. The setters cover the id, the item, a view-type text, a click listener, and bind,
 * unbind and visibility callbacks.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.response.ModelGroupListResponse;

public interface ItemSelectPrintModelModelBuilder {
  ItemSelectPrintModelModelBuilder id(CharSequence id);

  ItemSelectPrintModelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemSelectPrintModelModelBuilder id(CharSequence key, long otherKey);

  ItemSelectPrintModelModelBuilder id(Number... ids);

  ItemSelectPrintModelModelBuilder id(long id);

  ItemSelectPrintModelModelBuilder id(long id1, long id2);

  /**
   * Sets the group response that the row displays.
   */
  ItemSelectPrintModelModelBuilder item(ModelGroupListResponse item);

  /**
   * The view type can be given as plain text, a string resource, a formatted string resource, or a
   * plural resource with a quantity.
   */
  ItemSelectPrintModelModelBuilder viewType(CharSequence viewType);

  ItemSelectPrintModelModelBuilder viewType(int viewTypeRes);

  ItemSelectPrintModelModelBuilder viewType(int viewTypeRes,
      Object... viewTypeFormatArgs);

  ItemSelectPrintModelModelBuilder viewTypeQuantityRes(int viewTypeRes, int quantity,
      Object... viewTypeFormatArgs);

  /**
   * One overload takes a callback that receives the model and view, and the other takes a plain
   * Android click listener.
   */
  ItemSelectPrintModelModelBuilder itemClickListener(
      OnModelClickListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> itemClickListener);

  ItemSelectPrintModelModelBuilder itemClickListener(
      View.OnClickListener itemClickListener);

  ItemSelectPrintModelModelBuilder onBind(
      OnModelBoundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelBoundListener);

  ItemSelectPrintModelModelBuilder onUnbind(
      OnModelUnboundListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelUnboundListener);

  ItemSelectPrintModelModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelVisibilityStateChangedListener);

  ItemSelectPrintModelModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSelectPrintModelModel_, ItemSelectPrintModel> onModelVisibilityChangedListener);

  /**
   * Lets the caller choose the row's span size in a grid layout.
   */
  ItemSelectPrintModelModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
