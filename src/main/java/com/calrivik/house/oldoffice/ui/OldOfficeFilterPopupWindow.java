/*
 * Filter popup for office listings with single-choice district and street lists plus total-price
 * and area range bars. setCity fills the district choices from CityDBManager and shows or hides
 * the district section. applyFilter copies the current selections into the one reused
 * FilterParams, passes it to the listener if one is set, and dismisses the popup. resetFilter only
 * clears the widgets.
 */
package com.calrivik.house.oldoffice.ui;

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

public class OldOfficeFilterPopupWindow extends SmartBarPopup {
    public static interface OnFilterListener {
        public void onFilter(FilterParams param);
    }

    OnFilterListener listener;
    /**
     * One instance is reused for every apply, so a listener that keeps the reference sees it
     * change on the next apply.
     */
    FilterParams filter = new FilterParams();

    MultipSelectView districtView;
    MultipSelectView streetView;

    RangeSeekBar priceSeekBar;
    RangeSeekBar areaSeekBar;
    
    CityDBManager cityDb;

    public OldOfficeFilterPopupWindow(Context context) {
        super(View.inflate(context, R.layout.popup_old_office_filter, null));
        initViews();
        initDefaults();
    }

    public void initViews() {
        districtView = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        streetView = (MultipSelectView) getContent().findViewById(R.id.msv_street);

        priceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_totalPrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);

        streetView.setAllowMultip(false);
        districtView.setAllowMultip(false);
        // The street list starts hidden, and resetFilter hides it again.
        streetView.setVisibility(View.GONE);
        getContent().getContext().getResources();
        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterCloseClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterWindowClickListener(this));
        
        cityDb = CityDBManager.getInstance(HouseApp.getInstance());
        
        districtView.setOnChoiceClickListener(new AreaSelectListener(this));
    }

    void initDefaults() {

    }

    /**
     * Names and entities go in as parallel lists, which is how getSelectTag in applyFilter can
     * return the AreaEntity of the chosen name.
     */
    void fillChoices(MultipSelectView view, List<CityDBManager.AreaEntity> items) {
        List<String> names = new ArrayList<>();
        for (CityDBManager.AreaEntity entity : items) {
            names.add(entity.name());
        }

        view.setItems(names, items);
    }

    final void applyFilter() {
        CityDBManager.AreaEntity district = (CityDBManager.AreaEntity) districtView.getSelectTag();
        // A null code means no district was chosen, and the street code below follows the same
        // rule.
        filter.districtCode = (district == null ? null : district.code());
        
        filter.priceRange = HouseFormatUtils.formatWanPair(priceSeekBar.getSelectedRange());
        
        filter.areaRange = HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());
        
        CityDBManager.AreaEntity street = (CityDBManager.AreaEntity)streetView.getSelectTag();
        filter.streetCode = street != null ? street.code() : null;
        
        // The listener is optional, and the popup is dismissed whether or not one is set.
        if (listener != null) {
            listener.onFilter(filter);
        }

        dismiss();
    }

    public void setCity(String cityCode, boolean showDistrict) {
        // With showDistrict false, the district choices are not touched and only their container
        // is hidden.
        if (showDistrict) {
            List<CityDBManager.AreaEntity> districts = cityDb.getAreas(cityCode);
            fillChoices(districtView, districts);
        }

        getContent().findViewById(R.id.district_container).setVisibility(showDistrict ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the widgets are cleared here, so the filter fields keep their last applied values until
     * applyFilter runs again.
     */
    final void resetFilter() {
        districtView.clearSelection();
        streetView.setVisibility(View.GONE);
        streetView.clearSelection();
        priceSeekBar.resetRange();
        areaSeekBar.resetRange();
    }

    public void setOnFilterListener(OnFilterListener listener) {
        this.listener = listener;
    }

    public static class FilterParams {
        public String districtCode;
        public String priceRange;
        public String areaRange;
        public String streetCode;
    }
}
