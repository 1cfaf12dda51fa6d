package com.calrivik.house.personal.ui;

import android.content.Intent;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.MainActivity;
import com.hg.api.CommonApi;
import com.hg.api.OldHouseApi;
import com.hg.api.model.OldHouse;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the personal-tab tests share: new phones, the personal tab's rows and a listing of one's
 * own.
 */
public class PersonalTestSupport {

    static int next = 1000;

    /** A phone no other test has used in this run. */
    public static synchronized String newPhone() {
        return "1357700" + next++;
    }

    /** Taps a row of the personal tab: the screen it starts. */
    public static Intent clickPersonalRow(MainActivity main, int id) {
        AppTestBase.openTab(main, R.id.main_tab_personal, PersonalFragment.class).getView().findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Publishes an old house as the logged-in user of that phone: its id. */
    public static int publishOldHouse(String phone) {
        CommonApi.getSmsVerifyCode(phone, 2);
        OldHouse house = new OldHouse().communityName("碧沙岗小区").cityCode("410100").districtCode("410102")
                .streetCode("410102002").address("中原区建设路").floorage(88).totalPrice(900000).model("2室1厅1卫");
        return OldHouseApi.uploadOldHouse(house, phone, AppTestBase.server().smsCode(phone)).house().id();
    }
}
