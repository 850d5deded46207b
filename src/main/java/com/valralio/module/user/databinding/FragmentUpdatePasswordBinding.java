/*
 * Holds typed references to the views of the fragment_update_password layout, so callers can reach
 * each view without their own id lookups. A caller either inflates the layout through one of the
 * two inflate methods, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required child by id and builds the immutable holder, or throws naming
 * the first id it could not find. The root must be a LinearLayout, and the container field refers
 * to that same root object.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clConfirmPassword;

  /**
   * Not looked up by id: bind assigns the root view itself here, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmailPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivOldPwdHide;

  @NonNull
  public final ImageView ivPwdHide;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirmPasswordError;

  /**
   * Private so that instances come only from bind, which has already checked that every reference
   * it passes is non-null.
   */
  private FragmentUpdatePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clConfirmPassword, @NonNull LinearLayout container,
      @NonNull EditText etConfirmPassword, @NonNull EditText etEmailPassword,
      @NonNull EditText etOldPassword, @NonNull ImageView ivConfirmPwdHide,
      @NonNull ImageView ivOldPwdHide, @NonNull ImageView ivPwdHide, @NonNull TitleView titleView,
      @NonNull TextView tvConfirmPasswordError) {
    this.rootView = rootView;
    this.clConfirmPassword = clConfirmPassword;
    this.container = container;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmailPassword = etEmailPassword;
    this.etOldPassword = etOldPassword;
    this.ivConfirmPwdHide = ivConfirmPwdHide;
    this.ivOldPwdHide = ivOldPwdHide;
    this.ivPwdHide = ivPwdHide;
    this.titleView = titleView;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the new root is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and attaching
    // is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each search, so leaving this block leaves id holding the id that
    // failed; checks run top to bottom, so when several views are absent only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.clConfirmPassword;
      ConstraintLayout clConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmPassword == null) {
        break missingId;
      }

      // The root is reused as container instead of being searched for; this cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmailPassword;
      EditText etEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEmailPassword == null) {
        break missingId;
      }

      id = R.id.etOldPassword;
      EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etOldPassword == null) {
        break missingId;
      }

      id = R.id.ivConfirmPwdHide;
      ImageView ivConfirmPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdHide == null) {
        break missingId;
      }

      id = R.id.ivOldPwdHide;
      ImageView ivOldPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivOldPwdHide == null) {
        break missingId;
      }

      id = R.id.ivPwdHide;
      ImageView ivPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdHide == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordError;
      TextView tvConfirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view, so every argument here is non-null.
      return new FragmentUpdatePasswordBinding((LinearLayout) rootView, clConfirmPassword,
          container, etConfirmPassword, etEmailPassword, etOldPassword, ivConfirmPwdHide,
          ivOldPwdHide, ivPwdHide, titleView, tvConfirmPasswordError);
    }
    // Example: if etEmailPassword is absent, the two lookups before it succeed, id equals
    // R.id.etEmailPassword at the break, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
