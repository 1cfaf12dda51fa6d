/*
 * Pull-to-refresh layout that wraps a list view and appends a footer text showing the load-more
 * state. A pull goes to a refresh handler and scrolling goes to a scroll listener, both built
 * around this view. loadMore sends a request only when nothing is refreshing or loading, loading
 * is enabled, a listener exists and more data is expected. The caller answers with setHasMore,
 * which finishes a running refresh, clears the loading flag and resets the footer text.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.hg.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class UltraListView extends PtrFrameLayout {
    private ListView listView;
    private MaterialHeader header;
    private TextView footerView;
    /**
     * Remains true until the caller says otherwise; while it is false, loadMore refuses to start.
     */
    private boolean hasMore = true;
    /**
     * Raised by loadMore and lowered only in setHasMore, so an unanswered load blocks every later
     * one.
     */
    private boolean loading = false;
    boolean loadEnabled = true;

    public interface UltraListRefreshListener {
        void onRefresh(UltraListView ultraListView);
        void onLoadMore(UltraListView ultraListView);
    }
    UltraListRefreshListener refreshListener = null;
    /**
     * Built as a field so initView can attach it to the list straight away.
     */
    AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    public UltraListView(Context context) {
        super(context);
        initView();
    }

    public UltraListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UltraListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        listView = new ListView(getContext());
        listView.setCacheColorHint(0);
        listView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Added with no data and as not selectable, so the list does not treat the footer as an
        // item; its own click listener handles taps.
        listView.addFooterView(getFooterView(), null, false);
        listView.setOnScrollListener(scrollListener);

        // Both -1 values mean MATCH_PARENT, so the list fills the layout.
        LayoutParams params = new LayoutParams(-1, -1);
        addView(listView, params);

        header = new MaterialHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        // The header stays visible while refreshing, and the content does not move during a pull.
        setKeepHeaderWhenRefresh(true);
        setPinContent(true);

        setPtrHandler(new ListRefreshHandler(this));
    }

    public ListView getListView() {
        return listView;
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    public void setEnableLoad(boolean enable) {
        loadEnabled = enable;
    }

    private TextView getFooterView() {
        // Created once; initView calls this first, so the later footer text updates always find
        // it.
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setBackgroundColor(Color.TRANSPARENT);
            footerView.setTextColor(Color.DKGRAY);
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            footerView.setGravity(Gravity.CENTER);
            footerView.setBackgroundColor(Color.TRANSPARENT);
            // Spans the full width at 48 dp high, converted to pixels for the display.
            footerView.setLayoutParams(new AbsListView.LayoutParams(-1, CollectionUtils.dpToPx(getContext(), 48)));
            footerView.setOnClickListener(new ListRetryClickListener(this));
            footerView.setText(R.string.hg_ultra_more_click);
        }
        return footerView;
    }

    public MaterialHeader getHeader() {
        return header;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Finishes a pull refresh still in progress, so the same call answers both refreshes and
        // loads.
        if (isRefreshing()) {
            refreshComplete();
        }
        loading = false;
        if (hasMore)
            footerView.setText(R.string.hg_ultra_more_click);
        else
            footerView.setText(R.string.hg_ultra_more_nodata);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setOnUltraRefreshListener(UltraListRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public boolean loadMore() {
        if (!isRefreshing() && !isLoading() && loadEnabled && refreshListener != null && hasMore) {
            loading = true;
            footerView.setText(R.string.hg_ultra_more_loading);
            refreshListener.onLoadMore(UltraListView.this);
            return true;
        }
        return false;
    }
}
