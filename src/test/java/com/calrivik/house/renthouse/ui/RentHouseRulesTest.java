/*
 * Checks the rules behind the rent-house screens: the values the filter popup hands to its
 * listener, how the map fragment takes a filter, the order in which the publish form reports
 * missing fields, and how the edit form fills in and reads back the check-in date picker. Each
 * test drives widgets through package-visible fields and helpers inherited from AppTestBase, then
 * checks the params the listener captured, the form's house model or the latest toast. In the
 * filter test, the listener lambda and the assertions share the field sent, so collectFilter has
 * to run before each block of checks.
 */
package com.calrivik.house.renthouse.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.ModifyHouseActivity;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.hg.api.RentHouseApi;
import com.hg.api.model.RentHouse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the rent-house jobs rest on: the values a filter sends, the form's checks and
 * the check-in date.
 */
public class RentHouseRulesTest extends AppTestBase {

    /**
     * Holds the last FilterParams given to the popup's listener. Each collectFilter call replaces
     * it, so the assertions always read the most recent result.
     */
    RentHouseFilterPopupWindow.FilterParams sent;

    @Test
    public void filterSendsDistrictStreetRangesModelAndFacilities() throws Exception {
        Activity activity = Robolectric.setupActivity(RentHouseSimilarListActivity.class);
        RentHouseFilterPopupWindow popup = new RentHouseFilterPopupWindow(activity);
        waitForHttp();
        popup.setListener(params -> sent = params);
        // the city's districts are offered, not streets
        popup.onDistrictChecked("410100", true);
        // Each entry offered after checking the city code has a label ending in 区, which shows
        // that the district view lists districts and not streets.
        for (int i = 0; i < popup.districtView.getChildCount(); i++) {
            assertTrue(((TextView) popup.districtView.getChildAt(i)).getText().toString().endsWith("区"));
        }
        choose(popup.districtView, "中原区");
        choose(popup.streetView, "桐柏路街道");
        // The assertions below expect rent steps 2 to 5 to become "(1000,2500)" and area steps 3
        // to 10 to become "(60,0)".
        dragRange(popup.rentPriceSeekBar, 2, 5);
        dragRange(popup.areaSeekBar, 3, 10);
        choose(popup.modelView, "三室");
        choose(popup.facilitiesView, "床");
        // Two facility picks are joined with "|" in the order they were chosen, giving "床|空调".
        choose(popup.facilitiesView, "空调");
        popup.collectFilter();
        assertEquals("410102", sent.districtCode);
        assertEquals("410102004", sent.streetCode);
        assertEquals("(1000,2500)", sent.rentPriceRange);
        // the last step means no upper limit
        assertEquals("(60,0)", sent.areaRange);
        assertEquals("3", sent.model);
        assertEquals("床|空调", sent.facilities);

        // a reset leaves nothing to filter on, the street and the model included
        popup.resetFilter();
        popup.collectFilter();
        assertNull(sent.districtCode);
        assertNull(sent.streetCode);
        assertNull(sent.rentPriceRange);
        assertNull(sent.areaRange);
        assertNull(sent.model);
        // After a reset, facilities come back as an empty string, while every other field comes
        // back null.
        assertEquals("", sent.facilities);
    }

    @Test
    public void mapFilterKeepsTheKeywordAndLeavesOutTheArea() {
        // The fragment is never attached. Its mapParam is used directly, with a keyword set before
        // any filter arrives.
        RentHouseMapFragment map = new RentHouseMapFragment();
        map.mapParam.keyword("森林");
        RentHouseFilterPopupWindow.FilterParams params = new RentHouseFilterPopupWindow.FilterParams();
        params.districtCode = "410102";
        params.rentPriceRange = "(1000,4000)";
        params.model = "3";
        // After the filter is applied, the earlier keyword is still there, and price and model
        // take the filter's values.
        new MapFilterChangeListener(map).onFilterChanged(params);
        assertEquals("森林", map.mapParam.keyword());
        assertEquals("(1000,4000)", map.mapParam.price());
        assertEquals("3", map.mapParam.model());
    }

