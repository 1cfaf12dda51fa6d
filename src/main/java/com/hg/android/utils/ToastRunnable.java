/*
 * Carries a context and text onto the main thread so ToastUtil.showNow can display them there.
 */
package com.hg.android.utils;

import android.content.Context;

final class ToastRunnable implements Runnable {
    final Context context;
    final CharSequence text;

    ToastRunnable(Context context, CharSequence text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void run() {
        ToastUtil.showNow(context, text);
    }
}
