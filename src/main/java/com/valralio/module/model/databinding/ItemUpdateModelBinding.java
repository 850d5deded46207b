/*
 * Binds the item_update_model layout, whose ConstraintLayout root doubles as the container field.
 * The root also holds ImageViews ivDelete and ivPicture, a ProgressBar, and three TextViews for
 * name and the left and right size labels. The inflate overloads create the root and pass it to
 * bind. bind takes the root as container without a lookup, then resolves the other six children in
 * order and throws naming the first missing one.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemUpdateModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns it from the root instead of finding
   * a child. Changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLeftFileSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRightFileSize;

  private ItemUpdateModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPicture, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLeftFileSize, @NonNull TextView tvName,
      @NonNull TextView tvRightFileSize) {
    this.rootView = rootView;
    this.container = container;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.progressBar = progressBar;
    this.tvLeftFileSize = tvLeftFileSize;
    this.tvName = tvName;
    this.tvRightFileSize = tvRightFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root for bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_update_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // container needs no id check, so it can never cause the missing-view exception. A root that
      // is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here each lookup sets id before searching, so a failure reports the right view. The
      // order is ivDelete, ivPicture, progressBar, tvLeftFileSize, tvName, tvRightFileSize.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvLeftFileSize;
      TextView tvLeftFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftFileSize == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRightFileSize;
      TextView tvRightFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvRightFileSize == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so root and container end up as one object
      // passed twice.
      return new ItemUpdateModelBinding((ConstraintLayout) rootView, container, ivDelete, ivPicture,
          progressBar, tvLeftFileSize, tvName, tvRightFileSize);
    }
    // Reached only from a failed lookup. The resource name of id becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
