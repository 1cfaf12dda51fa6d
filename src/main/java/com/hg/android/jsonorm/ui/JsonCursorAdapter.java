/*
 * Adds data loading to JsonIteratorAdapter: each instance gets its own loader id and, once
 * startLoading is called, receives cursors for one table in the given SQL ordering through
 * CursorLoaderCallbacks.
 */
package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.support.v4.app.LoaderManager;

import com.hg.android.jsonorm.JsonCursor;
import com.hg.android.jsonorm.JsonOpenHelper;

public abstract class JsonCursorAdapter<T> extends JsonIteratorAdapter<T> {
	/**
	 * Shared across all instances: the first adapter created gets id 1000, the next 1001, so
	 * adapters under one LoaderManager never share a loader.
	 */
	static int nextLoaderId = 1000;
	public static String DEFAULT_ORDER_BY = "ORDER BY _rank ASC,_updateAt DESC";

	//last loader id ++
	public int loaderId = nextLoaderId++;

	final Class<T> entityClazz;
	final String tableName;
	final JsonOpenHelper openHelper;
	String orderBy;
	LoaderManager loaderManager;

	public JsonCursorAdapter(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz, String orderBy) {
		super(context);
		this.openHelper = openHelper;
		this.tableName = tableName;
		this.entityClazz = entityClazz;
		this.orderBy = orderBy;
	}

	public JsonCursorAdapter(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
		this(context, openHelper, tableName, entityClazz, DEFAULT_ORDER_BY);
	}

	/**
	 * Must be called before release(), which uses the LoaderManager stored here.
	 */
	public void startLoading(LoaderManager loaderManager) {
		this.loaderManager = loaderManager;
		CursorLoaderCallbacks callbacks = new CursorLoaderCallbacks(this);
		loaderManager.initLoader(loaderId, null, callbacks);
	}

	public void release() {
		// Closes the current cursor before the loader is destroyed.
		setIterator((JsonCursor<T>)null);
		loaderManager.destroyLoader(loaderId);
	}
}
