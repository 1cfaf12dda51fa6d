/*
 * Receives the district and street chosen in the area picker dialog. It writes the parent's code
 * as the shop's district code and the child's as its street code. It then shows both names joined
 * with no separator in the publish fragment's area row, so names A and B display as AB.
 */
package com.calrivik.house.oldshop.ui;

import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.widget.AreaPickerDialog;

class AreaPickedCallback implements AreaPickerDialog.AreaPickListener {
    final OpenAreaPickerClickListener openAreaPicker;

    AreaPickedCallback(OpenAreaPickerClickListener openAreaPicker) {
        this.openAreaPicker = openAreaPicker;
    }

    @Override
    public void onAreaPicked(CityDBManager.AreaEntity parentArea, CityDBManager.AreaEntity childArea) {
        openAreaPicker.publishFragment.shop.districtCode(parentArea.code());
        openAreaPicker.publishFragment.shop.streetCode(childArea.code());
        openAreaPicker.publishFragment.areaField.editText.setText(String.format("%s%s", parentArea.name(), childArea.name()));
    }
}
