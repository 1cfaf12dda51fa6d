/*
 * Copies the district and area picked in AreaPickerDialog into the office being edited.
 */
package com.calrivik.house.oldoffice.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictSelectedCallback implements AreaPickerDialog.AreaPickListener {
    final DistrictPickListener parentListener;

    DistrictSelectedCallback(DistrictPickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity area) {
        // The district code is the value validateForm requires; the area code goes to streetCode,
        // and the row shows both names joined with no separator.
        parentListener.fragment.office.districtCode(district.code());
        parentListener.fragment.office.streetCode(area.code());
        parentListener.fragment.districtField.editText.setText(district.name() + area.name());
    }
}
