/*
 * Launches the calculator screen from the personal tab; unlike the message, favorite and publish
 * entries, it runs no login check first.
 */
package com.calrivik.house.personal.ui;

import android.content.Intent;
import android.view.View;

import com.calrivik.house.service.ui.CalculatorActivity;

class CalculatorClickListener implements View.OnClickListener {
    final PersonalFragment fragment;

    CalculatorClickListener(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), CalculatorActivity.class));
    }
}
