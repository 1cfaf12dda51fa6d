/*
 * Hosts the similar-offices list fragment for an office id read from the intent, under the same
 * key string the detail activity uses. A missing intent or a negative id shows a toast and
 * finishes before any fragment is added.
 */
package com.calrivik.house.oldoffice.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.hg.android.utils.ToastUtil;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;

public class OldOfficeSimilarListActivity extends CalrivikBaseActivity {
    public static final String EXTRA_OFFICE_ID = "IntentKey_OfficeId";
    
    int officeId = -1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();

        if (getIntent() == null || (officeId = getIntent().getIntExtra(EXTRA_OFFICE_ID, officeId)) < 0) {
            finish();
            ToastUtil.showText(HouseApp.getInstance(), "error, not find officeId");
            return;
        }
        
        
        // commitAllowingStateLoss does not throw if the activity state has already been saved; the
        // price is that this transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, 
                OldOfficeSimilarListFragment.newInstance(officeId)).commitAllowingStateLoss();
        
    }
}
