/*
 * Wraps the view_guide_simple_4 layout, a ConstraintLayout root holding two TextViews, one found
 * under btn_commit and one under tvContent. The inflate overloads create the tree and pass its
 * root to bind, which looks the two up in that order and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ViewGuideSimple4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final TextView tvContent;

  private ViewGuideSimple4Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.tvContent = tvContent;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideSimple4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSimple4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; with attachToParent true it
    // is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.view_guide_simple_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideSimple4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id uses an underscore while the field is camel case, so a missing view is
      // reported as btn_commit, not btnCommit.
      id = R.id.btn_commit;
      TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when both TextViews were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ViewGuideSimple4Binding((ConstraintLayout) rootView, btnCommit, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
