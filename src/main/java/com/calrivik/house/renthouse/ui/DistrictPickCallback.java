/*
 * Receives the district and street picked in the area picker, stores both codes on the edited
 * house, and shows their names in the district field.
 */
package com.calrivik.house.renthouse.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictPickCallback implements AreaPickerDialog.AreaPickListener {

    final DistrictClickListener parent;

    DistrictPickCallback(DistrictClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity street) {
        parent.fragment.house.districtCode(district.code());
        parent.fragment.house.streetCode(street.code());
        // The names are joined with no separator, the same way loadHouse and onActivityResult
        // build this text.
        parent.fragment.districtView.editText.setText(district.name() + street.name());
    }

}
