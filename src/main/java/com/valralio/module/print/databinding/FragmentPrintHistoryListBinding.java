/*
 * Ties the print-history list layout to typed fields. Under a ConstraintLayout root that also
 * serves as container, it holds a LinearLayout, an EpoxyRecyclerView, a SwipeRefreshLayout, a
 * second RecyclerView and a TextView. inflate loads R.layout.fragment_print_history_list and hands
 * the layout root to bind. bind checks the five child ids in order and returns an immutable
 * holder, or throws NullPointerException naming the first absent id.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.module.print.R;

public final class FragmentPrintHistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same reference as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout llHistoryScreen;

  /**
   * The field name differs from its id: bind finds this view by R.id.recycler_view, and it must be
   * an EpoxyRecyclerView or a subclass for the typed assignment to succeed.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A second, plain RecyclerView, separate from recyclerView; this class sets no adapter on
   * either.
   */
  @NonNull
  public final RecyclerView rvScreenCondition;

  @NonNull
  public final TextView tvScreen;

  private FragmentPrintHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LinearLayout llHistoryScreen,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvScreenCondition, @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.container = container;
    this.llHistoryScreen = llHistoryScreen;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.rvScreenCondition = rvScreenCondition;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrintHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and its layout_ attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrintHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; a requested attach is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_print_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrintHistoryListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException ahead of any
      // missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.llHistoryScreen;
      LinearLayout llHistoryScreen = ViewBindings.findChildViewById(rootView, id);
      if (llHistoryScreen == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Looked up by id like the other children, so SwipeRefreshLayout must appear under the root,
      // not be the root itself.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvScreenCondition;
      RecyclerView rvScreenCondition = ViewBindings.findChildViewById(rootView, id);
      if (rvScreenCondition == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      // Reached only when all five lookups return views; the root is cast again and matches
      // container.
      return new FragmentPrintHistoryListBinding((ConstraintLayout) rootView, container,
          llHistoryScreen, recyclerView, refresh, rvScreenCondition, tvScreen);
    }
    // id is the first absent view. For example, with llHistoryScreen present and recycler_view
    // missing, the message names R.id.recycler_view even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
