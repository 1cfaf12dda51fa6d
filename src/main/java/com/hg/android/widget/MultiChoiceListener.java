/*
 * Keeps a selection list in step with checkbox taps in a multi-choice dialog, mapping the tapped
 * index to the matching entry in the shown area list.
 */
package com.hg.android.widget;

import com.calrivik.house.utils.CityDBManager;

import android.content.DialogInterface;

import java.util.List;

final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final List areas;
    final List selectedAreas;
    MultiChoiceListener(List areas, List selectedAreas) {
        this.areas = areas;
        this.selectedAreas = selectedAreas;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        CityDBManager.AreaEntity district = (CityDBManager.AreaEntity) areas.get(which);
        // Checking adds an entry only if it is absent, so repeated checks never duplicate it;
        // unchecking removes it.
        if (!isChecked) {
            selectedAreas.remove(district);
        } else if (!selectedAreas.contains(district)) {
            selectedAreas.add(district);
        }
    }
}
