/*
 * Holds typed references to the three child views of the item_guide_list layout, whose root must
 * be a LinearLayout. Inflating goes through bind, which finds each child by id and returns the
 * holder or throws naming the missing id.
 */
package com.valralio.module.user.databinding;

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

import com.valralio.module.user.R;

public final class ItemGuideListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivContent;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView ivTitle;

  private ItemGuideListBinding(@NonNull LinearLayout rootView, @NonNull TextView ivContent,
      @NonNull ImageView ivPicture, @NonNull TextView ivTitle) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivPicture = ivPicture;
    this.ivTitle = ivTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching is done separately below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_guide_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order of lookups is ivContent, ivPicture, ivTitle, and id always holds the one being
    // searched, so the first missing one in that order is reported.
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

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ItemGuideListBinding((LinearLayout) rootView, ivContent, ivPicture, ivTitle);
    }
    // Example: if only ivTitle is absent, the first two lookups pass, id is R.id.ivTitle, and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
