/*
 * Gives typed access to the three views of the item_print_history_screen layout. Both inflate
 * overloads end in bind, which looks up each required child by id and builds the binding only when
 * all three are found. Otherwise it throws, naming the first id it could not find. bind casts the
 * root to ConstraintLayout, so the root must be of that type.
 */
package com.valralio.module.print.databinding;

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

import com.valralio.module.print.R;

public final class ItemPrintHistoryScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvScreenCondition;

  @NonNull
  public final View viewLine;

  private ItemPrintHistoryScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull TextView tvScreenCondition,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvScreenCondition = tvScreenCondition;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrintHistoryScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its XML attributes until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrintHistoryScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still builds LayoutParams from parent and returns
    // the inflated root rather than parent; addView then attaches it when asked. attachToParent
    // true needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_print_history_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrintHistoryScreenBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return with id still set to that lookup. For example, if
    // ivSelected is found but tvScreenCondition is not, id is R.id.tvScreenCondition when the
    // message is built.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvScreenCondition;
      TextView tvScreenCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenCondition == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemPrintHistoryScreenBinding((ConstraintLayout) rootView, ivSelected,
          tvScreenCondition, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
