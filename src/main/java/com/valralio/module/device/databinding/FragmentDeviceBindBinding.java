/*
 * Binds the fragment_device_bind layout: a back image, an album button, a front-light toggle
 * label, a SurfaceView and the zxing library's ViewfinderView, all under a ConstraintLayout root.
 * Every instance comes from bind, directly or through inflate. bind looks up each child by id,
 * casts the root to serve as container, and passes everything to the private constructor. The
 * first child it cannot find stops construction with an exception naming that id.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.king.zxing.ViewfinderView;
import com.valralio.module.device.R;

public final class FragmentDeviceBindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, unlike the TextView album button, so callers must use ImageView methods on
   * it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnOpenAlbum;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Declared as a TextView despite the iv prefix; the lookup type matches the field.
   */
  @NonNull
  public final TextView ivOpenFrontLight;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private FragmentDeviceBindBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnOpenAlbum, @NonNull ConstraintLayout container,
      @NonNull TextView ivOpenFrontLight, @NonNull SurfaceView surfaceView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenAlbum = btnOpenAlbum;
    this.container = container;
    this.ivOpenFrontLight = ivOpenFrontLight;
    this.surfaceView = surfaceView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Two lookups precede the container cast. If btnBack is missing, the block exits with
    // R.id.btnBack before the root's type is ever checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenAlbum;
      TextView btnOpenAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAlbum == null) {
        break missingId;
      }

      // This cast comes after the btnBack and btnOpenAlbum lookups, so a root of the wrong type
      // throws ClassCastException only once both buttons have been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivOpenFrontLight;
      TextView ivOpenFrontLight = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenFrontLight == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      // This is the last required child; reaching the return means all five lookups succeeded.
      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new FragmentDeviceBindBinding((ConstraintLayout) rootView, btnBack, btnOpenAlbum,
          container, ivOpenFrontLight, surfaceView, viewfinderView);
    }
    // getResourceName turns the stored id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
