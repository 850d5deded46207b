/*
 * Binds the views of the new print history item layout, whose root is a LinearLayout holding a
 * SwipeMenuLayout, an item ConstraintLayout, a delete image and several text views. The inflate
 * methods inflate the layout, attach it only when asked and pass the root to bind. bind finds the
 * nine child views in a fixed order and stops at the first missing one with a NullPointerException
 * that names it. Only after all nine are found is the root cast and the binding constructed, so
 * getRoot returns that LinearLayout.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.valralio.module.print.R;

/**
 * A view binding for the layout resource item_print_history_new.xml.
 */
public final class ItemPrintHistoryNewBinding implements ViewBinding {
  /**
   * The layout's root, cast in bind only after all lookups succeed. A root of another type passes
   * every lookup and then fails with ClassCastException at construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView btnPrintDetails;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivPicture;

  /**
   * Typed as the library's SwipeMenuLayout, so the layout entry with this id must be that class or
   * a subclass of it, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrintProgress;

  @NonNull
  public final TextView tvPrintStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once every view is known to exist, so each field holds a real view.
   */
  private ItemPrintHistoryNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnDelete,
      @NonNull TextView btnPrintDetails, @NonNull ConstraintLayout itemView,
      @NonNull ImageView ivPicture, @NonNull SwipeMenuLayout swipeMenuLayout,
      @NonNull TextView tvContent, @NonNull TextView tvPrintProgress,
      @NonNull TextView tvPrintStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnPrintDetails = btnPrintDetails;
    this.itemView = itemView;
    this.ivPicture = ivPicture;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvContent = tvContent;
    this.tvPrintProgress = tvPrintProgress;
    this.tvPrintStatus = tvPrintStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The returned root is then placed by the caller, for example by
    // an adapter that adds it to a list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, lets the inflater build layout params for the root, and false defers
    // attaching to the explicit addView below. A list adapter would usually pass its parent with
    // attachToParent false, letting the list attach the row itself.
    View root = inflater.inflate(R.layout.item_print_history_new, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id set to the missing view's id for the message
    // below.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.swipeMenuLayout;
      SwipeMenuLayout swipeMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenuLayout == null) {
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

      // The root is cast only at this point, after all nine views have been found.
      return new ItemPrintHistoryNewBinding((LinearLayout) rootView, btnDelete, btnPrintDetails,
          itemView, ivPicture, swipeMenuLayout, tvContent, tvPrintProgress, tvPrintStatus, tvTitle);
    }
    // Resolves the missing id to its package:id/name form, so the message names the absent view,
    // for example id/tvPrintProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
