package com.pelvelor.widget;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * A Recycler is used by the adapter to move the views associated with it from
 * recycler to recycler. 
 *
 */
public class ViewRecycler {
    /**
     * The type count that was set.
     */
    private int mViewTypeCount;

    /**
     * The recycler used when the adapter property {@link RecyclingPagerAdapter#getViewTypeCount()}
     * is 1.
     */
    private SparseArray<View> mCurrentActiveViews;

    /**
     * The recycler used when the adapter property {@link RecyclingPagerAdapter#getViewTypeCount()}
     * is greater than 1.
     */
    private SparseArray<View>[] mViewsByType;

    /**
     * The recycler for active views
     */
    private View[] mActiveViews = new View[0];

    /**
     * The position of the active views
     */
    private int[] mActivePositions = new int[0];

    /**
     * Sets the type count that should be set.
     * @param viewTypeCount The number of view types that should be set.
     */
    public void setViewTypeCount(int viewTypeCount) {
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }

        @SuppressWarnings("unchecked")
        SparseArray<View>[] viewsByType = (SparseArray<View>[]) new SparseArray<?>[viewTypeCount];

        for (int i = 0; i < viewTypeCount; i++) {
            viewsByType[i] = new SparseArray<View>();
        }

        mViewTypeCount = viewTypeCount;
        mCurrentActiveViews = viewsByType[0];
        mViewsByType = viewsByType;
    }

    /**
     * Is the position valid? If not, it's a header or footer view that
     * is not in the adapter position so it shouldn't be recycled.
     * 
     * Set this to false in subclasses if the header or footer view position range
     * cannot be determined without ambiguity.
     * @param position Position to check.
     * @return TRUE if the position is valid, FALSE otherwise.
     */
    protected boolean isValidPosition(int position) {
        return position >= 0;
    }

    /**
     * Return the correct type recycler.
     */
    View getScrapView(int position, int type) {
        return (mViewTypeCount == 1) ?
                retrieveFromScrap(mCurrentActiveViews, position) : (type >= 0
                && type < mViewsByType.length ? retrieveFromScrap(mViewsByType[type], position) : null);
    }

    /**
     * Called when the adapter detaches a view instance.
     * @param view View removed.
     * @param position Position of the view.
     * @param type View type returned by {@link RecyclingPagerAdapter#getItemViewType(int)} for the position.
     */
    @SuppressLint("NewApi")
    void addScrapView(View view, int position, int type) {
        // This method needs to determine the type recycler.
        if (mViewTypeCount == 1) {
        	mCurrentActiveViews.put(position, view);
        } else {
            mViewsByType[type].put(position, view);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Reset the view so it can be re-bound to different item data.
            view.setAccessibilityDelegate(null);
        }
    }

    /**
     * Place all active views into the recycler for reuse.
     */
    @SuppressLint("NewApi")
    void scrapActiveViews() {
        final View[] activeViews = mActiveViews;
        final int[] activePositions = mActivePositions;
        final boolean multipleTypes = mViewTypeCount > 1;

        SparseArray<View> scrapViews = mCurrentActiveViews;
        final int count = activeViews.length;
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final int whichView = activePositions[i];

                activeViews[i] = null;
                activePositions[i] = -1;

                // Ensures the position is valid.
                if (!isValidPosition(whichView)) {
                    continue;
                }

                if (multipleTypes) {
                    scrapViews = mViewsByType[whichView];
                }

                // Add it to the scrap type recycler.
                scrapViews.put(i, victim);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    // Reset the view so it can be re-bound to different item
                    // data.
                    victim.setAccessibilityDelegate(null);
                }
            }
        }

        trimScrapViews();
    }

    /**
     * Trims the active scrap view recycler to the size of the total active views.
     */
    private void trimScrapViews() {
        final int length = mActiveViews.length;
        int cacheSize = length;
        final int viewTypeCount = mViewTypeCount;

        SparseArray<View>[] viewsByType = mViewsByType;

        for (int typeNumber = 0; typeNumber < viewTypeCount; typeNumber++) {
            SparseArray<View> scrapViews = viewsByType[typeNumber];

            // Reclaim any extra views that won't fit into the cache.
            final int extraScrapViews = scrapViews.size() - cacheSize;
            int index = extraScrapViews + cacheSize - 1;
            for (int i = 0; i < extraScrapViews; i++) {
                scrapViews.remove(scrapViews.keyAt(index--));
            }
        }
    }

    /**
     * Retrieve a view from active views or scrap to use.
     * @param scrapViews Scrap recycler.
     * @param position The position we are looking for.
     * @return The found view or null.
     */
    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        final int size = scrapViews.size();
        if (size > 0) {

            // See if we still have a view for this position.
            for (int i = 0; i < size; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);

                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise take the last scrap view.
            int index = size - 1;
            View r = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));

            return r;
        } else {
            return null;
        }
    }
}
