/*
 * Binds the sub-account management fragment layout, exposing the root ConstraintLayout plus an
 * EpoxyRecyclerView, a SwipeRefreshLayout and a TitleView found beneath it. The inflate overloads
 * build R.layout.fragment_sub_account_manage and defer to bind. bind checks the three child IDs in
 * turn and throws a NullPointerException naming the first one absent. Its shape matches the
 * print-device selection binding apart from the layout it inflates.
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

public final class FragmentSubAccountManageBinding implements ViewBinding {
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

  private FragmentSubAccountManageBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSubAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent, so the result is detached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and attachment happens only through the addView below.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sub_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubAccountManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root cast, not a searched child, so it cannot be missing. The
      // cast throws if the root is another layout type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The lookup uses the snake_case ID recycler_view, while the field is recyclerView.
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

      return new FragmentSubAccountManageBinding((ConstraintLayout) rootView, container,
          recyclerView, refresh, titleView);
    }
    // Reached only via a break, so id identifies which of recycler_view, refresh or titleView was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
