/*
 * Binds the item_device_local_model layout, whose root must be a ConstraintLayout, to final fields
 * for btnPrint, ivModelIcon and tvModelName. inflate builds the view without letting the inflater
 * attach it and hands it to bind. bind finds the three children by id in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemDeviceLocalModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPrint;

  @NonNull
  public final ImageView ivModelIcon;

  @NonNull
  public final TextView tvModelName;

  /**
   * Private, so instances come only from bind once all three views are found.
   */
  private ItemDeviceLocalModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnPrint, @NonNull ImageView ivModelIcon, @NonNull TextView tvModelName) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.ivModelIcon = ivModelIcon;
    this.tvModelName = tvModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceLocalModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static ItemDeviceLocalModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_local_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceLocalModelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Lookups go btnPrint, ivModelIcon, tvModelName; if ivModelIcon is missing, tvModelName is
    // never checked and only ivModelIcon is reported.
    missingId: {
      id = R.id.btnPrint;
      TextView btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.ivModelIcon;
      ImageView ivModelIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivModelIcon == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDeviceLocalModelBinding((ConstraintLayout) rootView, btnPrint, ivModelIcon,
          tvModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
