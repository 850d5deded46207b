// Stand-in for the XPopup library (not served by any registry): a small working replacement with only the members this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Centred confirm dialog built from the layout passed to XPopup.Builder.asConfirm(). Its views are
 * found by resource name: tv_title, tv_content, tv_cancel, tv_confirm (each optional). Empty texts
 * keep what the layout shows (an empty title hides the title view); the buttons dismiss the popup
 * and then call the listeners.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private final CharSequence title;
    private final CharSequence content;
    private final CharSequence cancelText;
    private final CharSequence confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId, CharSequence title, CharSequence content,
                            CharSequence cancelText, CharSequence confirmText,
                            OnConfirmListener confirmListener, OnCancelListener cancelListener,
                            boolean isHideCancel) {
        super(context);
        this.bindLayoutId = bindLayoutId;
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        View root = getPopupContentView();
        TextView tvTitle = (TextView) findByName(root, "tv_title");
        TextView tvContent = (TextView) findByName(root, "tv_content");
        TextView tvCancel = (TextView) findByName(root, "tv_cancel");
        TextView tvConfirm = (TextView) findByName(root, "tv_confirm");
        if (tvTitle != null) {
            if (TextUtils.isEmpty(title)) tvTitle.setVisibility(GONE);
            else tvTitle.setText(title);
        }
        if (tvContent != null && !TextUtils.isEmpty(content)) tvContent.setText(content);
        if (tvCancel != null) {
            if (isHideCancel) tvCancel.setVisibility(GONE);
            if (!TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
            // The popup is dismissed before the listener runs here; XPopup calls the listener
            // first, then dismisses.
            tvCancel.setOnClickListener(v -> dismissWith(() -> {
                if (cancelListener != null) cancelListener.onCancel();
            }));
        }
        if (tvConfirm != null) {
            if (!TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
            tvConfirm.setOnClickListener(v -> dismissWith(() -> {
                if (confirmListener != null) confirmListener.onConfirm();
            }));
        }
    }

    private static View findByName(View view, String name) {
        if (view.getId() != View.NO_ID) {
            try {
                if (name.equals(view.getResources().getResourceEntryName(view.getId()))) return view;
            } catch (Resources.NotFoundException ignored) {
                // generated id without a resource name
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByName(group.getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }
}
