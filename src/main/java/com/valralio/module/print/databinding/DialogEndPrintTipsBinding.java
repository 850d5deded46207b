/*
 * Gives typed access to the end-of-print tips dialog layout, whose LinearLayout root holds three
 * TextViews, an ImageView ivCheck and a LinearLayout llCheck. inflate creates the tree from
 * dialog_end_print_tips, and bind resolves the five children by id in a fixed order. bind returns
 * a binding only when all five are present; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class DialogEndPrintTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llCheck;

    @NonNull
    public final TextView tvTitle;

    private DialogEndPrintTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull ImageView ivCheck,
            @NonNull LinearLayout llCheck, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivCheck = ivCheck;
        this.llCheck = llCheck;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogEndPrintTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEndPrintTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so bind always receives the layout's
        // own root rather than the parent; the root is added by hand below.
        View root = inflater.inflate(R.layout.dialog_end_print_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEndPrintTipsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in id-name order. The first null jumps past the return, and id then names
        // the missing view.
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

            id = R.id.ivCheck;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.llCheck;
            LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
            if (llCheck == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout, which getRoot's return type
            // relies on.
            return new DialogEndPrintTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    ivCheck, llCheck, tvTitle);
        }
        // If only llCheck is absent, for example, the exception text ends with that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
