/*
 * Ties the print-log fragment layout to a TitleView and a TextView under a ConstraintLayout root,
 * which also serves as container. inflate loads R.layout.fragment_print_log and passes the layout
 * root to bind. bind looks up titleView, then tvPrintLog, and throws NullPointerException naming
 * the first one absent.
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

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.print.R;

public final class FragmentPrintLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind casts rootView rather than looking this view up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPrintLog;

  private FragmentPrintLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TitleView titleView,
      @NonNull TextView tvPrintLog) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.tvPrintLog = tvPrintLog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; attaching to a non-null parent happens
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_print_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintLogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before the lookups, so a root of another type fails with ClassCastException
      // first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvPrintLog;
      TextView tvPrintLog = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintLog == null) {
        break missingId;
      }

      // Reached only when both lookups return views.
      return new FragmentPrintLogBinding((ConstraintLayout) rootView, container, titleView,
          tvPrintLog);
    }
    // Reached only via break; id is titleView's id if it is absent, otherwise tvPrintLog's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
