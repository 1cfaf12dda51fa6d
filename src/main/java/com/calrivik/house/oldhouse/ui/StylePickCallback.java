/*
 * Shows the chosen decoration style in the edit fragment's style field and stores the same text on
 * the house.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.widget.DecorateStyleDialog;

class StylePickCallback implements DecorateStyleDialog.DecorateStyleListener {

	final StylePickClickListener parent;

	StylePickCallback(StylePickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(String codeText) {
		this.parent.fragment.decStyleField.editText.setText(codeText);
		this.parent.fragment.house.decStyle(codeText);
	}

}
