/*
 * Filter popup for the shop list, built from its own layout: district and street pickers allow a
 * single choice, shop types come from a string array, and traits are filled by TraitsSyncHelper.
 * The submit button runs applyFilter, which copies the current choices into one reused
 * FilterParams, hands it to the listener if one is set, and dismisses the popup. The reset button
 * runs resetFilters, and showDistricts fills the district picker with the areas under a given
 * code. A FilterSelectListener is attached to district choices.
 */
package com.calrivik.house.oldshop.ui;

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

public class OldShopFilterPopupWindow extends SmartBarPopup {

    /**
     * Values for a single filter pass; each unselected code is null, and the multi-value fields
     * are joined with "|".
     */
    public static class FilterParams {
        public String districtCode;
        public String streetCode;

        public String totalPrice;
        public String floorage;
        public String shopTypes;
        public String traits;

    }

    CityDBManager cityDbManager;

    MultipSelectView districtSelect;
    MultipSelectView streetSelect;

    MultipSelectView shopTypeSelect;
    MultipSelectView traitSelect;

    RangeSeekBar totalPriceSeekBar;
    RangeSeekBar areaSeekBar;

    /**
     * One instance is reused, so every applyFilter overwrites it and hands the listener the same
     * object.
     */
    FilterParams filterParams = new FilterParams();

    public interface FilterListener {
        void onFilterSelected(FilterParams filterParams);
    }

    FilterListener filterListener;

    public OldShopFilterPopupWindow(Context context) {
        super(View.inflate(context, R.layout.popup_old_shop_filter, null));
        initViews();
        TraitsSyncHelper.syncShopTraits(traitSelect, null);
    }

    public void initViews() {

        districtSelect = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        streetSelect = (MultipSelectView) getContent().findViewById(R.id.msv_street);
        shopTypeSelect = (MultipSelectView) getContent().findViewById(R.id.msv_shopType);
        traitSelect = (MultipSelectView) getContent().findViewById(R.id.msv_trait);
        totalPriceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_totalPrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);

        // Single choice lets applyFilter read one tag from each picker with getSelectTag.
        streetSelect.setAllowMultip(false);
        districtSelect.setAllowMultip(false);
        streetSelect.setVisibility(View.GONE);

        // Shop types use the same strings as names and tags, so the joined shopTypes holds the
        // display names.
        String[] housetypes = districtSelect.getResources().getStringArray(R.array.shop_type_names);
        shopTypeSelect.setItems(housetypes, housetypes);

        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterPopupApplyClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterPopupResetClickListener(this));

        cityDbManager = CityDBManager.getInstance(HouseApp.getInstance());
        districtSelect.setOnChoiceClickListener(new FilterSelectListener(this));

    }

    /**
     * Names are built in the order of the entities and the entities become the tags, which
     * applyFilter casts back to AreaEntity to read the code.
     */
    void setSelectItems(MultipSelectView multipSelectView, List<CityDBManager.AreaEntity> entities) {
        List<String> lis = new ArrayList<>();
        for (CityDBManager.AreaEntity item : entities) {
            lis.add(item.name());
        }
        multipSelectView.setItems(lis, entities);
    }

    final void applyFilter() {
        CityDBManager.AreaEntity area = (CityDBManager.AreaEntity) districtSelect.getSelectTag();
        filterParams.districtCode = (area == null ? null : area.code());

        // The seek-bar ranges become strings through the pair formatters: price as a wan pair,
        // floor area as a float pair.
        filterParams.totalPrice = HouseFormatUtils.formatWanPair(totalPriceSeekBar.getSelectedRange());
        filterParams.floorage = HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());

        area = (CityDBManager.AreaEntity) streetSelect.getSelectTag();
        filterParams.streetCode = (area != null ? area.code() : null);

        filterParams.shopTypes = CollectionUtils.join(shopTypeSelect.getSelectTags(), "|");
        // Traits are joined by display name while shop types are joined by tag.
        filterParams.traits = CollectionUtils.join(traitSelect.getSelectNames(), "|");

        if (filterListener != null) {
            filterListener.onFilterSelected(filterParams);
        }
        dismiss();
    }

    /**
     * With showLine false the district row is only hidden and its items are left as they were.
     */
    public void showDistricts(String districtCode, boolean showLine) {
        if (showLine) {
            final List<CityDBManager.AreaEntity> streets = cityDbManager.getAreas(districtCode);
            setSelectItems(districtSelect, streets);
        }
        getContent().findViewById(R.id.district_container).setVisibility(showLine ? View.VISIBLE : View.GONE);
    }

    final void resetFilters() {
        districtSelect.clearSelection();
        // The street picker is hidden again as part of the reset, besides losing its selection.
        streetSelect.setVisibility(View.GONE);
        streetSelect.clearSelection();
        totalPriceSeekBar.resetRange();
        shopTypeSelect.clearSelection();
        traitSelect.clearSelection();
        areaSeekBar.resetRange();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }
}
