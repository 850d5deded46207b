/*
 * Ties the set-size dialog layout to typed fields. inflate loads R.layout.dialog_set_print_size,
 * attaches it to a parent only if asked, and passes the layout root to bind. bind looks up the
 * five required child views in a fixed order. It either returns an instance holding a LinearLayout
 * root plus those views, or throws NullPointerException naming the first id it could not find. All
 * fields are final and set once in the private constructor.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class DialogSetPrintSizeBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot; bind casts the root to LinearLayout, so
   * any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Only the view is exposed; nothing in this class reads, parses or limits its text.
   */
  @NonNull
  public final EditText etModelSize;

  @NonNull
  public final TextView tvModelSize;

  @NonNull
  public final TextView tvModelSizeRange;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogSetPrintSizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etModelSize,
      @NonNull TextView tvModelSize, @NonNull TextView tvModelSizeRange) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etModelSize = etModelSize;
    this.tvModelSize = tvModelSize;
    this.tvModelSizeRange = tvModelSizeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPrintSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPrintSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent;
    // attaching is done separately below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_set_print_size, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPrintSizeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etModelSize;
      EditText etModelSize = ViewBindings.findChildViewById(rootView, id);
      if (etModelSize == null) {
        break missingId;
      }

      id = R.id.tvModelSize;
      TextView tvModelSize = ViewBindings.findChildViewById(rootView, id);
      if (tvModelSize == null) {
        break missingId;
      }

      // Checked last, so if both tvModelSize and tvModelSizeRange are absent the error names
      // tvModelSize.
      id = R.id.tvModelSizeRange;
      TextView tvModelSizeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvModelSizeRange == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new DialogSetPrintSizeBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etModelSize, tvModelSize, tvModelSizeRange);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName yields a
    // package:type/entry name, for example one ending in id/btnCancel when btnCancel is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
