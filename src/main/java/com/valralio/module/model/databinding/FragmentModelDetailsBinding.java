/*
 * Gives typed, non-null references to the views of the fragment_model_details layout, rooted at a
 * ConstraintLayout. The inflate overloads inflate that layout and pass its root to bind. bind
 * finds each required child by id, takes the root itself as container, and wraps one included
 * child in its own ViewModelGcodeDetailsBinding. Any missing id stops bind with an exception
 * naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentModelDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomView;

  /**
   * Same object as the root, because bind casts the root instead of searching for a child, so
   * container and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final LinearLayout llEditModel;

  @NonNull
  public final LinearLayout llPrintModel;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvModelTitle;

  /**
   * Holds a nested binding rather than a view; its own fields reach the views inside the
   * viewModelGcodeDetails child.
   */
  @NonNull
  public final ViewModelGcodeDetailsBinding viewModelGcodeDetails;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentModelDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivCollection, @NonNull LinearLayout llEditModel,
      @NonNull LinearLayout llPrintModel, @NonNull TitleView titleView,
      @NonNull TextView tvDescribe, @NonNull TextView tvModelTitle,
      @NonNull ViewModelGcodeDetailsBinding viewModelGcodeDetails, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.ivCollection = ivCollection;
    this.llEditModel = llEditModel;
    this.llPrintModel = llPrintModel;
    this.titleView = titleView;
    this.tvDescribe = tvDescribe;
    this.tvModelTitle = tvModelTitle;
    this.viewModelGcodeDetails = viewModelGcodeDetails;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, and a non-null parent only lends layout params. Attachment
    // is done in the next step, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_model_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelDetailsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // Cast between lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // as soon as bottomView is found, without the missing-view message.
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

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDescribe;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tvModelTitle;
      TextView tvModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModelTitle == null) {
        break missingId;
      }

      id = R.id.viewModelGcodeDetails;
      // The child is first looked up as a plain View so its absence is reported through the same
      // missing-id path as the other views.
      View viewModelGcodeDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewModelGcodeDetails == null) {
        break missingId;
      }
      // Wrapped by the nested binding's bind with this child as its root, and this happens before
      // viewPage is checked.
      ViewModelGcodeDetailsBinding binding_viewModelGcodeDetails = ViewModelGcodeDetailsBinding.bind(viewModelGcodeDetails);

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      return new FragmentModelDetailsBinding((ConstraintLayout) rootView, bottomView, container,
          ivCollection, llEditModel, llPrintModel, titleView, tvDescribe, tvModelTitle,
          binding_viewModelGcodeDetails, viewPage);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows the name from
    // the layout, such as one ending in id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
