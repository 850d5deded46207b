/*
 * Binds the fragment_select_print_model layout, whose root must be a ConstraintLayout, to 21 typed
 * final public fields. Among them are an EditText, a CommonTabLayout, a ViewPager, a TitleView and
 * several text and image views. Both inflate overloads inflate the layout without letting the
 * inflater attach it and delegate to bind. bind resolves each view by id in a fixed order and
 * builds the binding only when all are found. A missing view stops construction at the first
 * absent id and raises a NullPointerException carrying that id's resource name, so a binding that
 * exists always holds every view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentSelectPrintModelBinding implements ViewBinding {
  /**
   * The same ConstraintLayout as the container field; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelSearch;

  /**
   * Must be a LinearLayout in the layout, since bind assigns the looked-up view to a LinearLayout
   * variable and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clTab;

  /**
   * Never looked up by id: bind sets it to the root view itself, so container and getRoot() are
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView lineModelCollection;

  @NonNull
  public final ImageView lineModelDownload;

  @NonNull
  public final ImageView lineModelUpload;

  @NonNull
  public final LinearLayout llModelScreen;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvModelCollection;

  @NonNull
  public final TextView tvModelDownload;

  @NonNull
  public final TextView tvModelScreenConfirm;

  @NonNull
  public final TextView tvModelTypeAll;

  @NonNull
  public final TextView tvModelTypeFdm;

  @NonNull
  public final TextView tvModelTypeGgh;

  @NonNull
  public final TextView tvModelUpload;

  /**
   * Found under the id view_pager rather than a name matching the field.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Private and only called from bind, after every argument has been found non-null.
   */
  private FragmentSelectPrintModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelSearch, @NonNull LinearLayout clTab,
      @NonNull ConstraintLayout container, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelect, @NonNull ImageView lineModelCollection,
      @NonNull ImageView lineModelDownload, @NonNull ImageView lineModelUpload,
      @NonNull LinearLayout llModelScreen, @NonNull LinearLayout llSearch,
      @NonNull CommonTabLayout tabLayout, @NonNull TitleView titleView,
      @NonNull TextView tvModelCollection, @NonNull TextView tvModelDownload,
      @NonNull TextView tvModelScreenConfirm, @NonNull TextView tvModelTypeAll,
      @NonNull TextView tvModelTypeFdm, @NonNull TextView tvModelTypeGgh,
      @NonNull TextView tvModelUpload, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.clTab = clTab;
    this.container = container;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.lineModelCollection = lineModelCollection;
    this.lineModelDownload = lineModelDownload;
    this.lineModelUpload = lineModelUpload;
    this.llModelScreen = llModelScreen;
    this.llSearch = llSearch;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    this.tvModelCollection = tvModelCollection;
    this.tvModelDownload = tvModelDownload;
    this.tvModelScreenConfirm = tvModelScreenConfirm;
    this.tvModelTypeAll = tvModelTypeAll;
    this.tvModelTypeFdm = tvModelTypeFdm;
    this.tvModelTypeGgh = tvModelTypeGgh;
    this.tvModelUpload = tvModelUpload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPrintModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater creates no LayoutParams for the root; the caller's
    // container supplies them once the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPrintModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to the parent
    // without adding the view. The add is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_print_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPrintModelBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // Each step stores the id before searching, so after any break id holds the view that was
    // absent. For example, if ivSelect is missing, btnCancelSearch, clTab, etSearch and ivSearch
    // were found, the walk stops there, and the later views are never checked.
    missingId: {
      id = R.id.btnCancelSearch;
      TextView btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.clTab;
      LinearLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      // The root is taken as-is instead of searched for; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.lineModelCollection;
      ImageView lineModelCollection = ViewBindings.findChildViewById(rootView, id);
      if (lineModelCollection == null) {
        break missingId;
      }

      id = R.id.lineModelDownload;
      ImageView lineModelDownload = ViewBindings.findChildViewById(rootView, id);
      if (lineModelDownload == null) {
        break missingId;
      }

      id = R.id.lineModelUpload;
      ImageView lineModelUpload = ViewBindings.findChildViewById(rootView, id);
      if (lineModelUpload == null) {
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

      id = R.id.tabLayout;
      // CommonTabLayout comes from the imported flyco tab library; the view with this id must be
      // of that type or the assignment fails with ClassCastException.
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvModelCollection;
      TextView tvModelCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvModelCollection == null) {
        break missingId;
      }

      id = R.id.tvModelDownload;
      TextView tvModelDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvModelDownload == null) {
        break missingId;
      }

      id = R.id.tvModelScreenConfirm;
      TextView tvModelScreenConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvModelScreenConfirm == null) {
        break missingId;
      }

      id = R.id.tvModelTypeAll;
      TextView tvModelTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTypeAll == null) {
        break missingId;
      }

      id = R.id.tvModelTypeFdm;
      TextView tvModelTypeFdm = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTypeFdm == null) {
        break missingId;
      }

      id = R.id.tvModelTypeGgh;
      TextView tvModelTypeGgh = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTypeGgh == null) {
        break missingId;
      }

      id = R.id.tvModelUpload;
      TextView tvModelUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvModelUpload == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or ImageView type, so a swapped pair
      // would still compile; keep the order equal to the constructor's parameters.
      return new FragmentSelectPrintModelBinding((ConstraintLayout) rootView, btnCancelSearch,
          clTab, container, etSearch, ivSearch, ivSelect, lineModelCollection, lineModelDownload,
          lineModelUpload, llModelScreen, llSearch, tabLayout, titleView, tvModelCollection,
          tvModelDownload, tvModelScreenConfirm, tvModelTypeAll, tvModelTypeFdm, tvModelTypeGgh,
          tvModelUpload, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, such as one ending in id/view_pager, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
