/*
 * Fills the shop traits view from the list cached in HousePrefs, passing that list as both
 * arguments of setItems. It then reapplies the selection captured at construction. A null view or
 * an empty cache skips the update.
 */
package com.calrivik.house.utils;

import com.hg.android.widget.MultipSelectView;
import com.hg.android.utils.CollectionUtils;

import java.util.List;

final class ShopTraitsRefresher implements Runnable {
    final MultipSelectView view;
    final List selectedTraits;

    ShopTraitsRefresher(MultipSelectView view, List selectedTraits) {
        this.view = view;
        this.selectedTraits = selectedTraits;
    }

    @Override
    public void run() {
        if (view != null) {
            List<String> traits = HousePrefs.getShopTraits();
            if (!CollectionUtils.isEmpty(traits)) {
                view.setItems(traits, traits);
                view.setSelectNames(selectedTraits);
            }
        }
    }
}
