/*
 * Gives typed access to the views of the fragment_check_email layout: an email input inside a
 * card, title and description texts, an error text, a next button and a TitleView. Both inflate
 * overloads create the layout root and pass it to bind. bind looks up each child by id in
 * declaration order, stopping at the first missing one and throwing with its resource name. The
 * root itself, cast to LinearLayout, fills both getRoot() and the container field.
 */
package com.valralio.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.lib.common.view.TitleView;
import com.valralio.module.user.R;

public final class FragmentCheckEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etEmailAccounts;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerificationCodeError;

  private FragmentCheckEmailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNext,
      @NonNull CardView cardView, @NonNull LinearLayout container,
      @NonNull EditText etEmailAccounts, @NonNull TitleView titleView,
      @NonNull TextView tvDescribe, @NonNull TextView tvTitle,
      @NonNull TextView tvVerificationCodeError) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cardView = cardView;
    this.container = container;
    this.etEmailAccounts = etEmailAccounts;
    this.titleView = titleView;
    this.tvDescribe = tvDescribe;
    this.tvTitle = tvTitle;
    this.tvVerificationCodeError = tvVerificationCodeError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root because attach is false; the parent only lends layout
    // params until addView runs below.
    View root = inflater.inflate(R.layout.fragment_check_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckEmailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The CardView lookup searches the whole tree below the root, so etEmailAccounts is found by
      // its own id even if it sits inside this card.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // container gets no lookup and leaves id unchanged; it is the same object as rootView, and a
      // root of another type throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etEmailAccounts;
      EditText etEmailAccounts = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAccounts == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so tvVerificationCodeError is reported missing only when all six earlier
      // children were found.
      id = R.id.tvVerificationCodeError;
      TextView tvVerificationCodeError = ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationCodeError == null) {
        break missingId;
      }

      // All seven lookups succeeded, so every field is non-null; container and the root field
      // point to one view.
      return new FragmentCheckEmailBinding((LinearLayout) rootView, btnNext, cardView, container,
          etEmailAccounts, titleView, tvDescribe, tvTitle, tvVerificationCodeError);
    }
    // id is the first failed lookup in the order above; for example, a layout lacking both
    // etEmailAccounts and tvTitle reports etEmailAccounts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
