/*
 * Base fragment that shows one JSON table in a ListView. Subclasses must override
 * onActivityCreated and call loadList from it. loadList finds the list, creates the adapter,
 * attaches it and starts loading. onDestroyView releases the adapter, which closes its cursor and
 * destroys its loader. Rows are built by the subclass's newView and bindView through
 * FragmentAdapter.
 */
package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.hg.android.app.BaseFragment;
import com.hg.android.jsonorm.JsonOpenHelper;
import com.hg.common.R;

public abstract class JsonListFragment<T> extends BaseFragment {
	protected ListView listView;
	protected JsonCursorAdapter<T> adapter;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.hg_listview, null);
	}

	public void initListView() {
		listView = (ListView) findView(R.id.listView);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
        // Any subclass that lets this method run fails at once; the lifecycle step has to go
        // through loadList.
        throw new RuntimeException("please call onActivityCreated(savedInstanceState, openHelper, tableName, entityClazz)");
	}

	public void loadList(@Nullable Bundle savedInstanceState, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
		// Calls BaseFragment's onActivityCreated directly, bypassing the throwing override above.
		super.onActivityCreated(savedInstanceState);
		// Must come first: the adapter is attached to the listView found here.
		initListView();
		adapter = createAdapter(openHelper, tableName, entityClazz);
		listView.setAdapter(adapter);
        adapter.startLoading(getLoaderManager());
	}

	/**
	 * Overridden by MultiChoiceListFragment to wrap rows in checkable layouts.
	 */
	public JsonCursorAdapter<T> createAdapter(JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
		return new FragmentAdapter(getActivity(), openHelper, tableName, entityClazz);
	}

	@Override
	public void onDestroyView() {
        super.onDestroyView();
		// The null check and reset make a second call do nothing, and release() is only reached
		// after loadList has run startLoading.
		if (adapter != null) {
			adapter.release();
			adapter = null;
		}
	}

	public ListView getListView() {
		return listView;
	}

	public abstract View newView(Context context, T item, ViewGroup parent);

	public abstract void bindView(View view, Context context, T item, int position);

	/**
	 * Passes row creation and binding through to the enclosing fragment's abstract methods.
	 */
	protected class FragmentAdapter extends JsonCursorAdapter<T> {

		public FragmentAdapter(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
			super(context, openHelper, tableName, entityClazz);
		}

		@Override
		public View newView(Context context, T item, ViewGroup parent) {
			return JsonListFragment.this.newView(context, item, parent);
		}

		@Override
		public void bindView(View view, Context context, T item, int position) {
			JsonListFragment.this.bindView(view, context, item, position);
		}
	}
}
