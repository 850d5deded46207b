/*
 * Wraps item_model_network_group, a LinearLayout root with one image and two text views. The
 * inflate overloads build the layout detached, optionally add it to a parent, and pass the new
 * root to bind. bind looks up the three children in order and either returns the wrapper or throws
 * an exception naming the first one missing.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemModelNetworkGroupBinding implements ViewBinding {
    @NonNull
    public final ImageView ivPicture;
    /**
     * Typed as LinearLayout, so getRoot returns it without a cast at the call site. bind casts the
     * given root, and a root of another type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvFileNum;
    @NonNull
    public final TextView tvTitle;

    private ItemModelNetworkGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicture, @NonNull TextView tvFileNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivPicture = ivPicture;
        this.tvFileNum = tvFileNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemModelNetworkGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: with no parent, the root's layout_ attributes are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemModelNetworkGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false, so the returned view stays the layout root. The following addView does
        // the attaching and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_model_network_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemModelNetworkGroupBinding bind(@NonNull View rootView) {
        // The lookup order ivPicture, tvFileNum, tvTitle decides which id the exception names. For
        // example, a root missing both tvFileNum and tvTitle reports tvFileNum.
        int id = R.id.ivPicture;
        ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPicture != null) {
            id = R.id.tvFileNum;
            TextView tvFileNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFileNum != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    return new ItemModelNetworkGroupBinding((LinearLayout) rootView, ivPicture, tvFileNum, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
