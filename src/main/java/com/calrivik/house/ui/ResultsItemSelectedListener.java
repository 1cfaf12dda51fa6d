/*
 * Switches ResultsShellActivity to the fragment at the selected adapter position.
 */
package com.calrivik.house.ui;

import android.view.View;
import android.widget.AdapterView;

class ResultsItemSelectedListener implements AdapterView.OnItemSelectedListener {

    final ResultsShellActivity activity;

    ResultsItemSelectedListener(ResultsShellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Selecting the position already shown is ignored, so showFragment runs only on a real
        // change; a cleared selection does nothing.
        if (position != activity.currentIndex) {
            activity.showFragment(position, true);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
