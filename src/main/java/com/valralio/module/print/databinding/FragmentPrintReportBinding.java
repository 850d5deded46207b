/*
 * Binds the views of the print report layout to typed fields: a back image, three text buttons,
 * images, five LinearLayout groups, a RelativeLayout title bar and several text views. The inflate
 * overloads inflate the layout, attach it only on request and pass the tree to bind. bind looks
 * each id up under the root in a fixed order and stops at the first one it cannot find. The
 * private constructor runs only after every lookup has succeeded, and getRoot hands back the top
 * ConstraintLayout, which the container field also refers to.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

/**
 * A view binding for the layout resource fragment_print_report.xml.
 */
public final class FragmentPrintReportBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. It comes from casting the view given to bind, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPrintAgain;

  @NonNull
  public final TextView btnPrintLog;

  @NonNull
  public final TextView btnPrintShare;

  /**
   * Refers to the root itself, not to a nested view. The cast in bind gives it the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ibReportBg;

  @NonNull
  public final ImageView ivPrintThumbnail;

  @NonNull
  public final ImageView ivReportIcon;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llModelName;

  @NonNull
  public final LinearLayout llPrintConfig;

  @NonNull
  public final LinearLayout llPrintNumber;

  @NonNull
  public final LinearLayout llPrintReason;

  @NonNull
  public final LinearLayout llPrintTaking;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvPrintConfig;

  @NonNull
  public final TextView tvPrintNumber;

  @NonNull
  public final TextView tvPrintReason;

  @NonNull
  public final TextView tvPrintTaking;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null. The order
   * of parameters here must match the argument list in bind.
   */
  private FragmentPrintReportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnPrintAgain, @NonNull TextView btnPrintLog,
      @NonNull TextView btnPrintShare, @NonNull ConstraintLayout container,
      @NonNull ImageView ibReportBg, @NonNull ImageView ivPrintThumbnail,
      @NonNull ImageView ivReportIcon, @NonNull ImageView ivUserAvatar,
      @NonNull LinearLayout llModelName, @NonNull LinearLayout llPrintConfig,
      @NonNull LinearLayout llPrintNumber, @NonNull LinearLayout llPrintReason,
      @NonNull LinearLayout llPrintTaking, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvModelName, @NonNull TextView tvPrintConfig,
      @NonNull TextView tvPrintNumber, @NonNull TextView tvPrintReason,
      @NonNull TextView tvPrintTaking, @NonNull TextView tvState, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPrintAgain = btnPrintAgain;
    this.btnPrintLog = btnPrintLog;
    this.btnPrintShare = btnPrintShare;
    this.container = container;
    this.ibReportBg = ibReportBg;
    this.ivPrintThumbnail = ivPrintThumbnail;
    this.ivReportIcon = ivReportIcon;
    this.ivUserAvatar = ivUserAvatar;
    this.llModelName = llModelName;
    this.llPrintConfig = llPrintConfig;
    this.llPrintNumber = llPrintNumber;
    this.llPrintReason = llPrintReason;
    this.llPrintTaking = llPrintTaking;
    this.rlTitle = rlTitle;
    this.tvModelName = tvModelName;
    this.tvPrintConfig = tvPrintConfig;
    this.tvPrintNumber = tvPrintNumber;
    this.tvPrintReason = tvPrintReason;
    this.tvPrintTaking = tvPrintTaking;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching. The caller adds the returned root to a
    // container, as a fragment does when it returns the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, lets the inflater build the root's layout params, and false defers
    // attaching to the explicit addView below. Together this gives the same result as attaching
    // during inflation, while bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_print_report, parent, false);
    // attachToParent with a null parent fails on the next line, so callers pass true only together
    // with a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintReportBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it holds exactly the id that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the code that builds the error. Only
    // a fully resolved set reaches the return inside.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPrintAgain;
      TextView btnPrintAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintAgain == null) {
        break missingId;
      }

      id = R.id.btnPrintLog;
      TextView btnPrintLog = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintLog == null) {
        break missingId;
      }

      id = R.id.btnPrintShare;
      TextView btnPrintShare = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintShare == null) {
        break missingId;
      }

      // A cast of the root, not a search. Because it sits after the first four lookups, a root of
      // the wrong type fails here with ClassCastException, and only if those four views exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ibReportBg;
      ImageView ibReportBg = ViewBindings.findChildViewById(rootView, id);
      if (ibReportBg == null) {
        break missingId;
      }

      id = R.id.ivPrintThumbnail;
      ImageView ivPrintThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintThumbnail == null) {
        break missingId;
      }

      id = R.id.ivReportIcon;
      ImageView ivReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReportIcon == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      // Each lookup searches below rootView rather than its direct children alone, so these views
      // may sit nested inside other groups of the layout.
      id = R.id.llModelName;
      LinearLayout llModelName = ViewBindings.findChildViewById(rootView, id);
      if (llModelName == null) {
        break missingId;
      }

      id = R.id.llPrintConfig;
      LinearLayout llPrintConfig = ViewBindings.findChildViewById(rootView, id);
      if (llPrintConfig == null) {
        break missingId;
      }

      id = R.id.llPrintNumber;
      LinearLayout llPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (llPrintNumber == null) {
        break missingId;
      }

      id = R.id.llPrintReason;
      LinearLayout llPrintReason = ViewBindings.findChildViewById(rootView, id);
      if (llPrintReason == null) {
        break missingId;
      }

      id = R.id.llPrintTaking;
      LinearLayout llPrintTaking = ViewBindings.findChildViewById(rootView, id);
      if (llPrintTaking == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvPrintConfig;
      TextView tvPrintConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintConfig == null) {
        break missingId;
      }

      id = R.id.tvPrintNumber;
      TextView tvPrintNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNumber == null) {
        break missingId;
      }

      id = R.id.tvPrintReason;
      TextView tvPrintReason = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintReason == null) {
        break missingId;
      }

      id = R.id.tvPrintTaking;
      TextView tvPrintTaking = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTaking == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and container end up as one object.
      return new FragmentPrintReportBinding((ConstraintLayout) rootView, btnBack, btnPrintAgain,
          btnPrintLog, btnPrintShare, container, ibReportBg, ivPrintThumbnail, ivReportIcon,
          ivUserAvatar, llModelName, llPrintConfig, llPrintNumber, llPrintReason, llPrintTaking,
          rlTitle, tvModelName, tvPrintConfig, tvPrintNumber, tvPrintReason, tvPrintTaking, tvState,
          tvTime, tvUserName);
    }
    // getResourceName turns the numeric id into its package:id/name form. An id with no name would
    // make Resources throw NotFoundException instead of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with the resource name in the message, for example when
    // tvUserName is absent from the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
