/*
 * Binds the set-password layout, exposing its two password fields, their show/hide icons, the
 * confirm-password row and error text, a title, a card and a next button as typed fields.
 * Inflating R.layout.fragment_set_password through either inflate overload leads to bind. bind
 * runs ten child lookups in a fixed sequence and constructs the binding only if all succeed. On
 * the first failure it throws a NullPointerException with that view's resource name. The root
 * LinearLayout is stored twice, as rootView and container.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentSetPasswordBinding implements ViewBinding {
  /**
   * Shares its object with container; getRoot hands this one out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clConfirmPassword;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etEmailPassword;

  @NonNull
  public final ImageView ivConfirmPwdHide;

  @NonNull
  public final ImageView ivPwdHide;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirmPasswordError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes twelve references in the order bind collects them. Only bind calls it, so every argument
   * has already been checked against null.
   */
  private FragmentSetPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull CardView cardView, @NonNull ConstraintLayout clConfirmPassword,
      @NonNull LinearLayout container, @NonNull EditText etConfirmPassword,
      @NonNull EditText etEmailPassword, @NonNull ImageView ivConfirmPwdHide,
      @NonNull ImageView ivPwdHide, @NonNull TitleView titleView,
      @NonNull TextView tvConfirmPasswordError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.clConfirmPassword = clConfirmPassword;
    this.container = container;
    this.etConfirmPassword = etConfirmPassword;
    this.etEmailPassword = etEmailPassword;
    this.ivConfirmPwdHide = ivConfirmPwdHide;
    this.ivPwdHide = ivPwdHide;
    this.titleView = titleView;
    this.tvConfirmPasswordError = tvConfirmPasswordError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating without attaching, then calling addView, keeps the root detached unless the caller
   * asks otherwise. A non-null parent still lets the inflater derive layout params for the root.
   */
  @NonNull
  public static FragmentSetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the field order: btnNext, cardView, clConfirmPassword, then etConfirmPassword.
   * For example, if cardView is missing, the loop breaks right after its lookup with id set to
   * cardView. The remaining eight lookups never run, so a second missing view goes unreported
   * until the first is restored.
   */
  @NonNull
  public static FragmentSetPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clConfirmPassword;
      ConstraintLayout clConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (clConfirmPassword == null) {
        break missingId;
      }

      // This cast produces container without a lookup and without changing id. It throws
      // ClassCastException if the inflated root is not a LinearLayout.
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

      id = R.id.ivConfirmPwdHide;
      ImageView ivConfirmPwdHide = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirmPwdHide == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups found their views; argument order must match the
      // constructor's parameters.
      return new FragmentSetPasswordBinding((LinearLayout) rootView, btnNext, cardView,
          clConfirmPassword, container, etConfirmPassword, etEmailPassword, ivConfirmPwdHide,
          ivPwdHide, titleView, tvConfirmPasswordError, tvTitle);
    }
    // Converts the id kept from the failed step into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
