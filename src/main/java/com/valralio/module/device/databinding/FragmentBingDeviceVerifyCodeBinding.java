/*
 * Binds the fragment_bing_device_verify_code layout to typed fields: a next button, a
 * CodeInputView for entering a code, a title bar, a device-name label, a label for requesting a
 * verification code and an error label. The no-parent inflate delegates to the three-argument
 * inflate, and that inflate delegates to bind. bind checks six child ids in a fixed order and
 * builds the binding only when every one of them is present. The root LinearLayout is both the
 * value of getRoot and the container field.
 */
package com.valralio.module.device.databinding;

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
import com.valralio.module.device.R;

public final class FragmentBingDeviceVerifyCodeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind must be given a view of that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CodeInputView mCodeInputView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvGetVerificationCode;

  @NonNull
  public final TextView tvVerificationCodeError;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees every argument
   * is non-null.
   */
  private FragmentBingDeviceVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnNext, @NonNull LinearLayout container,
      @NonNull CodeInputView mCodeInputView, @NonNull TitleView titleView,
      @NonNull TextView tvDeviceName, @NonNull TextView tvGetVerificationCode,
      @NonNull TextView tvVerificationCodeError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.container = container;
    this.mCodeInputView = mCodeInputView;
    this.titleView = titleView;
    this.tvDeviceName = tvDeviceName;
    this.tvGetVerificationCode = tvGetVerificationCode;
    this.tvVerificationCodeError = tvVerificationCodeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingDeviceVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingDeviceVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so that parent only supplies layout
    // parameters, then added below if asked; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_bing_device_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingDeviceVerifyCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. If tvGetVerificationCode is missing, the
    // earlier four lookups have passed and id equals R.id.tvGetVerificationCode at the break.
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The container is the root itself, so there is no lookup to fail; a root that is not a
      // LinearLayout throws ClassCastException here, after btnNext has already been found.
      LinearLayout container = (LinearLayout) rootView;

      // findChildViewById returns the match with the compile-time type of the variable; this
      // lookup only checks for null, not the view's class.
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

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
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

      // rootView and container are passed as the same object, so both fields point at one view.
      return new FragmentBingDeviceVerifyCodeBinding((LinearLayout) rootView, btnNext, container,
          mCodeInputView, titleView, tvDeviceName, tvGetVerificationCode, tvVerificationCodeError);
    }
    // A missing view surfaces as NullPointerException with the resource name, such as
    // package:id/tvVerificationCodeError, rather than as a later null dereference in the fragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
