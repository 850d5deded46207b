/*
 * Holds typed references to the fragment_device_model layout: its ConstraintLayout root, a
 * FrameLayout and a TitleView. inflate passes the inflated root to bind, which casts the root for
 * container and looks up the two child ids. bind throws if either child is missing.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentDeviceModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TitleView titleView;

  private FragmentDeviceModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout fragment,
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
  public static FragmentDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. A non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_device_model, parent, false);
    // True requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceModelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup. A root of the wrong type throws ClassCastException
      // before the fragment and titleView ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fragment;
      FrameLayout fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentDeviceModelBinding((ConstraintLayout) rootView, container, fragment,
          titleView);
    }
    // Reached only through a break, so id names the missing view. For example, without the
    // FrameLayout the message ends in id/fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
