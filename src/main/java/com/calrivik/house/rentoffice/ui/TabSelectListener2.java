/*
 * Reacts to the office map's top tab bar: only a newly checked tab counts, and only the filter tab
 * does anything, opening the fragment's filter popup.
 */
package com.calrivik.house.rentoffice.ui;

import com.hg.android.widget.ButtonGroup;
import com.calrivik.house.general.R;

class TabSelectListener2 implements ButtonGroup.OnSelectedChangeListener {
   final RentOfficeMapFragment fragment;

    TabSelectListener2(RentOfficeMapFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onSelectedChanged(ButtonGroup tg, int index, boolean checked) {
        // Deselection events are ignored, so clearing the selection on popup dismiss does not
        // reopen the popup.
        if(!checked) return;
        switch(index){
            // Indices are compared against view ids; the first tab has no action here.
            case R.id.top_tab_1: break;
            case R.id.top_tab_filter:
                fragment.showFilterPopup();
                break;
        }
    }
}
