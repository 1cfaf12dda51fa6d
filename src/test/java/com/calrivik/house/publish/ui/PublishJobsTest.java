/*
 * Drives publishing through the app's screens against the test server reached through server(). A
 * logged-in user publishes from the home shortcut, walks their own listings through detail,
 * off-shelf and delete, opens the modify screen for each listing kind, and is refused an SMS code
 * for a malformed contact phone. The helpers row and type find a form row by its visible label, so
 * fields are filled by what the labels read rather than by view ids. Both tests that add a listing
 * to the shared server remove it again before they end.
 */
package com.calrivik.house.publish.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.oldhouse.ui.OldHouseDetailActivity;
import com.calrivik.house.oldhouse.ui.OldHouseEditFragment;
import com.calrivik.house.oldoffice.ui.OldOfficeEditFragment;
import com.calrivik.house.oldshop.ui.OldShopPublishFragment;
import com.calrivik.house.personal.ui.PersonalTestSupport;
import com.calrivik.house.renthouse.ui.RentHouseEditFragment;
import com.calrivik.house.rentoffice.ui.OfficeEditFragment;
import com.calrivik.house.rentshop.ui.RentShopEditFragment;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.MyHouseApi;
import com.hg.api.OfficeApi;
import com.hg.api.OldHouseApi;
import com.hg.api.RentHouseApi;
import com.hg.api.ShopApi;
import com.hg.api.model.Community;
import com.hg.api.model.GeneralHouse;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The publishing jobs: publish from the home shortcut, one's listings (shelf, delete,
 * detail), and the edit form of each kind.
 */
public class PublishJobsTest extends AppTestBase {

