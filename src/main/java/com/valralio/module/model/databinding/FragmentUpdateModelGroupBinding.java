/*
 * Binds the fragment_update_model_group layout, whose root must be a ConstraintLayout, to 24 typed
 * final public fields. Among them are two EditTexts, a RadioGroup with two RadioButtons, a
 * RecyclerView, a SendPostImageView, a TitleView and a set of TextViews and ConstraintLayout
 * sections. The inflate overloads inflate the layout without letting the inflater attach it and
 * pass the root to bind. bind resolves every view by id in the declared order. Construction
 * succeeds only when all are found; otherwise the first missing id's resource name goes into a
 * NullPointerException and no binding is returned.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;
import com.valralio.module.model.view.SendPostImageView;

public final class FragmentUpdateModelGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnUpdateModel;

  @NonNull
  public final ConstraintLayout clGroupName;

  @NonNull
  public final ConstraintLayout clGroupType;

  @NonNull
  public final ConstraintLayout clSetPublic;

  @NonNull
  public final ConstraintLayout clUpdataModel;

  /**
   * Not found by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etModelGroupName;

  /**
   * Found by the id radio_female, and radioMan by radio_man; these ids use underscores, unlike
   * most others here.
   */
  @NonNull
  public final RadioButton radioFemale;

  /**
   * bind looks up the RadioGroup and each RadioButton separately by their own ids, so each of the
   * three must carry its id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMan;

  /**
   * The view with this id must be a SendPostImageView from this module, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SendPostImageView recyclerPic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvAddModel;

  @NonNull
  public final TextView tvDescriptionNum;

  @NonNull
  public final TextView tvDescriptionTitle;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupType;

  @NonNull
  public final TextView tvPublic;

  @NonNull
  public final TextView tvUploadModel;

  @NonNull
  public final TextView tvUploadModelNum;

  @NonNull
  public final TextView tvUploadPic;

  @NonNull
  public final TextView tvUploadPicNum;

  /**
   * Private and only called from bind, after every argument has been found non-null.
   */
  private FragmentUpdateModelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUpdateModel, @NonNull ConstraintLayout clGroupName,
      @NonNull ConstraintLayout clGroupType, @NonNull ConstraintLayout clSetPublic,
      @NonNull ConstraintLayout clUpdataModel, @NonNull ConstraintLayout container,
      @NonNull EditText etDescription, @NonNull EditText etModelGroupName,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioMan, @NonNull SendPostImageView recyclerPic,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView tvAddModel,
      @NonNull TextView tvDescriptionNum, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupType, @NonNull TextView tvPublic,
      @NonNull TextView tvUploadModel, @NonNull TextView tvUploadModelNum,
      @NonNull TextView tvUploadPic, @NonNull TextView tvUploadPicNum) {
    this.rootView = rootView;
    this.btnUpdateModel = btnUpdateModel;
    this.clGroupName = clGroupName;
    this.clGroupType = clGroupType;
    this.clSetPublic = clSetPublic;
    this.clUpdataModel = clUpdataModel;
    this.container = container;
    this.etDescription = etDescription;
    this.etModelGroupName = etModelGroupName;
    this.radioFemale = radioFemale;
    this.radioGroup = radioGroup;
    this.radioMan = radioMan;
    this.recyclerPic = recyclerPic;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvAddModel = tvAddModel;
    this.tvDescriptionNum = tvDescriptionNum;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvGroupName = tvGroupName;
    this.tvGroupType = tvGroupType;
    this.tvPublic = tvPublic;
    this.tvUploadModel = tvUploadModel;
    this.tvUploadModelNum = tvUploadModelNum;
    this.tvUploadPic = tvUploadPic;
    this.tvUploadPicNum = tvUploadPicNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateModelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater creates no LayoutParams for the root; the caller's
    // container supplies them once the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateModelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams suited to the parent
    // without adding the view. The add is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_update_model_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateModelGroupBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is set before each search, so after a break it names the absent view. Order matters for
    // the report: if etDescription and tvPublic were both missing, the walk stops at
    // etDescription, which comes first, and tvPublic is never checked.
    missingId: {
      id = R.id.btnUpdateModel;
      TextView btnUpdateModel = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateModel == null) {
        break missingId;
      }

      id = R.id.clGroupName;
      ConstraintLayout clGroupName = ViewBindings.findChildViewById(rootView, id);
      if (clGroupName == null) {
        break missingId;
      }

      id = R.id.clGroupType;
      ConstraintLayout clGroupType = ViewBindings.findChildViewById(rootView, id);
      if (clGroupType == null) {
        break missingId;
      }

      id = R.id.clSetPublic;
      ConstraintLayout clSetPublic = ViewBindings.findChildViewById(rootView, id);
      if (clSetPublic == null) {
        break missingId;
      }

      id = R.id.clUpdataModel;
      ConstraintLayout clUpdataModel = ViewBindings.findChildViewById(rootView, id);
      if (clUpdataModel == null) {
        break missingId;
      }

      // The root is taken as-is instead of searched for; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.etModelGroupName;
      EditText etModelGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etModelGroupName == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_man;
      RadioButton radioMan = ViewBindings.findChildViewById(rootView, id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.recyclerPic;
      SendPostImageView recyclerPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPic == null) {
        break missingId;
      }

      // Resolved as a plain androidx RecyclerView under the id recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAddModel;
      TextView tvAddModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddModel == null) {
        break missingId;
      }

      id = R.id.tvDescriptionNum;
      TextView tvDescriptionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionNum == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupType;
      TextView tvGroupType = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupType == null) {
        break missingId;
      }

      id = R.id.tvPublic;
      TextView tvPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvPublic == null) {
        break missingId;
      }

      id = R.id.tvUploadModel;
      TextView tvUploadModel = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadModel == null) {
        break missingId;
      }

      id = R.id.tvUploadModelNum;
      TextView tvUploadModelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadModelNum == null) {
        break missingId;
      }

      id = R.id.tvUploadPic;
      TextView tvUploadPic = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPic == null) {
        break missingId;
      }

      id = R.id.tvUploadPicNum;
      TextView tvUploadPicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadPicNum == null) {
        break missingId;
      }

      // Arguments are positional and many share the TextView or ConstraintLayout type, so a
      // swapped pair would still compile; keep the order equal to the constructor's parameters.
      return new FragmentUpdateModelGroupBinding((ConstraintLayout) rootView, btnUpdateModel,
          clGroupName, clGroupType, clSetPublic, clUpdataModel, container, etDescription,
          etModelGroupName, radioFemale, radioGroup, radioMan, recyclerPic, recyclerView, titleView,
          tvAddModel, tvDescriptionNum, tvDescriptionTitle, tvGroupName, tvGroupType, tvPublic,
          tvUploadModel, tvUploadModelNum, tvUploadPic, tvUploadPicNum);
    }
    // Reached only via a break. The numeric id becomes its full resource name, for example one
    // ending in id/radio_female, so the message points at the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
