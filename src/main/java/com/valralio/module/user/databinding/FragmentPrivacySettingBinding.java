/*
 * Binds the privacy-setting layout to typed fields: two ConstraintLayout rows, four TextViews, a
 * TitleView, and the root exposed as container. The inflate overloads create the tree from
 * R.layout.fragment_privacy_setting and delegate to bind. bind resolves the children one at a time
 * and builds the instance only when all are present; otherwise it throws a NullPointerException
 * carrying the resource name of the first absent view. The object holds no state beyond these
 * final references.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentPrivacySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as container; both fields point at the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCamera;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCameraMsg;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvNotificationMsg;

  /**
   * Private, so bind is the only way to get an instance, which guarantees every field was found.
   */
  private FragmentPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCamera, @NonNull ConstraintLayout clNotification,
      @NonNull LinearLayout container, @NonNull TitleView titleView, @NonNull TextView tvCamera,
      @NonNull TextView tvCameraMsg, @NonNull TextView tvNotification,
      @NonNull TextView tvNotificationMsg) {
    this.rootView = rootView;
    this.clCamera = clCamera;
    this.clNotification = clNotification;
    this.container = container;
    this.titleView = titleView;
    this.tvCamera = tvCamera;
    this.tvCameraMsg = tvCameraMsg;
    this.tvNotification = tvNotification;
    this.tvNotificationMsg = tvNotificationMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView when asked, so bind always sees a
   * detached-or-just-added tree. A null parent together with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, starting with clCamera. If both clNotification and tvCamera
   * are missing, id is still clNotification's when the break happens, so only that name appears in
   * the message.
   */
  @NonNull
  public static FragmentPrivacySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clCamera;
      ConstraintLayout clCamera = ViewBindings.findChildViewById(rootView, id);
      if (clCamera == null) {
        break missingId;
      }

      id = R.id.clNotification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout; that
      // happens before any later lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCamera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvCameraMsg;
      TextView tvCameraMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraMsg == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      TextView tvNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvNotificationMsg;
      TextView tvNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMsg == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again to fit the
      // constructor's LinearLayout parameter.
      return new FragmentPrivacySettingBinding((LinearLayout) rootView, clCamera, clNotification,
          container, titleView, tvCamera, tvCameraMsg, tvNotification, tvNotificationMsg);
    }
    // Resolves the numeric id kept from the failed step into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
