/*
 * Gives typed access to a ConstraintLayout-rooted layout that holds ten directly found views and
 * three included sub-layouts. Each sub-layout is wrapped by its own binding class through that
 * class's bind method. Both inflate overloads end in bind, and bind can also wrap an existing
 * view. bind resolves ids in the order of the fields. Any absent view stops it with a
 * NullPointerException that names that id. The three sub-bindings are built as soon as their root
 * views are found, before the outer instance exists.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

/**
 * Instances come only from bind, so every field is non-null, and the three sub-binding fields hold
 * already-bound child bindings.
 */
public final class ViewQtExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddModel;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnSelectVisualAngle;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivCurrentVisualAngle;

  @NonNull
  public final ProgressBar pbDownloadModel;

  @NonNull
  public final ProgressBar pbLoadModel;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvModelOverlapTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * These three fields are binding objects, not views. Reach their root or inner views through
   * their own fields.
   */
  @NonNull
  public final ViewEditModelBtnBottomBinding viewEditModelBtnBottom;

  @NonNull
  public final ViewEditModelBtnLeftBinding viewEditModelBtnLeft;

  @NonNull
  public final ViewEditModelBtnRightVisualAngleBinding viewEditModelBtnRightVisualAngle;

  private ViewQtExpandBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddModel,
      @NonNull ImageView btnBack, @NonNull LinearLayout btnSelectVisualAngle,
      @NonNull ConstraintLayout clTitle, @NonNull ImageView ivCurrentVisualAngle,
      @NonNull ProgressBar pbDownloadModel, @NonNull ProgressBar pbLoadModel,
      @NonNull TextView tvModelName, @NonNull TextView tvModelOverlapTips,
      @NonNull TextView tvTitle, @NonNull ViewEditModelBtnBottomBinding viewEditModelBtnBottom,
      @NonNull ViewEditModelBtnLeftBinding viewEditModelBtnLeft,
      @NonNull ViewEditModelBtnRightVisualAngleBinding viewEditModelBtnRightVisualAngle) {
    this.rootView = rootView;
    this.btnAddModel = btnAddModel;
    this.btnBack = btnBack;
    this.btnSelectVisualAngle = btnSelectVisualAngle;
    this.clTitle = clTitle;
    this.ivCurrentVisualAngle = ivCurrentVisualAngle;
    this.pbDownloadModel = pbDownloadModel;
    this.pbLoadModel = pbLoadModel;
    this.tvModelName = tvModelName;
    this.tvModelOverlapTips = tvModelOverlapTips;
    this.tvTitle = tvTitle;
    this.viewEditModelBtnBottom = viewEditModelBtnBottom;
    this.viewEditModelBtnLeft = viewEditModelBtnLeft;
    this.viewEditModelBtnRightVisualAngle = viewEditModelBtnRightVisualAngle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQtExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not applied as LayoutParams until some
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQtExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the inflated ConstraintLayout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.view_qt_expand, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQtExpandBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out of this block with id holding the failing id. Only the first
    // missing view is reported, because later ids are never tried.
    missingId: {
      id = R.id.btnAddModel;
      TextView btnAddModel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddModel == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSelectVisualAngle;
      LinearLayout btnSelectVisualAngle = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectVisualAngle == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ivCurrentVisualAngle;
      ImageView ivCurrentVisualAngle = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentVisualAngle == null) {
        break missingId;
      }

      id = R.id.pbDownloadModel;
      ProgressBar pbDownloadModel = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadModel == null) {
        break missingId;
      }

      id = R.id.pbLoadModel;
      ProgressBar pbLoadModel = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadModel == null) {
        break missingId;
      }

      id = R.id.tvModelName;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tvModelOverlapTips;
      TextView tvModelOverlapTips = ViewBindings.findChildViewById(rootView, id);
      if (tvModelOverlapTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // An included layout is found by the id given to its include, which becomes the id of the
      // included root. That root is then handed to the sub-binding's bind.
      id = R.id.view_edit_model_btn_bottom;
      View viewEditModelBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewEditModelBtnBottom == null) {
        break missingId;
      }
      // The sub-binding's own lookups happen inside this call, not through this method's missingId
      // block. Its outcome decides whether the outer binding continues.
      ViewEditModelBtnBottomBinding bindingViewEditModelBtnBottom = ViewEditModelBtnBottomBinding.bind(viewEditModelBtnBottom);

      id = R.id.view_edit_model_btn_left;
      View viewEditModelBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewEditModelBtnLeft == null) {
        break missingId;
      }
      ViewEditModelBtnLeftBinding bindingViewEditModelBtnLeft = ViewEditModelBtnLeftBinding.bind(viewEditModelBtnLeft);

      // This is the last required child. Only after it is found and bound does control reach the
      // constructor.
      id = R.id.view_edit_model_btn_right_visual_angle;
      View viewEditModelBtnRightVisualAngle = ViewBindings.findChildViewById(rootView, id);
      if (viewEditModelBtnRightVisualAngle == null) {
        break missingId;
      }
      ViewEditModelBtnRightVisualAngleBinding bindingViewEditModelBtnRightVisualAngle = ViewEditModelBtnRightVisualAngleBinding.bind(viewEditModelBtnRightVisualAngle);

      // The root is cast to ConstraintLayout here. A different root type throws ClassCastException
      // even when every child was found.
      return new ViewQtExpandBinding((ConstraintLayout) rootView, btnAddModel, btnBack,
          btnSelectVisualAngle, clTitle, ivCurrentVisualAngle, pbDownloadModel, pbLoadModel,
          tvModelName, tvModelOverlapTips, tvTitle, bindingViewEditModelBtnBottom,
          bindingViewEditModelBtnLeft, bindingViewEditModelBtnRightVisualAngle);
    }
    // The message carries the full resource name of the first absent view, for example
    // package:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
