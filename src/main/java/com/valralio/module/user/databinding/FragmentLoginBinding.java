/*
 * Binds the fragment_login layout, whose root is a LinearLayout, to typed fields for twenty child
 * views plus the root. Both inflate overloads route to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when all are found. The first absent id stops the search
 * and is reported by its resource name in a NullPointerException. Callers read and wire the views
 * through these fields. getRoot returns the same LinearLayout that container holds.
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

import com.valralio.module.user.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind passes the same object in as container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final ConstraintLayout clConfirmPassword;

  /**
   * Holds the root view itself rather than a looked-up child, so anything set on it applies to the
   * whole fragment view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmailAccounts;

  @NonNull
  public final EditText etEmailPassword;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivLoginFacebook;

  @NonNull
  public final ImageView ivLoginGoogle;

  @NonNull
  public final ImageView ivLoginTwitter;

  @NonNull
  public final ImageView ivPwdHide;

  @NonNull
  public final ImageView ivUserAgreement;

  /**
   * Typed only as View, so bind requires just that a view with this id exists, whatever its
   * subclass.
   */
  @NonNull
  public final View lineLogin;

  @NonNull
  public final View lineRegister;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so instances come only from bind after every argument has been found. The argument
   * order must match the call at the end of bind, or fields of the same type would silently swap.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull TextView btnRegister, @NonNull ConstraintLayout clConfirmPassword,
      @NonNull LinearLayout container, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmailAccounts, @NonNull EditText etEmailPassword, @NonNull ImageView ivClose,
      @NonNull ImageView ivConfirmPwdHide, @NonNull ImageView ivLoginFacebook,
      @NonNull ImageView ivLoginGoogle, @NonNull ImageView ivLoginTwitter,
      @NonNull ImageView ivPwdHide, @NonNull ImageView ivUserAgreement, @NonNull View lineLogin,
      @NonNull View lineRegister, @NonNull TextView tvConfirmPasswordError,
      @NonNull TextView tvForgetPassword, @NonNull TextView tvLogin, @NonNull TextView tvRegister,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.clConfirmPassword = clConfirmPassword;
    this.container = container;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmailAccounts = etEmailAccounts;
    this.etEmailPassword = etEmailPassword;
    this.ivClose = ivClose;
    this.ivConfirmPwdHide = ivConfirmPwdHide;
    this.ivLoginFacebook = ivLoginFacebook;
    this.ivLoginGoogle = ivLoginGoogle;
    this.ivLoginTwitter = ivLoginTwitter;
    this.ivPwdHide = ivPwdHide;
    this.ivUserAgreement = ivUserAgreement;
    this.lineLogin = lineLogin;
    this.lineRegister = lineRegister;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching inside inflate would return the parent
    // rather than the inflated root, and bind must receive the root. A true attachToParent
    // therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnLogin;
      // The generic lookup casts to the declared type on assignment. A view with this id that is
      // not a TextView throws ClassCastException, not the missing-view error.
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.clConfirmPassword;
      ConstraintLayout clConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmPassword == null) {
        break missingId;
      }

      // The root cast comes after three lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only when btnLogin, btnRegister and clConfirmPassword were all
      // found; otherwise the missing-view error comes first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etEmailAccounts;
      EditText etEmailAccounts = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccounts == null) {
        break missingId;
      }

      id = R.id.etEmailPassword;
      EditText etEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (etEmailPassword == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConfirmPwdHide;
      ImageView ivConfirmPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdHide == null) {
        break missingId;
      }

      id = R.id.ivLoginFacebook;
      ImageView ivLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginFacebook == null) {
        break missingId;
      }

      id = R.id.ivLoginGoogle;
      ImageView ivLoginGoogle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginGoogle == null) {
        break missingId;
      }

      id = R.id.ivLoginTwitter;
      ImageView ivLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTwitter == null) {
        break missingId;
      }

      id = R.id.ivPwdHide;
      ImageView ivPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdHide == null) {
        break missingId;
      }

      id = R.id.ivUserAgreement;
      ImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      id = R.id.lineLogin;
      View lineLogin = ViewBindings.findChildViewById(rootView, id);
      if (lineLogin == null) {
        break missingId;
      }

      id = R.id.lineRegister;
      View lineRegister = ViewBindings.findChildViewById(rootView, id);
      if (lineRegister == null) {
        break missingId;
      }

      id = R.id.tvConfirmPasswordError;
      TextView tvConfirmPasswordError = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPasswordError == null) {
        break missingId;
      }

      id = R.id.tvForgetPassword;
      TextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The root is cast again for rootView and
      // also passed as container, so both fields point to one object.
      return new FragmentLoginBinding((LinearLayout) rootView, btnLogin, btnRegister,
          clConfirmPassword, container, etConfirmPassword, etEmailAccounts, etEmailPassword,
          ivClose, ivConfirmPwdHide, ivLoginFacebook, ivLoginGoogle, ivLoginTwitter, ivPwdHide,
          ivUserAgreement, lineLogin, lineRegister, tvConfirmPasswordError, tvForgetPassword,
          tvLogin, tvRegister, tvUserAgreement);
    }
    // getResourceName turns the int id into its package:type/name form. Only the first missing id
    // in lookup order is reported: with ivClose and tvLogin both absent, the message names
    // ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
