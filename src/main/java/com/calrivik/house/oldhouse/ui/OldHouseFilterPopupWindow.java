/*
 * A filter popup for house listings with single-choice district, street and model pickers,
 * multi-choice traits, and two range seek bars for total price and area. The constructor inflates
 * the layout; initViews then finds the views and wires the submit, reset and district-choice
 * listeners, and initDefaults fills the traits. The district list is only filled when
 * loadDistricts is called with bindDistrict true. submit copies the current selections into one
 * shared FilterParams, hands it to the listener and dismisses the popup.
 */
package com.calrivik.house.oldhouse.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hg.android.utils.CollectionUtils;
import com.hg.android.widget.MultipSelectView;
import com.hg.android.widget.RangeSeekBar;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.TraitsSyncHelper;
import com.calrivik.house.widget.SmartBarPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OldHouseFilterPopupWindow extends SmartBarPopup {


    /**
     * One instance is reused: every submit overwrites its fields and passes the same object to the
     * listener.
     */
    FilterParams params = new FilterParams();
    FilterListener listener;
    MultipSelectView districtView, streetView, traitView, modelView;
    RangeSeekBar totalPriceSeekBar, areaSeekBar;
    CityDBManager cityDb;

    public OldHouseFilterPopupWindow(Context context) {
        super(View.inflate(context, R.layout.popup_old_house_filter, null));
        initViews();
        initDefaults();
    }

    public static class FilterParams {
        /**
         * districtCode, streetCode and model are null when nothing is selected. totalPrice and
         * area hold the formatted seek bar ranges, and traits holds the joined trait tags.
         */
        public String districtCode, streetCode, totalPrice, area, traits;
        public String model;
    }

    public interface FilterListener {
        void onFilter(FilterParams params);
    }

    public void initViews() {
        districtView = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        streetView = (MultipSelectView) getContent().findViewById(R.id.msv_street);
        traitView = (MultipSelectView) getContent().findViewById(R.id.msv_trait);
        modelView = (MultipSelectView) getContent().findViewById(R.id.msv_model);
        totalPriceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_totalPrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);
        streetView.setAllowMultip(false);
        modelView.setAllowMultip(false);
        districtView.setAllowMultip(false);
        streetView.setVisibility(View.GONE);
        Resources resources = getContent().getContext().getResources();
        // Names are displayed and values serve as tags, paired by position, so submit gets a model
        // value back from getSelectTag.
        modelView.setItems(
                Arrays.asList(resources.getStringArray(R.array.house_model_names)),
                Arrays.asList(resources.getStringArray(R.array.house_model_values)));
        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterConfirmClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterResetClickListener(this));
        cityDb = CityDBManager.getInstance(HouseApp.getInstance());
        districtView.setOnChoiceClickListener(new AreaSelectListener(this));
    }

    /**
     * Builds the names in the same order as the areas, so each name's tag is its AreaEntity;
     * submit casts the tag back to read the code.
     */
    void fillAreaView(MultipSelectView view, List<CityDBManager.AreaEntity> areas) {
        List<String> names = new ArrayList<>();
        for (CityDBManager.AreaEntity area : areas) {
            names.add(area.name());
        }
        view.setItems(names, areas);
    }

    final void submit() {
        CityDBManager.AreaEntity district = (CityDBManager.AreaEntity) districtView.getSelectTag();
        params.districtCode = district == null ? null : district.code();
        params.totalPrice = HouseFormatUtils.formatWanPair(totalPriceSeekBar.getSelectedRange());
        params.area = HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());
        params.streetCode = null;
        params.model = (String) modelView.getSelectTag();
        CityDBManager.AreaEntity street = (CityDBManager.AreaEntity) streetView.getSelectTag();
        params.streetCode = street != null ? street.code() : null;
        // Selected trait tags are joined with a | separator into one string.
        params.traits = CollectionUtils.join(traitView.getSelectTags(), "|");
        // The listener is optional; the popup dismisses either way.
        if (listener != null) {
            listener.onFilter(params);
        }
        dismiss();
    }

    /**
     * With bindDistrict false, the district choices are left as they were and the whole district
     * section is hidden.
     */
    public void loadDistricts(String cityCode, boolean bindDistrict) {
        if (bindDistrict) {
            List<CityDBManager.AreaEntity> districts = cityDb.getAreas(cityCode);
            fillAreaView(districtView, districts);
        }
        getContent().findViewById(R.id.district_container).setVisibility(
                bindDistrict ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears every control and hides the street picker again. It neither notifies the listener nor
     * changes params until the next submit.
     */
    final void reset() {
        districtView.clearSelection();
        streetView.setVisibility(View.GONE);
        streetView.clearSelection();
        totalPriceSeekBar.resetRange();
        areaSeekBar.resetRange();
        traitView.clearSelection();
        modelView.clearSelection();
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;
    }

    void initDefaults() {
        TraitsSyncHelper.syncOldHouseTraits(traitView, null);
    }
}
