/*
 * Opens the list of offices for sale in one community. start() packs an
 * OfficesListByCommunityParam into the intent, and onCreate unpacks it and passes it to
 * OldOfficeCommunityFragment in the shared fragment-container layout.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.api.param.OfficesListByCommunityParam;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * Offices for sale in one community, opened from a community marker on the map.
 */
public class OldOfficeListByCommunityActivity extends CalrivikBaseActivity {
    /**
     * The key that start() writes and onCreate reads; it holds the same string as the other
     * community list screens.
     */
    public static final String EXTRA_PARAM = "IntentKey_Param";

    public static void start(OfficesListByCommunityParam param, Context context) {
        Intent intent = new Intent(context, OldOfficeListByCommunityActivity.class);
        intent.putExtra(EXTRA_PARAM, param);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        OfficesListByCommunityParam param = (OfficesListByCommunityParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        // This runs on each onCreate, including after recreation, so the fragment is always
        // rebuilt from the intent's param.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                OldOfficeCommunityFragment.newInstance(param)).commitAllowingStateLoss();
    }
}
