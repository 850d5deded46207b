/*
 * Binds the fragment_my_model layout: a ConstraintLayout root that holds a LinearLayout with the
 * ID fragment and a TitleView. bind casts the root first, then looks up the two children in order
 * and throws an exception naming the first one missing. inflate builds the tree and routes it
 * through bind. getRoot and container return the same object.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentMyModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under R.id.fragment inside the root.
   */
  @NonNull
  public final LinearLayout fragment;

  @NonNull
  public final TitleView titleView;

  private FragmentMyModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout fragment,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.fragment = fragment;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned root is the layout's own root, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_my_model, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException even when both children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment;
      LinearLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentMyModelBinding((ConstraintLayout) rootView, container, fragment,
          titleView);
    }
    // At this point id is R.id.fragment or R.id.titleView, whichever lookup failed first; the name
    // is resolved for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
