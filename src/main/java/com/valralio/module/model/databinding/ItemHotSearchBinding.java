/*
 * Wraps the item_hot_search layout, a ConstraintLayout root holding an image and a text view.
 * Inflation goes through either inflate overload and always ends in bind. bind looks up both
 * children and returns the wrapper, or throws an exception that names the missing one.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemHotSearchBinding implements ViewBinding {
    @NonNull
    public final ImageView ivHot;
    /**
     * Set only by bind, which casts the given root to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvContent;

    private ItemHotSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHot, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivHot = ivHot;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached, so the layout root, not the parent, is what gets bound.
        // With attachToParent true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_hot_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHotSearchBinding bind(@NonNull View rootView) {
        // If ivHot is absent, the method throws at once naming ivHot and never looks for
        // tvContent.
        int id = R.id.ivHot;
        ImageView ivHot = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivHot != null) {
            id = R.id.tvContent;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent != null) {
                return new ItemHotSearchBinding((ConstraintLayout) rootView, ivHot, tvContent);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
