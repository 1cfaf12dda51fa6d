package com.calrivik.house.publish.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows one's listings of the kind chosen in the toolbar's spinner.
 */
class PublishListKindSelectedListener implements AdapterView.OnItemSelectedListener {
    final PublishListActivity activity;

    PublishListKindSelectedListener(PublishListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.showKind(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
