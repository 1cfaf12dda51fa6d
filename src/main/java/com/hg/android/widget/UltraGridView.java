/*
 * Pull-to-refresh layout that wraps a grid and adds a footer text showing the load-more state. A
 * pull goes to a refresh handler and scrolling goes to a scroll listener, both built around this
 * view. loadMore issues a request only when no refresh or load is running, loading is enabled, a
 * listener is set and more data is expected. The client then reports the outcome through
 * setHasMore, which ends any refresh in progress, clears the loading flag and updates the footer.
 */
package com.hg.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.hg.common.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class UltraGridView extends PtrFrameLayout {
    private GridViewWithHeaderAndFooter gridView;
    private MaterialHeader header;
    private TextView footerView;
    /**
     * Stays true until the client reports otherwise; while it is false, loadMore does nothing.
     */
    private boolean hasMore = true;
    /**
     * Set by loadMore and cleared only by setHasMore, so a load left unanswered blocks further
     * loads.
     */
    private boolean loading = false;
    boolean loadEnabled = true;

    public interface UltraGridRefreshListener {
        void onRefresh(UltraGridView ultraListView);
        void onLoadMore(UltraGridView ultraListView);
    }
    UltraGridRefreshListener refreshListener;
    /**
     * Created as a field so it already exists when initView attaches it to the grid.
     */
    AbsListView.OnScrollListener scrollListener = new GridScrollListener(this);

    public UltraGridView(Context context) {
        super(context);
        initView();
    }

    public UltraGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UltraGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        gridView = new GridViewWithHeaderAndFooter(getContext());
        gridView.setCacheColorHint(0);
        gridView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        gridView.addFooterView(getFooterView(), null, false);
        gridView.setOnScrollListener(scrollListener);

        // Both -1 values mean MATCH_PARENT, so the grid fills the layout.
        LayoutParams params = new LayoutParams(-1, -1);
        addView(gridView, params);

        header = new MaterialHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        // Keeps the header showing during a refresh and holds the content still while pulling.
        setKeepHeaderWhenRefresh(true);
        setPinContent(true);

        setPtrHandler(new GridRefreshHandler(this));
    }

    public GridViewWithHeaderAndFooter getGridView() {
        return gridView;
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    public void setEnableLoad(boolean enable) {
        loadEnabled = enable;
    }

    private TextView getFooterView() {
        // Built only once; initView calls this first, so footerView exists before setHasMore or
        // loadMore touch it.
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setBackgroundColor(Color.TRANSPARENT);
            footerView.setTextColor(Color.DKGRAY);
            footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            footerView.setGravity(Gravity.CENTER);
            footerView.setBackgroundColor(Color.TRANSPARENT);
            // Full width and 48 dp high, converted to pixels for the current display.
            footerView.setLayoutParams(new AbsListView.LayoutParams(-1, CollectionUtils.dpToPx(getContext(), 48)));
            footerView.setOnClickListener(new GridRetryClickListener(this));
            footerView.setText(R.string.hg_ultra_more_click);
        }
        return footerView;
    }

    public MaterialHeader getHeader() {
        return header;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        // Ends a pull refresh that is still running, so one call reports the result of either a
        // refresh or a load.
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

    public void setOnUltraRefreshListener(UltraGridRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public boolean loadMore() {
        if (!isRefreshing() && !isLoading() && loadEnabled && refreshListener != null && hasMore) {
            loading = true;
            footerView.setText(R.string.hg_ultra_more_loading);
            refreshListener.onLoadMore(UltraGridView.this);
            return true;
        }
        return false;
    }
}
