/*
 * Exercises the personal tab from the app's start under Robolectric: SMS registration and login,
 * how the tab shows the login state, profile editing, and the settings screen. Screens are reached
 * through PersonalTestSupport.clickPersonalRow, whose returned intent is launched with start or
 * checked for its target class. Login state is read and cleared directly in HousePrefs, and
 * server-side effects are checked through the SMS code the server gives for a phone and through
 * the user that the next login returns.
 */
package com.calrivik.house.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.AppConfig;
import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.message.ui.MessageListActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.utils.HousePrefs;
import com.hg.android.app.WebViewActivity;
import com.hg.api.model.User;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of the personal tab from the app's start: login or register by SMS, the login
 * state, the profile and the settings.
 */
public class PersonalJobsTest extends AppTestBase {

    /**
     * A new phone is unknown to the server, so asking for a code shows the agreement box and the
     * register-then-login label. The code is then read back from the server by phone, and the
     * agreement box must be checked before logging in.
     */
    @Test
    public void registerThenLoginBySmsCode() throws Exception {
        MainActivity main = startApp();
        LoginActivity login = start(PersonalTestSupport.clickPersonalRow(main, R.id.btn_login));

        String phone = PersonalTestSupport.newPhone();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.btn_verify_code).performClick();
        waitForHttp();
        assertEquals(View.VISIBLE, login.findViewById(R.id.agreement_container).getVisibility());
        assertEquals(login.getString(R.string.register_then_login),
                ((TextView) login.findViewById(R.id.btn_login)).getText().toString());

        ((EditText) login.findViewById(R.id.edit_verify_code)).setText(server().smsCode(phone));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitForHttp();
        // A successful login finishes the screen and stores both the user and a login key in
        // prefs.
        assertTrue(login.isFinishing());
        assertEquals(phone, HousePrefs.getUser().phone());
        assertNotNull(HousePrefs.getLoginKey());

        // a known phone logs in without the agreement
        HousePrefs.setUser(null);
        // Only the user was cleared, not the login key. The phone is now known to the server, so
        // the agreement box is gone and no checkbox is needed.
        login = start(PersonalTestSupport.clickPersonalRow(main, R.id.btn_login));
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        login.findViewById(R.id.btn_verify_code).performClick();
        waitForHttp();
        assertEquals(View.GONE, login.findViewById(R.id.agreement_container).getVisibility());
        ((EditText) login.findViewById(R.id.edit_verify_code)).setText(server().smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        waitForHttp();
        assertTrue(login.isFinishing());
        assertEquals(phone, HousePrefs.getUser().phone());
    }

    @Test
    public void personalTabShowsTheLoginState() throws Exception {
        MainActivity main = startApp();
        PersonalFragment tab = openTab(main, R.id.main_tab_personal, PersonalFragment.class);
        // The tab starts logged out: the login button is shown and the phone is not.
        assertEquals(View.VISIBLE, tab.getView().findViewById(R.id.btn_login).getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(R.id.tv_phone).getVisibility());

        login("13800000002");
        // login writes prefs directly, so onResume is called by hand to make the tab show the new
        // state.
        tab.onResume();
        assertEquals(View.GONE, tab.getView().findViewById(R.id.btn_login).getVisibility());
        // The phone is masked except for its first four and last three digits, so 13800000002
        // shows as 1380****002.
        assertEquals("1380****002", ((TextView) tab.getView().findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(MessageListActivity.class.getName(),
                PersonalTestSupport.clickPersonalRow(main, R.id.tv_my_message).getComponent().getClassName());
    }

    @Test
    public void editTheProfile() throws Exception {
        String phone = PersonalTestSupport.newPhone();
        login(phone);
        MainActivity main = startApp();
        MyProfileActivity profile = start(PersonalTestSupport.clickPersonalRow(main, R.id.iv_avatar));
        assertEquals(phone, ((EditText) profile.findViewById(R.id.edit_phone)).getText().toString());

        ((EditText) profile.findViewById(R.id.edit_name)).setText("王先生");
        ((EditText) profile.findViewById(R.id.edit_wechat)).setText("wang_wx");
        ((EditText) profile.findViewById(R.id.edit_email)).setText("wang@example.com");
        profile.findViewById(R.id.li_gender).performClick();
        // Picking item 1 of the gender dialog is saved as gender 2, as the check on the returned
        // user shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(profile).clickMenuItem(R.id.action_accept);
        waitForHttp();

        assertTrue(profile.isFinishing());
        assertEquals(profile.getString(R.string.profile_saved), ShadowToast.getTextOfLatestToast());
        // what the server keeps comes back at the next login
        User user = login(phone);
        assertEquals("王先生", user.username());
        assertEquals("wang_wx", user.wechat());
        assertEquals("wang@example.com", user.email());
        assertEquals(2, user.gender());
    }

    @Test
    public void settingsLogoutPushVersionUpdateFeedbackAndPages() throws Exception {
        login(PersonalTestSupport.newPhone());
        MainActivity main = startApp();
        SettingActivity settings = start(PersonalTestSupport.clickPersonalRow(main, R.id.tv_setting));

        assertFalse(((TextView) settings.findViewById(R.id.tv_version)).getText().toString().isEmpty());
        // The switch flips whatever value was stored before, so the test reads that value first
        // instead of assuming a default.
        boolean push = HousePrefs.isPushSwitchOn();
        settings.findViewById(R.id.switch_push).performClick();
        assertEquals(!push, HousePrefs.isPushSwitchOn());

        settings.findViewById(R.id.li_check_new_version).performClick();
        // Idling the main looper runs the posted work, so the version-check toast exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.getString(R.string.current_is_new_version), ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.li_feedback).performClick();
        FeedbackActivity feedback = next(settings);
        assertNotNull(feedback.getSupportFragmentManager().findFragmentById(R.id.fragment_container));

        settings.findViewById(R.id.li_about).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), about.getComponent().getClassName());
        assertEquals(AppConfig.aboutUsUrl, about.getStringExtra("IntentKey_Url"));
        settings.findViewById(R.id.li_agreement).performClick();
        assertEquals(AppConfig.agreementUrl, shadowOf(settings).getNextStartedActivity().getStringExtra("IntentKey_Url"));

        settings.findViewById(R.id.tv_logout).performClick();
        // Logout asks for confirmation first. After the positive button is pressed and the looper
        // idles, the user is gone from prefs and the login screen has been started.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(HousePrefs.getUser());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
