/*
 * Receives the district and street chosen in the area picker and records them on the office being
 * edited.
 */
package com.calrivik.house.rentoffice.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class AreaSelectedListener implements AreaPickerDialog.AreaPickListener {

    final AreaPickerClickListener owner;

    AreaSelectedListener(AreaPickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity street) {
        owner.fragment.office.districtCode(district.code());
        owner.fragment.office.streetCode(street.code());
        // Names are joined with no separator, so district "North" and street "Lake" display as
        // "NorthLake"; only the codes are set on the office.
        owner.fragment.districtInput.editText.setText(district.name() + street.name());
    }
}
