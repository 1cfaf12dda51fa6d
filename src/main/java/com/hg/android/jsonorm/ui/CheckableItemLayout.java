/*
 * Wraps a list row's content view in a horizontal layout with a leading checkbox that stays hidden
 * until multi-choice mode shows it. The row's checked state is held in a field and copied onto the
 * checkbox, and ListView sets it through the Checkable interface.
 */
package com.hg.android.jsonorm.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.hg.common.R;

public class CheckableItemLayout extends LinearLayout implements Checkable {
	boolean checked;
	CheckBox checkBox;
	public View content;

	public CheckableItemLayout(Context ctx, View view) {
		super(ctx);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// AbsListView.LayoutParams because this view is returned as an adapter row: full width,
		// content height.
		setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.WRAP_CONTENT));

		checkBox = (CheckBox)View.inflate(ctx, R.layout.hg_action_mode_checkbox, null);
        LayoutParams cbParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        cbParam.setMargins((int)getResources().getDimension(R.dimen.activity_horizontal_margin),0,0,0);
		addView(checkBox, cbParam);
		checkBox.setVisibility(View.GONE);
		// The checkbox neither takes focus nor handles clicks, so touches reach the list row and
		// ListView alone decides the checked state.
		checkBox.setFocusable(false);
		checkBox.setClickable(false);

        addView(view);
        content = view;
	}

	@Override
	public void setChecked(boolean checked) {
		// The field is the source of truth for isChecked(); the checkbox only shows it.
		this.checked = checked;
		checkBox.setChecked(checked);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	public void setCheckBoxVisible(boolean actionMode) {
		checkBox.setVisibility(actionMode ? View.VISIBLE : View.GONE);
	}
}
