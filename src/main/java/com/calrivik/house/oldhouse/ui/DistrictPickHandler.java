/*
 * Stores a picked district and street on the fragment's house and shows their names in the
 * district row.
 */
package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictPickHandler implements AreaPickerDialog.AreaPickListener {
    final DistrictClickListener owner;

    DistrictPickHandler(DistrictClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity area) {
        // The handler reaches the fragment through the click listener's owner. The district code
        // stored here is the value validateForm requires to be non-empty.
        owner.owner.house.districtCode(district.code());
        owner.owner.house.streetCode(area.code());
        // District name followed by street name, matching the text built in loadHouse.
        owner.owner.districtField.editText.setText(district.name() + area.name());
    }
}
