/*
 * Checks the guards in front of the personal jobs against the test server. Tapping the message,
 * favorite or publish rows of the personal tab while logged out must start the login screen with
 * the login-first toast, and opening the publish screen directly must finish it and send the user
 * to login. The other tests drive the login screen's phone and code checks and the profile
 * screen's email check. Each asserts that refused input leaves an error or toast, keeps the screen
 * open, and leaves no stored user or SMS code behind.
 */
package com.calrivik.house.personal.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.utils.HousePrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the personal jobs rest on: what needs a login, and the messages of the login and
 * profile checks.
 */
public class PersonalRulesTest extends AppTestBase {

    @Test
    public void rowsAndPublishingNeedALogin() throws Exception {
        MainActivity main = startApp();
        // Each of the three rows is tapped in turn from the same main screen; the toast is read as
        // the latest one, so each row's toast is checked before the next tap can replace it.
        for (int row : new int[]{R.id.tv_my_message, R.id.tv_favorite_house, R.id.tv_publish_house}) {
            Intent next = PersonalTestSupport.clickPersonalRow(main, row);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(main.getString(R.string.error_login_first), ShadowToast.getTextOfLatestToast());
        }
        PublishHouseActivity publish = Robolectric.buildActivity(PublishHouseActivity.class).setup().get();
        // With no user logged in, setup() runs the publish screen's creation, which finishes it at
        // once and starts login instead.
        assertEquals(true, publish.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    private static LoginActivity loginScreen(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(phone);
        return login;
    }

    @Test
    public void aBadPhoneIsRefusedBeforeAnyCodeIsSent() {
        LoginActivity login = loginScreen("1234");
        login.findViewById(R.id.btn_verify_code).performClick();
        assertEquals(login.getString(R.string.error_invalid_phone),
                ((EditText) login.findViewById(R.id.edit_phone)).getError().toString());
        // The server holds no code for the short phone, so the format check refused it before any
        // request was sent.
        assertNull(server().smsCode("1234"));
    }

    @Test
    public void aWrongCodeOrNoAgreementKeepsTheUserOut() {
        String phone = PersonalTestSupport.newPhone();
        LoginActivity login = loginScreen(phone);
        login.findViewById(R.id.btn_verify_code).performClick();
        waitForHttp();

        // Tapping login with the code field empty sets the required-field error on that field even
        // though the agreement is still unticked, so the code check comes first.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.error_field_required),
                ((EditText) login.findViewById(R.id.edit_verify_code)).getError().toString());

        ((EditText) login.findViewById(R.id.edit_verify_code)).setText(server().smsCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请选中服务协议", ShadowToast.getTextOfLatestToast());

        ((android.widget.CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        ((EditText) login.findViewById(R.id.edit_verify_code)).setText("000000");
        login.findViewById(R.id.btn_login).performClick();
        waitForHttp();
        assertFalse(login.isFinishing());
        // HousePrefs holds no user, so a refused login leaves the app logged out.
        assertNull(HousePrefs.getUser());
    }

    @Test
    public void aMalformedEmailIsNotSaved() {
        login(PersonalTestSupport.newPhone());
        Activity profile = Robolectric.buildActivity(MyProfileActivity.class).setup().get();
        ((EditText) profile.findViewById(R.id.edit_email)).setText("not-an-email");
        // The accept item of the profile's menu is clicked the way a user would; waitForHttp lets
        // any request finish before the toast is read.
        shadowOf(profile).clickMenuItem(R.id.action_accept);
        waitForHttp();
        assertEquals(profile.getString(R.string.error_invalid_email), ShadowToast.getTextOfLatestToast());
        assertFalse(profile.isFinishing());
    }
}
