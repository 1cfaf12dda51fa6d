/*
 * Shows the message as a toast through ToastUtil with the activity's application context;
 * BaseActivity runs it on the UI thread.
 */
package com.hg.android.app;

import com.hg.android.utils.ToastUtil;

class ToastRunnable implements Runnable {
    final BaseActivity activity;
    final String message;

    ToastRunnable(BaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtil.showText(activity.getApplicationContext(), message);
    }
}
