/*
 * A view binding for the activity_web layout. inflate builds the layout and passes the root to
 * bind. bind finds each required child by id, inside a labeled block that breaks out as soon as
 * one is missing. The last id tried then names the missing view in the thrown
 * NullPointerException. Once built, the fields hold the found views for the binding's lifetime.
 */
package com.valralio.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.R;
import com.valralio.lib.common.view.TitleView;

/**
 * Holds the views of the web screen; container is the root, with the title, the load progress bar
 * and the stub of the web view below it.
 */
public final class ActivityWebBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout as rootView, exposed under its layout name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final TitleView tvTitle;

  @NonNull
  public final ViewStub viewWeb;

  /**
   * Private because instances only come from bind, after every view has been found.
   */
  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressBar loadProgressBar, @NonNull TitleView tvTitle,
      @NonNull ViewStub viewWeb) {
    this.rootView = rootView;
    this.container = container;
    this.loadProgressBar = loadProgressBar;
    this.tvTitle = tvTitle;
    this.viewWeb = viewWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though attaching happens separately. parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The stub is only found before it is inflated: inflating replaces it in the hierarchy.
    int id;
    // Each lookup stores its id before searching, so a break leaves id set to the first view not
    // found.
    missingId: {
      // The root itself is the container, so this cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.loadProgressBar;
      // Searches only inside rootView's hierarchy, returning null when the id is absent.
      ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewWeb;
      ViewStub viewWeb = ViewBindings.findChildViewById(rootView, id);
      if (viewWeb == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, container, loadProgressBar, tvTitle,
          viewWeb);
    }
    // Resolves the failing id to its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
