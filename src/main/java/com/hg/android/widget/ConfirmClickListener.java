/*
 * Reports a multi-district pick when its dialog button is pressed, passing the stored province,
 * city and district list to the listener, and does nothing when no listener was given. The list is
 * kept by reference, so any changes made to it before the press are what the listener receives.
 */
package com.hg.android.widget;

import com.calrivik.house.utils.CityDBManager;

import android.content.DialogInterface;

import java.util.List;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final CityDBManager.AreaEntity province;
    final CityDBManager.AreaEntity city;
    final List districts;
    final CityPickDialog.MultiDistrictListener listener;
    ConfirmClickListener(CityPickDialog.MultiDistrictListener listener, CityDBManager.AreaEntity province, CityDBManager.AreaEntity city, List districts) {
        this.listener = listener;
        this.province = province;
        this.city = city;
        this.districts = districts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onDistrictsPicked(province, city, districts);
        }
    }
}
