/*
 * Declares the chained setters that configure a print-history row model before it is added to an
 * Epoxy controller: an id, lifecycle and visibility callbacks, the PrintTaskListResponse to show,
 * item and delete click listeners, and a span-size override. ItemPrintHistoryModel_ implements
 * every method and returns itself, so calls can be chained in any order. Of these values, only
 * item must be set before the model is added.
 */
package com.valralio.module.print.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.response.PrintTaskListResponse;

/**
 * A builder interface for generated {@link ItemPrintHistoryModel_} instances.
 */
public interface ItemPrintHistoryModelBuilder {
  /**
   * All six id overloads feed the same model identity. Give each row a distinct id so rows in one
   * list can be told apart.
   */
  ItemPrintHistoryModelBuilder id(long id);

  ItemPrintHistoryModelBuilder id(long id1, long id2);

  ItemPrintHistoryModelBuilder id(CharSequence key);

  ItemPrintHistoryModelBuilder id(CharSequence key, long id);

  ItemPrintHistoryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPrintHistoryModelBuilder id(Number... ids);

  ItemPrintHistoryModelBuilder onBind(
      OnModelBoundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelBoundListener);

  ItemPrintHistoryModelBuilder onUnbind(
      OnModelUnboundListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelUnboundListener);

  ItemPrintHistoryModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityStateChangedListener);

  ItemPrintHistoryModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPrintHistoryModel_, ItemPrintHistory> onModelVisibilityChangedListener);

  /**
   * ItemPrintHistoryModel_ throws IllegalArgumentException on null and refuses to be added to a
   * controller until this has been called.
   */
  ItemPrintHistoryModelBuilder item(PrintTaskListResponse item);

  /**
   * Both forms fill one listener slot, so the later call wins. This form is wrapped so the
   * callback receives the model and its view.
   */
  ItemPrintHistoryModelBuilder itemClickListener(
      OnModelClickListener<ItemPrintHistoryModel_, ItemPrintHistory> itemClickListener);

  ItemPrintHistoryModelBuilder itemClickListener(
      View.OnClickListener itemClickListener);

  /**
   * Works like itemClickListener but targets the delete action of the row.
   */
  ItemPrintHistoryModelBuilder deleteClickListener(
      OnModelClickListener<ItemPrintHistoryModel_, ItemPrintHistory> deleteClickListener);

  ItemPrintHistoryModelBuilder deleteClickListener(
      View.OnClickListener deleteClickListener);

  ItemPrintHistoryModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
