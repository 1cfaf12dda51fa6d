/*
 * Keeps the running Application in a static field that is set in onCreate and cleared in
 * onTerminate, so getInstance returns null outside that span.
 */
package com.hg.android.app;

import android.app.Application;

public class BaseApplication extends Application {
    static BaseApplication instance = null;
    
    @Override
    public void onCreate() {
    	super.onCreate();
    	instance = this;
    }
    
    @Override
    public void onTerminate() {
    	instance = null;
    	super.onTerminate();
    }
    
    public static BaseApplication getInstance() {
        return instance;
    }
}
