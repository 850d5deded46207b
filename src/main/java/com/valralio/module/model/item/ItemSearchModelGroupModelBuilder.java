/*
 * Declares the chained setters for configuring an ItemSearchModelGroup row: the shown
 * ModelGroupListResponse, four click listeners, the id, span-size handling and lifecycle
 * callbacks. Each method returns the builder itself so calls can be chained.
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

/**
 * A builder interface to set attributes on an instance of {@link ItemSearchModelGroup}.
 */
public interface ItemSearchModelGroupModelBuilder {

  ItemSearchModelGroupModelBuilder item(ModelGroupListResponse item);

  /**
   * Each click listener has two overloads: one takes a callback typed to this model and view, the
   * other a plain View.OnClickListener.
   */
  ItemSearchModelGroupModelBuilder itemClickListener(
      OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> itemClickListener);

  ItemSearchModelGroupModelBuilder itemClickListener(View.OnClickListener itemClickListener);

  ItemSearchModelGroupModelBuilder editModelClickListener(
      OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> editModelClickListener);

  ItemSearchModelGroupModelBuilder editModelClickListener(
      View.OnClickListener editModelClickListener);

  ItemSearchModelGroupModelBuilder printModelClickListener(
      OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> printModelClickListener);

  ItemSearchModelGroupModelBuilder printModelClickListener(
      View.OnClickListener printModelClickListener);

  ItemSearchModelGroupModelBuilder deleteClickListener(
      OnModelClickListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> deleteClickListener);

  ItemSearchModelGroupModelBuilder deleteClickListener(View.OnClickListener deleteClickListener);

  /**
   * The id overloads accept numbers, strings or a mix of both as the row's key.
   */
  ItemSearchModelGroupModelBuilder id(long id);

  ItemSearchModelGroupModelBuilder id(long id1, long id2);

  ItemSearchModelGroupModelBuilder id(CharSequence key);

  ItemSearchModelGroupModelBuilder id(CharSequence key1, CharSequence... key2s);

  ItemSearchModelGroupModelBuilder id(CharSequence key, long id);

  ItemSearchModelGroupModelBuilder id(Number... ids);

  /**
   * The parameter is marked Nullable, so a null callback may be passed here.
   */
  ItemSearchModelGroupModelBuilder spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The lifecycle callbacks receive the ItemSearchModelGroupModel_ together with the bound
   * ItemSearchModelGroup view.
   */
  ItemSearchModelGroupModelBuilder onBind(
      OnModelBoundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener);

  ItemSearchModelGroupModelBuilder onUnbind(
      OnModelUnboundListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener);

  ItemSearchModelGroupModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener);

  ItemSearchModelGroupModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<ItemSearchModelGroupModel_, ItemSearchModelGroup> listener);
}
