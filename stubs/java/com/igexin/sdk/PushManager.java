// Stand-in for the Getui push SDK (not served here; a push service can't be had): initialize
// only. The app's GetuiPushReceiver gets its broadcasts as the service would send them.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static PushManager instance;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        // nothing to start: there is no push service here
    }
}