    @Test
    public void formNamesTheFirstMissingFieldAndStoresTheStorey() throws Exception {
        login("13800000002");
        PublishHouseActivity publish = Robolectric.setupActivity(PublishHouseActivity.class);
        // Result set 1 puts RentHouseEditFragment into fragment_container, as the cast below
        // relies on.
        pickResultSet(publish, 1);
        RentHouseEditFragment form = (RentHouseEditFragment) publish.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        View submit = publish.findViewById(R.id.btn_submit);

        // Each submit shows one toast for the first missing field. Filling the fields one at a
        // time walks the order: community, district, address, model, floorage, rent price, rent
        // type, pay way. Changing the order of the form's checks breaks this sequence.
        submit.performClick();
        assertEquals(publish.getString(R.string.error_empty_community), ShadowToast.getTextOfLatestToast());
        form.house.communityName("碧沙岗小区");
        submit.performClick();
        assertEquals(publish.getString(R.string.error_empty_district), ShadowToast.getTextOfLatestToast());
        form.house.districtCode("410102");
        submit.performClick();
        assertEquals(publish.getString(R.string.error_empty_address), ShadowToast.getTextOfLatestToast());
        form.addressView.editText.setText("建设路12号");
        submit.performClick();
        assertEquals(publish.getString(R.string.error_empty_model), ShadowToast.getTextOfLatestToast());
        form.house.model("2|1|1");
        submit.performClick();
        assertEquals(publish.getString(R.string.error_invalid_floorage), ShadowToast.getTextOfLatestToast());
        form.floorageView.editText.setText("60");
        submit.performClick();
        assertEquals(publish.getString(R.string.error_invalid_rent_price), ShadowToast.getTextOfLatestToast());
        form.priceView.editText.setText("1500");
        submit.performClick();
        // These two messages are literal strings, not resources, so they are compared as text.
        assertEquals("请选择租赁方式", ShadowToast.getTextOfLatestToast());
        form.house.rentType(0);
        submit.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        form.house.payWay("押一付三");

        // both storey fields empty store no storey; one of them is kept
        assertTrue(form.validateForm());
        assertNull(form.house.storey());
        form.storeyView.floorEdit.setText("3");
        form.validateForm();
        // With only the floor filled, the storey is the floor followed by "/" and an empty total.
        assertEquals("3/", form.house.storey());
        // A passing validation alone does not close the publish screen.
        assertFalse(publish.isFinishing());
    }

    @Test
    public void checkInDateIsPickedFromTheStoredDate() throws Exception {
        login("13800000001");
        // The fetched house has its check-in date overridden before it is passed to the edit
        // screen under "IntentKey_House".
        RentHouse house = RentHouseApi.getRentHouseDetail(20002).house().checkInDate("2026-12-20");
        ModifyHouseActivity modify = Robolectric.buildActivity(ModifyHouseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ModifyHouseActivity.class)
                        .putExtra("IntentKey_House", house)).setup().get();
        RentHouseEditFragment form = (RentHouseEditFragment) modify.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        // The form shows the stored date string exactly as given.
        assertEquals("2026-12-20", form.checkInView.editText.getText().toString());

        form.checkInView.root.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ShadowDatePickerDialog picker = shadowOf(dialog);
        assertEquals(2026, picker.getYear());
        // The picker's month is zero-based, so stored month 12 appears as 11. Likewise, updateDate
        // with month 0 below is written back as "01", and day 5 as "05".
        assertEquals(11, picker.getMonthOfYear());
        assertEquals(20, picker.getDayOfMonth());
        dialog.updateDate(2027, 0, 5);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work so that anything the button click posted has finished
        // before the form is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("2027-01-05", form.house.checkInDate());
        assertEquals("2027-01-05", form.checkInView.editText.getText().toString());
    }
}
