/*
 * Checks the rental office pieces one at a time, hosting each fragment alone in a bare
 * FragmentActivity instead of going through the app's screens. The tests cover list paging on
 * short and full pages, the edit form's rent check, how an existing Office is shown back in the
 * form, the filter popup's district and street values and their reset, and the rental flag set by
 * the community list and the map. page from OldOfficeRulesTest builds the page of offices fed to
 * the list callback.
 */
package com.calrivik.house.rentoffice.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.google.gson.Gson;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.response.OfficeListResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.calrivik.house.oldoffice.ui.OfficeJobsTest.listed;
import static com.calrivik.house.oldoffice.ui.OldOfficeRulesTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules that the rent jobs rest on: the form's checks, the filter's values and the rent flag
 * of the community list and the map.
 */
public class RentOfficeRulesTest extends AppTestBase {

    /**
     * Sets up a plain FragmentActivity and adds the fragment to android.R.id.content with
     * commitNow. This way the fragment's views exist as soon as the method returns, before any
     * looper work runs.
     */
    static <T extends Fragment> T host(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void aShortPageEndsPagingAndAFullOneAsksForTheNext() throws Exception {
        final RentOfficeListFragment list = host(new RentOfficeListFragment());
        waitUntil(() -> count(list) == listed(false));
        // The first load brings fewer rows than a full page, so no further page is asked for.
        assertFalse(list.getListView().loadMore());

        // A response with code 0 and ten rental offices is fed straight into the callback for
        // offset 0.
        OfficeListResponse full = new OfficeListResponse().offices(page(10, false));
        full.code(0);
        new OfficeListCallback(list, 0).onResult(full);
        waitUntil(() -> count(list) == 10);
        // A full page of 10 turns loadMore on and moves the offset to 10. The short page that
        // follows then turns it off again.
        assertTrue(list.getListView().loadMore());
        assertEquals(Integer.valueOf(10), list.listParam.offset());
        waitForHttp();
        assertFalse(list.getListView().loadMore());
    }

    @Test
    public void formNeedsARentButHasNoCap() {
        // newInstance(null) gives a blank form whose office defaults to a rental (isSell false).
        OfficeEditFragment form = host(OfficeEditFragment.newInstance(null));
        assertFalse(form.office.isSell());
        form.office.name("升龙国际中心");
        form.office.districtCode("410102");
        form.addressInput.editText.setText("建设路");
        form.floorageInput.editText.setText("98");
        // Every field except the rent is filled, so validation fails and the toast names the rent
        // price.
        assertFalse(form.validateForm());
        assertEquals(form.getString(R.string.error_invalid_rent_price), ShadowToast.getTextOfLatestToast());

        // A rent of 200000000 still passes, so the check has no upper limit. The value is stored
        // as monthPrice and compared within 1.
        form.rentInput.editText.setText("200000000");
        form.contactPhoneInput.editText.setText("13900000406");
        assertTrue(form.validateForm());
        assertEquals(2e8f, form.office.monthPrice(), 1);
        // An empty storey input leaves the storey null.
        assertNull(form.office.storey());
    }

    @Test
    public void editFormShowsTheRentalBack() {
        // Gson maps the snake_case JSON onto Office. The form shows month_price 39000 without
        // decimals and puts 40 from storey "20/40" in the total-floor field. The district name is
        // looked up for code 410105 through CityDBManager.
        OfficeEditFragment form = host(OfficeEditFragment.newInstance(new Gson().fromJson(
                "{\"id\":1,\"name\":\"金成国际广场\",\"district_code\":\"410105\",\"month_price\":39000,"
                        + "\"storey\":\"20/40\",\"type\":\"商业综合体\",\"dec_case\":\"精装\"}", Office.class)));
        assertEquals("39000", form.rentInput.editText.getText().toString());
        assertEquals("40", form.storeyInput.totalFloorEdit.getText().toString());
        assertEquals("商业综合体", form.typeInput.editText.getText().toString());
        assertEquals("精装", form.decCaseInput.editText.getText().toString());
        assertEquals(CityDBManager.getInstance(form.getActivity()).findArea("410105").name(),
                form.districtInput.editText.getText().toString());
    }

    @Test
    public void filterSendsTheChosenDistrictAndResetClearsIt() {
        // Built on the application context, with the city set through onCityChanged. The
        // one-element array lets the lambda store the params it receives.
        RentOfficeFilterPopupWindow popup = new RentOfficeFilterPopupWindow(RuntimeEnvironment.getApplication());
        popup.onCityChanged("410100", true);
        final RentOfficeFilterPopupWindow.FilterParams[] sent = new RentOfficeFilterPopupWindow.FilterParams[1];
        popup.setListener(p -> sent[0] = p);

        choose(popup.districtSelect, "金水区");
        // Choosing a district reveals the street selector. The street and the rent range stay null
        // until they are set.
        assertEquals(View.VISIBLE, popup.streetSelect.getVisibility());
        popup.collectFilter();
        assertEquals("410105", sent[0].districtCode);
        assertNull(sent[0].streetCode);
        assertNull(sent[0].rentPriceRange);

        // resetSelection hides the street selector again and clears the district, so the next
        // collect sends a null district.
        popup.resetSelection();
        assertEquals(View.GONE, popup.streetSelect.getVisibility());
        popup.collectFilter();
        assertNull(sent[0].districtCode);
    }

    @Test
    public void communityListAndMapAskForRentals() {
        // newInstance is expected to set isSell to FALSE on the same param object passed in, which
        // the next line checks.
        OfficesListByCommunityParam param = new OfficesListByCommunityParam().communityId(15);
        CommunityOfficeFragment.newInstance(param);
        assertEquals(Boolean.FALSE, param.isSell());

        RentOfficeMapFragment map = new RentOfficeMapFragment();
        // onCreate alone, with no view, already sets the rental flag on screenParams.
        map.onCreate(null);
        assertEquals(Boolean.FALSE, map.screenParams.isSell());
    }
}
