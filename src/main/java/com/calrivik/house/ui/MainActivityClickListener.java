/*
 * Passes any clicked view on to MainActivity.showCityMenu and keeps no state beyond the activity
 * it was built with.
 */
package com.calrivik.house.ui;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCityMenu(v);
    }

}
