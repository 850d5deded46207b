/*
 * Declares the chained setters for a list row that shows a ModelGroupListResponse item, with an
 * update-button flag and five click actions: update, edit, item, print and delete. Each click
 * action can take either a plain View.OnClickListener or an OnModelClickListener, which also
 * receives the ItemModelGroupModel_ and its ItemModelGroup view. Every method returns the builder,
 * so an id, the data, the listeners and the lifecycle hooks can be set in a single chain.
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

public interface ItemModelGroupModelBuilder {
    /**
     * The id overloads accept either numbers or keys, and at least one should be given so that
     * each row can be told apart.
     */
    ItemModelGroupModelBuilder id(long id);

    ItemModelGroupModelBuilder id(long id1, long id2);

    ItemModelGroupModelBuilder id(CharSequence key);

    ItemModelGroupModelBuilder id(Number... ids);

    ItemModelGroupModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemModelGroupModelBuilder id(CharSequence key, long id);

    /**
     * The response object is the data the row displays.
     */
    ItemModelGroupModelBuilder item(ModelGroupListResponse item);

    ItemModelGroupModelBuilder showUpdateBtn(boolean showUpdateBtn);

    ItemModelGroupModelBuilder updateClickListener(View.OnClickListener updateClickListener);

    ItemModelGroupModelBuilder updateClickListener(OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> updateClickListener);

    ItemModelGroupModelBuilder editModelClickListener(View.OnClickListener editModelClickListener);

    ItemModelGroupModelBuilder editModelClickListener(OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> editModelClickListener);

    ItemModelGroupModelBuilder itemClickListener(View.OnClickListener itemClickListener);

    ItemModelGroupModelBuilder itemClickListener(OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> itemClickListener);

    ItemModelGroupModelBuilder printModelClickListener(View.OnClickListener printModelClickListener);

    ItemModelGroupModelBuilder printModelClickListener(OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> printModelClickListener);

    ItemModelGroupModelBuilder deleteClickListener(View.OnClickListener deleteClickListener);

    ItemModelGroupModelBuilder deleteClickListener(OnModelClickListener<ItemModelGroupModel_, ItemModelGroup> deleteClickListener);

    /**
     * The callback can decide how many grid spans the row takes at each position.
     */
    ItemModelGroupModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    ItemModelGroupModelBuilder onBind(OnModelBoundListener<ItemModelGroupModel_, ItemModelGroup> onBind);

    ItemModelGroupModelBuilder onUnbind(OnModelUnboundListener<ItemModelGroupModel_, ItemModelGroup> onUnbind);

    ItemModelGroupModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemModelGroupModel_, ItemModelGroup> onVisibilityStateChanged);

    ItemModelGroupModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemModelGroupModel_, ItemModelGroup> onVisibilityChanged);
}
