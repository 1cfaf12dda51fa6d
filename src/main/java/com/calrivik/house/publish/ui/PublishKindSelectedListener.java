package com.calrivik.house.publish.ui;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the kind chosen in the toolbar's spinner (publish_kind_names).
 */
class PublishKindSelectedListener implements AdapterView.OnItemSelectedListener {

    interface KindScreen {
        void showKind(int index);
    }

    final KindScreen screen;

    PublishKindSelectedListener(KindScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        screen.showKind(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
