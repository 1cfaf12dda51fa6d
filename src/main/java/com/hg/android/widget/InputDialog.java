/*
 * Alert dialog with one EditText, prefilled from text and showing hint. Its positive button goes
 * through OkClickListener to pass the typed string to the current OnInputListener.
 */
package com.hg.android.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.hg.common.R;

public class InputDialog extends AlertDialog {
	
	public interface OnInputListener {
		void onInput(String text);
	}
	

	OnInputListener callback;
	EditText input;

	public InputDialog(final Context context, CharSequence title, CharSequence hint, CharSequence text, OnInputListener callback) {
		super(context);
		
		this.callback = callback;
		this.input = new EditText(context);
		setView(input);
		input.setText(text);
		input.setHint(hint);
		setTitle(title);
		
		// The listener reads callback at click time, so calling setCallback after construction
		// still takes effect.
		this.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.common_ok), new OkClickListener(this));
	}
	
	public EditText getInput() { return input; }
	
	public void setCallback(OnInputListener callback) { this.callback = callback; }
	
	
}
