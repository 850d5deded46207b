/*
 * Gives typed access to the views of the fragment_account_security layout: a TitleView, four text
 * rows and a cancel-account row. bind treats the root as a LinearLayout, stores it both as the
 * root and as container, and then looks up the six children in a fixed order. It throws with the
 * name of the first child it cannot find. Both inflate overloads create the root and delegate to
 * bind, so every instance comes from bind and every field is set.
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

public final class FragmentAccountSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountBinding;

  @NonNull
  public final LinearLayout tvCancelAccount;

  @NonNull
  public final TextView tvModifyEmail;

  @NonNull
  public final TextView tvModifyPassword;

  @NonNull
  public final TextView tvModifyPhone;

  private FragmentAccountSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TitleView titleView,
      @NonNull TextView tvAccountBinding, @NonNull LinearLayout tvCancelAccount,
      @NonNull TextView tvModifyEmail, @NonNull TextView tvModifyPassword,
      @NonNull TextView tvModifyPhone) {
    this.rootView = rootView;
    this.container = container;
    this.titleView = titleView;
    this.tvAccountBinding = tvAccountBinding;
    this.tvCancelAccount = tvCancelAccount;
    this.tvModifyEmail = tvModifyEmail;
    this.tvModifyPassword = tvModifyPassword;
    this.tvModifyPhone = tvModifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent is attached only when
    // asked, through addView below.
    View root = inflater.inflate(R.layout.fragment_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSecurityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // container is taken from the root rather than found by id, so it is assigned before any id
      // and cannot cause the missing-view error; a non-LinearLayout root throws ClassCastException
      // here first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAccountBinding;
      TextView tvAccountBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBinding == null) {
        break missingId;
      }

      id = R.id.tvCancelAccount;
      // The result is assigned to a LinearLayout, so the view with id tvCancelAccount must be a
      // LinearLayout or subclass, or the assignment throws ClassCastException instead of the
      // missing-view error.
      LinearLayout tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tvModifyEmail;
      TextView tvModifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyEmail == null) {
        break missingId;
      }

      id = R.id.tvModifyPassword;
      TextView tvModifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPassword == null) {
        break missingId;
      }

      id = R.id.tvModifyPhone;
      TextView tvModifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvModifyPhone == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; container and rootView hold the same root
      // view.
      return new FragmentAccountSecurityBinding((LinearLayout) rootView, container, titleView,
          tvAccountBinding, tvCancelAccount, tvModifyEmail, tvModifyPassword, tvModifyPhone);
    }
    // id still holds the lookup that failed; if titleView is absent, the message names titleView
    // even when later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
