/*
 * Ties the print-details fragment layout, whose root is a ConstraintLayout, to 24 typed view
 * fields. inflate loads R.layout.fragment_print_details and hands the layout root to bind. bind
 * resolves 23 of those fields by id, one after another, and reuses the root itself for container.
 * A successful bind returns an immutable holder of every view. Otherwise bind throws
 * NullPointerException naming the first id that had no matching view, and any later lookups do not
 * run.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.weight.FitScaleImageView;
import com.valralio.module.print.R;

public final class FragmentPrintDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as container, since bind passes the cast root
   * for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeviceMonitor;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout clPrintProgress;

  @NonNull
  public final ConstraintLayout clProgress;

  /**
   * Not looked up by id: bind assigns the cast root here, so this field can never cause a
   * missing-view error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as TextView despite its prefix, so the view under this id in the layout must be a
   * TextView or a subclass. Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivEndPrint;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Typed as the library FitScaleImageView; a view of another class under this id makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final FitScaleImageView ivModelProgress;

  @NonNull
  public final FitScaleImageView ivModelThumbnail;

  @NonNull
  public final ImageView ivOpenParameterSet;

  /**
   * Also a TextView, like ivEndPrint and ivStartPrint, so the same type rule applies to its id.
   */
  @NonNull
  public final TextView ivPrintSpeed;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final TextView ivStartPrint;

  @NonNull
  public final LinearLayout llPrintTotalDuration;

  /**
   * Only the RecyclerView instance is bound; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvRrepareStatus;

  @NonNull
  public final TextView tvBedTemp;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEstimatedTime;

  @NonNull
  public final TextView tvHotendTemp;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPrintTotalDuration;

  @NonNull
  public final TextView tvProgress;

  /**
   * Receives the root and every view bind resolved; rootView and container get the same object.
   */
  private FragmentPrintDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeviceMonitor, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout clPrintProgress, @NonNull ConstraintLayout clProgress,
      @NonNull ConstraintLayout container, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull TextView ivEndPrint, @NonNull ImageView ivLoading,
      @NonNull FitScaleImageView ivModelProgress, @NonNull FitScaleImageView ivModelThumbnail,
      @NonNull ImageView ivOpenParameterSet, @NonNull TextView ivPrintSpeed,
      @NonNull ImageView ivProgress, @NonNull TextView ivStartPrint,
      @NonNull LinearLayout llPrintTotalDuration, @NonNull RecyclerView rvRrepareStatus,
      @NonNull TextView tvBedTemp, @NonNull TextView tvDeviceName,
      @NonNull TextView tvEstimatedTime, @NonNull TextView tvHotendTemp,
      @NonNull TextView tvModelName, @NonNull TextView tvPrintTotalDuration,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.btnDeviceMonitor = btnDeviceMonitor;
    this.clLoading = clLoading;
    this.clPrintProgress = clPrintProgress;
    this.clProgress = clProgress;
    this.container = container;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivEndPrint = ivEndPrint;
    this.ivLoading = ivLoading;
    this.ivModelProgress = ivModelProgress;
    this.ivModelThumbnail = ivModelThumbnail;
    this.ivOpenParameterSet = ivOpenParameterSet;
    this.ivPrintSpeed = ivPrintSpeed;
    this.ivProgress = ivProgress;
    this.ivStartPrint = ivStartPrint;
    this.llPrintTotalDuration = llPrintTotalDuration;
    this.rvRrepareStatus = rvRrepareStatus;
    this.tvBedTemp = tvBedTemp;
    this.tvDeviceName = tvDeviceName;
    this.tvEstimatedTime = tvEstimatedTime;
    this.tvHotendTemp = tvHotendTemp;
    this.tvModelName = tvModelName;
    this.tvPrintTotalDuration = tvPrintTotalDuration;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is detached and its layout_ attributes have no parent to build
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; attaching, if
    // requested, follows as a separate step before bind.
    View root = inflater.inflate(R.layout.fragment_print_details, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintDetailsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups follow the field order; the first null breaks out of the block, so exactly one
    // missing id is reported even when several are absent.
    missingId: {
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

      id = R.id.clPrintProgress;
      ConstraintLayout clPrintProgress = ViewBindings.findChildViewById(rootView, id);
      if (clPrintProgress == null) {
        break missingId;
      }

      id = R.id.clProgress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      // The root doubles as container, so this needs no lookup or null check. If the four earlier
      // lookups succeed and the root is not a ConstraintLayout, this cast throws
      // ClassCastException before any later missing view can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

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

      id = R.id.ivModelProgress;
      // Both FitScaleImageView lookups rely on the generic return of findChildViewById, so a wrong
      // view class fails at the assignment, not inside the lookup.
      FitScaleImageView ivModelProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivModelProgress == null) {
        break missingId;
      }

      id = R.id.ivModelThumbnail;
      FitScaleImageView ivModelThumbnail = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.ivStartPrint;
      TextView ivStartPrint = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPrint == null) {
        break missingId;
      }

      id = R.id.llPrintTotalDuration;
      LinearLayout llPrintTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (llPrintTotalDuration == null) {
        break missingId;
      }

      id = R.id.rvRrepareStatus;
      // The id keeps the same spelling as the field, rvRrepareStatus.
      RecyclerView rvRrepareStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvRrepareStatus == null) {
        break missingId;
      }

      id = R.id.tvBedTemp;
      TextView tvBedTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTemp == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvEstimatedTime;
      TextView tvEstimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedTime == null) {
        break missingId;
      }

      id = R.id.tvHotendTemp;
      TextView tvHotendTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvHotendTemp == null) {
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

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Reached only after all 23 lookups return views; rootView is cast again and yields the
      // object already stored in container.
      return new FragmentPrintDetailsBinding((ConstraintLayout) rootView, btnDeviceMonitor,
          clLoading, clPrintProgress, clProgress, container, ivBg, ivClose, ivEndPrint, ivLoading,
          ivModelProgress, ivModelThumbnail, ivOpenParameterSet, ivPrintSpeed, ivProgress,
          ivStartPrint, llPrintTotalDuration, rvRrepareStatus, tvBedTemp, tvDeviceName,
          tvEstimatedTime, tvHotendTemp, tvModelName, tvPrintTotalDuration, tvProgress);
    }
    // id still holds the value set just before the failed lookup. For example, if tvHotendTemp is
    // absent while every earlier view exists, the message names the resource of R.id.tvHotendTemp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
