// Stand-in for the LoadSir library (not served by any registry): a small working replacement with only the members this app calls.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Puts a FrameLayout in the place of the registered view (or of an Activity's content view) with the
 * original view inside it. showCallback() lays the chosen state page over it (the original view is
 * made INVISIBLE); showSuccess() removes the page and shows the original view again. The type
 * parameter is unused.
 */
public class LoadService<T> {
    private final Context context;
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> prototypes = new HashMap<>();
    private final Map<Class<? extends Callback>, View> pages = new HashMap<>();
    private View shownPage;

    LoadService(Object target, List<Callback> callbacks, Class<? extends Callback> defaultCallback,
                Callback.OnReloadListener onReloadListener) {
        View view;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            view = content.getChildAt(0);
            if (view == null) throw new IllegalStateException("LoadSir stand-in: Activity has no content view yet");
        } else if (target instanceof View) {
            view = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir stand-in: register() takes an Activity or a View, not " + target);
        }
        this.context = view.getContext();
        this.successView = view;
        this.onReloadListener = onReloadListener;
        for (Callback callback : callbacks) prototypes.put(callback.getClass(), callback);

        loadLayout = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(view);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        }
        loadLayout.addView(view, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        if (defaultCallback != null && defaultCallback != SuccessCallback.class) showCallback(defaultCallback);
    }

    /** Shows the page of the given callback class (SuccessCallback shows the original content). */
    public void showCallback(Class<? extends Callback> callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadLayout.post(() -> showCallback(callback));
            return;
        }
        if (callback == SuccessCallback.class) {
            showSuccess();
            return;
        }
        View page = pageOf(callback);
        if (shownPage != page) {
            if (shownPage != null) loadLayout.removeView(shownPage);
            loadLayout.addView(page);
            shownPage = page;
        }
        successView.setVisibility(View.INVISIBLE);
    }

    /** Removes any state page and shows the original content. */
    public void showSuccess() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadLayout.post(this::showSuccess);
            return;
        }
        if (shownPage != null) {
            loadLayout.removeView(shownPage);
            shownPage = null;
        }
        successView.setVisibility(View.VISIBLE);
    }

    /** Runs transport on the page of the given callback class now (creating the page if needed). */
    public LoadService<T> setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(context, pageOf(callback));
        return this;
    }

    private View pageOf(Class<? extends Callback> type) {
        View page = pages.get(type);
        if (page != null) return page;
        Callback prototype = prototypes.get(type);
        if (prototype == null) {
            throw new IllegalArgumentException("LoadSir stand-in: " + type.getName() + " was not added with addCallback()");
        }
        final Callback callback = newInstance(prototype);
        final View view = LayoutInflater.from(context).inflate(callback.onCreateView(), loadLayout, false);
        view.setOnClickListener(v -> {
            if (!callback.onReloadEvent(context, view) && onReloadListener != null) onReloadListener.onReload(view);
        });
        callback.onViewCreate(context, view);
        pages.put(type, view);
        return view;
    }

    private static Callback newInstance(Callback prototype) {
        try {
            java.lang.reflect.Constructor<? extends Callback> constructor =
                    prototype.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            return prototype;
        }
    }
}
