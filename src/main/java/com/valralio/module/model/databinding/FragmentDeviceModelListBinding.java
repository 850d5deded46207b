/*
 * Holds typed references to the views of the fragment_device_model_list layout, whose root is a
 * SmartRefreshLayout wrapping a RecyclerView. Both inflate overloads inflate the layout and pass
 * the result to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valralio.module.model.R;

public final class FragmentDeviceModelListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the root view, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentDeviceModelListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceModelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params without adding the
    // view. The view is added below only when asked, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceModelListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentDeviceModelListBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
