/*
 * Binds the view_edit_model_btn_right_visual_angle layout, a LinearLayout root holding five
 * ImageViews. The inflate overloads build the tree without letting the inflater attach it,
 * optionally add it to a parent, and send the root to bind. bind resolves the five ImageViews in
 * field order and, on the first one not found, throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ViewEditModelBtnRightVisualAngleBinding implements ViewBinding {
  /**
   * The layout's root as returned by getRoot; it must be a LinearLayout for bind to succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVisualAngleBottom;

  @NonNull
  public final ImageView ivVisualAngleLeft;

  @NonNull
  public final ImageView ivVisualAngleNot;

  @NonNull
  public final ImageView ivVisualAngleRight;

  @NonNull
  public final ImageView ivVisualAngleTop;

  private ViewEditModelBtnRightVisualAngleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVisualAngleBottom, @NonNull ImageView ivVisualAngleLeft,
      @NonNull ImageView ivVisualAngleNot, @NonNull ImageView ivVisualAngleRight,
      @NonNull ImageView ivVisualAngleTop) {
    this.rootView = rootView;
    this.ivVisualAngleBottom = ivVisualAngleBottom;
    this.ivVisualAngleLeft = ivVisualAngleLeft;
    this.ivVisualAngleNot = ivVisualAngleNot;
    this.ivVisualAngleRight = ivVisualAngleRight;
    this.ivVisualAngleTop = ivVisualAngleTop;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditModelBtnRightVisualAngleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditModelBtnRightVisualAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's root, which bind
    // needs; attachToParent true adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_edit_model_btn_right_visual_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditModelBtnRightVisualAngleBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the message can name the missing view; if
    // ivVisualAngleBottom and ivVisualAngleLeft exist but ivVisualAngleNot does not, id is
    // R.id.ivVisualAngleNot after the break.
    int id;
    missingId: {
      id = R.id.ivVisualAngleBottom;
      // Each lookup result is cast to ImageView on assignment, so a view with a matching id but
      // another type fails with ClassCastException rather than a missing-id message.
      ImageView ivVisualAngleBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualAngleBottom == null) {
        break missingId;
      }

      id = R.id.ivVisualAngleLeft;
      ImageView ivVisualAngleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualAngleLeft == null) {
        break missingId;
      }

      id = R.id.ivVisualAngleNot;
      ImageView ivVisualAngleNot = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualAngleNot == null) {
        break missingId;
      }

      id = R.id.ivVisualAngleRight;
      ImageView ivVisualAngleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualAngleRight == null) {
        break missingId;
      }

      id = R.id.ivVisualAngleTop;
      ImageView ivVisualAngleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualAngleTop == null) {
        break missingId;
      }

      // Reached only after all five ImageViews were found; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewEditModelBtnRightVisualAngleBinding((LinearLayout) rootView,
          ivVisualAngleBottom, ivVisualAngleLeft, ivVisualAngleNot, ivVisualAngleRight,
          ivVisualAngleTop);
    }
    // getResourceName turns the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
