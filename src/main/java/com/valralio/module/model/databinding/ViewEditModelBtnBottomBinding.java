/*
 * Binds the view_edit_model_btn_bottom layout, whose ConstraintLayout root holds four TextViews
 * and one CheckBox. The inflate overloads create the tree and hand its root to bind, which looks
 * up the five children in field order and stops at the first one it cannot find. Callers then
 * reach the views through the public final fields and the root through getRoot.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ViewEditModelBtnBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSelectMaterial;

  @NonNull
  public final TextView btnSelectModel;

  @NonNull
  public final TextView btnStartPrinting;

  @NonNull
  public final TextView btnToConfigure;

  @NonNull
  public final CheckBox cbSupport;

  private ViewEditModelBtnBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSelectMaterial, @NonNull TextView btnSelectModel,
      @NonNull TextView btnStartPrinting, @NonNull TextView btnToConfigure,
      @NonNull CheckBox cbSupport) {
    this.rootView = rootView;
    this.btnSelectMaterial = btnSelectMaterial;
    this.btnSelectModel = btnSelectModel;
    this.btnStartPrinting = btnStartPrinting;
    this.btnToConfigure = btnToConfigure;
    this.cbSupport = cbSupport;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditModelBtnBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditModelBtnBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, so the returned view is the layout's
    // root; attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_edit_model_btn_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditModelBtnBottomBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, once a lookup returns null and the block is
    // left, it still holds that view's id; if the four TextViews exist but cbSupport does not, the
    // message names cbSupport.
    int id;
    missingId: {
      id = R.id.btnSelectMaterial;
      TextView btnSelectMaterial = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectMaterial == null) {
        break missingId;
      }

      id = R.id.btnSelectModel;
      TextView btnSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectModel == null) {
        break missingId;
      }

      id = R.id.btnStartPrinting;
      TextView btnStartPrinting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPrinting == null) {
        break missingId;
      }

      id = R.id.btnToConfigure;
      TextView btnToConfigure = ViewBindings.findChildViewById(rootView, id);
      if (btnToConfigure == null) {
        break missingId;
      }

      id = R.id.cbSupport;
      // The lookup result is cast to CheckBox on assignment, so a view with this id of another
      // type fails with ClassCastException here instead of being reported as missing.
      CheckBox cbSupport = ViewBindings.findChildViewById(rootView, id);
      if (cbSupport == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewEditModelBtnBottomBinding((ConstraintLayout) rootView, btnSelectMaterial,
          btnSelectModel, btnStartPrinting, btnToConfigure, cbSupport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
