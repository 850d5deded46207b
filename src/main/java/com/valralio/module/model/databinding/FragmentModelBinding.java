/*
 * Gives typed, non-null references to the views of the fragment_model layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind, and bind
 * can also be called on a root already inflated. bind finds nineteen children by id in a fixed
 * order and takes the root itself as the container field. It either returns a complete binding or
 * throws, naming the first id it could not find.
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

import com.flyco.tablayout.CommonTabLayout;
import com.valralio.lib.common.weight.NoSwipeViewPager;
import com.valralio.module.model.R;

public final class FragmentModelBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; the public container field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelSearch;

  @NonNull
  public final LinearLayout clTab;

  /**
   * Not a child lookup: bind casts the root to ConstraintLayout and stores it here, so container
   * and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivAddModelGroup;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as a plain View, so only View-level calls are available on it without a cast.
   */
  @NonNull
  public final View line;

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
  public final RecyclerView rvModelType;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvModelCollection;

  @NonNull
  public final TextView tvModelDownload;

  @NonNull
  public final TextView tvModelScreenConfirm;

  @NonNull
  public final TextView tvModelUpload;

  /**
   * Found under the layout id view_pager. The field name differs from the id, so look for
   * view_pager when tracing it in the layout.
   */
  @NonNull
  public final NoSwipeViewPager viewPager;

  private FragmentModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelSearch, @NonNull LinearLayout clTab,
      @NonNull ConstraintLayout container, @NonNull EditText etSearch,
      @NonNull ImageView ivAddModelGroup, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSelect, @NonNull View line, @NonNull ImageView lineModelCollection,
      @NonNull ImageView lineModelDownload, @NonNull ImageView lineModelUpload,
      @NonNull LinearLayout llModelScreen, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvModelType, @NonNull CommonTabLayout tabLayout,
      @NonNull TextView tvModelCollection, @NonNull TextView tvModelDownload,
      @NonNull TextView tvModelScreenConfirm, @NonNull TextView tvModelUpload,
      @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.clTab = clTab;
    this.container = container;
    this.etSearch = etSearch;
    this.ivAddModelGroup = ivAddModelGroup;
    this.ivSearch = ivSearch;
    this.ivSelect = ivSelect;
    this.line = line;
    this.lineModelCollection = lineModelCollection;
    this.lineModelDownload = lineModelDownload;
    this.lineModelUpload = lineModelUpload;
    this.llModelScreen = llModelScreen;
    this.llSearch = llSearch;
    this.rvModelType = rvModelType;
    this.tabLayout = tabLayout;
    this.tvModelCollection = tvModelCollection;
    this.tvModelDownload = tvModelDownload;
    this.tvModelScreenConfirm = tvModelScreenConfirm;
    this.tvModelUpload = tvModelUpload;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, and a non-null parent only supplies layout params. The
    // view is added in the next step when asked, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. The check order decides which id is reported: if etSearch and viewPager are both
      // absent, only etSearch is named.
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

      // The root is cast here, between lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException once btnCancelSearch and clTab are found, before the later
      // ids are checked and without the missing-view message.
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

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.rvModelType;
      RecyclerView rvModelType = ViewBindings.findChildViewById(rootView, id);
      if (rvModelType == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.tvModelUpload;
      TextView tvModelUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvModelUpload == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, which is why all fields can be NonNull;
      // container and the first argument are the same cast root.
      return new FragmentModelBinding((ConstraintLayout) rootView, btnCancelSearch, clTab,
          container, etSearch, ivAddModelGroup, ivSearch, ivSelect, line, lineModelCollection,
          lineModelDownload, lineModelUpload, llModelScreen, llSearch, rvModelType, tabLayout,
          tvModelCollection, tvModelDownload, tvModelScreenConfirm, tvModelUpload, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // the id as written in the layout, for example one ending in id/view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never partly built: nothing is returned on this path, so no caller holds one
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
