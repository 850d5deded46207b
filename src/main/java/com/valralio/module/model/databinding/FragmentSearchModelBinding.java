/*
 * Binds the fragment_search_model layout, whose root must be a ConstraintLayout, to seventeen
 * typed views. The inflate methods build the tree and pass its root to bind. bind finds the
 * sixteen child views by ID in a fixed order and assigns the root itself to container. A binding
 * is returned only when every lookup succeeds; otherwise bind throws an exception naming the first
 * ID not found. The fields are final, and the binding does no lookups after bind returns, so every
 * field refers to the view found at bind time.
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

import com.valralio.module.model.R;

public final class FragmentSearchModelBinding implements ViewBinding {
  /**
   * The root of the tree; the same object as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDeleteHistoricalSearch;

  @NonNull
  public final ImageView btnDeleteSearchContent;

  @NonNull
  public final ImageView btnRefreshHotSearch;

  @NonNull
  public final TextView btnSearchModel;

  /**
   * Not looked up by ID; bind assigns the root view itself.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * An EditText, so the lookup result is checked against EditText on assignment.
   */
  @NonNull
  public final EditText etSearchContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layoutHistoricalSearch;

  @NonNull
  public final ConstraintLayout layoutHotSearch;

  @NonNull
  public final ConstraintLayout layoutModels;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvHistoricalSearch;

  @NonNull
  public final RecyclerView rvHotSearch;

  @NonNull
  public final RecyclerView rvModelType;

  @NonNull
  public final TextView tvHistoricalSearch;

  @NonNull
  public final TextView tvHotSearch;

  /**
   * Found under R.id.view_pager, which differs from the field name.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so only bind can create an instance, and only after all sixteen lookups returned
   * non-null.
   */
  private FragmentSearchModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDeleteHistoricalSearch, @NonNull ImageView btnDeleteSearchContent,
      @NonNull ImageView btnRefreshHotSearch, @NonNull TextView btnSearchModel,
      @NonNull ConstraintLayout container, @NonNull EditText etSearchContent,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutHistoricalSearch,
      @NonNull ConstraintLayout layoutHotSearch, @NonNull ConstraintLayout layoutModels,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView rvHistoricalSearch,
      @NonNull RecyclerView rvHotSearch, @NonNull RecyclerView rvModelType,
      @NonNull TextView tvHistoricalSearch, @NonNull TextView tvHotSearch,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDeleteHistoricalSearch = btnDeleteHistoricalSearch;
    this.btnDeleteSearchContent = btnDeleteSearchContent;
    this.btnRefreshHotSearch = btnRefreshHotSearch;
    this.btnSearchModel = btnSearchModel;
    this.container = container;
    this.etSearchContent = etSearchContent;
    this.ivClose = ivClose;
    this.layoutHistoricalSearch = layoutHistoricalSearch;
    this.layoutHotSearch = layoutHotSearch;
    this.layoutModels = layoutModels;
    this.llSearch = llSearch;
    this.rvHistoricalSearch = rvHistoricalSearch;
    this.rvHotSearch = rvHotSearch;
    this.rvModelType = rvModelType;
    this.tvHistoricalSearch = tvHistoricalSearch;
    this.tvHotSearch = tvHotSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never attaches here, so bind receives the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.fragment_search_model, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchModelBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the failing view.
    int id;
    // A failed lookup jumps past the return to the exception below; the lookups run in this fixed
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.btnDeleteHistoricalSearch;
      ImageView btnDeleteHistoricalSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteHistoricalSearch == null) {
        break missingId;
      }

      id = R.id.btnDeleteSearchContent;
      ImageView btnDeleteSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSearchContent == null) {
        break missingId;
      }

      id = R.id.btnRefreshHotSearch;
      ImageView btnRefreshHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshHotSearch == null) {
        break missingId;
      }

      id = R.id.btnSearchModel;
      TextView btnSearchModel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchModel == null) {
        break missingId;
      }

      // The root is cast between the fourth and fifth lookups; a missing btnDeleteHistoricalSearch
      // throws NullPointerException before a wrongly typed root could throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etSearchContent;
      EditText etSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (etSearchContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutHistoricalSearch;
      ConstraintLayout layoutHistoricalSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoricalSearch == null) {
        break missingId;
      }

      id = R.id.layoutHotSearch;
      ConstraintLayout layoutHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotSearch == null) {
        break missingId;
      }

      id = R.id.layoutModels;
      ConstraintLayout layoutModels = ViewBindings.findChildViewById(rootView, id);
      if (layoutModels == null) {
        break missingId;
      }

      id = R.id.llSearch;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rvHistoricalSearch;
      RecyclerView rvHistoricalSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricalSearch == null) {
        break missingId;
      }

      id = R.id.rvHotSearch;
      RecyclerView rvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvHotSearch == null) {
        break missingId;
      }

      // Same field name as in FragmentNetworkModelBinding, but this layout uses the ID rvModelType
      // rather than rv_model_type.
      id = R.id.rvModelType;
      RecyclerView rvModelType = ViewBindings.findChildViewById(rootView, id);
      if (rvModelType == null) {
        break missingId;
      }

      id = R.id.tvHistoricalSearch;
      TextView tvHistoricalSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoricalSearch == null) {
        break missingId;
      }

      id = R.id.tvHotSearch;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      // The last lookup; passing it means all sixteen children were found.
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and as container.
      return new FragmentSearchModelBinding((ConstraintLayout) rootView, btnDeleteHistoricalSearch,
          btnDeleteSearchContent, btnRefreshHotSearch, btnSearchModel, container, etSearchContent,
          ivClose, layoutHistoricalSearch, layoutHotSearch, layoutModels, llSearch,
          rvHistoricalSearch, rvHotSearch, rvModelType, tvHistoricalSearch, tvHotSearch, viewPager);
    }
    // For example, if every view exists except tvHotSearch, id is R.id.tvHotSearch here and the
    // message names it, while view_pager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
