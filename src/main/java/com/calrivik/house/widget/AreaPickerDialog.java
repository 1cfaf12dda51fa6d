/*
 * Shows the districts of a city code from CityDBManager in a list dialog. The listener and that
 * dialog are kept on a picker instance, which is handed to the click listener. showSubAreaDialog
 * lists the areas under a chosen district, titled with its name, and gives its click and cancel
 * listeners the same picker.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;

import java.util.List;

/**
 * Two-step picker: the districts of a city, then the streets of the chosen district. Cancelling
 * the street list goes back to the district list.
 */
public class AreaPickerDialog {

    AreaPickListener listener;
    AlertDialog areaDialog;

    public interface AreaPickListener {

        void onAreaPicked(CityDBManager.AreaEntity district, CityDBManager.AreaEntity street);
    }

    public static void show(Context context, String cityCode, AreaPickListener listener) {
        AreaPickerDialog picker = new AreaPickerDialog();
        picker.listener = listener;
        // A code with no child areas gives an empty item list, so the dialog shows only its title.
        List<CityDBManager.AreaEntity> districts = CityDBManager.getInstance(context).getAreas(cityCode);
        picker.areaDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.district)
                .setItems(names(districts), new AreaSelectListener(picker, context, districts))
                .create();
        picker.areaDialog.show();
    }

    void showSubAreaDialog(Context context, CityDBManager.AreaEntity district) {
        // The streets are the areas whose parent equals the district's code.
        List<CityDBManager.AreaEntity> streets = CityDBManager.getInstance(context).getAreas(district.code());
        new AlertDialog.Builder(context)
                .setTitle(district.name())
                .setItems(names(streets), new AreaChoiceListener(this, district, streets))
                .setOnCancelListener(new CancelShowListener(this))
                .create()
                .show();
    }

    /**
     * Titles follow list order, so a click's index maps back to the same AreaEntity in the list
     * given to the listener.
     */
    static String[] names(List<CityDBManager.AreaEntity> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).name();
        }
        return names;
    }
}
