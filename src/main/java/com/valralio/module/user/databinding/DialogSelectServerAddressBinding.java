/*
 * Builds a typed holder for the dialog_select_server_address layout, which has two address rows
 * and a check icon for each. Both inflate overloads produce the layout's root and pass it to bind.
 * bind looks up the four children by id in a fixed order and builds the holder only when all are
 * found. If one is missing, it throws an error that names that id. The root must be a
 * LinearLayout, because bind casts it for getRoot.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.user.R;

public final class DialogSelectServerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugCheck;

  @NonNull
  public final ImageView ivOfficialCheck;

  @NonNull
  public final LinearLayout llDebugAddress;

  @NonNull
  public final LinearLayout llOfficialAddress;

  private DialogSelectServerAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugCheck, @NonNull ImageView ivOfficialCheck,
      @NonNull LinearLayout llDebugAddress, @NonNull LinearLayout llOfficialAddress) {
    this.rootView = rootView;
    this.ivDebugCheck = ivDebugCheck;
    this.ivOfficialCheck = ivOfficialCheck;
    this.llDebugAddress = llDebugAddress;
    this.llOfficialAddress = llOfficialAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectServerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectServerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root (passing true would return
    // the parent), while the parent still supplies layout params; attaching is then done by hand
    // below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_select_server_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectServerAddressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that was not found;
      // because lookups run in this order, a layout lacking both check icons reports ivDebugCheck.
      id = R.id.ivDebugCheck;
      ImageView ivDebugCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugCheck == null) {
        break missingId;
      }

      id = R.id.ivOfficialCheck;
      ImageView ivOfficialCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialCheck == null) {
        break missingId;
      }

      id = R.id.llDebugAddress;
      LinearLayout llDebugAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDebugAddress == null) {
        break missingId;
      }

      id = R.id.llOfficialAddress;
      LinearLayout llOfficialAddress = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialAddress == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the built holder
      // is non-null.
      return new DialogSelectServerAddressBinding((LinearLayout) rootView, ivDebugCheck,
          ivOfficialCheck, llDebugAddress, llOfficialAddress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in, for example, id/llOfficialAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
