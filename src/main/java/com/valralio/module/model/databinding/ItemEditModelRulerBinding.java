/*
 * Binds the item_edit_model_ruler layout by inflating it or taking an existing tree. It checks
 * that the layout's three text views exist and keeps them as fields on a wrapper whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, so the lookup and failure rules live in
 * one place.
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

public final class ItemEditModelRulerBinding implements ViewBinding {
    /**
     * Returned by getRoot; its type is fixed by the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvScaleValue;
    /**
     * Declared as TextView, and bind casts the found view to it. A layout that gives this id to a
     * widget that is not a TextView therefore fails with ClassCastException; the same holds for
     * viewScaleLine.
     */
    @NonNull
    public final TextView viewLine;
    @NonNull
    public final TextView viewScaleLine;

    private ItemEditModelRulerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScaleValue, @NonNull TextView viewLine, @NonNull TextView viewScaleLine) {
        this.rootView = rootView;
        this.tvScaleValue = tvScaleValue;
        this.viewLine = viewLine;
        this.viewScaleLine = viewScaleLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemEditModelRulerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEditModelRulerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here, so inflate returns the new root, and attaching it afterwards with
        // addView keeps that root as the bound view. Passing attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.item_edit_model_ruler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditModelRulerBinding bind(@NonNull View rootView) {
        // Lookups run in field order and stop at the first miss, and id still holds that miss. For
        // example, with tvScaleValue and viewLine present and viewScaleLine absent, the message
        // names viewScaleLine.
        int id = R.id.tvScaleValue;
        TextView tvScaleValue = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvScaleValue != null) {
            id = R.id.viewLine;
            TextView viewLine = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewLine != null) {
                id = R.id.viewScaleLine;
                TextView viewScaleLine = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (viewScaleLine != null) {
                    return new ItemEditModelRulerBinding((ConstraintLayout) rootView, tvScaleValue, viewLine, viewScaleLine);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
