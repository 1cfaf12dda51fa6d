/*
 * Hosts the similar-office list. It reads a non-negative house id from the launching intent and
 * puts a RentOfficeSimilarFragment for it into the fragment container, or finishes with an error
 * toast when no id was given.
 */
package com.calrivik.house.rentoffice.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class RentOfficeSimilarListActivity extends CalrivikBaseActivity {

    public static final String HOUSE_ID_KEY = "IntentKey_HouseId";

    /**
     * -1 stands for no id, and getIntExtra returns it when the extra is missing.
     */
    int houseId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        houseId = getIntent() == null ? -1 : getIntent().getIntExtra(HOUSE_ID_KEY, houseId);
        if (houseId >= 0) {
            // commitAllowingStateLoss lets the transaction go through even after the activity
            // state was saved, instead of throwing.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                    RentOfficeSimilarFragment.newInstance(houseId)
            ).commitAllowingStateLoss();
        } else {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }
}
