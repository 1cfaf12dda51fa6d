/*
 * Checks office sale components one at a time: fragments hosted in a bare FragmentActivity, the
 * filter popup built alone, and the detail activity driven through Robolectric controllers and
 * EventBus posts. Office models are built from JSON with Gson, either one from a literal or a page
 * of n generated rows. That lets list callbacks and the edit form be fed exact data. The tests
 * cover paging by page size, the form's check order and unit conversions, the filter's codes, the
 * sale flag on community and map parameters, and the detail's reload.
 */
package com.calrivik.house.oldoffice.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hg.android.widget.MultipSelectView;
import com.hg.api.model.MapHouseInfo;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.response.OfficeListResponse;
import com.hg.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the sale jobs rest on: the form's checks and formats, the filter's values, the
 * map's hand-over to a community, the community list's sale flag and the detail's reload.
 */
public class OldOfficeRulesTest extends AppTestBase {

    public static <T extends Fragment> T host(T fragment) {
        // Attaches the fragment to a set-up activity with commitNow, so its view and lifecycle
        // callbacks have run by the time it is returned.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    static Office office(String json) {
        return new Gson().fromJson(json, Office.class);
    }

    /** A page of n offices as the server sends it. */
    public static List<Office> page(int n, boolean sell) {
        // Rows get ids 49001 up to 49000+n and names 写字楼1 up to 写字楼n, with empty traits and
        // pictures, using server field names such as is_sell.
        StringBuilder json = new StringBuilder("[");
        for (int i = 1; i <= n; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":").append(49000 + i).append(",\"name\":\"写字楼").append(i)
                    .append("\",\"is_sell\":").append(sell).append(",\"traits\":[],\"pictures\":[]}");
        }
        // The anonymous TypeToken subclass carries the List<Office> element type to Gson.
        return new Gson().fromJson(json.append("]").toString(), new TypeToken<List<Office>>() { }.getType());
    }

    @Test
    public void aShortPageEndsPagingAndAFullOneAsksForTheNext() throws Exception {
        // Once hosted, the list loads by itself. Its first page from the server is short, so
        // loadMore returns false.
        final OldOfficeListFragment list = host(new OldOfficeListFragment());
        waitUntil(() -> count(list) == OfficeJobsTest.listed(true));
        assertFalse(list.getListView().loadMore());

        OfficeListResponse full = new OfficeListResponse().offices(page(10, true));
        full.code(0);
        // A full page of 10 fed through the callback at offset 0 leaves exactly 10 rows, replacing
        // the first load, and reopens paging.
        new OfficeListCallback(list, 0).onResult(full);
        waitUntil(() -> count(list) == 10);
        // the next page is asked from offset 10; the stand-in has no more, which ends paging
        assertTrue(list.getListView().loadMore());
        // The offset moves to 10, the number of rows already shown.
        assertEquals(Integer.valueOf(10), list.searchParam.offset());
        waitForHttp();
        assertFalse(list.getListView().loadMore());
        assertEquals(10, count(list));
    }

    @Test
    public void formChecksItsFieldsInOrderAndStoresPriceInYuan() {
        // newInstance(null) makes a new office that is for sale.
        OldOfficeEditFragment form = host(OldOfficeEditFragment.newInstance(null));
        assertTrue(form.office.isSell());
        // the type row is only offered when editing
        assertNull(form.typeField.root.getParent());

        form.totalPriceField.editText.setText("20000");
        // Each failing check stops at its toast, in this order: price cap, office, floorage,
        // contact phone.
        assertFalse(form.validateForm());
        assertEquals("总价不能超过1亿", ShadowToast.getTextOfLatestToast());

        form.totalPriceField.editText.setText("150");
        assertFalse(form.validateForm());
        assertEquals(form.getString(R.string.error_empty_office), ShadowToast.getTextOfLatestToast());
        // The price reaches the model in yuan even though a later check fails: 150 万 × 10000 =
        // 1,500,000.
        assertEquals(1500000f, form.office.totalPrice(), 0);

        form.office.name("绿地中心");
        form.office.districtCode("410109");
        form.addressField.editText.setText("商务外环");
        assertFalse(form.validateForm());
        assertEquals(form.getString(R.string.error_invalid_floorage), ShadowToast.getTextOfLatestToast());

        form.floorageField.editText.setText("88.5");
        assertFalse(form.validateForm());
        assertEquals(form.getString(R.string.error_empty_contact_phone), ShadowToast.getTextOfLatestToast());

        form.contactPhoneField.editText.setText("13900000405");
        form.floorFields.floorEdit.setText("3");
        assertTrue(form.validateForm());
        // With a floor but no total, the storey is stored as the floor followed by '/', giving
        // "3/".
        assertEquals("3/", form.office.storey());
        assertEquals("13900000405", form.office.contact().phone());
    }

    @Test
    public void editFormShowsTheOfficeBackInItsUnits() {
        // Filling the form from an existing office puts the values back in display units and adds
        // the type row.
        OldOfficeEditFragment form = host(OldOfficeEditFragment.newInstance(office(
                "{\"id\":1,\"is_sell\":true,\"name\":\"升龙国际中心\",\"district_code\":\"410102\",\"street_code\":\"410102002\","
                        + "\"total_price\":14500000,\"floorage\":156,\"storey\":\"12/33\",\"level\":\"乙级\"}")));
        assertTrue(form.typeField.root.getParent() != null);
        // 14,500,000 yuan ÷ 10000 is shown as 1450, and storey 12/33 is split into floor and total
        // floors.
        assertEquals("1450", form.totalPriceField.editText.getText().toString());
        assertEquals("12", form.floorFields.floorEdit.getText().toString());
        assertEquals("33", form.floorFields.totalFloorEdit.getText().toString());
        CityDBManager.AreaEntity district = CityDBManager.getInstance(form.getActivity()).findArea("410102");
        // The district field starts with the district's name; the earlier publish job shows the
        // street's name following it.
        assertTrue(form.districtField.editText.getText().toString().startsWith(district.name()));
        assertEquals("乙级", form.levelField.editText.getText().toString());
    }

    @Test
    public void filterSendsDistrictAndStreetCodesOrNothing() {
        OldOfficeFilterPopupWindow popup = new OldOfficeFilterPopupWindow(RuntimeEnvironment.getApplication());
        popup.setCity("410100", true);
        final OldOfficeFilterPopupWindow.FilterParams[] sent = new OldOfficeFilterPopupWindow.FilterParams[1];
        popup.setOnFilterListener(p -> sent[0] = p);

        // Applying with nothing chosen sends null district, price and area rather than empty
        // values.
        popup.applyFilter();
        assertNull(sent[0].districtCode);
        assertNull(sent[0].priceRange);
        assertNull(sent[0].areaRange);

        choose(popup.districtView, "中原区");
        // The street chooser appears only once a district is picked.
        assertEquals(View.VISIBLE, popup.streetView.getVisibility());
        choose(popup.streetView, CityDBManager.getInstance(RuntimeEnvironment.getApplication()).findArea("410102002").name());
        popup.applyFilter();
        assertEquals("410102", sent[0].districtCode);
        assertEquals("410102002", sent[0].streetCode);

        // Reset hides the street chooser again, and the next apply sends no district.
        popup.resetFilter();
        assertEquals(View.GONE, popup.streetView.getVisibility());
        popup.applyFilter();
        assertNull(sent[0].districtCode);
    }

    @Test
    public void communityListAsksForSalesWithTheMapFilters() {
        OfficesListByCommunityParam param = new OfficesListByCommunityParam().communityId(14);
        // newInstance sets isSell to TRUE on the very parameter object passed in; the map's
        // onCreate does the same for its map parameters.
        OldOfficeCommunityFragment.newInstance(param);
        assertEquals(Boolean.TRUE, param.isSell());

        OldOfficeMapFragment map = new OldOfficeMapFragment();
        map.onCreate(null);
        assertEquals(Boolean.TRUE, map.mapParam.isSell());
    }

    @Test
    public void detailReloadsOnlyForItsOwnOfficeAgainAfterARestart() throws Exception {
        // Built through a controller so the test can destroy this first screen later.
        ActivityController<OldOfficeDetailActivity> first = Robolectric.buildActivity(OldOfficeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldOfficeDetailActivity.class)
                        .putExtra(OldOfficeDetailActivity.EXTRA_OFFICE_ID, 40003)).setup();
        waitForHttp();
        OldOfficeDetailActivity detail = first.get();
        assertEquals("金成国际广场", detail.office.name());

        // A posted Office with another id leaves the screen open. A post with its own id finishes
        // it and starts a fresh detail for the same id.
        EventBus.getInstance().post(office("{\"id\":40001}"));
        waitForHttp();
        assertFalse(detail.isFinishing());

        EventBus.getInstance().post(office("{\"id\":40003}"));
        waitForHttp();
        assertTrue(detail.isFinishing());
        assertEquals(40003, shadowOf(detail).getNextStartedActivity().getIntExtra(OldOfficeDetailActivity.EXTRA_OFFICE_ID, -1));

        // the restarted screen is up before the old one is destroyed, and still reloads
        OldOfficeDetailActivity restarted = start(new Intent(RuntimeEnvironment.getApplication(), OldOfficeDetailActivity.class)
                .putExtra(OldOfficeDetailActivity.EXTRA_OFFICE_ID, 40003));
        // Destroying the first screen after the second is up must not stop the second from
        // handling the post.
        first.destroy();
        EventBus.getInstance().post(office("{\"id\":40003}"));
        waitForHttp();
        assertTrue(restarted.isFinishing());
    }

    @Test
    public void missingIdClosesTheDetail() {
        // With no id extra, create() alone finishes the screen and shows the error toast.
        OldOfficeDetailActivity detail = Robolectric.buildActivity(OldOfficeDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OldOfficeDetailActivity.class)).create().get();
        assertTrue(detail.isFinishing());
        assertEquals("error, not find officeId", ShadowToast.getTextOfLatestToast());
    }
}
