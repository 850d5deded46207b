/*
 * Binds the fragment_bing_device_complete layout, whose root is a ConstraintLayout, to typed
 * fields for a bind-device button row, close and picture images, a print-model row and a
 * bind-state label. inflate and bind follow one path: inflate the layout, optionally attach it,
 * then resolve each required child by id. If any child is absent, no instance is built and bind
 * throws instead. Callers read the public fields directly; the root is exposed through getRoot.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.device.R;

public final class FragmentBingDeviceCompleteBinding implements ViewBinding {
  /**
   * The root and container fields hold the same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBindDevice;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final LinearLayout llPrintModel;

  @NonNull
  public final TextView tvBindState;

  private FragmentBingDeviceCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBindDevice, @NonNull ConstraintLayout container,
      @NonNull ImageView ivClose, @NonNull ImageView ivPicture, @NonNull LinearLayout llPrintModel,
      @NonNull TextView tvBindState) {
    this.rootView = rootView;
    this.btnBindDevice = btnBindDevice;
    this.container = container;
    this.ivClose = ivClose;
    this.ivPicture = ivPicture;
    this.llPrintModel = llPrintModel;
    this.tvBindState = tvBindState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBingDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBingDeviceCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps parent from receiving the view twice;
    // with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bing_device_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBingDeviceCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order, and the block is left at the first null. If btnBindDevice
    // and ivClose resolve but ivPicture does not, id holds R.id.ivPicture when control reaches the
    // throw.
    missingId: {
      id = R.id.btnBindDevice;
      LinearLayout btnBindDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnBindDevice == null) {
        break missingId;
      }

      // The root view doubles as the container, so this cast fails with ClassCastException, not
      // the missing-view exception, when the root is some other layout type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.llPrintModel;
      LinearLayout llPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (llPrintModel == null) {
        break missingId;
      }

      id = R.id.tvBindState;
      TextView tvBindState = ViewBindings.findChildViewById(rootView, id);
      if (tvBindState == null) {
        break missingId;
      }

      // The constructor is reached only after all five lookups return non-null, so every @NonNull
      // field is filled.
      return new FragmentBingDeviceCompleteBinding((ConstraintLayout) rootView, btnBindDevice,
          container, ivClose, ivPicture, llPrintModel, tvBindState);
    }
    // Turns the numeric id left by the break into its resource name so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
