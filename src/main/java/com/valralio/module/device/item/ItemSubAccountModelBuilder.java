/*
 * Declares the chainable setters for one sub-account row before it is added to an Epoxy
 * controller, and each call returns the builder so a row is written as one chain. The account name
 * can be given as text, a string resource id, a resource id with format arguments, or a quantity
 * resource with a count and format arguments. A single click listener is taken either as a plain
 * view listener or as a model-aware one, and lifecycle hooks can observe binding and visibility.
 * ItemSubAccountModel_ is the type these declarations are built for.
 */
package com.valralio.module.device.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface for {@link ItemSubAccountModel_}.
 */
public interface ItemSubAccountModelBuilder {

    /**
     * The id overloads differ only in the parts that make up the row's identity.
     */
    ItemSubAccountModelBuilder id(CharSequence key);

    ItemSubAccountModelBuilder id(CharSequence key, CharSequence... moreKeys);

    ItemSubAccountModelBuilder id(long id);

    ItemSubAccountModelBuilder id(long id1, long id2);

    ItemSubAccountModelBuilder id(CharSequence key, long id);

    ItemSubAccountModelBuilder id(Number... ids);

    /**
     * Overloads for the same account-name value; each call sets the name through a different
     * source.
     */
    ItemSubAccountModelBuilder accountName(CharSequence accountName);

    ItemSubAccountModelBuilder accountName(int accountNameStringRes);

    ItemSubAccountModelBuilder accountName(
            int accountNameStringRes, Object... accountNameFormatArgs);

    /**
     * The quantity is passed alongside the resource id, with separate format arguments.
     */
    ItemSubAccountModelBuilder accountNameQuantityRes(
            int accountNameQuantityRes, int quantity, Object... quantityFormatArgs);

    /**
     * Model-aware listener form, typed to the sub-account model and its ItemSubAccount view.
     */
    ItemSubAccountModelBuilder clickListener(
            OnModelClickListener<ItemSubAccountModel_, ItemSubAccount> clickListener);

    ItemSubAccountModelBuilder clickListener(
            View.OnClickListener clickListener);

    ItemSubAccountModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ItemSubAccountModelBuilder onBind(
            OnModelBoundListener<ItemSubAccountModel_, ItemSubAccount> listener);

    ItemSubAccountModelBuilder onUnbind(
            OnModelUnboundListener<ItemSubAccountModel_, ItemSubAccount> listener);

    ItemSubAccountModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ItemSubAccountModel_, ItemSubAccount> listener);

    ItemSubAccountModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ItemSubAccountModel_, ItemSubAccount> listener);

}
