/*
 * Gives typed access to the views of a LinearLayout-rooted layout that holds seven TextViews, so
 * callers can reach them without repeated lookups. Either inflate overload inflates the layout and
 * passes its root to bind. bind can also wrap a view that was inflated elsewhere: it looks up each
 * child id in order and builds the instance. If any child is absent, binding stops with a
 * NullPointerException that names the first missing id.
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

/**
 * The constructor is private and only bind calls it, after every lookup has succeeded, so each
 * public field is non-null on any instance.
 */
public final class ViewModelGcodeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrintBrace;

  @NonNull
  public final TextView tvPrintHeight;

  @NonNull
  public final TextView tvPrintMaterial;

  @NonNull
  public final TextView tvPrintModel;

  @NonNull
  public final TextView tvPrintNum;

  @NonNull
  public final TextView tvPrintSpeed;

  @NonNull
  public final TextView tvPrintTime;

  /**
   * This is the same object as rootView, cast in bind rather than found as a child.
   */
  @NonNull
  public final LinearLayout viewModelGcodeDetails;

  private ViewModelGcodeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPrintBrace, @NonNull TextView tvPrintHeight,
      @NonNull TextView tvPrintMaterial, @NonNull TextView tvPrintModel,
      @NonNull TextView tvPrintNum, @NonNull TextView tvPrintSpeed, @NonNull TextView tvPrintTime,
      @NonNull LinearLayout viewModelGcodeDetails) {
    this.rootView = rootView;
    this.tvPrintBrace = tvPrintBrace;
    this.tvPrintHeight = tvPrintHeight;
    this.tvPrintMaterial = tvPrintMaterial;
    this.tvPrintModel = tvPrintModel;
    this.tvPrintNum = tvPrintNum;
    this.tvPrintSpeed = tvPrintSpeed;
    this.tvPrintTime = tvPrintTime;
    this.viewModelGcodeDetails = viewModelGcodeDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModelGcodeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root attributes such as layout_width are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModelGcodeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and the view is added afterwards. This way
    // the parent still resolves LayoutParams, and bind receives the inflated root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.view_model_gcode_details, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModelGcodeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return. At that point id
    // still holds the id that failed. Lookups run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.tvPrintBrace;
      TextView tvPrintBrace = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintBrace == null) {
        break missingId;
      }

      id = R.id.tvPrintHeight;
      TextView tvPrintHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintHeight == null) {
        break missingId;
      }

      id = R.id.tvPrintMaterial;
      TextView tvPrintMaterial = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintMaterial == null) {
        break missingId;
      }

      id = R.id.tvPrintModel;
      TextView tvPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintModel == null) {
        break missingId;
      }

      id = R.id.tvPrintNum;
      TextView tvPrintNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintNum == null) {
        break missingId;
      }

      id = R.id.tvPrintSpeed;
      TextView tvPrintSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintSpeed == null) {
        break missingId;
      }

      id = R.id.tvPrintTime;
      TextView tvPrintTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout viewModelGcodeDetails = (LinearLayout) rootView;

      return new ViewModelGcodeDetailsBinding((LinearLayout) rootView, tvPrintBrace,
          tvPrintHeight, tvPrintMaterial, tvPrintModel, tvPrintNum, tvPrintSpeed, tvPrintTime,
          viewModelGcodeDetails);
    }
    // getResourceName turns the int id into a package:type/name string for the message, for
    // example package:id/tvPrintTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
