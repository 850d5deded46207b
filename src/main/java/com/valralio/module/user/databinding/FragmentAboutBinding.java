/*
 * Gives typed access to the views of the fragment_about layout: an update button, close and logo
 * images, the app name and version texts, and two agreement texts. The inflate overloads only
 * create the root and hand it to bind. bind resolves the children by id in declaration order and
 * throws on the first one that is absent. The container field is not looked up; it is the root
 * itself cast to ConstraintLayout, so container and getRoot() return the same view.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.user.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppNane;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvVersion;

  private FragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckUpdate, @NonNull ConstraintLayout container,
      @NonNull ImageView ivClose, @NonNull ImageView ivLogo, @NonNull TextView tvAppNane,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvUserAgreement,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheckUpdate = btnCheckUpdate;
    this.container = container;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.tvAppNane = tvAppNane;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvUserAgreement = tvUserAgreement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment is left to addView so the
    // returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.btnCheckUpdate;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      // No lookup and no id change here: container is the root view cast, so a later missing child
      // is still reported by its own id; a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAppNane;
      TextView tvAppNane = ViewBindings.findChildViewById(rootView, id);
      if (tvAppNane == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvUserAgreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // tvVersion is checked last, so it is reported only when all six earlier lookups have
      // succeeded.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // rootView and container both come from the same cast of the root, so the two fields refer
      // to one object.
      return new FragmentAboutBinding((ConstraintLayout) rootView, btnCheckUpdate, container,
          ivClose, ivLogo, tvAppNane, tvPrivacyAgreement, tvUserAgreement, tvVersion);
    }
    // Only reachable through a break, so id names the first child whose lookup gave null; for
    // example, without ivLogo but with every other child, the message ends in id/ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
