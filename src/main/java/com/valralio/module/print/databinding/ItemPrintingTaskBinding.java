/*
 * Gives typed access to the task name text and the divider line of the item_printing_task layout.
 * inflate produces the root view, optionally adds it to parent, and passes it to bind. bind
 * requires both children and a ConstraintLayout root.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class ItemPrintingTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final View viewLine;

  private ItemPrintingTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTaskName, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvTaskName = tvTaskName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintingTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach keeps the root unattached, leaving its placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintingTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_printing_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintingTaskBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, the thrown message names tvTaskName if that view is absent, and
    // viewLine otherwise.
    missingId: {
      id = R.id.tvTaskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a root of another type that has both
      // children still fails here with a ClassCastException.
      return new ItemPrintingTaskBinding((ConstraintLayout) rootView, tvTaskName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
