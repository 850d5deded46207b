/*
 * Wraps the fragment_add_sub_account layout and holds typed references to its confirm button,
 * user-id field, title bar, device-name label and root. Both inflate methods end in bind, and bind
 * can also take a view tree that is already inflated. bind resolves each child by id and passes
 * them all to the private constructor, so every binding refers to exactly one view tree.
 */
package com.valralio.module.device.databinding;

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

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.device.R;

public final class FragmentAddSubAccountBinding implements ViewBinding {
  /**
   * This is the same object as container, typed as LinearLayout so getRoot needs no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etUserId;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDeviceName;

  private FragmentAddSubAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull LinearLayout container, @NonNull EditText etUserId,
      @NonNull TitleView titleView, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.etUserId = etUserId;
    this.titleView = titleView;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSubAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards, so here parent
    // only supplies layout parameters; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSubAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching. For example, if btn_confirm is found but
    // etUserId is not, the break leaves id equal to R.id.etUserId and the message names that view.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The container needs no lookup because it is the root itself; the cast throws
      // ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etUserId;
      EditText etUserId = ViewBindings.findChildViewById(rootView, id);
      if (etUserId == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      return new FragmentAddSubAccountBinding((LinearLayout) rootView, btnConfirm, container,
          etUserId, titleView, tvDeviceName);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
