/*
 * Gives typed access to the speed label and the two line views of the item_printing_speed layout,
 * whose root is a LinearLayout. Each inflate overload inflates the layout and hands the root to
 * bind. bind checks for tvSpeed, vLineEnd and vLineStart in that order and builds the binding only
 * when all three exist.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class ItemPrintingSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final View vLineEnd;

  @NonNull
  public final View vLineStart;

  private ItemPrintingSpeedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSpeed,
      @NonNull View vLineEnd, @NonNull View vLineStart) {
    this.rootView = rootView;
    this.tvSpeed = tvSpeed;
    this.vLineEnd = vLineEnd;
    this.vLineStart = vLineStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintingSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintingSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its LayoutParams without attaching it, so bind receives the inflated
    // root, not parent.
    View root = inflater.inflate(R.layout.item_printing_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintingSpeedBinding bind(@NonNull View rootView) {
    int id;
    // If tvSpeed and vLineEnd are found but vLineStart is not, id ends as R.id.vLineStart and the
    // exception names it.
    missingId: {
      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.vLineEnd;
      View vLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (vLineEnd == null) {
        break missingId;
      }

      id = R.id.vLineStart;
      View vLineStart = ViewBindings.findChildViewById(rootView, id);
      if (vLineStart == null) {
        break missingId;
      }

      return new ItemPrintingSpeedBinding((LinearLayout) rootView, tvSpeed, vLineEnd, vLineStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
