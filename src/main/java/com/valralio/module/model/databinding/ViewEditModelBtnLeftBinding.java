/*
 * Binds the view_edit_model_btn_left layout, a LinearLayout root holding eight TextViews that
 * serve as buttons. Both inflate overloads inflate the layout without attaching it, optionally add
 * it to a parent, and pass the root to bind. bind looks the eight children up one after another in
 * field order; the first that cannot be found ends the search and is named in a
 * NullPointerException, otherwise all eight and the root go into a new binding.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ViewEditModelBtnLeftBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind requires the view it receives to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAutoLayout;

  @NonNull
  public final TextView btnModelCopy;

  @NonNull
  public final TextView btnModelDelete;

  @NonNull
  public final TextView btnModelImage;

  @NonNull
  public final TextView btnModelMove;

  @NonNull
  public final TextView btnModelReset;

  @NonNull
  public final TextView btnModelRotate;

  @NonNull
  public final TextView btnModelZoom;

  private ViewEditModelBtnLeftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAutoLayout, @NonNull TextView btnModelCopy,
      @NonNull TextView btnModelDelete, @NonNull TextView btnModelImage,
      @NonNull TextView btnModelMove, @NonNull TextView btnModelReset,
      @NonNull TextView btnModelRotate, @NonNull TextView btnModelZoom) {
    this.rootView = rootView;
    this.btnAutoLayout = btnAutoLayout;
    this.btnModelCopy = btnModelCopy;
    this.btnModelDelete = btnModelDelete;
    this.btnModelImage = btnModelImage;
    this.btnModelMove = btnModelMove;
    this.btnModelReset = btnModelReset;
    this.btnModelRotate = btnModelRotate;
    this.btnModelZoom = btnModelZoom;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditModelBtnLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditModelBtnLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; that
    // root is what bind searches. When attachToParent is true the root is added by hand, and
    // parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_edit_model_btn_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditModelBtnLeftBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress; e.g. if btnAutoLayout through btnModelMove
    // are present but btnModelReset is not, the break leaves id as R.id.btnModelReset and the
    // later lookups are never made.
    int id;
    missingId: {
      id = R.id.btnAutoLayout;
      TextView btnAutoLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoLayout == null) {
        break missingId;
      }

      id = R.id.btnModelCopy;
      TextView btnModelCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnModelCopy == null) {
        break missingId;
      }

      id = R.id.btnModelDelete;
      TextView btnModelDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnModelDelete == null) {
        break missingId;
      }

      id = R.id.btnModelImage;
      TextView btnModelImage = ViewBindings.findChildViewById(rootView, id);
      if (btnModelImage == null) {
        break missingId;
      }

      id = R.id.btnModelMove;
      TextView btnModelMove = ViewBindings.findChildViewById(rootView, id);
      if (btnModelMove == null) {
        break missingId;
      }

      id = R.id.btnModelReset;
      TextView btnModelReset = ViewBindings.findChildViewById(rootView, id);
      if (btnModelReset == null) {
        break missingId;
      }

      id = R.id.btnModelRotate;
      TextView btnModelRotate = ViewBindings.findChildViewById(rootView, id);
      if (btnModelRotate == null) {
        break missingId;
      }

      id = R.id.btnModelZoom;
      TextView btnModelZoom = ViewBindings.findChildViewById(rootView, id);
      if (btnModelZoom == null) {
        break missingId;
      }

      // Reached only after all eight lookups found a view; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewEditModelBtnLeftBinding((LinearLayout) rootView, btnAutoLayout, btnModelCopy,
          btnModelDelete, btnModelImage, btnModelMove, btnModelReset, btnModelRotate, btnModelZoom);
    }
    // getResourceName converts the integer id left by the break into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
