/*
 * Binds the fragment_message_details layout, a ConstraintLayout root, to typed fields for eleven
 * child views plus the root, which is also exposed as container. Both inflate overloads end in
 * bind. bind resolves each id in a fixed order and constructs the binding only when all resolve. A
 * missing id ends the search and is turned into a NullPointerException naming that id's resource
 * name.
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

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentMessageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final ConstraintLayout clMsgTitle;

  /**
   * Declared as LinearLayout, so the view with id cl_time must be a LinearLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout clTime;

  /**
   * Holds the root itself; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed only as View, so any view with id line satisfies bind.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAbnormalCause;

  @NonNull
  public final TextView tvAbnormalCauseTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnHelp, @NonNull ConstraintLayout clMsgTitle,
      @NonNull LinearLayout clTime, @NonNull ConstraintLayout container,
      @NonNull ImageView ivImage, @NonNull View line, @NonNull TitleView titleView,
      @NonNull TextView tvAbnormalCause, @NonNull TextView tvAbnormalCauseTitle,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnHelp = btnHelp;
    this.clMsgTitle = clMsgTitle;
    this.clTime = clTime;
    this.container = container;
    this.ivImage = ivImage;
    this.line = line;
    this.titleView = titleView;
    this.tvAbnormalCause = tvAbnormalCause;
    this.tvAbnormalCauseTitle = tvAbnormalCauseTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate yields the root rather than the parent. The later
    // addView attaches it and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.cl_msg_title;
      ConstraintLayout clMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (clMsgTitle == null) {
        break missingId;
      }

      id = R.id.cl_time;
      LinearLayout clTime = ViewBindings.findChildViewById(rootView, id);
      if (clTime == null) {
        break missingId;
      }

      // Cast after three lookups: a root of another type throws ClassCastException only if
      // btn_help, cl_msg_title and cl_time were all found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_cause;
      TextView tvAbnormalCause = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCause == null) {
        break missingId;
      }

      id = R.id.tv_abnormal_cause_title;
      TextView tvAbnormalCauseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAbnormalCauseTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; rootView and container receive the same
      // root instance.
      return new FragmentMessageDetailsBinding((ConstraintLayout) rootView, btnHelp, clMsgTitle,
          clTime, container, ivImage, line, titleView, tvAbnormalCause, tvAbnormalCauseTitle,
          tvContent, tvTime, tvTitle);
    }
    // The message uses the layout's id name, not the field name: if btn_help and tv_title are both
    // missing, it ends with id/btn_help, because that id is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
