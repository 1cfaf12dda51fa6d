/*
 * A popup of filter controls for rental listings: district and street pick lists, a house-model
 * pick list, facility multi-select, and range bars for rent and floor area. collectFilter copies
 * the selections into one reused FilterParams, hands it to the registered FilterListener and
 * dismisses the popup. resetFilter only clears the controls. The submit and reset buttons, and
 * district picks, are handled by separate listener classes that receive this popup.
 * onDistrictChecked loads a city's districts from CityDBManager.
 */
package com.calrivik.house.renthouse.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.hg.android.widget.MultipSelectView;
import com.hg.android.widget.RangeSeekBar;
import com.hg.android.utils.CollectionUtils;
import com.calrivik.house.HouseApp;
import com.calrivik.house.general.R;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.CityDBManager.AreaEntity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.TraitsSyncHelper;
import com.calrivik.house.widget.SmartBarPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RentHouseFilterPopupWindow extends SmartBarPopup{

	/**
	 * districtCode and streetCode stay null when no area is picked. The range fields hold
	 * HouseFormatUtils-formatted pairs, and facilities holds tags joined by "|".
	 */
	public static class FilterParams {
		public String districtCode;
		public String streetCode;
		public String rentPriceRange;
		public String areaRange;
        public String model;
		public String facilities;
	}

	FilterListener listener;
	/**
	 * The same instance is refilled on every apply, so a listener keeping the reference sees later
	 * changes.
	 */
	FilterParams filter = new FilterParams();

	public RentHouseFilterPopupWindow(Context context) {
		super(View.inflate(context, R.layout.popup_rent_house_filter, null));
		initViews();
		initFacilities();
	}
	
	MultipSelectView districtView, streetView, modelView, facilitiesView; //多选view
	RangeSeekBar rentPriceSeekBar, areaSeekBar; //进度条
	public void initViews(){
		districtView = (MultipSelectView) getContent().findViewById(R.id.msv_district);
		streetView = (MultipSelectView) getContent().findViewById(R.id.msv_street);
		facilitiesView = (MultipSelectView) getContent().findViewById(R.id.msv_facilities);
		modelView = (MultipSelectView) getContent().findViewById(R.id.msv_model);
		rentPriceSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_rentPrice); 
		areaSeekBar = (RangeSeekBar) getContent().findViewById(R.id.rsb_area);
		
		// District, street and model each allow one choice; facilities stays multi-select.
		streetView.setAllowMultip(false);
		modelView.setAllowMultip(false);
		districtView.setAllowMultip(false);
		
		// The street list starts hidden, and resetFilter hides it again.
		streetView.setVisibility(View.GONE);
		Resources resources = getContent().getContext().getResources();
		// Names are shown, and the matching values become the tags that collectFilter reads back
		// with getSelectTag.
		modelView.setItems(Arrays.asList(resources.getStringArray(R.array.house_model_names))
				, Arrays.asList(resources.getStringArray(R.array.house_model_values)));
		
		getContent().findViewById(R.id.btn_submit).setOnClickListener(new FilterApplyListener(this));
		getContent().findViewById(R.id.btn_reset).setOnClickListener(new FilterResetListener(this));
		
		// cityDb is set here, before any onDistrictChecked call uses it.
		cityDb = CityDBManager.getInstance(HouseApp.getInstance());
		districtView.setOnChoiceClickListener(new AreaSelectListener(this));
	}

	CityDBManager cityDb; 
	/**
	 * Shows each area's name and keeps the AreaEntity itself as the tag, which is why
	 * collectFilter casts tags back to AreaEntity.
	 */
	void fillSelectView(MultipSelectView selectView, List<AreaEntity> datas){
		List<String> texts = new ArrayList<String>();
		for(AreaEntity area : datas){
			texts.add(area.name());
		}
		selectView.setItems(texts, datas);
	}
	
	final void collectFilter(){
		AreaEntity district = (AreaEntity) districtView.getSelectTag();
		filter.districtCode = district == null ? null : district.code();
		filter.rentPriceRange = HouseFormatUtils.formatFloatPair(rentPriceSeekBar.getSelectedRange());
		filter.areaRange = HouseFormatUtils.formatFloatPair(areaSeekBar.getSelectedRange());
		filter.model = (String) modelView.getSelectTag();

		AreaEntity street = (AreaEntity) streetView.getSelectTag();
		filter.streetCode = street != null ? street.code() : null;
		// Selected facility tags are joined with "|". For example, tags x and y give "x|y".
		filter.facilities = CollectionUtils.join(facilitiesView.getSelectTags(), "|");
		
		if(listener != null){
			listener.onFilterChanged(filter);
		}
	
		// Dismisses even when no listener is registered.
		dismiss();
	}
	
	/**
	 * Checking loads the city's districts and shows the container. Unchecking only hides it and
	 * keeps the previous items and selection, which collectFilter still reads.
	 */
	public void onDistrictChecked(String cityCode, boolean checked) {
		if(checked){
			List<AreaEntity> districts = cityDb.getAreas(cityCode);
			fillSelectView(districtView, districts);
		}
		getContent().findViewById(R.id.district_container).setVisibility(checked
				? View.VISIBLE : View.GONE);
	}

	/**
	 * Clears the controls only: filter and the listener are left untouched until the next
	 * collectFilter.
	 */
	final void resetFilter() {
		districtView.clearSelection();
		streetView.setVisibility(View.GONE);
		streetView.clearSelection();
		rentPriceSeekBar.resetRange();
		areaSeekBar.resetRange();
		facilitiesView.clearSelection();
		modelView.clearSelection();
	}
	
	public void setListener(FilterListener listener){
		this.listener = listener;
	}

	public interface FilterListener{
		void onFilterChanged(FilterParams criteria);
	}

	void initFacilities() {
		// The facility choices are filled by TraitsSyncHelper, with null as the second argument.
		TraitsSyncHelper.syncRentHouseFacilities(facilitiesView, null);
	}
}
