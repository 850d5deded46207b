/*
 * Holds typed references to the views of the dialog_model_zoom layout: a check box, a close image,
 * a seek bar and five text views. Both inflate overloads end in bind, which looks up each of the
 * eight child views by id and builds a binding only when all of them are found. If one is absent,
 * bind throws instead, naming the first id that was absent. An instance keeps no state beyond
 * these final references.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class DialogModelZoomBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot. bind fills it by
   * casting the view it was given, so it is the same object the caller passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbText;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SeekBar sbModelZoom;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZoomMax;

  @NonNull
  public final TextView tvZoomMin;

  @NonNull
  public final TextView tvZoomValue;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private DialogModelZoomBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbText,
      @NonNull ImageView ivClose, @NonNull SeekBar sbModelZoom, @NonNull TextView tvReset,
      @NonNull TextView tvTitle, @NonNull TextView tvZoomMax, @NonNull TextView tvZoomMin,
      @NonNull TextView tvZoomValue) {
    this.rootView = rootView;
    this.cbText = cbText;
    this.ivClose = ivClose;
    this.sbModelZoom = sbModelZoom;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
    this.tvZoomMax = tvZoomMax;
    this.tvZoomMin = tvZoomMin;
    this.tvZoomValue = tvZoomValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModelZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModelZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // returns the layout's own root rather than the parent. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.dialog_model_zoom, parent, false);
    // Passing true here requires a non-null parent, because parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModelZoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in the order the fields are declared. ViewBindings.findChildViewById searches
    // the root's descendants, and the cast to each declared type happens at the assignment, so a
    // view of the wrong type fails with ClassCastException rather than a break.
    missingId: {
      id = R.id.cbText;
      CheckBox cbText = ViewBindings.findChildViewById(rootView, id);
      if (cbText == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sbModelZoom;
      SeekBar sbModelZoom = ViewBindings.findChildViewById(rootView, id);
      if (sbModelZoom == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZoomMax;
      TextView tvZoomMax = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomMax == null) {
        break missingId;
      }

      id = R.id.tvZoomMin;
      TextView tvZoomMin = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomMin == null) {
        break missingId;
      }

      id = R.id.tvZoomValue;
      TextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A root of another type fails here with
      // ClassCastException, and only after all eight lookups have succeeded.
      return new DialogModelZoomBinding((LinearLayout) rootView, cbText, ivClose, sbModelZoom,
          tvReset, tvTitle, tvZoomMax, tvZoomMin, tvZoomValue);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName gives it in package:type/entry form, for example ending in id/cbText when
    // the check box is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
