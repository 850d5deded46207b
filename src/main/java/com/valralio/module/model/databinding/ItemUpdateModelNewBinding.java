/*
 * Holds typed references to the six child views of the item_update_model_new layout, which is
 * inflated straight into a caller's parent instead of into a root of its own. inflate needs a
 * parent: it adds the layout's views to that parent and then calls bind on the parent, so the
 * parent becomes this binding's root. bind looks up the children in a fixed order and stops at the
 * first absent one, naming its resource in the exception.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemUpdateModelNewBinding implements ViewBinding {
  /**
   * The view handed to bind; when built through inflate this is the caller's parent, not a view
   * created from the layout.
   */
  @NonNull
  private final View rootView;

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

  private ItemUpdateModelNewBinding(@NonNull View rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivPicture, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLeftFileSize, @NonNull TextView tvName, @NonNull TextView tvRightFileSize) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.progressBar = progressBar;
    this.tvLeftFileSize = tvLeftFileSize;
    this.tvName = tvName;
    this.tvRightFileSize = tvRightFileSize;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateModelNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time even though the parameter is annotated, because the layout has no root
    // of its own to return; a null parent fails here with the message parent before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the new views to parent, which is
    // why bind(parent) can find them below it.
    inflater.inflate(R.layout.item_update_model_new, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemUpdateModelNewBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the missing one;
    // if ivDelete is found but ivPicture is not, id is R.id.ivPicture when control leaves the
    // block.
    int id;
    missingId: {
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

      return new ItemUpdateModelNewBinding(rootView, ivDelete, ivPicture, progressBar,
          tvLeftFileSize, tvName, tvRightFileSize);
    }
    // getResourceName turns the integer id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
