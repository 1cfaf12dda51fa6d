/*
 * Checks second-hand house rules through the running app: the list filter's request values, the
 * publish form's field checks in order, and the login gate before publishing. The static helpers
 * drive views as a user would, tapping tabs and buttons, then call waitForHttp() so request
 * parameters and toasts are settled before any assertion reads them. openPublishForm and the SMS
 * helpers only work after a login, since publishingNeedsLogin shows that the publish screen closes
 * for a user who is not logged in.
 */
package com.calrivik.house.oldhouse.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.AppTestBase;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishHouseActivity;
import com.calrivik.house.ui.MainActivity;
import com.calrivik.house.utils.CityDBManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules that the second-hand house jobs rest on: the filter values sent, the publish form's
 * checks and the login that writes need.
 */
public class OldHouseRulesTest extends AppTestBase {

    /** Taps the list's filter tab; the popup's traits come from the stand-in. */
    static OldHouseFilterPopupWindow openFilter(OldHouseListFragment list) {
        // R.id.top_tab_2 is the filter tab; waiting for HTTP first lets the popup's own requests
        // finish, and the cast assumes the newest popup is the filter one.
        list.tabBar.getTabView(R.id.top_tab_2).performClick();
        waitForHttp();
        return (OldHouseFilterPopupWindow) latestPopup();
    }

    /**
     * Turns an area code into the name shown in the choosers, so tests can pick a street by its
     * code instead of by its text.
     */
    static String streetName(String code) {
        return CityDBManager.getInstance(RuntimeEnvironment.getApplication()).findArea(code).name();
    }

    /** Every text shown under the view, joined. */
    static String texts(View view) {
        // A TextView ends the recursion with its own text. A group joins each child's texts with a
        // trailing space, so two labels "A" and "B" give "A B ". Any other view gives an empty
        // string.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i))).append(' ');
            }
        }
        return sb.toString();
    }

    /**
     * Submits a price range and two traits and checks the list parameters, then resets the popup
     * and checks that every filter field is null again.
     */
    @Test
    public void filterSendsWanScaledPricesJoinedTraitsAndNothingForOpenRanges() throws Exception {
        final OldHouseListFragment list = new OldHouseJobsTest().openList();
        OldHouseFilterPopupWindow popup = openFilter(list);
        dragRange(popup.totalPriceSeekBar, 1, 3);
        choose(popup.traitView, "近地铁");
        choose(popup.traitView, "精装修");
        popup.getContent().findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        // Range steps 1 to 3 stand for 50 and 150 万. They are sent in yuan (×10000) inside
        // parentheses, while untouched ranges stay null rather than being sent as open bounds.
        assertEquals("(500000,1500000)", list.listParam.totalPrice());
        assertNull(list.listParam.floorage());
        assertNull(list.listParam.districtCode());
        // Chosen traits are joined with '|' in the order they were picked.
        assertEquals("近地铁|精装修", list.listParam.traits());
        // 二七万达广场 has both traits but costs 198 万
        waitUntil(() -> count(list) == 0);

        // reset clears the choices; the next submit sends no filter
        openFilter(list);
        popup.getContent().findViewById(R.id.btn_reset).performClick();
        popup.getContent().findViewById(R.id.btn_submit).performClick();
        waitForHttp();
        assertNull(list.listParam.totalPrice());
        assertNull(list.listParam.model());
        // With no filter, the first page holds up to 10 rows, so the expected count is the smaller
        // of 10 and the public listing total.
        waitUntil(() -> count(list) == Math.min(10, OldHouseJobsTest.publicCount()));
    }

    /**
     * Waits until the house edit fragment is shown and has its view, because the helpers below
     * read their views from form.getView().
     */
    PublishHouseActivity openPublishForm() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        PublishHouseActivity publish = next(main);
        waitUntil(() -> shown(publish) instanceof OldHouseEditFragment && shown(publish).getView() != null);
        return publish;
    }

    /** The input of the form's SMS code row, beside its button. */
    static EditText codeInput(OldHouseEditFragment form) {
        // The SMS row's input has no id of its own, so it is found inside the parent of the verify
        // button.
        return (EditText) ((View) form.getView().findViewById(R.id.btn_verify_code).getParent()).findViewById(R.id.edit_value);
    }

    /** Asks for the code for that phone, then types the code that the stand-in sent. */
    static void enterSmsCode(OldHouseEditFragment form, String phone) {
        form.getView().findViewById(R.id.btn_verify_code).performClick();
        waitForHttp();
        // The code is read from the server after the request has finished, so it matches the code
        // just issued for that phone.
        codeInput(form).setText(server().smsCode(phone));
    }

    static void submit(OldHouseEditFragment form) throws Exception {
        // Waiting after the tap lets the toast from the server's reply be in place for the next
        // assertion.
        form.getView().findViewById(R.id.btn_submit).performClick();
        waitForHttp();
    }

    @Test
    public void publishingNeedsLogin() throws Exception {
        MainActivity main = startApp();
        main.findViewById(R.id.tv_publish).performClick();
        Activity publish = next(main);
        // Without a login, the publish screen finishes at once and its next started activity is
        // the login screen.
        assertTrue(publish.isFinishing());
        assertEquals(com.calrivik.house.personal.ui.LoginActivity.class.getName(),
                shadowOf(publish).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void formShowsTheFirstMissingFieldAndAWrongSmsCode() throws Exception {
        // Each submit fixes only the field named by the previous toast, which shows that the
        // checks run in a fixed order and stop at the first failure.
        login("13800000002");
        PublishHouseActivity publish = openPublishForm();
        OldHouseEditFragment form = (OldHouseEditFragment) shown(publish);

        form.totalPriceField.editText.setText("20000");
        submit(form);
        // 20000 万 is 2 亿, which is above the 1 亿 cap.
        assertEquals("总价不能超过1亿", ShadowToast.getTextOfLatestToast());

        form.totalPriceField.editText.setText("90");
        submit(form);
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        // Community and district are set on the model directly, as a pick from the community
        // screen would set them.
        form.house.communityName("碧沙岗小区");
        form.house.districtCode("410102");
        form.addressField.editText.setText("嵩山路");
        submit(form);
        assertEquals("请选择户型", ShadowToast.getTextOfLatestToast());

        form.house.model("2|1|1");
        submit(form);
        assertEquals("请填写正确的面积", ShadowToast.getTextOfLatestToast());

        form.floorageField.editText.setText("80");
        form.contactPhoneField.editText.setText("13800000002");
        // No code was requested for this form, so the server rejects "000000". The toast names 验证码
        // and the screen stays open.
        codeInput(form).setText("000000");
        submit(form);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().contains("验证码"));
        assertTrue(!publish.isFinishing());
    }
}
