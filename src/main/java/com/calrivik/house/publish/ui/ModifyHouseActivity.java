/*
 * Reuses PublishHouseActivity's screen to edit an existing listing. startModify puts the listing
 * in the intent. The parent's onCreate calls initForm after its login check, and here initForm
 * picks the edit form from the listing's runtime type instead of adding the kind spinner.
 */
package com.calrivik.house.publish.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import com.calrivik.house.oldhouse.ui.OldHouseEditFragment;
import com.calrivik.house.oldoffice.ui.OldOfficeEditFragment;
import com.calrivik.house.oldshop.ui.OldShopPublishFragment;
import com.calrivik.house.renthouse.ui.RentHouseEditFragment;
import com.calrivik.house.rentoffice.ui.OfficeEditFragment;
import com.calrivik.house.rentshop.ui.RentShopEditFragment;
import com.hg.api.model.Office;
import com.hg.api.model.OldHouse;
import com.hg.api.model.RentHouse;
import com.hg.api.model.Shop;

import java.io.Serializable;

/**
 * Edits one's own listing in the form of its kind.
 */
public class ModifyHouseActivity extends PublishHouseActivity {

    /**
     * The key shared by startModify and initForm.
     */
    static final String EXTRA_HOUSE = "IntentKey_House";

    /**
     * The listing is an OldHouse, a RentHouse, an Office or a Shop.
     */
    public static void startModify(Context context, Serializable house) {
        Intent intent = new Intent(context, ModifyHouseActivity.class);
        intent.putExtra(EXTRA_HOUSE, house);
        context.startActivity(intent);
    }

    @Override
    void initForm(Toolbar toolbar) {
        setTitle("修改房源");
        // A null extra, or one of another type, matches no branch, so no form is shown.
        Serializable house = getIntent().getSerializableExtra(EXTRA_HOUSE);
        if (house instanceof OldHouse) {
            showForm(OldHouseEditFragment.newInstance((OldHouse) house));
        } else if (house instanceof RentHouse) {
            showForm(RentHouseEditFragment.newInstance((RentHouse) house));
        } else if (house instanceof Office) {
            Office office = (Office) house;
            // Offices and shops use isSell to choose between the sale form and the rent form. For
            // example, a Shop whose isSell() is true opens OldShopPublishFragment.
            showForm(office.isSell() ? OldOfficeEditFragment.newInstance(office) : OfficeEditFragment.newInstance(office));
        } else if (house instanceof Shop) {
            Shop shop = (Shop) house;
            showForm(shop.isSell() ? OldShopPublishFragment.newInstance(shop) : RentShopEditFragment.newInstance(shop));
        }
    }
}
