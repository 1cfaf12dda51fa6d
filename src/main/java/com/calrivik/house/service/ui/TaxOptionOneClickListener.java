/*
 * Opens a list dialog of the activity's yesNoLabels. The pick goes to TaxOptionOneSelectListener,
 * which reaches the activity through this listener's activity field.
 */
package com.calrivik.house.service.ui;

import android.view.View;

class TaxOptionOneClickListener implements android.view.View.OnClickListener {
	final TaxCalculatorActivity activity;

	TaxOptionOneClickListener(
			TaxCalculatorActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		(new android.app.AlertDialog.Builder(activity.self()))
				.setItems(activity.yesNoLabels,
						new TaxOptionOneSelectListener(TaxOptionOneClickListener.this)).show();//卖方家庭唯一住房：
	}
}
