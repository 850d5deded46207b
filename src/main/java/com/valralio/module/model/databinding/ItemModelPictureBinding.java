/*
 * Binds item_model_picture, a ConstraintLayout root with an image view and a text view, to typed
 * fields. Callers inflate through either overload or bind an existing root. Both routes end in
 * bind, which fails on the first missing child.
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

public final class ItemModelPictureBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind; a root that is not a ConstraintLayout throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final TextView tvPosition;

    private ItemModelPictureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicture, @NonNull TextView tvPosition) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.tvPosition = tvPosition;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemModelPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument overload with no parent and attachToParent false,
        // which gives a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelPictureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own view. addView follows only when
        // attachToParent asks for it, and parent must then not be null.
        View root = inflater.inflate(R.layout.item_model_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelPictureBinding bind(@NonNull View rootView) {
        // ivPicture is looked up first and tvPosition second, so a root lacking both reports
        // ivPicture. The wrapper is built only when both views are found.
        int id = R.id.ivPicture;
        ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPicture != null) {
            id = R.id.tvPosition;
            TextView tvPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPosition != null) {
                return new ItemModelPictureBinding((ConstraintLayout) rootView, ivPicture, tvPosition);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
