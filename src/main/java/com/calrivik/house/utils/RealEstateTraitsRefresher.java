/*
 * Fills the real-estate traits view from HousePrefs. It reads the view's current selection before
 * calling setItems and reapplies it afterwards, so picks survive a reload. A null view or an empty
 * cache leaves the view as is.
 */
package com.calrivik.house.utils;

import com.hg.android.widget.MultipSelectView;
import com.hg.android.utils.CollectionUtils;

import java.util.List;

final class RealEstateTraitsRefresher implements Runnable {
    final MultipSelectView view;

    RealEstateTraitsRefresher(MultipSelectView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view != null) {
            List<String> traits = HousePrefs.getRealEstateTraits();
            if (!CollectionUtils.isEmpty(traits)) {
                List<String> selectedTraits = view.getSelectNames();
                view.setItems(traits, traits);
                view.setSelectNames(selectedTraits);
            }
        }
    }

}
