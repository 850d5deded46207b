/*
 * Declares the chained setters that configure a list model for an ItemMarketingCard view. Each
 * setter returns the builder, so ids, the response data, lifecycle listeners, the click handler
 * and the span callback can be set in one expression before the model reaches a controller.
 */
package com.valralio.module.model.item;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.valralio.lib.network.response.HotModelResponse;

/**
 * EpoxyModelCookBuilder for building {@link ItemMarketingCard} models
 * <p>
 *
 */
public interface ItemMarketingCardModelBuilder {
    /**
     * The id overloads give the card a stable identity from numbers, keys or both, which list
     * diffing uses to match rows between updates.
     */
    ItemMarketingCardModelBuilder id(long id);

    ItemMarketingCardModelBuilder id(long id1, long id2);

    ItemMarketingCardModelBuilder id(CharSequence key);

    ItemMarketingCardModelBuilder id(CharSequence key, long id);

    ItemMarketingCardModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ItemMarketingCardModelBuilder id(Number... ids);

    /**
     * The card is filled from a HotModelResponse, the same response type the ItemHotModel row
     * uses.
     */
    ItemMarketingCardModelBuilder item(HotModelResponse item);

    ItemMarketingCardModelBuilder onBind(OnModelBoundListener<ItemMarketingCardModel_, ItemMarketingCard> listener);

    ItemMarketingCardModelBuilder onUnbind(OnModelUnboundListener<ItemMarketingCardModel_, ItemMarketingCard> listener);

    ItemMarketingCardModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ItemMarketingCardModel_, ItemMarketingCard> listener);

    ItemMarketingCardModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ItemMarketingCardModel_, ItemMarketingCard> listener);

    /**
     * The model-aware form hands the clicked model and its bound card view to the callback, while
     * the plain form below receives only the clicked view.
     */
    ItemMarketingCardModelBuilder clickListener(OnModelClickListener<ItemMarketingCardModel_, ItemMarketingCard> clickListener);

    ItemMarketingCardModelBuilder clickListener(View.OnClickListener clickListener);

    /**
     * Lets the card choose its own span count in a grid layout.
     */
    ItemMarketingCardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
