/*
 * Gives typed access to the QR-scanning fragment layout, whose only required child is the ivClose
 * image view. inflate builds the tree from R.layout.fragment_scan_qr_code and hands the root to
 * bind, which checks for that child and throws if it is absent. The root must be a
 * ConstraintLayout or the cast in bind fails.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.device.R;

public final class FragmentScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  private FragmentScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so parent only supplies layout params, and attaching happens afterwards. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new FragmentScanQrCodeBinding((ConstraintLayout) rootView, ivClose);
    }
    // Reached only after the ivClose lookup fails, so id here is always R.id.ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
