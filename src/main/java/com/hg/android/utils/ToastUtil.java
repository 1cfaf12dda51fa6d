/*
 * Shows short toasts from any thread through one shared Toast. Calls made off the main thread are
 * posted as a ToastRunnable to a lazily created main-looper Handler. Main-thread calls display at
 * once.
 */
package com.hg.android.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtil {

    static Handler mainHandler;
    static Toast toast;

    public static void showText(Context context, CharSequence text) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            if (mainHandler == null) {
                // Double-checked so that concurrent background callers create only one Handler.
                synchronized (ToastUtil.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            mainHandler.post(new ToastRunnable(context, text));
        } else {
            showNow(context, text);
        }
    }

    /**
     * Must run on the main thread. The Toast is built from the first caller's context and then
     * reused, so later contexts are ignored and a new message replaces the current one.
     */
    static void showNow(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        }
        toast.setText(text);
        toast.show();
    }

    public static void showResource(Context context, int resId) {
        showText(context, context.getString(resId));
    }
}
