/*
 * Opens the list of houses for rent in one community. start() places a
 * RentHousesListByCommunityParam in the intent, and onCreate takes it back out and gives it to
 * CommunityHouseListFragment in the shared fragment-container layout.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.api.param.RentHousesListByCommunityParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * Houses for rent in one community, opened from a community marker on the map.
 */
public class RentHouseListByCommunityActivity extends CalrivikBaseActivity {
    /**
     * The key written by start() and read in onCreate.
     */
    public static final String EXTRA_PARAM = "IntentKey_Param";

    public static void start(RentHousesListByCommunityParam param, Context context) {
        Intent intent = new Intent(context, RentHouseListByCommunityActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        RentHousesListByCommunityParam param = (RentHousesListByCommunityParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        // The fragment is replaced on each onCreate, including after recreation, so it is always
        // rebuilt from the param in the intent.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                CommunityHouseListFragment.newInstance(param)).commitAllowingStateLoss();
    }
}
