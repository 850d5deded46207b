/*
 * Gives typed access to the views of the fragment_edit_user_info layout: avatar, nickname, gender,
 * birthday and personal-introduction rows, their inputs and texts, a save button and a TitleView.
 * Both inflate overloads create the layout root and hand it to bind. bind resolves the thirteen
 * children in declaration order, throwing with the resource name of the first id it cannot find.
 * The root, cast to LinearLayout, is exposed both by getRoot() and as container. Because every
 * instance comes from bind, every field is non-null.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentEditUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etPersonalIntroduction;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPersonalIntroduction;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvPersonalIntroductionLength;

  private FragmentEditUserInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSave,
      @NonNull LinearLayout container, @NonNull EditText etNickname,
      @NonNull EditText etPersonalIntroduction, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llNickname,
      @NonNull LinearLayout llPersonalIntroduction, @NonNull TitleView titleView,
      @NonNull TextView tvBirthday, @NonNull TextView tvGender,
      @NonNull TextView tvPersonalIntroductionLength) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.container = container;
    this.etNickname = etNickname;
    this.etPersonalIntroduction = etPersonalIntroduction;
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llNickname = llNickname;
    this.llPersonalIntroduction = llPersonalIntroduction;
    this.titleView = titleView;
    this.tvBirthday = tvBirthday;
    this.tvGender = tvGender;
    this.tvPersonalIntroductionLength = tvPersonalIntroductionLength;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than the parent; the parent still
    // supplies layout params, and attachment happens below only on request.
    View root = inflater.inflate(R.layout.fragment_edit_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      // btnSave is looked up first, so a layout missing it reports btnSave whatever else is
      // absent.
      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // container is the root view cast rather than a looked-up child, so id is left as btnSave;
      // this line throws ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etNickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.etPersonalIntroduction;
      EditText etPersonalIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalIntroduction == null) {
        break missingId;
      }

      // Each row container (llAvatar, llNickname and so on) and the view inside it are looked up
      // separately by their own ids, and both must exist for bind to succeed.
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llAvatar;
      LinearLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.llBirthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.llGender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.llNickname;
      LinearLayout llNickname = ViewBindings.findChildViewById(rootView, id);
      if (llNickname == null) {
        break missingId;
      }

      id = R.id.llPersonalIntroduction;
      LinearLayout llPersonalIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalIntroduction == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      // The last of the thirteen lookups; a missing tvPersonalIntroductionLength is reported only
      // when every earlier child was found.
      id = R.id.tvPersonalIntroductionLength;
      TextView tvPersonalIntroductionLength = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalIntroductionLength == null) {
        break missingId;
      }

      // Arguments follow the constructor order exactly, and rootView and container are the same
      // view; inserting a new field means updating both this call and the constructor in the same
      // position.
      return new FragmentEditUserInfoBinding((LinearLayout) rootView, btnSave, container, etNickname,
          etPersonalIntroduction, ivAvatar, llAvatar, llBirthday, llGender, llNickname,
          llPersonalIntroduction, titleView, tvBirthday, tvGender, tvPersonalIntroductionLength);
    }
    // id holds the first failed lookup; for example, with llGender and tvBirthday both missing,
    // the message ends in id/llGender, since llGender is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
