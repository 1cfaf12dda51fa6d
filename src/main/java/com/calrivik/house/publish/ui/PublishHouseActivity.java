package com.calrivik.house.publish.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseEditFragment;
import com.calrivik.house.oldoffice.ui.OldOfficeEditFragment;
import com.calrivik.house.oldshop.ui.OldShopPublishFragment;
import com.calrivik.house.renthouse.ui.RentHouseEditFragment;
import com.calrivik.house.rentoffice.ui.OfficeEditFragment;
import com.calrivik.house.rentshop.ui.RentShopEditFragment;
import com.calrivik.house.ui.CalrivikBaseActivity;

/**
 * Publishes a new listing: the toolbar's spinner chooses the kind (publish_kind_names) and the
 * form of that kind is shown.
 */
public class PublishHouseActivity extends CalrivikBaseActivity implements PublishKindSelectedListener.KindScreen {

    Fragment form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar);
        showHomeUp();
        if (!HouseApp.getInstance().ensureLoggedIn(this)) {
            finish();
            return;
        }
        initForm(toolbar);
    }

    /**
     * The spinner's first selection shows the first kind's form.
     */
    void initForm(Toolbar toolbar) {
        PublishKindSelectedListener.addSpinner(this, toolbar);
    }

    /**
     * The empty form of a kind, in the order of publish_kind_names.
     */
    @Override
    public void showKind(int index) {
        switch (index) {
            case 0:
                showForm(OldHouseEditFragment.newInstance(null));
                break;
            case 1:
                showForm(RentHouseEditFragment.newInstance(null));
                break;
            case 2:
                showForm(OldOfficeEditFragment.newInstance(null));
                break;
            case 3:
                showForm(OfficeEditFragment.newInstance(null));
                break;
            case 4:
                showForm(OldShopPublishFragment.newInstance(null));
                break;
            case 5:
                showForm(RentShopEditFragment.newInstance(null));
                break;
        }
    }

    void showForm(Fragment fragment) {
        form = fragment;
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * The picture grid starts the picker from this activity, so its results are handed to the
     * form; results of requests the form started itself reach it through super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode >> 16) == 0 && form != null) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }
}
