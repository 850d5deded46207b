/*
 * Binds the fragment_model_list layout, whose root must be a RelativeLayout, to two typed fields:
 * an Epoxy list and the swipe-refresh layout. inflate builds the tree and hands its root to bind.
 * bind looks up recycler_view and then refresh, and throws an exception naming the first of them
 * that is absent.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.module.model.R;

public final class FragmentModelListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerView;

  /**
   * Found under R.id.refresh; like every lookup here, it searches only the children of this
   * binding's root.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentModelListBinding(@NonNull RelativeLayout rootView,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_model_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The generic lookup result is checked against EpoxyRecyclerView on assignment, so a view of
      // another type under this ID throws ClassCastException here.
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens last, after both children were found; a root of
      // another type throws here.
      return new FragmentModelListBinding((RelativeLayout) rootView, recyclerView, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
