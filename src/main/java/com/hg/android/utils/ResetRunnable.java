/*
 * Clears a Throttler's throttled flag when run, ending its throttled period.
 */
package com.hg.android.utils;

class ResetRunnable implements Runnable
{
    final Throttler throttler;

    ResetRunnable(Throttler throttler) {
        this.throttler = throttler;
    }

    @Override
    public void run() {
        throttler.throttled = false;
    }
}
