/*
 * Gives typed, ready-made references to the views of the device upgrade fragment layout so callers
 * need no repeated lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_device_upgrade and pass its root to bind. bind looks up each required child by
 * ID in a fixed order and stops at the first one that is absent. Every field is final and set once
 * in the private constructor, and each points into that one inflated tree.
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
import com.valralio.module.device.R;

public final class FragmentDeviceUpgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDeviceUpgrade;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llCurrentVersion;

  @NonNull
  public final LinearLayout llLastVersion;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLastVersion;

  @NonNull
  public final TextView tvLastVersionLogTitle;

  @NonNull
  public final TextView tvVersionDesc;

  private FragmentDeviceUpgradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDeviceUpgrade, @NonNull LinearLayout container,
      @NonNull LinearLayout llCurrentVersion, @NonNull LinearLayout llLastVersion,
      @NonNull TitleView titleView, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvLastVersion, @NonNull TextView tvLastVersionLogTitle,
      @NonNull TextView tvVersionDesc) {
    this.rootView = rootView;
    this.btnDeviceUpgrade = btnDeviceUpgrade;
    this.container = container;
    this.llCurrentVersion = llCurrentVersion;
    this.llLastVersion = llLastVersion;
    this.titleView = titleView;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLastVersion = tvLastVersion;
    this.tvLastVersionLogTitle = tvLastVersionLogTitle;
    this.tvVersionDesc = tvVersionDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to resolve layout params, then attaches by hand
    // below. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_device_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceUpgradeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the error path below, and only a complete set
    // of views reaches the return.
    missingId: {
      id = R.id.btnDeviceUpgrade;
      LinearLayout btnDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceUpgrade == null) {
        break missingId;
      }

      // The container field is the root itself, not a looked-up child, so it can never be reported
      // missing. This cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llCurrentVersion;
      LinearLayout llCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentVersion == null) {
        break missingId;
      }

      id = R.id.llLastVersion;
      LinearLayout llLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (llLastVersion == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvLastVersion;
      TextView tvLastVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersion == null) {
        break missingId;
      }

      id = R.id.tvLastVersionLogTitle;
      TextView tvLastVersionLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastVersionLogTitle == null) {
        break missingId;
      }

      id = R.id.tvVersionDesc;
      TextView tvVersionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDesc == null) {
        break missingId;
      }

      return new FragmentDeviceUpgradeBinding((LinearLayout) rootView, btnDeviceUpgrade, container,
          llCurrentVersion, llLastVersion, titleView, tvCurrentVersion, tvLastVersion,
          tvLastVersionLogTitle, tvVersionDesc);
    }
    // Turns the numeric ID into its package-qualified resource name. For example, a missing
    // tvVersionDesc is reported by name rather than by number, and the views after it are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
