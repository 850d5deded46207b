/*
 * Binds item_marketing_card, whose card and image are inflated directly into a caller-supplied
 * parent, so that parent serves as this binding's root. inflate fills the parent and then binds
 * it. bind can also be used alone on a parent that already holds the layout, and it throws if
 * either child is missing.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemMarketingCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView ivMarketingCard;
    /**
     * The view passed to bind, kept as a plain View; on the inflate path this is the parent.
     */
    @NonNull
    private final View rootView;

    private ItemMarketingCardBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull ImageView ivMarketingCard) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.ivMarketingCard = ivMarketingCard;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMarketingCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Attaches the new views to parent and returns parent, which is why bind receives
            // parent rather than the result.
            inflater.inflate(R.layout.item_marketing_card, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemMarketingCardBinding bind(@NonNull View rootView) {
        // cardView is checked first, so a tree lacking both views reports cardView.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.ivMarketingCard;
            ImageView ivMarketingCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMarketingCard != null) {
                return new ItemMarketingCardBinding(rootView, cardView, ivMarketingCard);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
