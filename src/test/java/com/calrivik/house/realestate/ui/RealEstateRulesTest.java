/*
 * Checks, without going through the list screen, what the new-home filter popup hands to its
 * listener, and how the map applies a filter and queries its endpoint. The popup is built on a
 * real activity and given time for its HTTP work before choices are made. The listener stores what
 * it last sent in the field sent.
 */
package com.calrivik.house.realestate.ui;

import android.app.Activity;

import com.calrivik.house.AppTestBase;
import com.hg.api.RealEstateApi;
import com.hg.api.model.MapHouseInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules that the new-home jobs rest on: the values the filter sends to the list and to the
 * map, and the map's own endpoint.
 */
public class RealEstateRulesTest extends AppTestBase {

    /**
     * Set by the popup's listener on each submit and read after it.
     */
    RealEstateFilterPopupWindow.FilterParams sent;

    @Test
    public void filterSendsDistrictAveragePriceInYuanAreaAndTraits() throws Exception {
        Activity activity = Robolectric.setupActivity(RealEstateSimilarListActivity.class);
        RealEstateFilterPopupWindow popup = new RealEstateFilterPopupWindow(activity);
        // Any loading the popup starts is allowed to finish before districts are set and chosen.
        waitForHttp();
        popup.setListener(params -> sent = params);
        popup.setCityDistricts("410100", true);
        choose(popup.districtSelector, "金水区");
        // 1.2 to 1.6 (万元/平方米)
        dragRange(popup.priceSeekBar, 6, 8);
        dragRange(popup.areaSeekBar, 4, 6);
        choose(popup.traitSelector, "学区房");
        choose(popup.traitSelector, "现房");
        popup.submit();
        assertEquals("410105", sent.cityCode);
        // Prices are sent in yuan: 1.2 万 is 12000 and 1.6 万 is 16000.
        assertEquals("(12000,16000)", sent.priceRange);
        assertEquals("(80,120)", sent.areaRange);
        assertEquals("学区房|现房", sent.traits);

        // After a reset, district and price are sent as null, while traits become an empty string
        // rather than null.
        popup.reset();
        popup.submit();
        assertNull(sent.cityCode);
        assertNull(sent.priceRange);
        assertEquals("", sent.traits);
    }

    @Test
    public void mapFilterSendsTheUnitPriceAndKeepsTheKeyword() {
        MapHouseFragment map = new MapHouseFragment();
        map.queryParam.keyword("绿地");
        RealEstateFilterPopupWindow.FilterParams params = new RealEstateFilterPopupWindow.FilterParams();
        params.priceRange = "(15000,0)";
        params.areaRange = "(100,0)";
        params.traits = "地铁沿线";
        // Applying the filter sets price and floorage on the map's query but leaves its keyword as
        // it was.
        new FilterApplyListener(map).onFilter(params);
        assertEquals("绿地", map.queryParam.keyword());
        assertEquals("(15000,0)", map.queryParam.price());
        assertEquals("(100,0)", map.queryParam.floorage());

        // the map's query asks the new-home endpoint, whose level-3 ids are projects
        map.queryParam.keyword(null).level(3).screenArea("(34.500000,113.300000,35.000000,114.000000)");
        List<MapHouseInfo> houses = RealEstateApi.getRealEstateMapScreen(map.queryParam).houses();
        assertEquals(1, houses.size());
        assertEquals(30002, houses.get(0).id());
    }
}
