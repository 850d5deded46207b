/*
 * Gives typed access to tvCustom, tvCustomSize and tvDefaultSize of the view_select_print_size
 * layout, under a LinearLayout root. Callers either create it through inflate, which delegates to
 * bind, or call bind on an existing root. Either way, an instance exists only if all three ids
 * resolve.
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

public final class ViewSelectPrintSizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCustom;

  @NonNull
  public final TextView tvCustomSize;

  @NonNull
  public final TextView tvDefaultSize;

  /**
   * Private, so every instance comes from bind after all three views have been found.
   */
  private ViewSelectPrintSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCustom,
      @NonNull TextView tvCustomSize, @NonNull TextView tvDefaultSize) {
    this.rootView = rootView;
    this.tvCustom = tvCustom;
    this.tvCustomSize = tvCustomSize;
    this.tvDefaultSize = tvDefaultSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPrintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets no LayoutParams from its XML layout attributes here, since there is no parent
    // to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPrintSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while not attaching builds LayoutParams from parent but returns the
    // inflated root; addView attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_print_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPrintSizeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view: if tvCustom is missing, id stays R.id.tvCustom and
    // the other two are not searched.
    missingId: {
      id = R.id.tvCustom;
      TextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      id = R.id.tvCustomSize;
      TextView tvCustomSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSize == null) {
        break missingId;
      }

      id = R.id.tvDefaultSize;
      TextView tvDefaultSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSize == null) {
        break missingId;
      }

      return new ViewSelectPrintSizeBinding((LinearLayout) rootView, tvCustom, tvCustomSize,
          tvDefaultSize);
    }
    // Reached only by a break, so id here is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
