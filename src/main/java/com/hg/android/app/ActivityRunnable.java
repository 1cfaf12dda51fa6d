/*
 * Wraps a task so that it runs only if the activity is neither finishing nor destroyed when it
 * runs, not when it was posted.
 */
package com.hg.android.app;

class ActivityRunnable implements Runnable {
    final BaseActivity activity;
    final Runnable task;

    ActivityRunnable(BaseActivity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (!activity.isFinishingOrDestroyed()) {
            task.run();
        }
    }
}
