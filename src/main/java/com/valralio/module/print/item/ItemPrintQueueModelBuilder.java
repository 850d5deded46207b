/*
 * Declares the chained setters for configuring a print-queue row model of type
 * ItemPrintQueueModel_. It covers an id, lifecycle and visibility callbacks, the
 * PrintTaskListResponse to show, an item click listener, and a span-size override. It matches
 * ItemPrintHistoryModelBuilder except that there is no delete click listener, so a queue row
 * exposes a single click target.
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
 * A builder interface for generated {@link ItemPrintQueueModel_} instances.
 */
public interface ItemPrintQueueModelBuilder {
  /**
   * Each id overload returns the builder so configuration can continue in one expression.
   */
  ItemPrintQueueModelBuilder id(long id);

  ItemPrintQueueModelBuilder id(long id1, long id2);

  ItemPrintQueueModelBuilder id(CharSequence key);

  ItemPrintQueueModelBuilder id(CharSequence key, long id);

  ItemPrintQueueModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ItemPrintQueueModelBuilder id(Number... ids);

  /**
   * Each callback setter takes listeners typed on ItemPrintQueueModel_ and ItemPrintQueue, so
   * callbacks receive the queue model and its view.
   */
  ItemPrintQueueModelBuilder onBind(
      OnModelBoundListener<ItemPrintQueueModel_, ItemPrintQueue> onModelBoundListener);

  ItemPrintQueueModelBuilder onUnbind(
      OnModelUnboundListener<ItemPrintQueueModel_, ItemPrintQueue> onModelUnboundListener);

  ItemPrintQueueModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemPrintQueueModel_, ItemPrintQueue> onModelVisibilityStateChangedListener);

  ItemPrintQueueModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemPrintQueueModel_, ItemPrintQueue> onModelVisibilityChangedListener);

  /**
   * Sets the print task the queue row displays.
   */
  ItemPrintQueueModelBuilder item(PrintTaskListResponse item);

  /**
   * Two forms exist: one takes a model-aware OnModelClickListener, the other a plain
   * View.OnClickListener.
   */
  ItemPrintQueueModelBuilder itemClickListener(
      OnModelClickListener<ItemPrintQueueModel_, ItemPrintQueue> itemClickListener);

  ItemPrintQueueModelBuilder itemClickListener(
      View.OnClickListener itemClickListener);

  /**
   * Lets the caller change how many grid columns the row takes.
   */
  ItemPrintQueueModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
