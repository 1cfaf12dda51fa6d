package com.calrivik.house.publish.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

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

    /**
     * Puts the spinner of the kinds in the screen's toolbar; its first selection shows the first
     * kind.
     */
    static <S extends CalrivikBaseActivity & KindScreen> void addSpinner(S screen, Toolbar toolbar) {
        screen.addSpinner(toolbar, screen.getResources().getStringArray(R.array.publish_kind_names))
                .setOnItemSelectedListener(new PublishKindSelectedListener(screen));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        screen.showKind(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
