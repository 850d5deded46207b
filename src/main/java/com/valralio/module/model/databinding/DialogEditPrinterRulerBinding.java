/*
 * Binds the dialog_edit_printer_ruler layout, whose LinearLayout root holds three sets of X, Y and
 * Z ruler views (container, background image, label, value text and TapeView) plus a checkbox,
 * close image, reset and title texts and a scroll view. bind looks up each child by id in a fixed
 * order and stops at the first missing one, throwing NullPointerException with that id's resource
 * name. The root is stored twice: privately for getRoot and publicly as rootView, so both give the
 * same LinearLayout.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.MyNestedScrollView;
import com.valralio.module.model.R;
import com.valralio.module.model.view.rulerview.tapelibrary.TapeView;

public final class DialogEditPrinterRulerBinding implements ViewBinding {
  /**
   * Backs getRoot; the public rootView field holds the same LinearLayout, set from the same cast
   * in bind.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final ConstraintLayout clRulerX;

  @NonNull
  public final ConstraintLayout clRulerY;

  @NonNull
  public final ConstraintLayout clRulerZ;

  @NonNull
  public final ImageView ivBgRulerX;

  @NonNull
  public final ImageView ivBgRulerY;

  @NonNull
  public final ImageView ivBgRulerZ;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not a child found by id: bind assigns the root itself here, so this is the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyNestedScrollView scrollView;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvRulerValueX;

  @NonNull
  public final TextView tvRulerValueY;

  @NonNull
  public final TextView tvRulerValueZ;

  @NonNull
  public final TextView tvRulerX;

  @NonNull
  public final TextView tvRulerY;

  @NonNull
  public final TextView tvRulerZ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TapeView viewRulerX;

  @NonNull
  public final TapeView viewRulerY;

  @NonNull
  public final TapeView viewRulerZ;

  /**
   * Argument order must match the call in bind: the root first, then the rest alphabetically by
   * field name with rootView between ivClose and scrollView. Swapping two arguments of the same
   * type would still compile but wire the wrong views.
   */
  private DialogEditPrinterRulerBinding(@NonNull LinearLayout rootLayout, @NonNull CheckBox cbText,
      @NonNull ConstraintLayout clRulerX, @NonNull ConstraintLayout clRulerY,
      @NonNull ConstraintLayout clRulerZ, @NonNull ImageView ivBgRulerX,
      @NonNull ImageView ivBgRulerY, @NonNull ImageView ivBgRulerZ, @NonNull ImageView ivClose,
      @NonNull LinearLayout rootView, @NonNull MyNestedScrollView scrollView,
      @NonNull TextView tvReset, @NonNull TextView tvRulerValueX, @NonNull TextView tvRulerValueY,
      @NonNull TextView tvRulerValueZ, @NonNull TextView tvRulerX, @NonNull TextView tvRulerY,
      @NonNull TextView tvRulerZ, @NonNull TextView tvTitle, @NonNull TapeView viewRulerX,
      @NonNull TapeView viewRulerY, @NonNull TapeView viewRulerZ) {
    this.rootLayout = rootLayout;
    this.cbText = cbText;
    this.clRulerX = clRulerX;
    this.clRulerY = clRulerY;
    this.clRulerZ = clRulerZ;
    this.ivBgRulerX = ivBgRulerX;
    this.ivBgRulerY = ivBgRulerY;
    this.ivBgRulerZ = ivBgRulerZ;
    this.ivClose = ivClose;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvReset = tvReset;
    this.tvRulerValueX = tvRulerValueX;
    this.tvRulerValueY = tvRulerValueY;
    this.tvRulerValueZ = tvRulerValueZ;
    this.tvRulerX = tvRulerX;
    this.tvRulerY = tvRulerY;
    this.tvRulerZ = tvRulerZ;
    this.tvTitle = tvTitle;
    this.viewRulerX = viewRulerX;
    this.viewRulerY = viewRulerY;
    this.viewRulerZ = viewRulerZ;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogEditPrinterRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditPrinterRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_printer_ruler, parent, false);
    // When attachToParent is true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditPrinterRulerBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id is exactly the
    // view that was missing; if tvReset is absent, the message names tvReset and no later lookups
    // run.
    missingId: {
      id = R.id.cbText;
      // ViewBindings.findChildViewById searches below the root, so these views can sit inside
      // nested containers such as the scroll view, not only directly under the root.
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.clRulerX;
      ConstraintLayout clRulerX = ViewBindings.findChildViewById(rootView, id);
      if (clRulerX == null) {
        break missingId;
      }

      id = R.id.clRulerY;
      ConstraintLayout clRulerY = ViewBindings.findChildViewById(rootView, id);
      if (clRulerY == null) {
        break missingId;
      }

      id = R.id.clRulerZ;
      ConstraintLayout clRulerZ = ViewBindings.findChildViewById(rootView, id);
      if (clRulerZ == null) {
        break missingId;
      }

      id = R.id.ivBgRulerX;
      ImageView ivBgRulerX = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRulerX == null) {
        break missingId;
      }

      id = R.id.ivBgRulerY;
      ImageView ivBgRulerY = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRulerY == null) {
        break missingId;
      }

      id = R.id.ivBgRulerZ;
      ImageView ivBgRulerZ = ViewBindings.findChildViewById(rootView, id);
      if (ivBgRulerZ == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.scrollView;
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvRulerValueX;
      TextView tvRulerValueX = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerValueX == null) {
        break missingId;
      }

      id = R.id.tvRulerValueY;
      TextView tvRulerValueY = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerValueY == null) {
        break missingId;
      }

      id = R.id.tvRulerValueZ;
      TextView tvRulerValueZ = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerValueZ == null) {
        break missingId;
      }

      id = R.id.tvRulerX;
      TextView tvRulerX = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerX == null) {
        break missingId;
      }

      id = R.id.tvRulerY;
      TextView tvRulerY = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerY == null) {
        break missingId;
      }

      id = R.id.tvRulerZ;
      TextView tvRulerZ = ViewBindings.findChildViewById(rootView, id);
      if (tvRulerZ == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewRulerX;
      TapeView viewRulerX = ViewBindings.findChildViewById(rootView, id);
      if (viewRulerX == null) {
        break missingId;
      }

      id = R.id.viewRulerY;
      TapeView viewRulerY = ViewBindings.findChildViewById(rootView, id);
      if (viewRulerY == null) {
        break missingId;
      }

      id = R.id.viewRulerZ;
      TapeView viewRulerZ = ViewBindings.findChildViewById(rootView, id);
      if (viewRulerZ == null) {
        break missingId;
      }

      // The first and tenth arguments are the same LinearLayout, because rootLayout was cast from
      // rootView.
      return new DialogEditPrinterRulerBinding((LinearLayout) rootView, cbText, clRulerX, clRulerY,
          clRulerZ, ivBgRulerX, ivBgRulerY, ivBgRulerZ, ivClose, rootLayout, scrollView, tvReset,
          tvRulerValueX, tvRulerValueY, tvRulerValueZ, tvRulerX, tvRulerY, tvRulerZ, tvTitle,
          viewRulerX, viewRulerY, viewRulerZ);
    }
    // Reached only through a break; getResourceName gives the full resource name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
