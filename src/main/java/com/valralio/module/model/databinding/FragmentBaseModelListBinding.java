/*
 * Holds typed references to the views of the fragment_base_model_list layout: a search row with an
 * edit field and a cancel text, several image views, two RecyclerViews, a ViewPager2, a TitleView
 * and a confirm text. Both inflate overloads pass the inflated root to bind. bind resolves
 * thirteen child ids in declaration order and uses the root itself for container. A missing id
 * ends bind with a NullPointerException naming it, so a returned binding has every field non-null.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentBaseModelListBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind gives it the same object it stores in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelSearch;

  /**
   * Filled from the root view rather than an id lookup, so it is the same view as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddModelGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final LinearLayout llModelScreen;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvModelType;

  @NonNull
  public final RecyclerView rvModelTypeTab;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvModelScreenConfirm;

  /**
   * Filled from the id view_pager. That view must be a ViewPager2 or a subclass.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after all thirteen lookups succeed.
   */
  private FragmentBaseModelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelSearch, @NonNull ConstraintLayout container,
      @NonNull EditText etSearch, @NonNull ImageView ivAddModelGroup, @NonNull ImageView ivClose,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSelect, @NonNull LinearLayout llModelScreen,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvModelType,
      @NonNull RecyclerView rvModelTypeTab, @NonNull TitleView titleView,
      @NonNull TextView tvModelScreenConfirm, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.container = container;
    this.etSearch = etSearch;
    this.ivAddModelGroup = ivAddModelGroup;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.llModelScreen = llModelScreen;
    this.llSearch = llSearch;
    this.rvModelType = rvModelType;
    this.rvModelTypeTab = rvModelTypeTab;
    this.titleView = titleView;
    this.tvModelScreenConfirm = tvModelScreenConfirm;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseModelListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root carries no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root even when parent is non-null. That
    // root is what bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_base_model_list, parent, false);
    // True requires a non-null parent, since parent.addView is called without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseModelListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // btnCancelSearch is checked before the root cast below. A missing cancel view is therefore
    // reported even when the root has the wrong type.
    missingId: {
      id = R.id.btnCancelSearch;
      TextView btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      // The root doubles as container. A root that is not a ConstraintLayout throws
      // ClassCastException here, not the missing-view NullPointerException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivAddModelGroup;
      ImageView ivAddModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivAddModelGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llModelScreen;
      LinearLayout llModelScreen = ViewBindings.findChildViewById(rootView, id);
      if (llModelScreen == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvModelType;
      RecyclerView rvModelType = ViewBindings.findChildViewById(rootView, id);
      if (rvModelType == null) {
        break missingId;
      }

      id = R.id.rvModelTypeTab;
      RecyclerView rvModelTypeTab = ViewBindings.findChildViewById(rootView, id);
      if (rvModelTypeTab == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvModelScreenConfirm;
      TextView tvModelScreenConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvModelScreenConfirm == null) {
        break missingId;
      }

      // The last lookup, so a layout missing only view_pager still runs all the earlier searches
      // before failing.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as container, in the constructor's
      // parameter order.
      return new FragmentBaseModelListBinding((ConstraintLayout) rootView, btnCancelSearch,
          container, etSearch, ivAddModelGroup, ivClose, ivSearch, ivSelect, llModelScreen,
          llSearch, rvModelType, rvModelTypeTab, titleView, tvModelScreenConfirm, viewPager);
    }
    // id holds the first id that was not found. getResourceName returns it in package:type/entry
    // form, for example ending in id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
