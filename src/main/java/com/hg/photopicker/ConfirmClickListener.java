/*
 * Finishes the preview activity with RESULT_OK on click; the result is set before finish so the
 * caller can receive the confirmation.
 */
package com.hg.photopicker;

import android.app.Activity;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final PhotoPickerPreviewActivity activity;
	ConfirmClickListener(PhotoPickerPreviewActivity activity) {
		this.activity = activity;
	}
	public void onClick(View paramView) {
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}
}
