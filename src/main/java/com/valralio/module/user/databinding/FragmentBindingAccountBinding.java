/*
 * Gives typed access to the fragment_binding_account layout, whose root LinearLayout holds a
 * TitleView. bind casts the root, which is exposed both as getRoot() and as container. It then
 * looks up the TitleView by id and throws with that id's resource name when it is absent. The
 * inflate overloads only create the root and delegate to bind.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentBindingAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleView titleView;

  private FragmentBindingAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the layout root rather than the parent; attaching is done below
    // only on request.
    View root = inflater.inflate(R.layout.fragment_binding_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindingAccountBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // The root doubles as container, so this cast is the only check on the root type; it throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // titleView is the only looked-up child, so reaching here means the holder is fully
      // populated.
      return new FragmentBindingAccountBinding((LinearLayout) rootView, container, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With one lookup, a break can only mean titleView was missing, so the message always ends in
    // id/titleView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
