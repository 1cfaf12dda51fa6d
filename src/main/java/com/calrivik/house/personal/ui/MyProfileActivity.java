/*
 * Edits the signed-in user's profile: fields are filled from the stored user, the gender row opens
 * a picker that writes straight into the user object, and the accept menu item sends the edited
 * user to the server. ProfileUpdateCallback stores the server's copy and closes the screen on
 * success.
 */
package com.calrivik.house.personal.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.common.utils.ValidationUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.api.UserApi;
import com.hg.api.model.User;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.CalrivikBaseActivity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

public class MyProfileActivity extends CalrivikBaseActivity {

    /**
     * Read once when the activity is built; GenderSelectListener and saveProfile both change this
     * same object.
     */
    User user = HousePrefs.getUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);
        setupToolbar((Toolbar) findViewById(R.id.toolbar));
        showHomeUp();
        // The phone field filled below is never read back by saveProfile, so edits to it are not
        // sent.
        findViewById(R.id.li_gender).setOnClickListener(new GenderClickListener(this));

        ((EditText) findViewById(R.id.edit_phone)).setText(user.phone());
        ((EditText) findViewById(R.id.edit_wechat)).setText(user.wechat());
        ((EditText) findViewById(R.id.edit_name)).setText(user.username());
        ((EditText) findViewById(R.id.edit_email)).setText(user.email());
        ((TextView) findViewById(R.id.tv_gender)).setText(HouseFormatUtils.getGenderName(user.gender()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_profile, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the accept item is handled here; every other item falls through to the superclass.
        boolean result;
        int id = item.getItemId();
        if (id == R.id.action_accept) {
            saveProfile();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    /**
     * Copies name, WeChat and email into the user before checking them; a non-empty email that
     * fails validation shows a toast and sends nothing, while an empty email is allowed through.
     */
    private void saveProfile() {
        user.username(((EditText) findViewById(R.id.edit_name)).getText().toString());
        user.wechat(((EditText) findViewById(R.id.edit_wechat)).getText().toString());
        user.email(((EditText) findViewById(R.id.edit_email)).getText().toString());

        if (!TextUtils.isEmpty(user.email()) && !ValidationUtils.isEmail(user.email())) {
            ToastUtil.showResource(self(), R.string.error_invalid_email);
        } else {
            UserApi.updateUser(user, new ProfileUpdateCallback(this));
        }
    }
}
