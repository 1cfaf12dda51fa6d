/*
 * Finishes the preview activity with RESULT_CANCELED on click; the result is set before finish so
 * the caller can receive it.
 */
package com.hg.photopicker;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final PhotoPickerPreviewActivity activity;
	CancelClickListener(PhotoPickerPreviewActivity activity) {
		this.activity = activity;
	}
	public void onClick(View paramView) {
		this.activity.setResult(Activity.RESULT_CANCELED);
		this.activity.finish();
	}
}
