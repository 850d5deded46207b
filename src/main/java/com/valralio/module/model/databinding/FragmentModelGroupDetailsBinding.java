/*
 * Wraps the views of the fragment_model_group_details layout in one object, with a typed final
 * field for each view the screen needs. Both inflate methods build the view tree from the layout
 * and pass its root to bind. bind looks up every child by ID in a fixed order and either returns a
 * fully filled binding or throws an exception naming the first ID it could not find. The root must
 * be a ConstraintLayout, and it is stored twice: as the private root that getRoot returns and as
 * the public container field. After construction the binding only holds references and does no
 * further lookups.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentModelGroupDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object as container; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView btnSelectAll;

  @NonNull
  public final ConstraintLayout clModelList;

  /**
   * bind does not search for this view by ID but casts the root view into it, so container and
   * getRoot() are always the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout llEditModel;

  @NonNull
  public final LinearLayout llPrintModel;

  /**
   * Found under R.id.recycler_view, the only ID in this class whose name differs from its field
   * name.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvModels;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvModelDescription;

  @NonNull
  public final TextView tvModelNum;

  @NonNull
  public final TextView tvModelTitle;

  @NonNull
  public final TextView tvPrintModel;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private FragmentModelGroupDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull TextView btnSelectAll,
      @NonNull ConstraintLayout clModelList, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCollection, @NonNull LinearLayout llEditModel,
      @NonNull LinearLayout llPrintModel, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull RecyclerView rvModels, @NonNull TitleView titleView,
      @NonNull TextView tvModelDescription, @NonNull TextView tvModelNum,
      @NonNull TextView tvModelTitle, @NonNull TextView tvPrintModel, @NonNull TextView tvSelect,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btnSelectAll = btnSelectAll;
    this.clModelList = clModelList;
    this.container = container;
    this.ivCollection = ivCollection;
    this.llEditModel = llEditModel;
    this.llPrintModel = llPrintModel;
    this.recyclerView = recyclerView;
    this.rvModels = rvModels;
    this.titleView = titleView;
    this.tvModelDescription = tvModelDescription;
    this.tvModelNum = tvModelNum;
    this.tvModelTitle = tvModelTitle;
    this.tvPrintModel = tvPrintModel;
    this.tvSelect = tvSelect;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing gives the root layout params from a container and the root is
   * left detached.
   */
  @NonNull
  public static FragmentModelGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root can get matching layout params, and always passes false for
    // attaching; attaching with true would return the parent instead, and bind needs the layout's
    // own root.
    View root = inflater.inflate(R.layout.fragment_model_group_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an already inflated tree onto the fields; rootView must be a ConstraintLayout, or the
   * cast to that type throws ClassCastException.
   */
  @NonNull
  public static FragmentModelGroupDetailsBinding bind(@NonNull View rootView) {
    // Set before each search, so on failure it still holds the ID of the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, so reaching the
    // return means all fifteen lookups succeeded; for example, if tvSelect and viewPage are both
    // absent, id is R.id.tvSelect at the break and only tvSelect is reported.
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btnSelectAll;
      TextView btnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectAll == null) {
        break missingId;
      }

      id = R.id.clModelList;
      ConstraintLayout clModelList = ViewBindings.findChildViewById(rootView, id);
      if (clModelList == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and only after three lookups; a missing
      // bottomView therefore throws NullPointerException before a root of the wrong type can throw
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.llEditModel;
      LinearLayout llEditModel = ViewBindings.findChildViewById(rootView, id);
      if (llEditModel == null) {
        break missingId;
      }

      id = R.id.llPrintModel;
      LinearLayout llPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (llPrintModel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvModels;
      RecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvModelDescription;
      TextView tvModelDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDescription == null) {
        break missingId;
      }

      id = R.id.tvModelNum;
      TextView tvModelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvModelNum == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.tvPrintModel;
      TextView tvPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintModel == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as container.
      return new FragmentModelGroupDetailsBinding((ConstraintLayout) rootView, bottomView,
          btnSelectAll, clModelList, container, ivCollection, llEditModel, llPrintModel,
          recyclerView, rvModels, titleView, tvModelDescription, tvModelNum, tvModelTitle,
          tvPrintModel, tvSelect, viewPage);
    }
    // Turns the numeric ID into its full resource name so the message is readable; a missing view
    // surfaces as this NullPointerException instead of as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
