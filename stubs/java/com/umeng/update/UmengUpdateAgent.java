// Stand-in for the Umeng update SDK (not served here; there is no update service): an update
// check always answers "no update" (status 1) to the listener, on the main thread. Only the
// members the app calls.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener listener;

    public static void setDefault() {
        listener = null;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void forceUpdate(Context context) {
        final UmengUpdateListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    target.onUpdateReturned(STATUS_NO_UPDATE, new UpdateResponse());
                }
            });
        }
    }

    public static void showUpdateDialog(Context context, UpdateResponse response) {
        new AlertDialog.Builder(context).setMessage("发现新版本").setPositiveButton(android.R.string.ok, null).show();
    }
}
