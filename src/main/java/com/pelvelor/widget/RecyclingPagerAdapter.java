package com.pelvelor.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter that recycles the page Views it removes, similar to the way
 * ListView reuses its item Views.
 *
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final ViewRecycler viewRecycler;
    static final int INVALID_VIEW_TYPE = -1;

    /**
     * Creates the adapter with its own ViewRecycler.
     */
    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * Creates the adapter with the given recycler.
     * 
     * @param viewRecycler Recycler to use.
     */
    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        this.viewRecycler = viewRecycler;
        viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public void notifyDataSetChanged() {
        viewRecycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * If your adapter contains multiple types of views, this method should return how many
     * different layout structures exist.
     * If all the View in the adapter have the same type, the return value of this method should be 1.
     * If your adapter contains 2 types of views, the return value should be 2.
     *
     * @return The number of types of Views that will be returned by this adapter.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Get the type of the View that will be returned by {@link #getView(int, View, ViewGroup)}.
     *
     * @param position The position of the item within the adapter's data set whose type we want.
     * @return An integer representing the type of View.
     * @see #getViewTypeCount()
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Get a View that displays the data at the specified position in the data set. You can either
     * create a View manually or inflate it from an XML layout file.
     * <p>
     * 
     * @param position The position of the item within the adapter's data set of the item whose
     *            view we want.
     * @param convertView The old view to reuse, if possible. Note: You should check that this view
     *            is non-null and of an appropriate type before using. If it is not possible to
     *            convert this view to display the correct data, this method can create a new view.
     * @param container The parent that this view will eventually be attached to.
     * @return A View corresponding to the data at the specified position.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int type = getItemViewType(position);
        final View recycledView = type == INVALID_VIEW_TYPE ? null : viewRecycler.getScrapView(position, type);
        final View view = getView(position, recycledView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object item) {
        final View view = (View) item;
        container.removeView(view);
        final int type = getItemViewType(position);
        if (type != INVALID_VIEW_TYPE) {
            viewRecycler.addScrapView(view, position, type);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object item) {
        return view == item;
    }

}
