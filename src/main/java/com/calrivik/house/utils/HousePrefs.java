/*
 * Stores the app's settings in one PrefsStore named "calrivik_data_pref", created lazily against
 * the HouseApp instance. Each static accessor pairs a getter and setter on one fixed key. The keys
 * cover the logged-in user, login key, city, client id, the push switch, and the trait lists that
 * the TraitsSyncHelper callbacks write and the refreshers read. Missing string values default to
 * "", and the push switch defaults to on.
 */
package com.calrivik.house.utils;

import android.content.Context;

import com.hg.android.utils.PrefsStore;
import com.hg.api.model.User;
import com.calrivik.house.HouseApp;

import java.util.List;

public class HousePrefs extends PrefsStore {
    static HousePrefs instance;

    private HousePrefs(String prefsName, Context context) {
        super(prefsName, context);
    }

    /**
     * Creates the store with double-checked locking. HouseApp.getInstance must already return the
     * application before the first call.
     */
    public static HousePrefs getInstance() {
        if (instance == null)
            synchronized (HousePrefs.class) {
                if (instance == null)
                    instance = new HousePrefs("calrivik_data_pref", HouseApp.getInstance());
            }
        return instance;
    }

    /**
     * Callers such as isUserEligible check the result for null before using it as the logged-in
     * user.
     */
    public static User getUser() {
        return getInstance().getObject("user", User.class);
    }

    public static void setUser(User user) {
        getInstance().putObject("user", user);
    }

    public static String getLoginKey() {
        return getInstance().getString("loginKey", "");
    }

    public static void setLoginKey(String loginKey) {
        getInstance().putString("loginKey", loginKey);
    }

    public static String getCityCode() {
        return getInstance().getString("cityCode", "");
    }

    public static void setCityCode(String cityCode) {
        getInstance().putString("cityCode", cityCode);
    }

    public static String getCityName() {
        return getInstance().getString("cityName", "");
    }

    public static void setCityName(String cityName) {
        getInstance().putString("cityName", cityName);
    }

    /**
     * Written by OldHouseTraitsCallback after a successful server fetch and read by
     * OldHouseTraitsRefresher to fill the view. The other trait lists follow the same pattern.
     */
    public static List<String> getOldHouseTraits() {
        return getInstance().getList("oldHouseTraits");
    }

    public static void setOldHouseTraits(List<String> traits) {
        getInstance().putList("oldHouseTraits", traits);
    }

    public static void setOfficeTraits(List<String> traits) {
        getInstance().putList("officeTraits", traits);
    }

    public static List<String> getOfficeTraits() {
        return getInstance().getList("officeTraits");
    }

    public static void setRentHouseTraits(List<String> traits) {
        getInstance().putList("rentHouseTraits", traits);
    }

    public static List<String> getRentHouseTraits() {
        return getInstance().getList("rentHouseTraits");
    }

    public static void setShopTraits(List<String> traits) {
        getInstance().putList("shopTraits", traits);
    }

    public static List<String> getShopTraits() {
        return getInstance().getList("shopTraits");
    }

    public static List<String> getRealEstateTraits() {
        return getInstance().getList("realEstateTraits");
    }

    public static void setRealEstateTraits(List<String> traits) {
        getInstance().putList("realEstateTraits", traits);
    }

    /**
     * Defaults to true, so push stays on until setPushSwitchOn(false) is stored.
     */
    public static boolean isPushSwitchOn() {
        return getInstance().getBoolean("pushSwitchOn", true);
    }

    public static void setPushSwitchOn(boolean pushSwitchOn) {
        getInstance().putBoolean("pushSwitchOn", pushSwitchOn);
    }

    /**
     * The facilities list has its own key, separate from rentHouseTraits, even though both belong
     * to rent houses.
     */
    public static void setRentHouseFacilities(List<String> traits) {
        getInstance().putList("rentHouseFacilities", traits);
    }

    public static List<String> getRentHouseFacilities() {
        return getInstance().getList("rentHouseFacilities");
    }

    public static void setClientId(String clientId) {
        getInstance().putString("clientId", clientId);
    }

    public static String getClientId() {
        return getInstance().getString("clientId", "");
    }

}
