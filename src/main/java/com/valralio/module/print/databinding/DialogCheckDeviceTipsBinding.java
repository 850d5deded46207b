/*
 * Gives typed access to the device-check tips dialog layout: a LinearLayout root holding four
 * TextViews, btnCancel, btnConfirm, btnPhoto and tvContent. Both inflate overloads build the tree
 * from dialog_check_device_tips and pass its root to bind. bind finds each child by id and either
 * builds the binding with all four or throws. The private constructor only stores views that were
 * found, so any instance has every field set.
 */
package com.valralio.module.print.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.print.R;

public final class DialogCheckDeviceTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnPhoto;

    @NonNull
    public final TextView tvContent;

    private DialogCheckDeviceTipsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
            @NonNull TextView btnPhoto, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnPhoto = btnPhoto;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckDeviceTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is created without a parent's layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckDeviceTipsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true the root is added afterwards,
        // and parent must then be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_check_device_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckDeviceTipsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that was not
        // found.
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

            id = R.id.btnPhoto;
            TextView btnPhoto = ViewBindings.findChildViewById(rootView, id);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new DialogCheckDeviceTipsBinding((LinearLayout) rootView, btnCancel, btnConfirm,
                    btnPhoto, tvContent);
        }
        // getResourceName turns the failed id into its full resource name for the exception
        // message; for example, it names btnPhoto if only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
