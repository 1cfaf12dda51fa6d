/*
 * On click, opens a web view whose title is the R.string.yijiadai string and which loads
 * AppConfig.moneyUrl, started from the detail activity's self() context.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;

class MortgageClickListener implements View.OnClickListener {

    final OldHouseDetailActivity activity;

    MortgageClickListener(OldHouseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.start(
				this.activity.getString(R.string.yijiadai),
				AppConfig.moneyUrl,
				this.activity.self());
    }

}
