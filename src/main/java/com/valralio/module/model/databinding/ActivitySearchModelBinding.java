/*
 * Binds the activity_search_model layout and looks up no children: the binding only keeps the
 * inflated root view and returns it from getRoot.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valralio.module.model.R;

public final class ActivitySearchModelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySearchModelBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added by hand only when asked, and this needs
    // a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchModelBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException naming rootView, because the annotation
    // alone does not stop null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySearchModelBinding(rootView);
  }
}
