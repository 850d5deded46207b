/*
 * Gives typed access to the seven views of the item_print_queue layout, including a nested
 * ConstraintLayout held as itemView. inflate adds the layout's views straight into the caller's
 * parent and then binds against that parent, so the parent itself becomes the root. bind accepts
 * any View as root without a cast. It fails on the first of the seven ids it cannot find.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class ItemPrintQueueBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnPrintDetails;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrintProgress;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemPrintQueueBinding(@NonNull View rootView, @NonNull TextView btnPrintDetails,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivPicture, @NonNull TextView tvContent,
      @NonNull TextView tvPrintProgress, @NonNull TextView tvPrintStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrintDetails = btnPrintDetails;
    this.itemView = itemView;
    this.ivPicture = ivPicture;
    this.tvContent = tvContent;
    this.tvPrintProgress = tvPrintProgress;
    this.tvPrintStatus = tvPrintStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a parent because the views are inflated into it rather than returned as a separate
   * tree.
   */
  @NonNull
  public static ItemPrintQueueBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become parent's children
    // and the returned view is not needed.
    inflater.inflate(R.layout.item_print_queue, parent);
    // The ids now sit among parent's descendants, which is why parent, not an inflated view, is
    // bound. Views with these ids that parent already held may be found first.
    return bind(parent);
  }

  @NonNull
  public static ItemPrintQueueBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. With btnPrintDetails and itemView present but ivPicture absent,
    // the error names R.id.ivPicture and the last four are never searched.
    missingId: {
      id = R.id.btnPrintDetails;
      TextView btnPrintDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintDetails == null) {
        break missingId;
      }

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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvPrintProgress;
      TextView tvPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintProgress == null) {
        break missingId;
      }

      id = R.id.tvPrintStatus;
      TextView tvPrintStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed unchanged, since the field type is View.
      return new ItemPrintQueueBinding(rootView, btnPrintDetails, itemView, ivPicture, tvContent,
          tvPrintProgress, tvPrintStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
