/*
 * Binds the device list item layout, giving typed handles to sixteen child views: five ImageViews,
 * seven TextViews, a ConstraintLayout, a LinearLayout and one plain View. Unlike the fragment
 * bindings, its root is typed as plain View, and its only inflate overload requires a parent. That
 * is because the layout's views are inflated straight into the parent, and the parent itself
 * becomes the binding root. bind then checks each child ID in field order and throws on the first
 * one absent.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.device.R;

public final class ItemDeviceListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnCardCamera;

  @NonNull
  public final ImageView btnCardSet;

  @NonNull
  public final ConstraintLayout itemBg;

  @NonNull
  public final ImageView ivDevicePicture;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceNo;

  @NonNull
  public final TextView tvDeviceState;

  @NonNull
  public final TextView tvDeviceUpdate;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvRecordNum;

  @NonNull
  public final View viewBg;

  private ItemDeviceListBinding(@NonNull View rootView, @NonNull ImageView btnCardCamera,
      @NonNull ImageView btnCardSet, @NonNull ConstraintLayout itemBg,
      @NonNull ImageView ivDevicePicture, @NonNull ImageView ivDeviceState,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout layoutProgress,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNo,
      @NonNull TextView tvDeviceState, @NonNull TextView tvDeviceUpdate,
      @NonNull TextView tvIdentity, @NonNull TextView tvProgress, @NonNull TextView tvRecordNum,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnCardCamera = btnCardCamera;
    this.btnCardSet = btnCardSet;
    this.itemBg = itemBg;
    this.ivDevicePicture = ivDevicePicture;
    this.ivDeviceState = ivDeviceState;
    this.ivThumbnail = ivThumbnail;
    this.layoutProgress = layoutProgress;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceNo = tvDeviceNo;
    this.tvDeviceState = tvDeviceState;
    this.tvDeviceUpdate = tvDeviceUpdate;
    this.tvIdentity = tvIdentity;
    this.tvProgress = tvProgress;
    this.tvRecordNum = tvRecordNum;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists because this method binds the parent it inflates into.
   */
  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Turns a null parent into an immediate NullPointerException naming the argument, since
    // @NonNull is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the returned view is
    // discarded and parent is what gets bound.
    inflater.inflate(R.layout.item_device_list, parent);
    // Lookups run over parent's children, including any it already held before this call.
    return bind(parent);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // Tracks the ID being checked, and after a break it identifies the missing view for the error
    // message.
    int id;
    // Sixteen lookups run in field order. Only if all succeed is the constructor call reached, and
    // the first null jumps past it.
    missingId: {
      id = R.id.btnCardCamera;
      ImageView btnCardCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCardCamera == null) {
        break missingId;
      }

      id = R.id.btnCardSet;
      ImageView btnCardSet = ViewBindings.findChildViewById(rootView, id);
      if (btnCardSet == null) {
        break missingId;
      }

      id = R.id.itemBg;
      ConstraintLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }

      id = R.id.ivDevicePicture;
      ImageView ivDevicePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivDevicePicture == null) {
        break missingId;
      }

      id = R.id.ivDeviceState;
      ImageView ivDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceState == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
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

      id = R.id.tvDeviceNo;
      TextView tvDeviceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceNo == null) {
        break missingId;
      }

      id = R.id.tvDeviceState;
      TextView tvDeviceState = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceState == null) {
        break missingId;
      }

      id = R.id.tvDeviceUpdate;
      TextView tvDeviceUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUpdate == null) {
        break missingId;
      }

      id = R.id.tvIdentity;
      TextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvRecordNum;
      TextView tvRecordNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordNum == null) {
        break missingId;
      }

      // viewBg is looked up as a plain View, so a view of any type with this ID satisfies the
      // check.
      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View root is accepted.
      return new ItemDeviceListBinding(rootView, btnCardCamera, btnCardSet, itemBg,
          ivDevicePicture, ivDeviceState, ivThumbnail, layoutProgress, tvDeviceModel, tvDeviceName,
          tvDeviceNo, tvDeviceState, tvDeviceUpdate, tvIdentity, tvProgress, tvRecordNum, viewBg);
    }
    // For example, if ivThumbnail is absent, id holds R.id.ivThumbnail here, its resource name
    // goes into the message, and the ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
