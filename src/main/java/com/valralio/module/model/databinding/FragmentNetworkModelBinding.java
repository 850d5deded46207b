/*
 * Binds the fragment_network_model layout: a ConstraintLayout root holding a SwipeRefreshLayout, a
 * RecyclerView and a ViewPager2. Both inflate overloads end in bind. bind casts the root into
 * container first and then looks up refresh, rv_model_type and vpModels in that order. It returns
 * a binding only when all three are found, and otherwise throws an exception naming the first
 * missing ID. getRoot and container always return the same view.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valralio.module.model.R;

public final class FragmentNetworkModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, assigned by cast in bind rather than found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Comes from R.id.rv_model_type; this snake_case ID maps to a camelCase field name.
   */
  @NonNull
  public final RecyclerView rvModelType;

  @NonNull
  public final ViewPager2 vpModels;

  private FragmentNetworkModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvModelType, @NonNull ViewPager2 vpModels) {
    this.rootView = rootView;
    this.container = container;
    this.refresh = refresh;
    this.rvModelType = rvModelType;
    this.vpModels = vpModels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives this layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_network_model, parent, false);
    // Requires a non-null parent when true; the view is added only after inflation succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookups, so a non-ConstraintLayout root throws ClassCastException before
      // any missing child is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_model_type;
      // Searches only children of the root; the assignment checks that the view found is a
      // RecyclerView.
      RecyclerView rvModelType = ViewBindings.findChildViewById(rootView, id);
      if (rvModelType == null) {
        break missingId;
      }

      id = R.id.vpModels;
      ViewPager2 vpModels = ViewBindings.findChildViewById(rootView, id);
      if (vpModels == null) {
        break missingId;
      }

      // The root appears twice in the argument list, once as rootView and once as container.
      return new FragmentNetworkModelBinding((ConstraintLayout) rootView, container, refresh,
          rvModelType, vpModels);
    }
    // id holds the first failed lookup; for example, if refresh exists but rv_model_type does not,
    // the message names rv_model_type and vpModels is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
