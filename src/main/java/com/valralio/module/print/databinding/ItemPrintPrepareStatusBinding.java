/*
 * Gives typed access to the status icon, progress bar and text of the item_print_prepare_status
 * layout. Every instance comes from bind, either called directly or after one of the inflate
 * overloads. bind returns only once all three children are found under the root. It casts the root
 * to ConstraintLayout, so any other root type ends in a ClassCastException.
 */
package com.valralio.module.print.databinding;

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

import com.valralio.module.print.R;

public final class ItemPrintPrepareStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvStatusTxt;

  private ItemPrintPrepareStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ProgressBar pbStatus, @NonNull TextView tvStatusTxt) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.pbStatus = pbStatus;
    this.tvStatusTxt = tvStatusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintPrepareStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached, with no parent-derived LayoutParams;
    // placing it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintPrepareStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; parent only supplies
    // LayoutParams, and addView below attaches when asked. A null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_print_prepare_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintPrepareStatusBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. So when pbStatus is absent, the block exits with id equal
    // to R.id.pbStatus, and tvStatusTxt is never looked up.
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusTxt;
      TextView tvStatusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTxt == null) {
        break missingId;
      }

      return new ItemPrintPrepareStatusBinding((ConstraintLayout) rootView, ivStatus, pbStatus,
          tvStatusTxt);
    }
    // The message carries the resource name of that id, in package:type/entry form, rather than
    // the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
