/*
 * Binds the views of the print parameter confirmation layout to typed fields, so callers reach
 * them without repeated id lookups. A caller gets an instance from one of the inflate methods,
 * which inflate the layout and hand the new tree to bind, or calls bind directly on a tree that is
 * already inflated. bind resolves every id in a fixed order and calls the private constructor only
 * once all are found, so each public field refers to a real view. getRoot returns the
 * ConstraintLayout at the top of the tree, which is the same object stored in container.
 */
package com.valralio.module.print.databinding;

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

import com.valralio.module.print.R;

/**
 * A view binding for the layout resource fragment_print_parameter_confirmation.xml.
 */
public final class FragmentPrintParameterConfirmationBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddPrint;

  @NonNull
  public final ImageView btnDeviceMonitor;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * Set from the same cast of the root as rootView, so both fields point to one object and not to
   * a child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView ivEndPrint;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivModelThumbnail;

  @NonNull
  public final ImageView ivOpenParameterSet;

  @NonNull
  public final TextView ivPrintSpeed;

  @NonNull
  public final ImageView ivThumbnailBase;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPrintTotalDuration;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view,
   * which keeps each field non-null for the life of the binding.
   */
  private FragmentPrintParameterConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddPrint, @NonNull ImageView btnDeviceMonitor,
      @NonNull ConstraintLayout clLoading, @NonNull ConstraintLayout container,
      @NonNull ImageView ivClose, @NonNull TextView ivEndPrint, @NonNull ImageView ivLoading,
      @NonNull ImageView ivModelThumbnail, @NonNull ImageView ivOpenParameterSet,
      @NonNull TextView ivPrintSpeed, @NonNull ImageView ivThumbnailBase,
      @NonNull ImageView ivTopBg, @NonNull TextView tvDeviceName, @NonNull TextView tvModelName,
      @NonNull TextView tvPrintTotalDuration) {
    this.rootView = rootView;
    this.btnAddPrint = btnAddPrint;
    this.btnDeviceMonitor = btnDeviceMonitor;
    this.clLoading = clLoading;
    this.container = container;
    this.ivClose = ivClose;
    this.ivEndPrint = ivEndPrint;
    this.ivLoading = ivLoading;
    this.ivModelThumbnail = ivModelThumbnail;
    this.ivOpenParameterSet = ivOpenParameterSet;
    this.ivPrintSpeed = ivPrintSpeed;
    this.ivThumbnailBase = ivThumbnailBase;
    this.ivTopBg = ivTopBg;
    this.tvDeviceName = tvDeviceName;
    this.tvModelName = tvModelName;
    this.tvPrintTotalDuration = tvPrintTotalDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintParameterConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from and attaches
    // nothing, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintParameterConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build the root's layout params from it, while false
    // stops the inflater from attaching. Attaching, when asked for, is done on the next line
    // instead. If attachToParent is true, parent must not be null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.fragment_print_parameter_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintParameterConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the first view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path after it. Reaching the
    // return inside the block means every view was found.
    missingId: {
      id = R.id.btnAddPrint;
      TextView btnAddPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPrint == null) {
        break missingId;
      }

      id = R.id.btnDeviceMonitor;
      ImageView btnDeviceMonitor = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceMonitor == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      // This is not a lookup: the root itself is cast. A root of another type therefore fails here
      // with ClassCastException, after the first three lookups have already run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEndPrint;
      TextView ivEndPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivEndPrint == null) {
        break missingId;
      }

      id = R.id.ivLoading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ivModelThumbnail;
      ImageView ivModelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivModelThumbnail == null) {
        break missingId;
      }

      id = R.id.ivOpenParameterSet;
      ImageView ivOpenParameterSet = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenParameterSet == null) {
        break missingId;
      }

      id = R.id.ivPrintSpeed;
      TextView ivPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintSpeed == null) {
        break missingId;
      }

      id = R.id.ivThumbnailBase;
      ImageView ivThumbnailBase = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnailBase == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvPrintTotalDuration;
      TextView tvPrintTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTotalDuration == null) {
        break missingId;
      }

      return new FragmentPrintParameterConfirmationBinding((ConstraintLayout) rootView,
          btnAddPrint, btnDeviceMonitor, clLoading, container, ivClose, ivEndPrint, ivLoading,
          ivModelThumbnail, ivOpenParameterSet, ivPrintSpeed, ivThumbnailBase, ivTopBg,
          tvDeviceName, tvModelName, tvPrintTotalDuration);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:id/name form, so the message points at the layout entry. For example, a layout
    // lacking ivClose yields a name ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
