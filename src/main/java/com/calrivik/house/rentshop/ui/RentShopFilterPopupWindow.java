/*
 * A filter popup for rental shops. It inflates the filter layout, fills shop types from a string
 * array and traits through TraitsSyncHelper, and fills districts from CityDBManager for a given
 * city when asked. submitFilter reads the current selections into the single params object, passes
 * it to the listener and dismisses the popup. resetFilters returns every control to its cleared
 * state. District and street lists each allow one choice, the street list starts hidden, and the
 * district list reports taps to an AreaFilterSelectListener.
 */
package com.calrivik.house.rentshop.ui;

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

public class RentShopFilterPopupWindow extends SmartBarPopup {
    MultipSelectView districtView;
    MultipSelectView streetView;
    RangeSeekBar     rentPriceSeekBar;  //租金
    RangeSeekBar areaSeekBar;    //面积
    MultipSelectView shopTypeView;   //商铺类型
    MultipSelectView traitView;
    CityDBManager cityDb;
    RentShopFilterListener listener;

    /**
     * One instance is overwritten on each submit, and the listener receives this same object every
     * time.
     */
    RentShopFilterParams params = new RentShopFilterParams();

    public static class RentShopFilterParams {
        public String districtCode;
        public String streetCode;
        public String rentPrice;
        public String floorage;
        public String traits;
        public String shopTypes;
    }

    public interface RentShopFilterListener {
        void onFilterApplied(RentShopFilterParams filterParams);
    }

    public RentShopFilterPopupWindow(Context context) {
        super(View.inflate(context, R.layout.popup_rent_shop_filter, null));
        bindViews();
        // Must follow bindViews, since traitView is bound there.
        TraitsSyncHelper.syncShopTraits(traitView,null);
    }

    public void bindViews() {
        districtView = (MultipSelectView) getContent().findViewById(R.id.msv_district);
        streetView = (MultipSelectView) getContent().findViewById(R.id.msv_street);
        shopTypeView = (MultipSelectView) getContent().findViewById(R.id.msv_shopType);
        traitView = (MultipSelectView) getContent().findViewById(R.id.msv_trait);
        rentPriceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_rentPrice);
        areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);

        districtView.setAllowMultip(false);
        streetView.setAllowMultip(false);
        streetView.setVisibility(View.GONE);
        String[] shopTypeOptions = districtView.getResources().getStringArray(R.array.shop_type_names);
        // The names serve as both labels and tags, so submitted shop types are the display names.
        shopTypeView.setItems(shopTypeOptions,shopTypeOptions);

        getContent().getContext().getResources();

        getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterCancelClickListener(this));
        getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterConfirmClickListener(this));
        cityDb = CityDBManager.getInstance(HouseApp.getInstance());
        districtView.setOnChoiceClickListener(new AreaFilterSelectListener(this));
    }

    /**
     * Entities are stored as tags, which is what lets submitFilter cast getSelectTag to
     * AreaEntity.
     */
    void fillOptions(MultipSelectView selectView, List<CityDBManager.AreaEntity> options) {
        List<String> names=new ArrayList<String>();
        for(CityDBManager.AreaEntity entity:options){
            names.add(entity.name());
        }
        selectView.setItems(names, options);
    }

    final void submitFilter() {
        CityDBManager.AreaEntity district = (CityDBManager.AreaEntity) districtView.getSelectTag();
        params.districtCode = (district == null ? null : district.code());
        // Each seek bar's selected range is formatted by HouseFormatUtils.formatFloatPair into a
        // string field.
        params.rentPrice = HouseFormatUtils.formatFloatPair(rentPriceSeekBar.getSelectedRange());
        params.floorage= HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());

        CityDBManager.AreaEntity street = (CityDBManager.AreaEntity) streetView.getSelectTag();
        params.streetCode=street!=null ? street.code() : null;

        // Selected tags are joined with "|"; for example, "A" and "B" give "A|B".
        params.shopTypes = CollectionUtils.join(shopTypeView.getSelectTags(),"|");
        params.traits = CollectionUtils.join(traitView.getSelectTags(),"|");
        // With no listener set, the popup still dismisses and the choices stay only in params.
        if (listener != null) {
            listener.onFilterApplied(params);
        }
        dismiss();
    }

    public void loadDistricts(String city, boolean load) {
        // When load is false, the district options are left as they are and only their container
        // is hidden.
        if (load) {
            List<CityDBManager.AreaEntity> areaList = cityDb.getAreas(city);
            fillOptions(districtView,areaList);
        }
        getContent().findViewById(R.id.district_container).setVisibility(load ? View.VISIBLE : View.GONE);
    }

    final void resetFilters() {
        districtView.clearSelection();
        // The street list is hidden again so the popup returns to its starting layout.
        streetView.setVisibility(View.GONE);
        streetView.clearSelection();
        rentPriceSeekBar.resetRange();
        shopTypeView.clearSelection();
        areaSeekBar.resetRange();
        traitView.clearSelection();
    }

    public void setFilterListener(RentShopFilterListener filterListener) {
        this.listener = filterListener;
    }
}
