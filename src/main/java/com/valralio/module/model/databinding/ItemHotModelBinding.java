/*
 * Binds the item_hot_model layout, whose views are placed straight into a caller-supplied parent
 * rather than under a root of their own. inflate adds the layout's contents to that parent and
 * then binds the parent itself. As a result, getRoot returns the parent and every lookup searches
 * under it. bind checks seven views in a fixed order and fails on the first one missing. Callers
 * that already filled a parent with this layout can call bind on it directly.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemHotModelBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clUserInfo;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final ImageView ivUserHead;
    /**
     * A plain View and not a layout subclass, because it is whatever view was given to bind; no
     * cast is applied.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvGiveNum;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvUserName;

    private ItemHotModelBinding(@NonNull View rootView, @NonNull CardView cardView, @NonNull ConstraintLayout clUserInfo, @NonNull ImageView ivPicture, @NonNull ImageView ivUserHead, @NonNull TextView tvGiveNum, @NonNull TextView tvTitle, @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clUserInfo = clUserInfo;
        this.ivPicture = ivPicture;
        this.ivUserHead = ivUserHead;
        this.tvGiveNum = tvGiveNum;
        this.tvTitle = tvTitle;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is required because the layout is inflated into it. Without a parent the method
     * throws NullPointerException with the message parent.
     */
    @NonNull
    public static ItemHotModelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches to a non-null parent and returns that parent. Its
            // result is therefore ignored, and parent is bound instead.
            inflater.inflate(R.layout.item_hot_model, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemHotModelBinding bind(@NonNull View rootView) {
        // Seven lookups nest in field order, and id trails each one. For example, a miss on
        // tvGiveNum after the four views before it were found reports tvGiveNum's resource name,
        // and tvTitle and tvUserName are never searched.
        int id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView != null) {
            id = R.id.clUserInfo;
            ConstraintLayout clUserInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clUserInfo != null) {
                id = R.id.ivPicture;
                ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (ivPicture != null) {
                    id = R.id.ivUserHead;
                    ImageView ivUserHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (ivUserHead != null) {
                        id = R.id.tvGiveNum;
                        TextView tvGiveNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvGiveNum != null) {
                            id = R.id.tvTitle;
                            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.tvUserName;
                                TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvUserName != null) {
                                    return new ItemHotModelBinding(rootView, cardView, clUserInfo, ivPicture, ivUserHead, tvGiveNum, tvTitle, tvUserName);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown with the id of the first missing view. getRoot and the fields exist only when all
        // seven views were found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