    /** The row of a form whose label is the given text. */
    static View row(View form, String label) {
        // A depth-first search: a TextView with the tv_label id whose text equals the label yields
        // its parent as the row, so a label and its edit field must share that parent.
        if (form instanceof TextView && form.getId() == R.id.tv_label
                && label.equals(((TextView) form).getText().toString())) {
            return (View) form.getParent();
        }
        // Children are searched in order and the first match wins, so if two rows share a label,
        // the earlier one in the tree is returned.
        if (form instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) form).getChildCount(); i++) {
                View found = row(((ViewGroup) form).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no row in this subtree carries the label; the caller one level up then goes
        // on with its remaining children.
        return null;
    }

    /**
     * Sets the text of the edit_value field inside the row whose label matches; the label must be
     * present, since row's result is used without a null check.
     */
    static void type(View form, String label, String text) {
        ((EditText) row(form, label).findViewById(R.id.edit_value)).setText(text);
    }

    @Test
    public void publishAnOfficeFromHomeShowsInMyListings() throws Exception {
        String phone = PersonalTestSupport.newPhone();
        login(phone);
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        PublishHouseActivity publish = next(main);
        // Index 2 of the publish screen's result set selects the form that the next line asserts
        // is the office form.
        pickResultSet(publish, 2);
        assertTrue(publish.form instanceof OldOfficeEditFragment);
        View form = publish.form.getView();

        // the community comes back from the community list
        row(form, "写字楼名称").performClick();
        // Tapping the 写字楼名称 row starts a picker for a result; sending that intent back with
        // RESULT_OK and a Community extra replays the user's choice and fills the form's community
        // fields.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        Community community = new Community().id(1).name("建业森林半岛").address("中原区桐柏路与陇海路交叉口")
                .cityCode("410100").districtCode("410102").streetCode("410102004");
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putExtra("IntentKey_Community", community));
        type(form, "面积", "200");
        type(form, "总价", "300");
        type(form, "联系电话", phone);

        // a wrong code is refused by the server and the form stays
        type(form, "验证码", "000000");
        // This submit carries the wrong code to the server; waiting first for a toast and then for
        // HTTP to settle makes sure the refusal has been handled before checking that the screen
        // stays open.
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        waitForHttp();
        assertTrue(!publish.isFinishing());

        // Only now is a code requested for the contact phone, and the code the server recorded is
        // typed in, so the second submit is accepted and the screen finishes.
        row(form, "验证码").findViewById(R.id.btn_verify_code).performClick();
        waitForHttp();
        type(form, "验证码", server().smsCode(phone));
        form.findViewById(R.id.btn_submit).performClick();
        waitUntil(publish::isFinishing);
        assertEquals(publish.getString(R.string.success_publish_house), ShadowToast.getTextOfLatestToast());

        // The user's own listings, read with type 4, hold exactly this one, named after the picked
        // community.
        List<GeneralHouse> mine = MyHouseApi.getMyHouses(4, 0, 10).houses();
        assertEquals(1, mine.size());
        assertEquals("建业森林半岛", mine.get(0).communityName());
        // the stand-in is shared by the run's tests: the listing goes again
        OfficeApi.deleteOffice(true, mine.get(0).houseId());
    }

    @Test
    public void myListingsShelfDeleteAndDetail() throws Exception {
        String phone = PersonalTestSupport.newPhone();
        login(phone);
        int id = PersonalTestSupport.publishOldHouse(phone);

        MainActivity main = startApp();
        PublishListActivity listings = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_publish_house));
        // Index 0 selects the listings set whose single row is the old house just published; the
        // list is taken from the fragment container and waited on until that row has loaded.
        pickResultSet(listings, 0);
        PublishHouseFragment list = (PublishHouseFragment) listings.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        ListView rows = rows(list);
        waitUntil(() -> count(list) == 1);

        // a row opens its detail
        shadowOf(rows).performItemClick(0);
        Intent detail = shadowOf(listings).getNextStartedActivity();
        assertEquals(OldHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("IntentKey_HouseId", 0));

        // off the shelf, then deleted
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_shelf).performClick();
        waitForHttp();
        assertEquals(1, MyHouseApi.getMyHouses(1, 0, 10).houses().get(0).shelfStatus());
        waitUntil(() -> ((GeneralHouse) rows.getAdapter().getItem(0)).shelfStatus() == 1);
        // A long press on the first row opens a confirmation dialog. Its positive button sends the
        // delete, and idling the main looper runs that click before the list is waited on to
        // empty.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitUntil(() -> count(list) == 0);
        assertEquals(0, MyHouseApi.getMyHouses(1, 0, 10).houses().size());
    }

    @Test
    public void modifyOpensTheFormOfEachKind() throws Exception {
        // Each listing is read from the server by id and paired by index with the form class the
        // modify screen must show for it, so the two arrays must keep the same length and order.
        java.io.Serializable[] listings = {
                OldHouseApi.getOldHouse(10001).house(), RentHouseApi.getRentHouseDetail(20001).house(),
                OfficeApi.getOffice(40001, true).office(), OfficeApi.getOffice(40004, false).office(),
                ShopApi.getShop(50001, true).shop(), ShopApi.getShop(50004, false).shop()};
        Class<?>[] forms = {OldHouseEditFragment.class, RentHouseEditFragment.class, OldOfficeEditFragment.class,
                OfficeEditFragment.class, OldShopPublishFragment.class, RentShopEditFragment.class};
        login("13800000001");
        MainActivity main = startApp();
        for (int i = 0; i < listings.length; i++) {
            // startModify starts the modify screen from main with the listing; next then returns
            // that started screen so its fragment container can be checked.
            ModifyHouseActivity.startModify(main, listings[i]);
            ModifyHouseActivity modify = next(main);
            Fragment form = modify.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(forms[i], form.getClass());
        }
    }

    @Test
    public void theCodeIsSentOnlyToAValidContactPhone() throws Exception {
        login(PersonalTestSupport.newPhone());
        PublishHouseActivity publish = org.robolectric.Robolectric.buildActivity(PublishHouseActivity.class).setup().get();
        // Idling the main looper lets the form fragment attach before publish.form is read.
        shadowOf(Looper.getMainLooper()).idle();
        View form = publish.form.getView();
        type(form, "联系电话", "12345");
        row(form, "验证码").findViewById(R.id.btn_verify_code).performClick();
        assertEquals(publish.getString(R.string.error_invalid_phone), ShadowToast.getTextOfLatestToast());
        // The server recorded no code for the short phone, so the check ran before any request.
        assertEquals(null, server().smsCode("12345"));
    }
}
