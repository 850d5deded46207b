/*
 * Binds the item_model_group layout, whose eleven views are inflated straight into a
 * caller-supplied parent that becomes the root. inflate requires that parent, fills it and then
 * binds it; bind can also be given a parent that is already filled. bind resolves the views one
 * after another in declared order and creates the wrapper only if all of them are present. Callers
 * therefore get either a complete set of references or an exception naming the first missing id.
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

public final class ItemModelGroupBinding implements ViewBinding {
    /**
     * btnDelete and btnUpdate are ImageViews, while btnModelEdit and btnPrint are TextViews. bind
     * casts each found view to these types, so changing a widget type in the layout means changing
     * the matching field and cast too.
     */
    @NonNull
    public final ImageView btnDelete;
    @NonNull
    public final TextView btnModelEdit;
    @NonNull
    public final TextView btnPrint;
    @NonNull
    public final ImageView btnUpdate;
    /**
     * A ConstraintLayout found by id under the root. It is separate from rootView, which is the
     * view passed to bind.
     */
    @NonNull
    public final ConstraintLayout itemView;
    @NonNull
    public final ImageView ivPicture;
    /**
     * A plain View, set to whatever bind received.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView tvCreatedAt;
    @NonNull
    public final TextView tvFileNum;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvFileType;
    @NonNull
    public final TextView tvTitle;

    private ItemModelGroupBinding(@NonNull View rootView, @NonNull ImageView btnDelete, @NonNull TextView btnModelEdit, @NonNull TextView btnPrint, @NonNull ImageView btnUpdate, @NonNull ConstraintLayout itemView, @NonNull ImageView ivPicture, @NonNull TextView tvCreatedAt, @NonNull TextView tvFileNum, @NonNull TextView tvFileSize, @NonNull TextView tvFileType, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnModelEdit = btnModelEdit;
        this.btnPrint = btnPrint;
        this.btnUpdate = btnUpdate;
        this.itemView = itemView;
        this.ivPicture = ivPicture;
        this.tvCreatedAt = tvCreatedAt;
        this.tvFileNum = tvFileNum;
        this.tvFileSize = tvFileSize;
        this.tvFileType = tvFileType;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemModelGroupBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent != null) {
            // Adds the layout's views to parent and ignores the return value, which is parent
            // itself. bind then searches under parent.
            inflater.inflate(R.layout.item_model_group, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static ItemModelGroupBinding bind(@NonNull View rootView) {
        // Eleven lookups nest in field order, and id is rewritten before each one, so at the throw
        // it holds the first id not found. For example, if the first eight views are found and
        // tvFileSize is missing, the message names tvFileSize and neither tvFileType nor tvTitle
        // is searched.
        int id = R.id.btnDelete;
        ImageView btnDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnDelete != null) {
            id = R.id.btnModelEdit;
            TextView btnModelEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btnModelEdit != null) {
                id = R.id.btnPrint;
                TextView btnPrint = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (btnPrint != null) {
                    id = R.id.btnUpdate;
                    ImageView btnUpdate = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (btnUpdate != null) {
                        id = R.id.itemView;
                        ConstraintLayout itemView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (itemView != null) {
                            id = R.id.ivPicture;
                            ImageView ivPicture = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (ivPicture != null) {
                                id = R.id.tvCreatedAt;
                                TextView tvCreatedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCreatedAt != null) {
                                    id = R.id.tvFileNum;
                                    TextView tvFileNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvFileNum != null) {
                                        id = R.id.tvFileSize;
                                        TextView tvFileSize = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvFileSize != null) {
                                            id = R.id.tvFileType;
                                            TextView tvFileType = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvFileType != null) {
                                                id = R.id.tvTitle;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvTitle != null) {
                                                    // All eleven references are non-null here, matching
                                                    // the annotations on the fields.
                                                    return new ItemModelGroupBinding(rootView, btnDelete, btnModelEdit, btnPrint, btnUpdate, itemView, ivPicture, tvCreatedAt, tvFileNum, tvFileSize, tvFileType, tvTitle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared by every failed branch. getResourceName uses rootView's resources to turn the int
        // id into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
