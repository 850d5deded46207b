/*
 * Wraps the popup_edit_model_select_bottom layout, whose root must be a LinearLayout holding a
 * RecyclerView with id rvSelectModel. Both inflate overloads build the view tree and pass its root
 * to bind, which looks for the list and returns a binding holding it and the root, or throws if
 * the list is absent.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class PopupEditModelSelectBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSelectModel;

  private PopupEditModelSelectBottomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSelectModel) {
    this.rootView = rootView;
    this.rvSelectModel = rvSelectModel;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupEditModelSelectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupEditModelSelectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the returned view is the layout's own root, which is
    // what bind needs; parent only supplies layout params, and attaching happens by hand below.
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.popup_edit_model_select_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupEditModelSelectBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvSelectModel;
      RecyclerView rvSelectModel = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectModel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new PopupEditModelSelectBottomBinding((LinearLayout) rootView, rvSelectModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
