/*
 * Opens the calculator screen on each click, building the explicit intent from the detail
 * activity's self() context; the clicked view itself is not used.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.service.ui.CalculatorActivity;

class CalculatorClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    CalculatorClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity.self(), CalculatorActivity.class));
    }

}
