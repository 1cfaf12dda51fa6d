/*
 * Abstract base fragment that shows entities of type T from a JSON-backed table in an
 * UltraListView. A subclass calls setupList from its own activity-created step. setupList wires
 * the list to the pull-to-refresh listener, builds a JsonCursorAdapter and starts it on the loader
 * manager. The inner ItemAdapter hands row creation and binding back to the abstract
 * createItemView and bindItemView. Refresh and load-more gestures reach the subclass through
 * loadPage. onDestroyView releases the adapter.
 */
package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.app.BaseFragment;
import com.hg.android.jsonorm.JsonOpenHelper;
import com.hg.android.widget.UltraListView;
import com.hg.common.R;

public abstract class AbstractListFragment<T> extends BaseFragment {

    protected UltraListView listView;
    
    
    protected JsonCursorAdapter<T> adapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout is not attached to the container here; the
        // framework attaches the returned view.
        return inflater.inflate(R.layout.hg_ultra_listview, null);
    }

    
    public void initListView(){
        listView = (UltraListView) findView(R.id.listView);
        listView.setOnUltraRefreshListener(new RefreshListener(this));
    }
    

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
		// Any call through this override fails, so a subclass must override onActivityCreated and
		// call setupList without calling super.
		throw new RuntimeException("please call onActivityCreated(savedInstanceState, openHelper, tableName, entityClazz)");
    }

    public void setupList(@Nullable Bundle savedInstanceState, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz){
        // Calls BaseFragment's onActivityCreated directly, bypassing the throwing override above.
        super.onActivityCreated(savedInstanceState);


        // Must run before the adapter is attached, because the next lines use listView.
        initListView();
        adapter = createAdapter(openHelper, tableName, entityClazz);
        listView.getListView().setAdapter(adapter);
        // Loading starts only after the adapter is on the list, so delivered cursors have a view
        // to fill.
        adapter.startLoading(getLoaderManager());


    }
    
    
    public JsonCursorAdapter<T> createAdapter(JsonOpenHelper openHelper, String tableName, Class<T> entityClazz){
       return new ItemAdapter(getActivity(), openHelper, tableName, entityClazz);
    }
    


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is null if setupList never ran; it is released and dropped so a rebuilt view
        // gets a fresh one.
        if (adapter!=null) {
            adapter.release();
            adapter = null;
        }
    }

    public void setHasMore(boolean hasMore){
        // Ignored while the fragment is detached or before initListView has set the list.
        if(isAdded() && getListView()!=null){
            getListView().setHasMore(hasMore);
        }

    }

    public UltraListView getListView() {
        return listView;
    }

    protected class ItemAdapter extends JsonCursorAdapter<T>{
        public ItemAdapter(Context context, JsonOpenHelper openHelper, String tableName, Class<T> entityClazz) {
            super(context, openHelper, tableName, entityClazz);
        }

        @Override
        public void bindView(View view, Context context, T entity, int i) {
                // Delegates to the fragment so subclasses only implement createItemView and
                // bindItemView.
                AbstractListFragment.this.bindItemView(view, context, entity, i);
        }

        @Override
        public View newView(Context context, T entity, ViewGroup viewGroup) {
            return AbstractListFragment.this.createItemView(context, entity, viewGroup);
        }
    }

    public abstract View createItemView(Context context, T entity, ViewGroup parent);

    public abstract void bindItemView(View view, Context context, T entity, int i);
    
    public abstract void loadPage(int offset);



}
