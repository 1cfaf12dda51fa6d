/*
 * Takes the district and street chosen in the area picker, stores both codes on the shop being
 * edited and shows their names in the district row.
 */
package com.calrivik.house.rentshop.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class DistrictPickCallback implements AreaPickerDialog.AreaPickListener {
    final DistrictPickClickListener clickListener;

    DistrictPickCallback(DistrictPickClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity street) {
        clickListener.fragment.shop.districtCode(district.code());
        clickListener.fragment.shop.streetCode(street.code());
        // The names are joined with no separator, the same way loadHouse and onActivityResult
        // build this text.
        clickListener.fragment.districtInput.editText.setText(district.name() + ""
                + street.name());
    }
}
