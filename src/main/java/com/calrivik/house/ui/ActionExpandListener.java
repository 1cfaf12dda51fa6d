/*
 * Lets the search action item of ResultsShellActivity expand freely, and undoes a submitted search
 * when the item collapses.
 */
package com.calrivik.house.ui;

import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

class ActionExpandListener implements MenuItemCompat.OnActionExpandListener {

    final ResultsShellActivity activity;

    ActionExpandListener(ResultsShellActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // SearchQueryListener raises this flag on a non-empty submit; lowering it here makes a
        // later collapse skip the empty search.
        if (activity.searchExpanded) {
            activity.search("");
            activity.searchExpanded = false;
        }
        return true;
    }

}
