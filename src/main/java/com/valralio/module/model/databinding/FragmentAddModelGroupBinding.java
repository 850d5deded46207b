/*
 * Holds typed references to the views of the fragment_add_model_group layout: two text inputs, a
 * radio group with two radio buttons, a RecyclerView and an EpoxyRecyclerView, a TitleView, and
 * several ConstraintLayout and TextView sections. Callers get an instance through inflate, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root that is
 * already inflated. bind resolves twenty-four child ids in a fixed order and fills the container
 * field from the root itself. An instance therefore exists only when every view was found, and all
 * of its fields are final.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.lib.common.view.TitleView;
import com.valralio.module.model.R;

public final class FragmentAddModelGroupBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. It is the same object as the public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddModel;

  @NonNull
  public final ConstraintLayout clGroupName;

  @NonNull
  public final ConstraintLayout clGroupType;

  @NonNull
  public final ConstraintLayout clSetPublic;

  @NonNull
  public final ConstraintLayout clUpdataModel;

  /**
   * Not looked up by id: bind assigns the root view here. container and rootView therefore point
   * to one ConstraintLayout, and changing layout params on either one affects both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final EditText etModelGroupName;

  @NonNull
  public final ImageView imageView;

  /**
   * Filled from the id radio_female, whose name differs from the field name. Renaming that id in
   * the layout means changing the lookup in bind as well.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioMan;

  @NonNull
  public final RecyclerView recyclerPic;

  /**
   * Filled from the id recycler_view. The view with that id must be an EpoxyRecyclerView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Typed as LinearLayout, so the view with id tvAddModel must be a LinearLayout or a subclass.
   * Any other type fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout tvAddModel;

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
   * Private, so the only way to obtain an instance is bind, after each reference has been checked
   * for null.
   */
  private FragmentAddModelGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAddModel, @NonNull ConstraintLayout clGroupName,
      @NonNull ConstraintLayout clGroupType, @NonNull ConstraintLayout clSetPublic,
      @NonNull ConstraintLayout clUpdataModel, @NonNull ConstraintLayout container,
      @NonNull EditText etDescription, @NonNull EditText etModelGroupName,
      @NonNull ImageView imageView, @NonNull RadioButton radioFemale,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMan,
      @NonNull RecyclerView recyclerPic, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull TitleView titleView, @NonNull LinearLayout tvAddModel,
      @NonNull TextView tvDescriptionNum, @NonNull TextView tvDescriptionTitle,
      @NonNull TextView tvGroupName, @NonNull TextView tvGroupType, @NonNull TextView tvPublic,
      @NonNull TextView tvUploadModel, @NonNull TextView tvUploadModelNum,
      @NonNull TextView tvUploadPic, @NonNull TextView tvUploadPicNum) {
    this.rootView = rootView;
    this.btnAddModel = btnAddModel;
    this.clGroupName = clGroupName;
    this.clGroupType = clGroupType;
    this.clSetPublic = clSetPublic;
    this.clUpdataModel = clUpdataModel;
    this.container = container;
    this.etDescription = etDescription;
    this.etModelGroupName = etModelGroupName;
    this.imageView = imageView;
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
  public static FragmentAddModelGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddModelGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params,
    // and the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_add_model_group, parent, false);
    // If this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddModelGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups follow field declaration order, with container skipped. The first absent id decides
    // the error message, even when later ids are missing too.
    missingId: {
      id = R.id.btnAddModel;
      TextView btnAddModel = ViewBindings.findChildViewById(rootView, id);
      if (btnAddModel == null) {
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

      // container needs no lookup because it is the root itself. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining ids are
      // checked.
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

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The two radio buttons are looked up by snake_case ids, radio_female and radio_man, while
      // the group between them uses radioGroup.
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
      RecyclerView recyclerPic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPic == null) {
        break missingId;
      }

      // recycler_view is a separate id from recyclerPic. The two are distinct views with different
      // declared types.
      id = R.id.recycler_view;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvAddModel;
      LinearLayout tvAddModel = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast again here. It is the same object already cast for container, so both
      // fields end up referring to one view.
      return new FragmentAddModelGroupBinding((ConstraintLayout) rootView, btnAddModel,
          clGroupName, clGroupType, clSetPublic, clUpdataModel, container, etDescription,
          etModelGroupName, imageView, radioFemale, radioGroup, radioMan, recyclerPic, recyclerView,
          titleView, tvAddModel, tvDescriptionNum, tvDescriptionTitle, tvGroupName, tvGroupType,
          tvPublic, tvUploadModel, tvUploadModelNum, tvUploadPic, tvUploadPicNum);
    }
    // Reached only by a break, so id is the first lookup that returned null. For example, a layout
    // without the tvPublic view gives a message ending in id/tvPublic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
