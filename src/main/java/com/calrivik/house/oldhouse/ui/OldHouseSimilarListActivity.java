/*
 * Hosts OldHouseSimilarListFragment for one house in the generic fragment-container layout. The
 * toolbar with its home-up button is set up before the id is checked.
 */
package com.calrivik.house.oldhouse.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class OldHouseSimilarListActivity extends CalrivikBaseActivity {


    public final static String INTENT_KEY_HOUSE_ID = "IntentKey_HouseId";

    int houseId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // The id comes from the intent with -1 as the default, so a missing or negative id
        // finishes the activity with a toast instead of adding the fragment.
        if (getIntent() != null
                && (houseId = getIntent().getIntExtra(INTENT_KEY_HOUSE_ID, houseId)) >= 0) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            OldHouseSimilarListFragment.newInstance(houseId))
                    .commitAllowingStateLoss();
        } else {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find houseId");
        }
    }

}
