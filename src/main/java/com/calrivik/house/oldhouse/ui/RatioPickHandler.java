package com.calrivik.house.oldhouse.ui;

import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.widget.HouseRatioPicker;

/**
 * Keeps the raw ratio on house and shows it formatted the same way loadHouse does.
 */
class RatioPickHandler implements HouseRatioPicker.OnHouseRatioSelectedListener {
    final RatioClickListener owner;

    RatioPickHandler(RatioClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onRatioSelected(String ratio) {
        owner.owner.house.ratio(ratio);
        owner.owner.ratioField.editText.setText(HouseFormatUtils.formatBuildingUnitPlain(ratio));
    }
}
