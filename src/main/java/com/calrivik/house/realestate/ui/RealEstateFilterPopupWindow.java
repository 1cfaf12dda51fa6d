/*
 * A popup that collects map search filters: a single-choice district list, a trait multi-select,
 * and price and area range bars. The submit and reset buttons get FilterApplyClickListener and
 * FilterClearClickListener, which hold this popup. submit packs the selections into one reused
 * FilterParams, hands it to the listener set with setListener, and dismisses. setCityDistricts
 * fills and shows the district list only when asked, and the trait options come from
 * TraitsSyncHelper at construction.
 */
package com.calrivik.house.realestate.ui;

import android.content.Context;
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
import java.util.List;

public class RealEstateFilterPopupWindow extends SmartBarPopup {

    MultipSelectView districtSelector;
    MultipSelectView traitSelector;
    RangeSeekBar priceSeekBar;
    RangeSeekBar areaSeekBar;
    OnFilterConfirmListener listener;

    /**
     * One instance is reused for every submit, so a listener that keeps this reference sees its
     * values overwritten by the next submit.
     */
    FilterParams filterParams = new FilterParams();

    public RealEstateFilterPopupWindow(Context context) {
        super(View.inflate(context, R.layout.popup_real_estate_filter, null));

        // bindViews must come first because initTraitSelector uses traitSelector, which bindViews
        // assigns.
        bindViews();
        initTraitSelector();
    }

    CityDBManager cityDbManager;

    public void bindViews() {
        districtSelector = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        traitSelector = (MultipSelectView) getContent().findViewById(R.id.msv_trait);
        priceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_overagePrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);

        // Districts allow only one choice, so submit reads a single selected tag.
        districtSelector.setAllowMultip(false);
        getContent().getContext().getResources();

        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterApplyClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterClearClickListener(this));

        // setCityDistricts depends on this; the constructor runs bindViews, so the manager is set
        // before any outside call.
        cityDbManager = CityDBManager.getInstance(HouseApp.getInstance());

        //init area
        districtSelector.setOnChoiceClickListener(new FilterMultiSelectListener(this));
    }

    /**
     * Area names become the visible labels, and the entities are passed with them. submit later
     * casts the district selector's selected tag back to AreaEntity.
     */
    private void fillSelector(MultipSelectView select, List<CityDBManager.AreaEntity> entries) {
        List<String> data = new ArrayList<>();
        for (CityDBManager.AreaEntity entry : entries) {
            data.add(entry.name());
        }
        select.setItems(data, entries);
    }

    //提交筛选
    final void submit() {
        CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) districtSelector.getSelectTag();
        // With no district selected the tag is null, and cityCode becomes null.
        filterParams.cityCode = area == null ? null : area.code();
        filterParams.priceRange = (HouseFormatUtils.formatWanPair(priceSeekBar.getSelectedRange()));
        filterParams.areaRange = (HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange()));
        // Selected trait tags are joined with "|", so tags A and B give "A|B".
        filterParams.traits = CollectionUtils.join(traitSelector.getSelectTags(), "|");

        // With no listener set, the popup still dismisses and the filter goes nowhere.
        if (listener != null)
            listener.onFilter(filterParams);
        dismiss();
    }

    /**
     * When visible is false, the selector keeps its earlier items; only the container is hidden.
     */
    public void setCityDistricts(String cityCode, boolean visible) {
        if (visible) {
            List<CityDBManager.AreaEntity> districts = cityDbManager.getAreas(cityCode);
            fillSelector(districtSelector, districts);
        }
        getContent().findViewById(R.id.district_container).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Clears the widgets only. filterParams and the listener are untouched, so the reset values
     * take effect on the next submit.
     */
    final void reset() {
        districtSelector.clearSelection();
        priceSeekBar.resetRange();
        areaSeekBar.resetRange();
        traitSelector.clearSelection();
    }

    public void setListener(OnFilterConfirmListener onFilterConfirmListener) {
        listener = onFilterConfirmListener;
    }

    void initTraitSelector() {
        TraitsSyncHelper.syncRealEstateTraits(traitSelector);
    }

    //filter params
    public static class FilterParams {
        /**
         * All four values are strings ready for the query; cityCode is null when no district is
         * chosen.
         */
        public String cityCode;
        public String priceRange;
        public String areaRange;
        public String traits;
    }

    public interface OnFilterConfirmListener {
        void onFilter(FilterParams params);
    }
}
