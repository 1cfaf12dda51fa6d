/*
 * Opens a WebViewActivity page at AppConfig.moneyUrl, titled by the yijiadai string resource, with
 * the detail activity as context.
 */
package com.calrivik.house.realestate.ui;

import android.view.View;

import com.hg.android.app.WebViewActivity;
import com.calrivik.house.AppConfig;
import com.calrivik.house.general.R;

class DetailLoanClickListener implements View.OnClickListener {
	final RealEstateDetailActivity activity;
	DetailLoanClickListener(RealEstateDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
        // No estate data goes into the page, so every estate opens the same address.
        WebViewActivity.start(
        		activity.getString(R.string.yijiadai), 
                AppConfig.moneyUrl, activity.self());
    }
}
