/*
 * Binds the settings layout to typed fields for its rows and labels: cache clearing, logout,
 * account security, cache size, profile editing, login, privacy settings and a TitleView. Either
 * inflate overload inflates R.layout.fragment_setting and passes the root to bind. bind fetches
 * each child in turn and returns a complete binding, or throws a NullPointerException naming the
 * first absent id. The root LinearLayout is kept both as rootView and as container.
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

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Same object as container; getRoot returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnClearCache;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAccountSecurity;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacySettings;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClearCache, @NonNull LinearLayout container,
      @NonNull LinearLayout llLogout, @NonNull TitleView titleView,
      @NonNull TextView tvAccountSecurity, @NonNull TextView tvCacheSize,
      @NonNull TextView tvEditProfile, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacySettings) {
    this.rootView = rootView;
    this.btnClearCache = btnClearCache;
    this.container = container;
    this.llLogout = llLogout;
    this.titleView = titleView;
    this.tvAccountSecurity = tvAccountSecurity;
    this.tvCacheSize = tvCacheSize;
    this.tvEditProfile = tvEditProfile;
    this.tvLogin = tvLogin;
    this.tvPrivacySettings = tvPrivacySettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only touched by addView when attachToParent is true, so a null parent is allowed
   * only with false.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in order from btnClearCache to tvPrivacySettings. For example, with
   * tvCacheSize missing, the five before it succeed and the exception names tvCacheSize. The two
   * after it are never looked up.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClearCache;
      LinearLayout btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      // The root stands in for container, so no lookup runs here and the cast throws
      // ClassCastException for a root of another type.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAccountSecurity;
      TextView tvAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecurity == null) {
        break missingId;
      }

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacySettings;
      TextView tvPrivacySettings = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySettings == null) {
        break missingId;
      }

      // Runs only after every lookup passed; the arguments follow the constructor's parameter
      // order.
      return new FragmentSettingBinding((LinearLayout) rootView, btnClearCache, container,
          llLogout, titleView, tvAccountSecurity, tvCacheSize, tvEditProfile, tvLogin,
          tvPrivacySettings);
    }
    // id still holds the value assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
