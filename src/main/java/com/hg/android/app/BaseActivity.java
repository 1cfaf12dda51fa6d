/*
 * Gives activities a main-thread handler for posting work that is skipped once the activity ends,
 * one reusable progress dialog, toast helpers and home-up handling in the action bar. The handler
 * is created in onCreate, so postRunnable works only after that. onDestroy dismisses the dialog
 * before it sets the destroyed flag. isFinishingOrDestroyed joins that flag with isFinishing, and
 * both showProgress and each posted task check it. The menu from onCreateOptionsMenu is kept so
 * that collapseExpandedActionView can search it.
 */
package com.hg.android.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

public class BaseActivity extends AppCompatActivity {
    protected Handler handler;
    protected ProgressDialog progressDialog;
    
    /**
     * Set only in onDestroy and read through isFinishingOrDestroyed.
     */
    protected boolean destroyed = false;
    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound to the looper of the thread that runs onCreate, the main thread for an activity.
        handler = new Handler();
    }
    
    @Override
    protected void onDestroy() {
        // Dismissing here also clears the field before the activity is torn down.
        dismissProgress();
        
        destroyed = true;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // The up/home button in the action bar acts like the back key.
        case android.R.id.home:
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts the activity of intent from context, in a new task when context is not an Activity.
     */
    static void startFrom(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void showHomeUp() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    
    public void hideHomeUp() {
        getSupportActionBar().setHomeButtonEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
    
    public boolean isFinishingOrDestroyed() {
        return destroyed || isFinishing();
    }
    
    public void postRunnable(Runnable runnable) {
        postRunnable(runnable, 0);
    }
    
    /**
     * Null tasks are ignored. A delay of zero or less posts without delay, so -5 behaves like 0.
     * The ActivityRunnable wrapper drops the task if the activity has finished by the time it
     * runs.
     */
    public void postRunnable(Runnable runnable, long delay) {
        if (null != runnable) {
            ActivityRunnable activityRunnable = new ActivityRunnable(this, runnable);
            if (delay <= 0) {
                handler.post(activityRunnable);
            } else {
                handler.postDelayed(activityRunnable, delay);
            }
        }
    }
    
    public BaseActivity self() {
        return BaseActivity.this;
    }
    
    
    /**
     * Show a toast.
     * 
     * @param resId
     *            the text resource id.
     */
    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /**
     * Show a toast.
     * 
     * @param content
     *            the content to show.
     */
    public void showToast(String content) {
        // runOnUiThread lets this be called from any thread, and it runs at once when already on
        // the UI thread.
        runOnUiThread(new ToastRunnable(this, content));
    }

    public void showProgress(int resId) {
        showProgress(getString(resId));
    }

    public void showProgress(String message) {
        showProgress(message, null);
    }

    /**
     * Reuses one dialog and updates its message and cancel behavior on each call. Back cancels it
     * only when a listener is given, and touches outside never do. Calls after the activity is
     * finishing are ignored.
     */
    public void showProgress(String message, DialogInterface.OnCancelListener listener) {
        if (!isFinishingOrDestroyed()) {
            if (null == progressDialog) {
                progressDialog = new ProgressDialog(BaseActivity.this);
                progressDialog.setCanceledOnTouchOutside(false);
            }
            progressDialog.setMessage(message);
            progressDialog.setCancelable(null != listener);
            progressDialog.setOnCancelListener(listener);
            // Only the message changes when the dialog is already visible.
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * Clearing the field makes the next showProgress build a new dialog.
     */
    public void dismissProgress() {
        if (null != progressDialog) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept for collapseExpandedActionView.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Clears the focus of the first expanded action view, collapses it and returns true. Returns
     * false when no menu was created or nothing is expanded.
     */
    public boolean collapseExpandedActionView() {
        if (null != menu) {
            int count = menu.size();
            for (int i = 0; i < count; i++) {
                MenuItem item = menu.getItem(i);
                if (item.isActionViewExpanded()) {
                    item.getActionView().clearFocus();
                    item.collapseActionView();
                    return true;
                }
            }
        }
        return false;
    }
}
