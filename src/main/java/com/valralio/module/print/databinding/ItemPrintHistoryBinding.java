/*
 * Binds the views of the print history item layout, whose root is a merge tag. The views are
 * therefore inflated straight into a parent that the caller supplies and are looked up from that
 * parent. inflate adds the layout's children to parent and then runs bind on it. bind resolves
 * each id in turn and builds the binding only when all are found, and getRoot then returns the
 * parent itself.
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

/**
 * A view binding for the layout resource item_print_history.xml.
 *
 * <p>The layout has a &lt;merge&gt; tag at its root, so it is inflated into the given parent and
 * the views are bound from that parent.
 */
public final class ItemPrintHistoryBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, because it is whatever parent the layout was merged
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemPrintHistoryBinding(@NonNull View rootView, @NonNull ImageView btnDelete,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivPicture,
      @NonNull TextView tvContent, @NonNull TextView tvPrintStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.itemView = itemView;
    this.ivPicture = ivPicture;
    this.tvContent = tvContent;
    this.tvPrintStatus = tvPrintStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent to hold its views, so a null parent fails
    // here at once with this message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which a merge layout
    // needs. Each call adds another set of the layout's views to parent.
    inflater.inflate(R.layout.item_print_history, parent);
    // Binding from parent works because the merged views now live under it. The binding's root is
    // parent, not a view taken from this layout.
    return bind(parent);
  }

  @NonNull
  public static ItemPrintHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The first id not found ends the block, and its name is put in the exception below.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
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

      return new ItemPrintHistoryBinding(rootView, btnDelete, itemView, ivPicture, tvContent,
          tvPrintStatus, tvTitle);
    }
    // Converts the missing id to its resource name, so the message names the view absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
