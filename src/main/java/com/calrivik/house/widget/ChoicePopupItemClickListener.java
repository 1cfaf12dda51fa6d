/*
 * Uses the clicked row position to pick matching entries from the popup's parallel label and value
 * arrays and passes them to the listener if one is set.
 */
package com.calrivik.house.widget;

import android.view.View;
import android.widget.AdapterView;

class ChoicePopupItemClickListener implements AdapterView.OnItemClickListener {
    final ChoicePopup popup;

    ChoicePopupItemClickListener(ChoicePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != popup.listener) {
            popup.listener.onSelected(popup.labels[position], popup.values[position]);
        }
        // Runs whether or not a listener is set, so every row tap closes the popup.
        popup.dismiss();
    }
}
