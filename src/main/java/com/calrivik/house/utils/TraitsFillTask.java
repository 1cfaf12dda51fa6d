/*
 * Fills a multi-select view with the stored rent-house facilities, using each one as both label
 * and value. It then marks the tags given at construction as selected.
 */
package com.calrivik.house.utils;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.widget.MultipSelectView;

import java.util.List;

final class TraitsFillTask implements Runnable {

    final MultipSelectView view;
    final List tags;

    TraitsFillTask(MultipSelectView view, List list) {
        this.view = view;
        tags = list;
    }

    @Override
    public void run() {
        if (view != null) {
            List<String> list = HousePrefs.getRentHouseFacilities();
            // An empty store leaves the view unchanged.
            if (!CollectionUtils.isEmpty(list)) {
                view.setItems(list, list);
                view.setSelectedItems(tags);
            }
        }
    }
}
