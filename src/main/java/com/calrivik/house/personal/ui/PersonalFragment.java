/*
 * Builds the personal tab: a header with a login button, avatar and masked phone, plus entries for
 * messages, favorites, the calculator, settings and publishing. Click listeners are wired once
 * when the activity is created, while onResume rebuilds the header from the stored user each time
 * the tab resumes, so a login, logout or profile change made on another screen shows up on return.
 */
package com.calrivik.house.personal.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hg.api.model.User;
import com.calrivik.house.general.R;
import com.calrivik.house.ui.BaseFragment;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

public class PersonalFragment extends BaseFragment {

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One listener serves the button, avatar and phone text, sending to profile or login
        // depending on whether a user is stored at click time.
        UserCenterClickListener loginClickListener = new UserCenterClickListener(this);
        findView(R.id.btn_login).setOnClickListener(loginClickListener);
        findView(R.id.iv_avatar).setOnClickListener(loginClickListener);
        findView(R.id.tv_phone).setOnClickListener(loginClickListener);
        findView(R.id.tv_my_message).setOnClickListener(new MessageClickListener(this));
        findView(R.id.tv_favorite_house).setOnClickListener(new FavoriteClickListener(this));
        findView(R.id.tv_locan_calc).setOnClickListener(new CalculatorClickListener(this));
        findView(R.id.tv_setting).setOnClickListener(new SettingClickListener(this));
        findView(R.id.tv_publish_house).setOnClickListener(new PublishClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = HousePrefs.getUser();
        // The login button and phone text are opposites: with no user only the button shows, with
        // a user only the masked phone.
        findView(R.id.btn_login).setVisibility(user == null ? View.VISIBLE : View.GONE);
        findView(R.id.tv_phone).setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            ((TextView) findView(R.id.tv_phone)).setText(HouseFormatUtils.maskPhoneNumber(user.phone()));
        }
        // The avatar image also follows login state, picking one of two drawables.
        int imageId = user != null ? R.drawable.personal_avatar_p : R.drawable.personal_avatar_n;
        ((ImageView) findView(R.id.iv_avatar)).setImageResource(imageId);
    }
}
