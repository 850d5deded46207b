/*
 * Holds typed references to the six child views of the item_message_list layout, whose root must
 * be a ConstraintLayout. The inflate methods inflate the layout and hand the root to bind, which
 * callers can also use on a root inflated elsewhere. bind finds each child by id in a fixed order
 * and returns a holder whose fields are all non-null, or throws with the resource name of the
 * first missing id.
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

public final class ItemMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView ivTime;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View viewDot;

  private ItemMessageListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivContent,
      @NonNull ImageView ivPicture, @NonNull TextView ivTime, @NonNull TextView ivTitle,
      @NonNull View lineSeparator, @NonNull View viewDot) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivPicture = ivPicture;
    this.ivTime = ivTime;
    this.ivTitle = ivTitle;
    this.lineSeparator = lineSeparator;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching happens through
    // the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so id names the failing view after any break; the
    // lookup order ivContent, ivPicture, ivTime, ivTitle, lineSeparator, viewDot decides which id
    // is reported when several are missing.
    missingId: {
      id = R.id.ivContent;
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivTime;
      TextView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      // lineSeparator and viewDot are typed as plain View, so any view type with these ids
      // matches.
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemMessageListBinding((ConstraintLayout) rootView, ivContent, ivPicture, ivTime,
          ivTitle, lineSeparator, viewDot);
    }
    // Example: if ivTime is absent, ivContent and ivPicture are found first, id is R.id.ivTime at
    // the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
