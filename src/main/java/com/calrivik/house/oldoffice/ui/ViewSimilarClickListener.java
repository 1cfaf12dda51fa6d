/*
 * Opens the full similar-office list for the office shown in OldOfficeDetailActivity, passing its
 * officeId under the same extra key used to open detail screens.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.view.View;

class ViewSimilarClickListener implements View.OnClickListener {
    final OldOfficeDetailActivity activity;

    ViewSimilarClickListener(OldOfficeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, OldOfficeSimilarListActivity.class);
        intent.putExtra("IntentKey_OfficeId", activity.officeId);
        activity.startActivity(intent);
    }
}
