/*
 * Wraps the inflated item_device_model layout and keeps typed references to its two child views,
 * so callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds every child and returns the wrapper. bind can also be called
 * directly on a tree that was inflated elsewhere.
 */
package com.valralio.module.model.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valralio.module.model.R;

public final class ItemDeviceModelBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to ConstraintLayout, so a root of any other
     * type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvModelName;
    @NonNull
    public final View viewLine;

    private ItemDeviceModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvModelName, @NonNull View viewLine) {
        this.rootView = rootView;
        this.tvModelName = tvModelName;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the result is a detached view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDeviceModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach always false, so the returned view is the layout root itself and
        // not the parent. The attaching is done by addView instead, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_device_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDeviceModelBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a view is missing the exception names the
        // first one not found. For example, a root with tvModelName but no viewLine reports
        // viewLine.
        int id = R.id.tvModelName;
        TextView tvModelName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvModelName != null) {
            id = R.id.viewLine;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine != null) {
                return new ItemDeviceModelBinding((ConstraintLayout) rootView, tvModelName, viewLine);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
