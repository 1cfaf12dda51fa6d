package com.hg.android.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 节流
 */
public class Throttler {
    boolean throttled = false;
    private Runnable resetTask = new ResetRunnable(this);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void throttle(){
        throttled = true;
        // Throttled for 5000 ms; each call replaces any reset still pending from an earlier call.
        handler.removeCallbacks(resetTask);
        handler.postDelayed(resetTask, 5000);
    }

    public boolean isThrottled() {
        return throttled;
    }

    public void setThrottled(boolean throttled) {
        this.throttled = throttled;
    }
}
