/*
 * Filter popup for rental offices, with a single-choice district list, a street list that starts
 * hidden, and range bars for rent and area. onCityChanged loads the districts for a city. The
 * submit button turns the current choices into FilterParams for the listener and closes the popup.
 * The reset button clears every choice.
 */
package com.calrivik.house.rentoffice.ui;

import android.content.Context;
import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.hg.android.widget.RangeSeekBar;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.widget.SmartBarPopup;

import java.util.ArrayList;
import java.util.List;

public class RentOfficeFilterPopupWindow extends SmartBarPopup {

    MultipSelectView districtSelect, streetSelect;
    RangeSeekBar rentPriceSeekBar, areaSeekBar;
    FilterListener listener;
    /**
     * One FilterParams object is reused for every submit, so the listener gets the same instance
     * each time with its fields overwritten.
     */
    FilterParams filter = new FilterParams();
    CityDBManager cityDb;

    public RentOfficeFilterPopupWindow(Context ctx) {
        super(View.inflate(ctx, R.layout.popup_rent_office_filter, null));
        bindViews();
        setupDefaults();
    }

    public void bindViews() {
        districtSelect = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        streetSelect = (MultipSelectView) getContent().findViewById(R.id.msv_street);
        rentPriceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_rentPrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);
        // Both lists allow only one choice at a time.
        streetSelect.setAllowMultip(false);
        districtSelect.setAllowMultip(false);
        streetSelect.setVisibility(View.GONE);
        getContent().getContext().getResources();

        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterApplyClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterResetClickListener(this));
        cityDb = CityDBManager.getInstance(HouseApp.getInstance());
        districtSelect.setOnChoiceClickListener(new AreaFilterSelectListener(this));
    }

    /**
     * Shows each area's name as a label and passes the area list as the items' tags, so
     * collectFilter can read a choice back as an AreaEntity.
     */
    void setEntities(MultipSelectView selectView, List<CityDBManager.AreaEntity> areaList) {
        List<String> allowLst = new ArrayList<>();
        for (CityDBManager.AreaEntity entity : areaList) {
            allowLst.add(entity.name());
        }
        selectView.setItems(allowLst, areaList);
    }



    void setupDefaults() {

    }


    final void collectFilter() {
        // Choices are read from the views' tags, and an unselected district or street leaves the
        // matching code null. Both ranges are turned into strings by formatFloatPair.
        CityDBManager.AreaEntity districtEntity = (CityDBManager.AreaEntity) districtSelect.getSelectTag();
        filter.districtCode = districtEntity == null ? null : districtEntity.code();
        filter.rentPriceRange = HouseFormatUtils.formatFloatPair(rentPriceSeekBar.getSelectedRange());
        filter.areaRange = HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());

        CityDBManager.AreaEntity streetEntity = (CityDBManager.AreaEntity) streetSelect.getSelectTag();
        filter.streetCode = streetEntity == null ? null : streetEntity.code();
        // With no listener set, the filter is still collected and the popup still closes.
        if (listener != null) {
            listener.onSubmit(filter);
        }
        dismiss();
    }

    public void onCityChanged(String cityCode, boolean isInBeijing) {
        // Districts are loaded only when isInBeijing is true. Otherwise the district container is
        // hidden and the list keeps whatever it held.
        if (isInBeijing) {
            List<CityDBManager.AreaEntity> list = cityDb.getAreas(cityCode);
            setEntities(districtSelect, list);
        }
        getContent().findViewById(R.id.district_container).setVisibility(isInBeijing ? View.VISIBLE : View.GONE);
    }



    final void resetSelection() {
        districtSelect.clearSelection();
        // The street list is hidden again along with its selection, as before any district was
        // chosen.
        streetSelect.setVisibility(View.GONE);
        streetSelect.clearSelection();
        rentPriceSeekBar.resetRange();
        areaSeekBar.resetRange();
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public interface FilterListener {
        void onSubmit(FilterParams params);
    }

    public static class FilterParams {
        public String districtCode;
        public String streetCode;
        public String rentPriceRange;
        public String areaRange;
    }

}
