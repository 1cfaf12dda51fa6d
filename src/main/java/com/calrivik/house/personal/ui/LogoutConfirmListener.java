/*
 * Logs out once the user confirms: it opens the login screen, closes settings, and clears the
 * stored user and login key. The which argument is not checked, so any dialog button routed to
 * this listener logs out.
 */
package com.calrivik.house.personal.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.hg.api.model.User;
import com.calrivik.house.utils.HousePrefs;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutClickListener outer;

    LogoutConfirmListener(LogoutClickListener outerThis) {
        this.outer = outerThis;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        outer.activity.startActivity(new Intent(outer.activity.self(), LoginActivity.class));
        outer.activity.self().finish();
        HousePrefs.setUser((User) null);
        HousePrefs.setLoginKey(null);
    }
}
