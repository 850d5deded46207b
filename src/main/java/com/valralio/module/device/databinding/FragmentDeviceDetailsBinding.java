/*
 * Wraps the inflated fragment_device_details layout so callers reach its views through typed final
 * fields instead of repeated ID lookups. A caller either calls inflate, which creates the view
 * tree and hands the new root to bind, or calls bind on a view it already holds. bind looks up
 * every child ID in a fixed order and builds the object only when all are found. The first absent
 * ID ends the search with a NullPointerException naming it. Once built, the object keeps the same
 * view references, and getRoot returns the ConstraintLayout that all the other views sit under.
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
import com.valralio.module.device.views.circleseek.CircleSeekBar;

/**
 * fragment_device_details布局的ViewBinding类
 */
public final class FragmentDeviceDetailsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the passed view, so the
   * layout's root must be a ConstraintLayout, or bind throws ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnCooling;

  @NonNull
  public final ImageView btnIncreaseTemp;

  @NonNull
  public final LinearLayout btnLeveling;

  /**
   * Typed as TextView despite the btn prefix. bind assigns the found view to this type, so
   * changing the view class in the layout without changing this type fails at runtime in bind.
   */
  @NonNull
  public final TextView btnPrintProgress;

  @NonNull
  public final ImageView btnReduceTemp;

  @NonNull
  public final ImageView btnSettingDevice;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeviceState;

  /**
   * Typed as TextView despite the iv prefix, with the same runtime type check in bind as the other
   * fields.
   */
  @NonNull
  public final TextView ivPrintSpeed;

  @NonNull
  public final ImageView ivSelectedTempIcon;

  @NonNull
  public final ImageView ivTempBg;

  /**
   * The layout entry for seekBarTargetTemp must inflate to CircleSeekBar or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleSeekBar seekBarTargetTemp;

  @NonNull
  public final TextView tvCompensationX;

  @NonNull
  public final TextView tvCompensationY;

  @NonNull
  public final TextView tvCompensationZ;

  @NonNull
  public final TextView tvCurrentTempValue;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvMaterial;

  @NonNull
  public final TextView tvTargetTemp;

  @NonNull
  public final TextView tvTargetTempValue;

  /**
   * Private, so instances come only from bind, which passes each argument only after finding it
   * non-null under the root. The constructor itself only stores references and does no checks.
   */
  private FragmentDeviceDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCooling, @NonNull ImageView btnIncreaseTemp,
      @NonNull LinearLayout btnLeveling, @NonNull TextView btnPrintProgress,
      @NonNull ImageView btnReduceTemp, @NonNull ImageView btnSettingDevice,
      @NonNull ImageView ivClose, @NonNull ImageView ivDeviceState, @NonNull TextView ivPrintSpeed,
      @NonNull ImageView ivSelectedTempIcon, @NonNull ImageView ivTempBg,
      @NonNull CircleSeekBar seekBarTargetTemp, @NonNull TextView tvCompensationX,
      @NonNull TextView tvCompensationY, @NonNull TextView tvCompensationZ,
      @NonNull TextView tvCurrentTempValue, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceState, @NonNull TextView tvMaterial,
      @NonNull TextView tvTargetTemp, @NonNull TextView tvTargetTempValue) {
    this.rootView = rootView;
    this.btnCooling = btnCooling;
    this.btnIncreaseTemp = btnIncreaseTemp;
    this.btnLeveling = btnLeveling;
    this.btnPrintProgress = btnPrintProgress;
    this.btnReduceTemp = btnReduceTemp;
    this.btnSettingDevice = btnSettingDevice;
    this.ivClose = ivClose;
    this.ivDeviceState = ivDeviceState;
    this.ivPrintSpeed = ivPrintSpeed;
    this.ivSelectedTempIcon = ivSelectedTempIcon;
    this.ivTempBg = ivTempBg;
    this.seekBarTargetTemp = seekBarTargetTemp;
    this.tvCompensationX = tvCompensationX;
    this.tvCompensationY = tvCompensationY;
    this.tvCompensationZ = tvCompensationZ;
    this.tvCurrentTempValue = tvCurrentTempValue;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceState = tvDeviceState;
    this.tvMaterial = tvMaterial;
    this.tvTargetTemp = tvTargetTemp;
    this.tvTargetTempValue = tvTargetTempValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that bind received. After inflate without attaching, this is
    // the view the caller must add to a container itself.
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout width and height attributes into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. parent then only supplies
    // LayoutParams, and the inflater returns the new root rather than parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing ID throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Needs all 22 child IDs to be present under rootView, and rootView itself must be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentDeviceDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw with id still holding
    // the ID that failed. Only the return leaves the block any other way.
    missingId: {
      // id is set before each lookup, so after a break it names the lookup that returned null.
      id = R.id.btnCooling;
      LinearLayout btnCooling = ViewBindings.findChildViewById(rootView, id);
      if (btnCooling == null) {
        break missingId;
      }

      id = R.id.btnIncreaseTemp;
      ImageView btnIncreaseTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseTemp == null) {
        break missingId;
      }

      id = R.id.btnLeveling;
      LinearLayout btnLeveling = ViewBindings.findChildViewById(rootView, id);
      if (btnLeveling == null) {
        break missingId;
      }

      id = R.id.btnPrintProgress;
      TextView btnPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintProgress == null) {
        break missingId;
      }

      id = R.id.btnReduceTemp;
      ImageView btnReduceTemp = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceTemp == null) {
        break missingId;
      }

      id = R.id.btnSettingDevice;
      ImageView btnSettingDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingDevice == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDeviceState;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.ivPrintSpeed;
      TextView ivPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ivSelectedTempIcon;
      ImageView ivSelectedTempIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedTempIcon == null) {
        break missingId;
      }

      id = R.id.ivTempBg;
      ImageView ivTempBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTempBg == null) {
        break missingId;
      }

      id = R.id.seekBarTargetTemp;
      CircleSeekBar seekBarTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTargetTemp == null) {
        break missingId;
      }

      id = R.id.tvCompensationX;
      TextView tvCompensationX = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationX == null) {
        break missingId;
      }

      // Example: if tvCompensationY is absent but tvCompensationX is present, the break here
      // leaves id as R.id.tvCompensationY. The message then names that ID, and later IDs such as
      // tvCompensationZ are never checked, so only the first missing ID in this order is reported.
      id = R.id.tvCompensationY;
      TextView tvCompensationY = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationY == null) {
        break missingId;
      }

      id = R.id.tvCompensationZ;
      TextView tvCompensationZ = ViewBindings.findChildViewById(rootView, id);
      if (tvCompensationZ == null) {
        break missingId;
      }

      id = R.id.tvCurrentTempValue;
      TextView tvCurrentTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTempValue == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tvMaterial;
      TextView tvMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterial == null) {
        break missingId;
      }

      id = R.id.tvTargetTemp;
      TextView tvTargetTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTemp == null) {
        break missingId;
      }

      id = R.id.tvTargetTempValue;
      TextView tvTargetTempValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetTempValue == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. The cast of rootView is the last step
      // that can still fail.
      return new FragmentDeviceDetailsBinding((ConstraintLayout) rootView, btnCooling,
          btnIncreaseTemp, btnLeveling, btnPrintProgress, btnReduceTemp, btnSettingDevice, ivClose,
          ivDeviceState, ivPrintSpeed, ivSelectedTempIcon, ivTempBg, seekBarTargetTemp,
          tvCompensationX, tvCompensationY, tvCompensationZ, tvCurrentTempValue, tvDeviceModel,
          tvDeviceName, tvDeviceState, tvMaterial, tvTargetTemp, tvTargetTempValue);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind and inflate, so
    // callers never receive a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
