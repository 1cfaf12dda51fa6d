/*
 * Walks the area tree in one ListView. The constructor opens the top level, and changeState swaps
 * the list and title for each step, reading province and city, which must be set before moving to
 * City or District. Row taps go to a CityItemClickListener built with the SelectMode. The static
 * showDistrictChoiceDialog offers the city's districts as a checkbox list in a separate
 * AlertDialog.
 */
package com.hg.android.widget;

import com.calrivik.house.utils.CityDBManager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an area step by step: province (top level), then city, then, by SelectMode, a district
 * or several districts. No screen opens it, so nothing sets its listeners.
 */
public class CityPickDialog extends Dialog {

    enum State {Province, City, District}

    public enum SelectMode {City, District, MultiDistrict}

    public interface CityListener {
        void onCityPicked(CityDBManager.AreaEntity province, CityDBManager.AreaEntity city, String fullName);
    }

    public interface DistrictListener {
        void onDistrictPicked(CityDBManager.AreaEntity province, CityDBManager.AreaEntity city,
                CityDBManager.AreaEntity district, String fullName);
    }

    public interface MultiDistrictListener {
        void onDistrictsPicked(CityDBManager.AreaEntity province, CityDBManager.AreaEntity city, List districts);
    }

    State state;
    CityDBManager.AreaEntity province;
    CityDBManager.AreaEntity city;
    CityListener cityListener;
    DistrictListener districtListener;
    MultiDistrictListener multiDistrictListener;
    final CityDBManager dbManager;
    final ListView listView;

    public CityPickDialog(Context context, SelectMode mode) {
        super(context);
        dbManager = CityDBManager.getInstance(context);
        listView = new ListView(context);
        setContentView(listView);
        // The mode travels only with the click listener; the dialog itself keeps no copy of it.
        listView.setOnItemClickListener(new CityItemClickListener(this, mode));
        setOnDismissListener(new DismissListener(this));
        // Starting at Province needs no earlier choice, since that branch reads neither province
        // nor city.
        changeState(State.Province);
    }

    /**
     * Lists the areas of the new step: the top level, the province's cities or the city's
     * districts.
     */
    void changeState(State newState) {
        state = newState;
        List<CityDBManager.AreaEntity> areas;
        switch (newState) {
            case City:
                // province must already be set, or province.code() throws a NullPointerException;
                // the District branch below needs city in the same way.
                areas = dbManager.getAreas(province.code());
                setTitle(province.name());
                break;
            case District:
                areas = dbManager.getAreas(city.code());
                setTitle(province.name() + city.name());
                break;
            default:
                areas = dbManager.getAreas("");
                setTitle("选择城市");
                break;
        }
        // ArrayAdapter with simple_list_item_1 shows each AreaEntity's toString() as the row text.
        listView.setAdapter(new ArrayAdapter<CityDBManager.AreaEntity>(getContext(),
                android.R.layout.simple_list_item_1, areas));
    }

    /**
     * A list of the city's districts with check boxes; confirm hands the checked ones to the
     * listener.
     */
    static void showDistrictChoiceDialog(CityDBManager.AreaEntity province, CityDBManager.AreaEntity city,
            List<CityDBManager.AreaEntity> districts, MultiDistrictListener listener, Context context) {
        // names[i] is the name of districts.get(i), so the index the dialog reports for a checked
        // row is also that district's index in districts.
        String[] names = new String[districts.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = districts.get(i).name();
        }
        // One list instance is handed to both listeners below, so whatever the multi-choice
        // listener gathers is what the confirm listener sees.
        List<CityDBManager.AreaEntity> selected = new ArrayList<CityDBManager.AreaEntity>();
        // A null checked array starts every row unchecked; cancel has no listener and only closes
        // the dialog.
        new AlertDialog.Builder(context)
                .setTitle(province.name() + city.name())
                .setMultiChoiceItems(names, null, new MultiChoiceListener(districts, selected))
                .setPositiveButton(android.R.string.ok, new ConfirmClickListener(listener, province, city, selected))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
