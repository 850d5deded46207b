/*
 * Binds fragment_device_monitor, which holds a SurfaceView, a connect Button and a TitleView, to
 * typed fields. The root view is also stored as container, so container and getRoot return the
 * same ConstraintLayout object. bind checks the three child IDs in order and throws a
 * NullPointerException naming the first missing one. inflate creates the view before handing it to
 * bind.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.device.R;

/**
 * fragment_device_monitor布局的ViewBinding类
 */
public final class FragmentDeviceMonitorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child found by ID.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button mConnectButton;

  @NonNull
  public final SurfaceView mSurfaceView;

  @NonNull
  public final TitleView titleView;

  private FragmentDeviceMonitorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull Button mConnectButton,
      @NonNull SurfaceView mSurfaceView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.mConnectButton = mConnectButton;
    this.mSurfaceView = mSurfaceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_monitor, parent, false);
    if (attachToParent) {
      // parent must be non-null here, because attachToParent being true leads straight to this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMonitorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-ID check runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.mConnectButton;
      Button mConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (mConnectButton == null) {
        break missingId;
      }

      id = R.id.mSurfaceView;
      SurfaceView mSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (mSurfaceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      // The view under this ID must be a TitleView from the common library, or the assignment
      // throws at runtime.
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as container.
      return new FragmentDeviceMonitorBinding((ConstraintLayout) rootView, container,
          mConnectButton, mSurfaceView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
