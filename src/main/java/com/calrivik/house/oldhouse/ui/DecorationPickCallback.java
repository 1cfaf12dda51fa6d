/*
 * Applies a decoration-case pick: the same text is shown in the field and stored on the house,
 * then the decoration style field is shown or hidden by that value.
 */
package com.calrivik.house.oldhouse.ui;

import android.view.View;

import com.calrivik.house.widget.DecorateTypeSupportDialog;

class DecorationPickCallback implements DecorateTypeSupportDialog.DecorateTypeSupportListener {

	final DecorationPickClickListener parent;

	DecorationPickCallback(DecorationPickClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSelected(String codeText) {
		this.parent.fragment.decCaseField.editText.setText(codeText);
		this.parent.fragment.house.decCase(codeText);
		// an undecorated house has no decoration style
		if (codeText.equals("毛坯")) {
			this.parent.fragment.decStyleField.root.setVisibility(View.GONE);
		} else {
			this.parent.fragment.decStyleField.root.setVisibility(View.VISIBLE);
		}
	}

}
