package com.calrivik.house.publish.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the form of the kind chosen in the toolbar's spinner.
 */
class PublishKindSelectedListener implements AdapterView.OnItemSelectedListener {
    final PublishHouseActivity activity;

    PublishKindSelectedListener(PublishHouseActivity activity) {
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
