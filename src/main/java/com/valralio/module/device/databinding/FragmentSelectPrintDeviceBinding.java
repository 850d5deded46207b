/*
 * Binds the print-device selection fragment layout, exposing its root ConstraintLayout, an
 * EpoxyRecyclerView, a SwipeRefreshLayout and a TitleView. bind resolves the three children in the
 * order recycler_view, refresh, titleView. It stops at the first missing one and reports that
 * view's resource name in a NullPointerException. Both inflate overloads end in bind, so each
 * instance holds non-null references into a single inflated tree.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.lib.common.view.TitleView;
import com.valralio.module.device.R;

public final class FragmentSelectPrintDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final TitleView titleView;

  private FragmentSelectPrintDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refresh, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPrintDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPrintDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach
    // step.
    View root = inflater.inflate(R.layout.fragment_select_print_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPrintDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as container, so it needs no lookup and cannot be reported missing. A
      // root that is not a ConstraintLayout fails this cast.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The field is recyclerView but the lookup must use the snake_case ID recycler_view.
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentSelectPrintDeviceBinding((ConstraintLayout) rootView, container,
          recyclerView, refresh, titleView);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
