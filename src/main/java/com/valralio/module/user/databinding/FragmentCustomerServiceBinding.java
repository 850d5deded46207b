/*
 * Gives typed access to the fragment_customer_service layout: a root LinearLayout with a TitleView
 * and a content text. bind uses the cast root as both getRoot() and container. It then resolves
 * the two children by id and throws with the resource name of the first one missing. The inflate
 * overloads produce the root and delegate to bind.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvContent;

  private FragmentCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TitleView titleView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root instead of the parent; the parent is attached by
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerServiceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // container is the root itself, so this cast needs no id; a root that is not a LinearLayout
      // throws ClassCastException before any lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Looked up only after titleView succeeded, so a missing tvContent is reported only when the
      // title exists.
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Both lookups succeeded, so the holder has no null field; container and rootView are the
      // same view.
      return new FragmentCustomerServiceBinding((LinearLayout) rootView, container, titleView,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id is whichever of titleView or tvContent failed first; if both are absent, titleView is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
