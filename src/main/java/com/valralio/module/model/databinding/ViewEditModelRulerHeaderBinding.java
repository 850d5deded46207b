/*
 * Wraps the view_edit_model_ruler_header layout, a RelativeLayout root holding one TextView with
 * id view. The inflate overloads create the tree and pass its root to bind, which fetches that
 * TextView and throws a NullPointerException naming the id if it is absent.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ViewEditModelRulerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite its general name, this field is always a TextView, found under the id view.
   */
  @NonNull
  public final TextView view;

  private ViewEditModelRulerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditModelRulerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditModelRulerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root; when attachToParent is
    // true the root is added afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.view_edit_model_ruler_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditModelRulerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ViewEditModelRulerHeaderBinding((RelativeLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
