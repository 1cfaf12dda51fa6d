/*
 * Positive-button handler for InputDialog. It reads the EditText's text at click time and sends it
 * to the dialog's callback if one is set.
 */
package com.hg.android.widget;

import android.content.DialogInterface;

class OkClickListener implements DialogInterface.OnClickListener {
	
	final InputDialog dialog;

	OkClickListener(InputDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (dialog.callback != null) {
			dialog.callback.onInput(dialog.input.getText().toString());
		}
	}
	
}
