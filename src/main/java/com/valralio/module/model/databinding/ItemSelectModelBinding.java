/*
 * Binds the item_select_model layout by inflating it directly into a caller-supplied parent and
 * then binding that parent. Because no separate root is returned, the parent becomes the binding's
 * root, typed as a plain View. bind requires seven descendants: the ConstraintLayout itemView, the
 * ImageViews ivPicture and ivSelect, the TextViews tvFileSize and tvTitle, and two plain Views,
 * viewLine and viewOcclusion. It throws naming the first one missing. Unlike the other bindings
 * here, there is no inflate overload without a parent.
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

public final class ItemSelectModelBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind. It is stored without a
   * cast, so any View type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewOcclusion;

  private ItemSelectModelBinding(@NonNull View rootView, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivSelect, @NonNull TextView tvFileSize,
      @NonNull TextView tvTitle, @NonNull View viewLine, @NonNull View viewOcclusion) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.ivPicture = ivPicture;
    this.ivSelect = ivSelect;
    this.tvFileSize = tvFileSize;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
    this.viewOcclusion = viewOcclusion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectModelBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation. The non-null annotation alone does not stop
    // a null reaching this method at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the lookups in bind must
    // search parent itself.
    inflater.inflate(R.layout.item_select_model, parent);
    // Binding parent means getRoot() returns the caller's container, not a view created by this
    // call.
    return bind(parent);
  }

  @NonNull
  public static ItemSelectModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so a failure leaves the right id for the message. The seven
      // views are checked in field order, itemView through viewOcclusion.
      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewOcclusion;
      View viewOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (viewOcclusion == null) {
        break missingId;
      }

      // No cast is applied, so this step cannot fail once all seven views are found.
      return new ItemSelectModelBinding(rootView, itemView, ivPicture, ivSelect, tvFileSize, tvTitle,
          viewLine, viewOcclusion);
    }
    // getResourceName turns the failing id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
