package com.calrivik.house.realestate.ui;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final MapHouseFragment controller;

    PopupDismissListener(MapHouseFragment controller){
        super();
        this.controller = controller;
    }

    @Override
    public void onDismiss() {
        // Clears the button group so no tab stays selected once the popup closes.
        controller.buttonGroup.clearSelection();
    }
}
