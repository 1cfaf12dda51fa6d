/*
 * Receives the house model picked in the dialog. It shows the readable name but stores the code,
 * which loadHouse turns back into a name through formatHouseModel.
 */
package com.calrivik.house.renthouse.ui;

import com.calrivik.house.widget.HouseModelPicker;

class ModelPickCallback implements HouseModelPicker.OnHouseModelSelectedListener {

    final ModelClickListener parent;

    ModelPickCallback(ModelClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onHouseModelSelected(String model, String modelCode) {
        parent.fragment.modelView.editText.setText(model);
        parent.fragment.house.model(modelCode);
    }

}
