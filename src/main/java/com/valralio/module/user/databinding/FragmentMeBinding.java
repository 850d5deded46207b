/*
 * Binds the fragment_me layout, whose root is a SmartRefreshLayout, to typed fields for fourteen
 * child views plus the root. Here container is a child ConstraintLayout found by its own id, and
 * the root is exposed as refreshLayout as well as through getRoot. Both inflate overloads end in
 * bind. bind checks the ids in a fixed order and returns a complete binding only when all of them
 * resolve; otherwise it throws a NullPointerException that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valralio.module.user.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Same object as refreshLayout; bind passes the cast root for both parameters.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView btnMyCollection;

  @NonNull
  public final TextView btnPrintRecords;

  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Unlike refreshLayout, this is a descendant looked up by R.id.container, not the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llFunctionGuide;

  @NonNull
  public final LinearLayout llHelpAndFeedback;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llSwitchLanguage;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvLanguage;

  /**
   * Declared as MaterialTextView, so the view under tvNickname must be that type. A plain TextView
   * there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MaterialTextView tvNickname;

  @NonNull
  public final TextView tvUserId;

  private FragmentMeBinding(@NonNull SmartRefreshLayout rootView, @NonNull TextView btnMyCollection,
      @NonNull TextView btnPrintRecords, @NonNull ConstraintLayout cardView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivAvatar, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llFunctionGuide,
      @NonNull LinearLayout llHelpAndFeedback, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llSwitchLanguage, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvLanguage, @NonNull MaterialTextView tvNickname, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnMyCollection = btnMyCollection;
    this.btnPrintRecords = btnPrintRecords;
    this.cardView = cardView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llAbout = llAbout;
    this.llFunctionGuide = llFunctionGuide;
    this.llHelpAndFeedback = llHelpAndFeedback;
    this.llNickname = llNickname;
    this.llSwitchLanguage = llSwitchLanguage;
    this.refreshLayout = refreshLayout;
    this.tvLanguage = tvLanguage;
    this.tvNickname = tvNickname;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the root, not the parent. Attaching is done
    // separately below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnMyCollection;
      TextView btnMyCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCollection == null) {
        break missingId;
      }

      id = R.id.btnPrintRecords;
      TextView btnPrintRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnPrintRecords == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The lookup searches below the root, so the layout must give some descendant the id
      // container; without one, bind fails at this step and names container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.llAbout;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.llFunctionGuide;
      LinearLayout llFunctionGuide = ViewBindings.findChildViewById(rootView, id);
      if (llFunctionGuide == null) {
        break missingId;
      }

      id = R.id.llHelpAndFeedback;
      LinearLayout llHelpAndFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llHelpAndFeedback == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.llSwitchLanguage;
      LinearLayout llSwitchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchLanguage == null) {
        break missingId;
      }

      // The root cast happens only after eleven lookups succeed. A root that is not a
      // SmartRefreshLayout therefore surfaces as ClassCastException only when those earlier views
      // all exist.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      MaterialTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The root is cast once more here for rootView, while refreshLayout already holds the same
      // instance, so getRoot() and refreshLayout are interchangeable.
      return new FragmentMeBinding((SmartRefreshLayout) rootView, btnMyCollection, btnPrintRecords,
          cardView, container, ivAvatar, ivSetting, llAbout, llFunctionGuide, llHelpAndFeedback,
          llNickname, llSwitchLanguage, refreshLayout, tvLanguage, tvNickname, tvUserId);
    }
    // Only the first failure in lookup order is reported: with ivAvatar and tvUserId both absent,
    // the message names ivAvatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
