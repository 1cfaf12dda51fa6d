/*
 * Hosts the settings screen: a login/logout row, the app version, a push switch, and rows for
 * feedback, update check, about and the agreement, each wired to its own listener in initViews.
 * onResume relabels the login/logout row from the stored user, and checkUpdate starts an update
 * check whose result reaches UpdateResponseListener.
 */
package com.calrivik.house.personal.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.HousePrefs;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends CalrivikBaseActivity {

    TextView logoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        initViews();
    }

    /**
     * Runs on every return to this screen, so the label follows a login or logout done elsewhere.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (HousePrefs.getUser() == null) {
            logoutView.setText(R.string.login);
        } else {
            logoutView.setText(R.string.logout);
        }
    }

    @Override
    protected void onDestroy() {
        // The update listener is set through a static call and holds this activity, so it is
        // cleared before the activity is destroyed.
        UmengUpdateAgent.setUpdateListener(null);
        super.onDestroy();
    }

    private void initViews() {
        logoutView = (TextView) findViewById(R.id.tv_logout);
        logoutView.setOnClickListener(new LogoutClickListener(this));

        ((TextView) findViewById(R.id.tv_version)).setText(CollectionUtils.getVersionName(self()));

        Button pushSwitchButton = (Button) findViewById(R.id.switch_push);
        // The switch starts from the saved preference; PushSwitchListener keeps the two in step
        // afterwards.
        pushSwitchButton.setSelected(HousePrefs.isPushSwitchOn());
        pushSwitchButton.setOnClickListener(new PushSwitchListener(this));

        findViewById(R.id.li_feedback).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.li_check_new_version).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.li_about).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.li_agreement).setOnClickListener(new ServiceAgreementClickListener(this));
    }

    /**
     * Shows a cancelable progress dialog, resets the update agent to its defaults, turns off its
     * automatic popup so the result goes to UpdateResponseListener, which dismisses the dialog and
     * reacts to the status, and then forces a check.
     */
    final void checkUpdate() {
        final ProgressDialog dialog = ProgressDialog.show(this, null, getString(R.string.checking_new_version));
        dialog.setCancelable(true);
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this, dialog));
        UmengUpdateAgent.forceUpdate(self());
    }
}
