/*
 * Wraps the message-list layout in an object that holds typed references to its views, so callers
 * reach each view through a field instead of searching by id. Both inflate methods build the tree
 * from R.layout.fragment_message_list and pass its root to bind. bind looks up each required child
 * in a fixed order. It either returns a fully populated instance or throws, naming the first id it
 * could not find. All fields are final and set once in the private constructor, and container is
 * the same object as the root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentMessageListBinding implements ViewBinding {
  /**
   * Same object as container. It is typed LinearLayout because bind casts the root to that class
   * before building the instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClosePrompt;

  @NonNull
  public final TextView btnOpenMessageNotification;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llOpenMessageNotification;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleView titleView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private FragmentMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClosePrompt, @NonNull TextView btnOpenMessageNotification,
      @NonNull LinearLayout container, @NonNull LinearLayout llOpenMessageNotification,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.btnClosePrompt = btnClosePrompt;
    this.btnOpenMessageNotification = btnOpenMessageNotification;
    this.container = container;
    this.llOpenMessageNotification = llOpenMessageNotification;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards. A given
   * parent still lets the inflater build layout params for the root. If attachToParent is true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts throw ClassCastException. Each lookup assigns id
   * before searching, so after a break id names the view that failed. For example, if
   * recycler_view is absent, the first lookups succeed and the exception names recycler_view, even
   * when later views are also missing.
   */
  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnClosePrompt;
      ImageView btnClosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePrompt == null) {
        break missingId;
      }

      id = R.id.btnOpenMessageNotification;
      TextView btnOpenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMessageNotification == null) {
        break missingId;
      }

      // The root itself serves as container, so this step has no lookup, cannot break out and does
      // not touch id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llOpenMessageNotification;
      LinearLayout llOpenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (llOpenMessageNotification == null) {
        break missingId;
      }

      // The resource id is recycler_view while the field is recyclerView; a rename in the layout
      // must update this line.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentMessageListBinding((LinearLayout) rootView, btnClosePrompt,
          btnOpenMessageNotification, container, llOpenMessageNotification, recyclerView,
          refreshLayout, titleView);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
