/*
 * Binds fragment_device_rename, a LinearLayout root holding a TitleView, a TextView and an
 * EditText, to typed fields. The root is also stored as container, so both fields refer to one
 * object. bind casts the root first, then finds etDeviceNewName, titleView and tvDeviceName in
 * that order. It throws a NullPointerException with the resource name of the first missing ID.
 * inflate creates the view and delegates to bind.
 */
package com.valralio.module.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.device.R;

/**
 * fragment_device_rename布局的ViewBinding类
 */
public final class FragmentDeviceRenameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root again; bind does not look up any child for this field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etDeviceNewName;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentDeviceRenameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull EditText etDeviceNewName,
      @NonNull TitleView titleView, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.container = container;
    this.etDeviceNewName = etDeviceNewName;
    this.titleView = titleView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_rename, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceRenameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // lookup.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etDeviceNewName;
      // The found view must be an EditText or a subclass. The check order here decides which ID
      // the error names when several are missing.
      EditText etDeviceNewName = ViewBindings.findChildViewById(rootView, id);
      if (etDeviceNewName == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The same root object fills both the first
      // and second arguments.
      return new FragmentDeviceRenameBinding((LinearLayout) rootView, container, etDeviceNewName,
          titleView, tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
