/*
 * Handles taps in the city picker dialog's list as a stepwise pick. The dialog's current state
 * decides whether the tapped entry becomes the province, the city or the district, and the select
 * mode decides what follows a city pick. Choices are written into the dialog's own fields, which
 * later steps read to build their results. Depending on the mode, the dialog then advances a
 * level, hands over to a separate multi-choice district dialog, or is dismissed with a listener
 * callback.
 */
package com.hg.android.widget;

import com.calrivik.house.utils.CityDBManager;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener {
    final CityPickDialog dialog;
    final CityPickDialog.SelectMode mode;

    CityItemClickListener(CityPickDialog cityPickDialog, CityPickDialog.SelectMode selectMode) {
        this.dialog = cityPickDialog;
        this.mode = selectMode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (dialog.state) {
            case Province:
                dialog.province = (CityDBManager.AreaEntity) parent.getAdapter().getItem(position);
                dialog.changeState(CityPickDialog.State.City);
                break;
            case City:
                dialog.city = (CityDBManager.AreaEntity) parent.getAdapter().getItem(position);
                switch (mode) {
                    case City:
                        dialog.dismiss();
                        if (dialog.cityListener != null) {
                            // The combined name joins the names with no separator, e.g. province
                            // "A" and city "B" give "AB"; without a listener the dialog is still
                            // dismissed and nothing is reported.
                            dialog.cityListener.onCityPicked(dialog.province, dialog.city, dialog.province.name() + dialog.city.name());
                            return;
                        }
                        break;
                    case District:
                        dialog.changeState(CityPickDialog.State.District);
                        return;
                    case MultiDistrict:
                        dialog.dismiss();
                        // The chosen city's code selects the districts offered in the multi-choice
                        // dialog.
                        List<CityDBManager.AreaEntity> districts = dialog.dbManager.getAreas(dialog.city.code());
                        CityPickDialog.showDistrictChoiceDialog(dialog.province, dialog.city, districts, dialog.multiDistrictListener, dialog.getContext());
                        return;
                }
                break;
            case District:
                CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) parent.getAdapter().getItem(position);
                if (dialog.districtListener != null) {
                    dialog.districtListener.onDistrictPicked(dialog.province, dialog.city, area, dialog.province.name() + dialog.city.name() + area.name());
                }
                dialog.dismiss();
                break;
        }
    }
}
