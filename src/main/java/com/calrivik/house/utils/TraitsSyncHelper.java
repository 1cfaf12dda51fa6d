/*
 * Keeps the trait and facility selection views in step with the server. Each sync method builds a
 * refresher, runs it at once to show the list cached in HousePrefs, and then requests a fresh list
 * only if at least minIntervalMillis have passed since that list's last successful refresh. The
 * request's callback stores the new list, updates the matching static timestamp, and posts the
 * same refresher again. Timestamps start at 0, so the first sync always requests.
 */
package com.calrivik.house.utils;

import com.hg.android.widget.MultipSelectView;
import com.hg.api.OfficeApi;
import com.hg.api.OldHouseApi;
import com.hg.api.RealEstateApi;
import com.hg.api.RentHouseApi;
import com.hg.api.ShopApi;

import java.util.List;

public class TraitsSyncHelper {
    static long oldHouseTimestamp = 0;
    static long rentHouseTimestamp = 0;
    static long shopTimestamp = 0;
    static long officeTimestamp = 0;
    static long realEstateTimestamp = 0;

    // minimum time between two server refreshes of the same list, in milliseconds
    static long minIntervalMillis = 1;

    /**
     * With minIntervalMillis at 1, a request is skipped only when the last successful refresh
     * happened within the same millisecond.
     */
    public static void syncShopTraits(MultipSelectView traitView, List<String> selectedTraits) {
        Runnable onComplete = new ShopTraitsRefresher(traitView, selectedTraits);
        onComplete.run();
        if (System.currentTimeMillis() - shopTimestamp >= minIntervalMillis)
            ShopApi.listShopTraits(new ShopTraitsCallback(onComplete));
    }

    public static void syncRentHouseTraits(MultipSelectView traitView, List<String> selectedTraits) {
        Runnable onComplete = new RentHouseTraitsRefresher(traitView, selectedTraits);
        onComplete.run();
        if (System.currentTimeMillis() - rentHouseTimestamp >= minIntervalMillis)
            RentHouseApi.listRentHouseTraits(new RentHouseTraitsCallback(onComplete));
    }

    public static void syncOldHouseTraits(MultipSelectView traitView, List<String> selectedTraits) {
        Runnable onComplete = new OldHouseTraitsRefresher(traitView, selectedTraits);
        onComplete.run();
        if (System.currentTimeMillis() - oldHouseTimestamp >= minIntervalMillis)
            OldHouseApi.listOldHouseTraits(new OldHouseTraitsCallback(onComplete));
    }

    public static void syncOfficeTraits(MultipSelectView traitView, List<String> selectedTraits) {
        Runnable onComplete = new OfficeTraitsRefresher(traitView, selectedTraits);
        onComplete.run();
        if (System.currentTimeMillis() - officeTimestamp >= minIntervalMillis)
            OfficeApi.getOfficeTraits(new OfficeTraitsCallback(onComplete));
    }

    /**
     * Takes no selection argument, because RealEstateTraitsRefresher reads the view's current
     * selection itself.
     */
    public static void syncRealEstateTraits(MultipSelectView traitView) {
        Runnable onComplete = new RealEstateTraitsRefresher(traitView);
        onComplete.run();
        if (System.currentTimeMillis() - realEstateTimestamp >= minIntervalMillis)
            RealEstateApi.listRealEstateTraits(new TraitsCallback(onComplete));
    }

    /**
     * Gated by rentHouseTimestamp, the same timestamp as syncRentHouseTraits, so a recent traits
     * refresh can hold back the facilities request.
     */
    public static void syncRentHouseFacilities(MultipSelectView facilitiesView, List<String> selectedFacilities) {
        Runnable onComplete = new TraitsFillTask(facilitiesView, selectedFacilities);
        onComplete.run();
        if (System.currentTimeMillis() - rentHouseTimestamp >= minIntervalMillis)
            RentHouseApi.listRentHouseFacilities(new FacilitiesCallback(onComplete));
    }

}
