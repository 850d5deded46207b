/*
 * Holds typed references to the views of the fragment_verification_code layout, whose root must be
 * a LinearLayout. Both inflate methods inflate that layout and pass the root to bind, which can
 * also be called on its own with an already inflated root. bind looks up six children by id in a
 * fixed order and either returns a holder whose public fields are all non-null or throws with the
 * name of the first missing id.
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
import com.valralio.lib.common.viewpager.CodeInputView;
import com.valralio.module.user.R;

public final class FragmentVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  /**
   * Set to the root itself rather than found by id, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CodeInputView mCodeInputView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvVerificationCodeError;

  private FragmentVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull LinearLayout container, @NonNull CodeInputView mCodeInputView,
      @NonNull TitleView titleView, @NonNull TextView tvEmail,
      @NonNull TextView tvGetVerificationCode, @NonNull TextView tvVerificationCodeError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.mCodeInputView = mCodeInputView;
    this.titleView = titleView;
    this.tvEmail = tvEmail;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvVerificationCodeError = tvVerificationCodeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params; attaching happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerificationCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Because id is updated before every lookup, its value at a break is the id of the view that
    // was not found; the order below decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.mCodeInputView;
      CodeInputView mCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (mCodeInputView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvGetVerificationCode;
      TextView tvGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.tvVerificationCodeError;
      TextView tvVerificationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeError == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded.
      return new FragmentVerificationCodeBinding((LinearLayout) rootView, btnNext, container,
          mCodeInputView, titleView, tvEmail, tvGetVerificationCode, tvVerificationCodeError);
    }
    // Example: if btnNext is found but mCodeInputView is not, id is R.id.mCodeInputView here, and
    // its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
