/*
 * Binds the item_select_print_model layout by inflating it into a required parent and binding that
 * parent, which becomes the root. bind resolves eleven descendants in a fixed order and throws
 * naming the first one absent. These are a TextView btnOpenAll, the ConstraintLayout itemView, the
 * ImageViews ivPicture and ivSelect, the EpoxyRecyclerView rvModels, five TextViews for creation
 * time, file count, size, type and title, and a plain View, viewOcclusion. A returned binding
 * therefore has every field non-null.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.valralio.module.model.R;

public final class ItemSelectPrintModelBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or the view handed to bind, kept uncast as a plain View.
   */
  @NonNull
  private final View rootView;

  /**
   * A TextView, even though its name reads like a button. The binding relies only on the type
   * declared here.
   */
  @NonNull
  public final TextView btnOpenAll;

  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivSelect;

  /**
   * A RecyclerView subtype from the Epoxy library, nested inside this item. The binding only
   * exposes it; setting up its content is left to the caller.
   */
  @NonNull
  public final EpoxyRecyclerView rvModels;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvFileNum;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewOcclusion;

  private ItemSelectPrintModelBinding(@NonNull View rootView, @NonNull TextView btnOpenAll,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivPicture, @NonNull ImageView ivSelect,
      @NonNull EpoxyRecyclerView rvModels, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvFileNum, @NonNull TextView tvFileSize, @NonNull TextView tvFileType,
      @NonNull TextView tvTitle, @NonNull View viewOcclusion) {
    this.rootView = rootView;
    this.btnOpenAll = btnOpenAll;
    this.itemView = itemView;
    this.ivPicture = ivPicture;
    this.ivSelect = ivSelect;
    this.rvModels = rvModels;
    this.tvCreatedAt = tvCreatedAt;
    this.tvFileNum = tvFileNum;
    this.tvFileSize = tvFileSize;
    this.tvFileType = tvFileType;
    this.tvTitle = tvTitle;
    this.viewOcclusion = viewOcclusion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPrintModelBinding inflate(@NonNull LayoutInflater inflater,
      @SuppressWarnings("unused") @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating. The non-null annotation is not enforced at run time,
    // so this check is what stops a null here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Without an attachToRoot flag, a non-null parent receives the inflated views, so they are
    // searched for under parent below.
    inflater.inflate(R.layout.item_select_print_model, parent);
    // Because parent is bound, getRoot() returns the caller's container and not a new view.
    return bind(parent);
  }

  @NonNull
  public static ItemSelectPrintModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in field order, btnOpenAll first and viewOcclusion last. For example, if
    // rvModels and tvTitle are both missing, the block exits at rvModels, and only rvModels is
    // named in the exception.
    missingId: {
      id = R.id.btnOpenAll;
      TextView btnOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAll == null) {
        break missingId;
      }

      id = R.id.itemView;
      ConstraintLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rvModels;
      // findChildViewById returns the view as whatever type the variable declares. A view with
      // this id that is not an EpoxyRecyclerView fails with a ClassCastException, not the
      // missing-view exception.
      EpoxyRecyclerView rvModels = ViewBindings.findChildViewById(rootView, id);
      if (rvModels == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvFileNum;
      TextView tvFileNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFileNum == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFileType;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewOcclusion;
      View viewOcclusion = ViewBindings.findChildViewById(rootView, id);
      if (viewOcclusion == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is passed through without a cast.
      return new ItemSelectPrintModelBinding(rootView, btnOpenAll, itemView, ivPicture, ivSelect,
          rvModels, tvCreatedAt, tvFileNum, tvFileSize, tvFileType, tvTitle, viewOcclusion);
    }
    // id still holds the failing lookup's id, and getResourceName gives the readable name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
