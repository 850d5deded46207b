/*
 * Gives typed, non-null references to the views of the fragment_home layout, rooted at a
 * ConstraintLayout. Callers either inflate the layout through one of the inflate overloads, which
 * hand the new view to bind, or call bind on a view already inflated from that layout. bind looks
 * up eighteen child views by id in a fixed order and builds the binding only if all are found.
 * Otherwise it throws, naming the first missing id, so a layout edit that drops or renames an id
 * fails at bind time rather than later.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valralio.lib.common.weight.viewpager.CustomScrollView;
import com.valralio.module.model.R;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is private, so the root is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView bgHotModel;

  @NonNull
  public final LinearLayout btnConnectedDevice;

  @NonNull
  public final ImageView btnCustomerService;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final ImageView btnMessage;

  @NonNull
  public final LinearLayout btnPrint;

  @NonNull
  public final ImageView btnScanQRCode;

  @NonNull
  public final TextView btnSearchModel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout llOnlineDeviceNum;

  /**
   * Found under the layout id recycler_view. The field name differs from the id, so search the
   * layout for recycler_view when tracing this view.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView tvHotModel;

  @NonNull
  public final TextView tvOnlineDeviceNum;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View viewRedDot;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView bgHotModel, @NonNull LinearLayout btnConnectedDevice,
      @NonNull ImageView btnCustomerService, @NonNull TextView btnGuide,
      @NonNull ImageView btnMessage, @NonNull LinearLayout btnPrint,
      @NonNull ImageView btnScanQRCode, @NonNull TextView btnSearchModel, @NonNull CardView cardView,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout llOnlineDeviceNum,
      @NonNull EpoxyRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull CustomScrollView scrollView, @NonNull TextView tvHotModel,
      @NonNull TextView tvOnlineDeviceNum, @NonNull View viewRedDot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bgHotModel = bgHotModel;
    this.btnConnectedDevice = btnConnectedDevice;
    this.btnCustomerService = btnCustomerService;
    this.btnGuide = btnGuide;
    this.btnMessage = btnMessage;
    this.btnPrint = btnPrint;
    this.btnScanQRCode = btnScanQRCode;
    this.btnSearchModel = btnSearchModel;
    this.cardView = cardView;
    this.layoutTitle = layoutTitle;
    this.llOnlineDeviceNum = llOnlineDeviceNum;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvHotModel = tvHotModel;
    this.tvOnlineDeviceNum = tvOnlineDeviceNum;
    this.viewRedDot = viewRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and a parent, if given, only supplies
    // layout params. Attachment happens in the next step instead, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      // Each step sets id before the lookup, so on a break id still holds the id that was not
      // found. The order of these checks decides which id is reported when several are missing:
      // with both bannerView and viewRedDot absent, only bannerView is named.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bgHotModel;
      ImageView bgHotModel = ViewBindings.findChildViewById(rootView, id);
      if (bgHotModel == null) {
        break missingId;
      }

      id = R.id.btnConnectedDevice;
      LinearLayout btnConnectedDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectedDevice == null) {
        break missingId;
      }

      id = R.id.btnCustomerService;
      ImageView btnCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerService == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.btnMessage;
      ImageView btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.btnPrint;
      LinearLayout btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btnScanQRCode;
      ImageView btnScanQRCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQRCode == null) {
        break missingId;
      }

      id = R.id.btnSearchModel;
      TextView btnSearchModel = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchModel == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.llOnlineDeviceNum;
      LinearLayout llOnlineDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (llOnlineDeviceNum == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvHotModel;
      TextView tvHotModel = ViewBindings.findChildViewById(rootView, id);
      if (tvHotModel == null) {
        break missingId;
      }

      id = R.id.tvOnlineDeviceNum;
      TextView tvOnlineDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineDeviceNum == null) {
        break missingId;
      }

      id = R.id.viewRedDot;
      View viewRedDot = ViewBindings.findChildViewById(rootView, id);
      if (viewRedDot == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null, which is what lets every field
      // be declared NonNull.
      return new FragmentHomeBinding((ConstraintLayout) rootView, bannerView, bgHotModel,
          btnConnectedDevice, btnCustomerService, btnGuide, btnMessage, btnPrint, btnScanQRCode,
          btnSearchModel, cardView, layoutTitle, llOnlineDeviceNum, recyclerView, refreshLayout,
          scrollView, tvHotModel, tvOnlineDeviceNum, viewRedDot);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the id as written in the layout, such as one ending in id/bannerView.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so the binding is never partly built and no caller
    // receives one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
