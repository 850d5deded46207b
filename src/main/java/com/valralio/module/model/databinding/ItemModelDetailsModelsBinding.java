/*
 * Holds the four views of item_model_details_models after they are inflated into a caller-given
 * parent, which then serves as the root. inflate requires that parent, fills it and binds it. bind
 * looks the views up in order and builds the wrapper only when all four are found. Otherwise it
 * throws an exception naming the first missing id.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemModelDetailsModelsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout clItem;
    @NonNull
    public final ImageView ivPicture;
    /**
     * Not cast: it is exactly the view handed to bind, which is the parent on the inflate path.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvTitle;

    private ItemModelDetailsModelsBinding(@NonNull View rootView, @NonNull ConstraintLayout clItem, @NonNull ImageView ivPicture, @NonNull TextView tvFileSize, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clItem = clItem;
        this.ivPicture = ivPicture;
        this.tvFileSize = tvFileSize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemModelDetailsModelsBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is checked at run time despite the NonNull annotation, because the inflated views
        // have nowhere else to go. A null parent throws NullPointerException with the message
        // parent.
        if (parent != null) {
            inflater.inflate(R.layout.item_model_details_models, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemModelDetailsModelsBinding bind(@NonNull View rootView) {
        // id moves forward with each lookup. For example, if clItem and ivPicture are present but
        // tvFileSize is missing, the message names tvFileSize and tvTitle is never searched.
        int id = R.id.clItem;
        ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clItem != null) {
            id = R.id.ivPicture;
            ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPicture != null) {
                id = R.id.tvFileSize;
                TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvFileSize != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // Reached only when all four lookups succeed, so every public field is
                        // non-null as annotated.
                        return new ItemModelDetailsModelsBinding(rootView, clItem, ivPicture, tvFileSize, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
