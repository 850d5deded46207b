/*
 * Binds fragment_device_setting, a LinearLayout root holding a TitleView, five TextViews and one
 * LinearLayout, to typed fields. As in the rename and monitor bindings, container is the root
 * itself rather than a child found by ID. bind checks seven child IDs in declaration order and
 * casts the root to LinearLayout between the third and fourth lookups. It throws a
 * NullPointerException naming the first ID it cannot find. inflate produces the root and hands it
 * to bind.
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

/**
 * fragment_device_setting布局的ViewBinding类
 */
public final class FragmentDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnModifyDeviceName;

  @NonNull
  public final TextView btnSubAccountManagement;

  /**
   * Unlike the other btn fields, this one is a LinearLayout, so the layout entry must remain a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout btnUnbind;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeviceUpgrade;

  @NonNull
  public final TextView tvLocalModel;

  @NonNull
  public final TextView tvPrintHistory;

  private FragmentDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnModifyDeviceName, @NonNull TextView btnSubAccountManagement,
      @NonNull LinearLayout btnUnbind, @NonNull LinearLayout container,
      @NonNull TitleView titleView, @NonNull TextView tvDeviceUpgrade,
      @NonNull TextView tvLocalModel, @NonNull TextView tvPrintHistory) {
    this.rootView = rootView;
    this.btnModifyDeviceName = btnModifyDeviceName;
    this.btnSubAccountManagement = btnSubAccountManagement;
    this.btnUnbind = btnUnbind;
    this.container = container;
    this.titleView = titleView;
    this.tvDeviceUpgrade = tvDeviceUpgrade;
    this.tvLocalModel = tvLocalModel;
    this.tvPrintHistory = tvPrintHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnModifyDeviceName;
      TextView btnModifyDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (btnModifyDeviceName == null) {
        break missingId;
      }

      id = R.id.btnSubAccountManagement;
      TextView btnSubAccountManagement = ViewBindings.findChildViewById(rootView, id);
      if (btnSubAccountManagement == null) {
        break missingId;
      }

      id = R.id.btnUnbind;
      LinearLayout btnUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnbind == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a LinearLayout, a missing
      // btnModifyDeviceName, btnSubAccountManagement or btnUnbind is still reported as a
      // NullPointerException. If those three are found, this line throws ClassCastException
      // instead.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDeviceUpgrade;
      TextView tvDeviceUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceUpgrade == null) {
        break missingId;
      }

      id = R.id.tvLocalModel;
      TextView tvLocalModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalModel == null) {
        break missingId;
      }

      id = R.id.tvPrintHistory;
      TextView tvPrintHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintHistory == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; container and the first argument are the
      // same root.
      return new FragmentDeviceSettingBinding((LinearLayout) rootView, btnModifyDeviceName,
          btnSubAccountManagement, btnUnbind, container, titleView, tvDeviceUpgrade, tvLocalModel,
          tvPrintHistory);
    }
    // Example: if tvLocalModel is absent, id still holds R.id.tvLocalModel from the assignment
    // before its lookup, and the message ends with its full resource name. tvPrintHistory is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
