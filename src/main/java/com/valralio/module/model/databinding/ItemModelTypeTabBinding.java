/*
 * Binds the item_model_type_tab layout: a LinearLayout root holding an ImageView named line and a
 * TextView tvModelType. The inflate overloads create the root and pass it to bind. bind resolves
 * both children and throws naming the first missing one, so callers can use the public fields
 * without null checks.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemModelTypeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView tvModelType;

  private ItemModelTypeTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView line,
      @NonNull TextView tvModelType) {
    this.rootView = rootView;
    this.line = line;
    this.tvModelType = tvModelType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModelTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached inflation with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModelTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the returned view is this layout's root. It is added to
    // parent below only if attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_model_type_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModelTypeTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order, line then tvModelType. If both are absent, id still holds
    // line's id when the block exits, so the message names line.
    missingId: {
      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvModelType;
      TextView tvModelType = ViewBindings.findChildViewById(rootView, id);
      if (tvModelType == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast requires the root to be a LinearLayout.
      return new ItemModelTypeTabBinding((LinearLayout) rootView, line, tvModelType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
