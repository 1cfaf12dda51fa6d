/*
 * Runs ResultsShellActivity's search when a query is submitted in the search view.
 */
package com.calrivik.house.ui;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final ResultsShellActivity activity;
    final SearchView searchView;

    SearchQueryListener(ResultsShellActivity activity, SearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Empty submits are ignored. A real one sets searchExpanded so that ActionExpandListener
        // clears the search on collapse, and takes focus off the view.
        if (!TextUtils.isEmpty(query)) {
            activity.searchExpanded = true;
            activity.search(query);
            searchView.clearFocus();
        }
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Returning false leaves typing to the view's default handling; no search runs until a
        // submit.
        return false;
    }

}
