/*
 * Holds typed references to the views of the item_language_list layout, whose root must be a
 * ConstraintLayout. Both inflate paths end in bind, which finds each of three children by id and
 * returns the holder, or throws naming the first id not found.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.user.R;

public final class ItemLanguageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final View viewLine;

  private ItemLanguageListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvLanguage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvLanguage = tvLanguage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a given parent only supplies layout params; attaching is done
    // by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_language_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each search, so a break leaves it on the failing id; with several absent,
    // the earliest in the order ivCheck, tvLanguage, viewLine is reported.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // Typed as a plain View, so any view with this id satisfies the lookup.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemLanguageListBinding((ConstraintLayout) rootView, ivCheck, tvLanguage,
          viewLine);
    }
    // Example: if viewLine is absent, id is R.id.viewLine here, and its full resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
