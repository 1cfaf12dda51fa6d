/*
 * Connects a LoaderManager to a JsonCursorAdapter. It builds a JsonOrmLoader from the adapter's
 * helper, table, entity class and ordering, and passes each loaded JsonCursor to the adapter. On
 * reset it clears the adapter's cursor.
 */
package com.hg.android.jsonorm.ui;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.hg.android.jsonorm.JsonCursor;

@SuppressWarnings("unchecked")
class CursorLoaderCallbacks implements LoaderManager.LoaderCallbacks {
    final JsonCursorAdapter owner;

    CursorLoaderCallbacks(JsonCursorAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onLoadFinished(Loader loader, Object iterator) {
        deliverIterator(loader, (JsonCursor)iterator);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        return new JsonOrmLoader(owner.context, owner.openHelper, owner.tableName, owner.entityClazz, owner.orderBy);
    }

    public void deliverIterator(Loader loader, JsonCursor iterator) {
		// setIterator closes the cursor it replaces, so each new result frees the previous one.
		owner.setIterator(iterator);
    }

    @Override
    public void onLoaderReset(Loader listLoader) {
        owner.setIterator((JsonCursor)null);
    }
}
