/*
 * Binds the circle_item_imageselest layout: bind finds three required ImageViews and exposes the
 * ConstraintLayout root twice, once through getRoot and once as rlContent. Both inflate overloads
 * inflate the layout unattached and then go through bind.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class CircleItemImageselestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddImage;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rlContent;

  private CircleItemImageselestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAddImage, @NonNull ImageView ivDelete, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout rlContent) {
    this.rootView = rootView;
    this.ivAddImage = ivAddImage;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleItemImageselestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleItemImageselestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.circle_item_imageselest, parent, false);
    // Adding to the parent happens only after inflation, and needs a non-null parent or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleItemImageselestBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivAddImage, ivDelete, ivIcon, and the first null breaks out, so the
    // exception names only the first missing view even when later ones are also absent.
    missingId: {
      id = R.id.ivAddImage;
      ImageView ivAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAddImage == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // rlContent is the root layout itself
      ConstraintLayout rlContent = (ConstraintLayout) rootView;

      // The first and last arguments are the same ConstraintLayout, so rlContent and getRoot
      // return one object; the cast fails with ClassCastException if the root has another type.
      return new CircleItemImageselestBinding((ConstraintLayout) rootView, ivAddImage, ivDelete,
          ivIcon, rlContent);
    }
    // Reached only through a break; getResourceName turns the failed id into its full name and
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
