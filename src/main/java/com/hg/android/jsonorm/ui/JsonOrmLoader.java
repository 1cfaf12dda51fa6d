package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.hg.android.jsonorm.JsonCursor;
import com.hg.android.jsonorm.JsonOpenHelper;
import com.hg.android.jsonorm.ObserverRegistry;

/**
 * Loads one table of a JsonOpenHelper on a worker thread and reloads when the registry reports a
 * change to that table.
 */
public class JsonOrmLoader<T> extends AsyncTaskLoader<JsonCursor<T>> {

    /**
     * Registered on the first load and unregistered in onReset; a change marks content changed,
     * which reloads now if started or at the next onStartLoading.
     */
    final ForceLoadContentObserver observer;

	JsonCursor<T> data;
	
	ObserverRegistry registry;
	
	private final JsonOpenHelper openHelper;
	private final String tableName;
	private final Class<T> entityClazz;
	private final String key;

	private final Object registryLock = new Object();
	private boolean resetCalled;

    public JsonOrmLoader(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz, String key) {
        super(context);
        this.observer = new ForceLoadContentObserver();
        this.openHelper = openHelper;
        this.tableName = tableName;
        this.entityClazz = entityClazz;
        this.key = key;
    }

    /* Runs on a worker thread */
    @Override
    public JsonCursor<T> loadInBackground() {
        return loadData();
    }

    /**
     * Called when there is new data to deliver to the client. The
     * super class will take care of delivering it; the implementation
     * here just adds a little more logic.
     */
    @Override
    public void deliverResult(JsonCursor<T> data) {
        // Goes through setData so the previous cursor is closed only after the new one has been
        // handed to the client.
        setData(data);
    }

    /**
     * Handles a request to start the Loader.
     */
    @Override protected void onStartLoading() {
        synchronized (registryLock) {
            resetCalled = false;
        }
        if (data != null) {
            // Deliver any previously loaded data immediately.
            setData(data);
        }

        if (takeContentChanged() || data == null) {
            // When the observer detects a change, it should call onContentChanged()
            // on the Loader, which will cause the next call to takeContentChanged()
            // to return true. If this is ever the case (or if the current data is
            // null), we force a new load.
            forceLoad();
        }
    }

    /**
     * Handles a request to stop the Loader.
     */
    @Override protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * Handles a request to cancel a load.
     */
    @Override 
    public void onCanceled(JsonCursor<T> apps) {
        // Release the resources associated with the canceled result.
        releaseData(apps);
    }

    /**
     * Handles a request to completely reset the Loader.
     */
    @Override 
    protected void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated with 'data'
        // if needed.
        if (data != null) {
            releaseData(data);
            data = null;
        }

        // The Loader is being reset, so we should stop monitoring for changes.
        synchronized (registryLock) {
            resetCalled = true;
            if (registry != null) {
            	registry.unregisterObserver(tableName, observer);
                registry = null;
                openHelper.close();
            }
        }
    }

    /**
     * Opens the helper and registers the change observer on first use, then
     * queries the table; returns null if loading fails.
     */
    public JsonCursor<T> loadData(){
    	try {
			// A non-null registry means the helper is open and the observer registered, so this
			// runs once; onReset clears it and closes the helper, so a later load reopens.
			synchronized (registryLock) {
				if (resetCalled) {
					return null;
				}
				if(registry==null){
					openHelper.open();
					registry = openHelper.getRegistry();
					registry.registerObserver(tableName,observer);
				}
			}
			
	    	JsonCursor<T> cursor = openHelper.getTable(tableName, entityClazz).openCursor(key);
			if(cursor!=null){
				try {
					// Calling size() here on the worker thread makes a failing cursor fail now; it
					// is closed before the rethrow so it does not stay open.
					cursor.size();
				} catch (RuntimeException e) {
					cursor.close();
					throw e;
				}
				
			}
	    	return cursor;
		} catch (Exception e) {
			// Every failure ends in a null result; data then stays null, so the next
			// onStartLoading forces another load.
			e.printStackTrace();
		}
    	return null;
		
    }
    
    public void setData(JsonCursor<T> data) {
        // A result arriving after reset is closed rather than kept or delivered.
        if (isReset()) {
            // The Loader has been reset; ignore the result and invalidate the data.
            if (data != null) {
                releaseData(data);
            }
            return;
        }

        // Hold a reference to the old data so it doesn't get garbage collected.
        // We must protect it until the new data has been delivered.
        JsonCursor<T> oldData = this.data;
        this.data = data;

        if (isStarted()) {
            // If the Loader is in a started state, deliver the results to the
            // client. The superclass method does this for us.
            super.deliverResult(data);
        }

        // Invalidate the old data as we don't need it any more.
        if (oldData != null && oldData != data) {
            // The identity check matters: onStartLoading redelivers the held cursor, which must
            // not be closed while still in use.
            releaseData(oldData);
        }
    }
    
    public void releaseData(JsonCursor<T> apps) {
        // Close the cursor if there is one.
        if (apps != null) {
            apps.close();
        }
    }
    
    /**
     * Forwards to onContentChanged, which forces a load if started and otherwise flags the change
     * for the next start.
     */
    public synchronized void onDataChanged(){
    	onContentChanged();
    }
}
