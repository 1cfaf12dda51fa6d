package com.calrivik.house.publish.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * One's own listings, one kind at a time, chosen in the toolbar's spinner.
 */
public class PublishListActivity extends CalrivikBaseActivity implements PublishKindSelectedListener.KindScreen {

    /**
     * Business type of each kind, in the order of publish_kind_names.
     */
    static final int[] BUSINESS_TYPES = {1, 2, 4, 5, 6, 7};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();
        PublishKindSelectedListener.addSpinner(this, toolbar);
    }

    @Override
    public void showKind(int index) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, PublishHouseFragment.newInstance(BUSINESS_TYPES[index]))
                .commitAllowingStateLoss();
    }
}
