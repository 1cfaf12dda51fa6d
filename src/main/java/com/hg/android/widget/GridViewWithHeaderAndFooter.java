/*
 * Wraps whatever ListAdapter is set in a FooterAdapter that appends cells after the items. The
 * last item row is padded with invisible cells, then each footer gets one full row: its view sits
 * in the row's first cell inside a FullWidthLayout, with invisible cells beside it. The wrapper
 * reads the footers list on every call, so footers added before or after setAdapter both appear.
 */
package com.hg.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with footer rows below the items: each footer spans the full width, on a row of its
 * own after the last (filled up) item row.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    static class Footer {
        View view;
        Object data;
        boolean selectable;
    }

    /**
     * List order is the order of the footer rows; footer k begins at position paddedItems() + k *
     * columns().
     */
    final List<Footer> footers = new ArrayList<Footer>();
    private FooterAdapter wrapper;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        Footer footer = new Footer();
        footer.view = view;
        footer.data = data;
        footer.selectable = isSelectable;
        footers.add(footer);
        // With no wrapper there is nothing to refresh; a wrapper made later reads the list on each
        // call anyway.
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (wrapper != null) {
            // Otherwise the old inner adapter would keep calling the discarded wrapper's observer.
            wrapper.inner.unregisterDataSetObserver(wrapper.observer);
        }
        wrapper = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(wrapper);
    }

    int columns() {
        int n = getNumColumns();
        // Falls back to 1 when the grid reports no positive column count, so the divisions and
        // modulos below never divide by zero.
        return n > 0 ? n : 1;
    }

    /**
     * Measured at the grid's inner width, whatever cell it sits in.
     */
    class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A footer's cell is one column wide, so the width is replaced by the grid's content
            // width; before the grid is measured that width is 0 or less and the given spec is
            // kept.
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    class FooterAdapter extends BaseAdapter {
        final ListAdapter inner;
        final DataSetObserver observer;

        FooterAdapter(ListAdapter inner) {
            this.inner = inner;
            observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            inner.registerDataSetObserver(observer);
        }

        /** Items, padded with empty cells up to a full row. */
        int paddedItems() {
            int n = inner.getCount();
            int c = columns();
            // Rounds the item count up to a multiple of columns: 7 items in 3 columns give (7 + 2)
            // / 3 * 3 = 9; 0 items give 0.
            return (n + c - 1) / c * c;
        }

        @Override
        public int getCount() {
            // Each footer takes a whole row of columns() cells. With 7 items, 3 columns and 2
            // footers: 9 + 6 = 15, footers at 9 and 12, invisible cells at 7, 8, 10, 11, 13 and
            // 14.
            return paddedItems() + footers.size() * columns();
        }

        @Override
        public Object getItem(int position) {
            if (position < inner.getCount()) {
                return inner.getItem(position);
            }
            // f < 0 marks a padding cell in the last item row; f a multiple of columns() marks a
            // footer cell; any other f is a filler cell beside a footer.
            int f = position - paddedItems();
            return f >= 0 && f % columns() == 0 ? footers.get(f / columns()).data : null;
        }

        @Override
        public long getItemId(int position) {
            return position < inner.getCount() ? inner.getItemId(position) : -1;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < inner.getCount()) {
                return inner.isEnabled(position);
            }
            int f = position - paddedItems();
            return f >= 0 && f % columns() == 0 && footers.get(f / columns()).selectable;
        }

        @Override
        public int getViewTypeCount() {
            return inner.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position < inner.getCount()) {
                return inner.getItemViewType(position);
            }
            // footers are never recycled; empty cells share one type
            int f = position - paddedItems();
            // The empty-cell type is numbered inner.getViewTypeCount(), right after the inner
            // types, so it stays within getViewTypeCount().
            return f >= 0 && f % columns() == 0 ? IGNORE_ITEM_VIEW_TYPE : inner.getViewTypeCount();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < inner.getCount()) {
                return inner.getView(position, convertView, parent);
            }
            int f = position - paddedItems();
            if (f >= 0 && f % columns() == 0) {
                View view = footers.get(f / columns()).view;
                FullWidthLayout holder;
                if (view.getParent() instanceof FullWidthLayout) {
                    holder = (FullWidthLayout) view.getParent();
                } else {
                    // A view can have only one parent, so it is detached before going into a new
                    // holder; addView would throw otherwise.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeView(view);
                    }
                    holder = new FullWidthLayout(parent.getContext());
                    holder.addView(view);
                }
                return holder;
            }
            // A convertView here can only be another empty cell, since that view type is used for
            // nothing else.
            View empty = convertView != null ? convertView : new View(parent.getContext());
            empty.setVisibility(INVISIBLE);
            if (f >= 0) {
                // cells beside a footer take its height
                View footer = footers.get(f / columns()).view;
                empty.setMinimumHeight(footer.getHeight());
            } else {
                // Resets a recycled cell that earlier sat beside a footer.
                empty.setMinimumHeight(0);
            }
            return empty;
        }
    }
}
