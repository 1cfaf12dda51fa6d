/*
 * Builds and runs the form for publishing or editing a house record held in the house field.
 * onCreateView chooses create or edit mode and makes sure house and its contact exist.
 * getFormViews then creates the rows, drops the detail rows in create mode, and wires the picker
 * listeners. loadHouse copies house into the rows, and validateForm copies them back and checks
 * the required values. uploadImages sends house through the upload API, and showImages sends it
 * through the update API together with its id. Picked communities arrive in onActivityResult, and
 * other results go to the image picker.
 */
package com.calrivik.house.oldhouse.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hg.android.app.BaseActivity;
import com.hg.android.utils.CollectionUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.api.OldHouseApi;
import com.hg.api.model.Community;
import com.hg.api.model.Contact;
import com.hg.api.model.OldHouse;
import com.hg.api.model.Parking;
import com.hg.api.param.OldHousesUpdateParam;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishFormFragment;
import com.calrivik.house.ui.view.CodeInputRow;
import com.calrivik.house.ui.view.FloorInputField;
import com.calrivik.house.ui.view.InputLabelEditHolder;
import com.calrivik.house.ui.view.InputLabelEditRow;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.ui.view.InputLabelTagsHolder;
import com.calrivik.house.ui.view.InputLabelUnitHolder;
import com.calrivik.house.ui.view.YearSelectField;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.utils.TraitsSyncHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OldHouseEditFragment extends PublishFormFragment {
    /**
     * Request code used by CommunityClickListener. onActivityResult compares against it to tell a
     * community result from image picker results.
     */
    public static final int REQUEST_COMMUNITY = 100;
    InputLabelEditHolder structureField;
    InputLabelEditHolder typeField;
    InputLabelUnitHolder propertyYearsField;
    InputLabelEditRow plotRatioField;
    InputLabelUnitHolder greenRatioField;
    InputLabelEditRow parkingCountField;
    InputLabelEditHolder parkingTypeField;
    InputLabelEditRow pmsNameField;
    InputLabelUnitHolder pmsPriceField;
    /**
     * The record shown in the form. Picker handlers and the API callbacks in this package read and
     * write it through their owner field. newInstance sets it, and onCreateView replaces null with
     * a new record.
     */
    OldHouse house;
    InputLabelEditHolder communityField;
    InputLabelEditHolder districtField;
    InputLabelEditRow addressField;
    YearSelectField buildYearField;
    InputLabelUnitHolder floorageField;
    InputLabelEditHolder modelField;
    InputLabelEditRow buildNoField;
    InputLabelEditRow unitNoField;
    InputLabelEditRow roomNoField;
    FloorInputField storeyField;
    InputLabelUnitHolder storeyHeightField;
    InputLabelEditHolder ratioField;
    InputLabelTagsHolder.ToggleGroupField gasTypeField;
    InputLabelEditHolder decCaseField;
    InputLabelEditHolder decStyleField;
    YearSelectField decYearField;
    InputLabelTagsHolder.InputLabelTagsHolderBuilder traitsField;
    InputLabelEditRow contactNameField;
    InputLabelEditRow contactPhoneField;
    InputLabelUnitHolder totalPriceField;
    InputLabelUnitHolder gainRateField;
    InputLabelEditHolder directionField;

    @Override
    protected List<View> getFormViews() {
        communityField = new InputLabelEditHolder(getActivity(), "小区", "(必填)");
        districtField = new InputLabelEditHolder(getActivity(), "区域", "(必填)");
        addressField = new InputLabelEditRow(getActivity(), "详细地址", "(必填)");
        floorageField = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米");
        modelField = new InputLabelEditHolder(getActivity(), "户型", "(必填)");
        totalPriceField = new InputLabelUnitHolder(getActivity(), "总价", "(必填)", "万元");
        directionField = new InputLabelEditHolder(getActivity(), "朝向", "请选择朝向");
        gainRateField = new InputLabelUnitHolder(getActivity(), "得房率", "", "%");
        buildNoField = new InputLabelEditRow(getActivity(), "楼栋号", "");
        unitNoField = new InputLabelEditRow(getActivity(), "单元号", "");
        roomNoField = new InputLabelEditRow(getActivity(), "房间号", "");
        storeyField = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层");
        storeyHeightField = new InputLabelUnitHolder(getActivity(), "层高", "", "米");
        ratioField = new InputLabelEditHolder(getActivity(), "梯户配比", "");
        gasTypeField = new InputLabelTagsHolder.ToggleGroupField(getActivity(), "双气");
        decCaseField = new InputLabelEditHolder(getActivity(), "装修类型", "");
        decStyleField = new InputLabelEditHolder(getActivity(), "装修风格", "");
        decYearField = new YearSelectField(getActivity(), "装修时间", "", "年");
        traitsField = new InputLabelTagsHolder.InputLabelTagsHolderBuilder(getActivity(), "请选择特色(多选)");
        buildYearField = new YearSelectField(getActivity(), "建筑年代", "", "年");
        typeField = new InputLabelEditHolder(getActivity(), "住宅类型", "");
        structureField = new InputLabelEditHolder(getActivity(), "房屋结构", "");
        propertyYearsField = new InputLabelUnitHolder(getActivity(), "产权", "", "年");
        plotRatioField = new InputLabelEditRow(getActivity(), "容积率", "");
        greenRatioField = new InputLabelUnitHolder(getActivity(), "绿化率", "", "%");
        parkingCountField = new InputLabelEditRow(getActivity(), "车位数量", "");
        parkingTypeField = new InputLabelEditHolder(getActivity(), "车位类型", "");
        pmsNameField = new InputLabelEditRow(getActivity(), "物业公司", "");
        pmsPriceField = new InputLabelUnitHolder(getActivity(), "物业费", "", "元/㎡·月");
        contactNameField = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名");
        contactPhoneField = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话");
        // The phone row doubles as the verification phone. showImages and uploadImages read
        // contactHolder's text and send it with the code typed into codeHolder.
        contactHolder = contactPhoneField;
        // codeHolder and imagesHolder are inherited fields. They must be assigned here because
        // their roots go into allFields below.
        codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码");
        imagesHolder = new InputLabelImagesHolder(getActivity());

        // The list is wrapped in an ArrayList because Arrays.asList returns a fixed-size list.
        // Calling removeAll on that list in create mode would throw UnsupportedOperationException.
        List<View> allFields = new ArrayList<>(Arrays.asList(
                communityField.root, districtField.root, addressField.root, floorageField.root,
                modelField.root, totalPriceField.root, directionField.root, gainRateField.root,
                buildNoField.root, unitNoField.root, roomNoField.root, storeyField.root, storeyHeightField.root,
                ratioField.root, gasTypeField.root, decCaseField.root, decStyleField.root, decYearField.root,
                traitsField.root, buildYearField.root, typeField.root, structureField.root,
                propertyYearsField.root, plotRatioField.root, greenRatioField.root,
                parkingCountField.root, parkingTypeField.root, pmsNameField.root, pmsPriceField.root,
                contactNameField.root, contactPhoneField.root,
                codeHolder.root,
                imagesHolder.root
        ));

        // These are the detail rows shown only when editing an existing record. In create mode all
        // seventeen are removed from allFields.
        List<View> editModeFields = Arrays.asList(
                gainRateField.root, storeyHeightField.root, ratioField.root, gasTypeField.root,
                decCaseField.root, decStyleField.root, decYearField.root, traitsField.root,
                typeField.root, structureField.root,
                propertyYearsField.root, plotRatioField.root, greenRatioField.root,
                parkingCountField.root, parkingTypeField.root, pmsNameField.root,
                pmsPriceField.root
        );

        // A newly published house only shows the basic fields
        if (createMode) {
            allFields.removeAll(editModeFields);
        }

        // Caps the selection at three traits. The sync call then marks the traits already on
        // house, which relies on onCreateView having made house non-null.
        traitsField.tagsView.setMaxSelectCount(3);
        TraitsSyncHelper.syncOldHouseTraits(traitsField.tagsView, house.traits());
        // Labels and stored values are parallel arrays. "heat" and "natgas" must match the keys
        // used in loadHouse and validateForm.
        gasTypeField.toggleView.setOptions(new String[]{"暖气", "天然气"}, new String[]{"heat", "natgas"});
        traitsField.tagsView.setMaxSelectCount(3);

        // Measures, prices and ratios get a decimal keyboard. Total floors, property years and
        // parking count accept whole numbers only, matching the readInt calls in validateForm.
        floorageField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        totalPriceField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        gainRateField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        storeyField.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        storeyHeightField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        propertyYearsField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        plotRatioField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        greenRatioField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        parkingCountField.editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        pmsPriceField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        contactPhoneField.editText.setInputType(InputType.TYPE_CLASS_PHONE);
        // These rows open pickers instead of accepting typed text. Each listener gets this
        // fragment so its result can update house and the row's text.
        communityField.root.setOnClickListener(new CommunityClickListener(this));
        districtField.root.setOnClickListener(new DistrictClickListener(this));
        buildYearField.root.setOnClickListener(new BuildYearClickListener(this));
        modelField.root.setOnClickListener(new CommunityPickClickListener(this));
        directionField.root.setOnClickListener(new DirectionPickClickListener(this));
        decCaseField.root.setOnClickListener(new DecorationPickClickListener(this));
        decStyleField.root.setOnClickListener(new StylePickClickListener(this));
        decYearField.root.setOnClickListener(new YearPickClickListener(this));
        typeField.root.setOnClickListener(new TypePickClickListener(this));
        structureField.root.setOnClickListener(new StructClickListener(this));
        parkingTypeField.root.setOnClickListener(new ParkingTypeClickListener(this));
        ratioField.root.setOnClickListener(new RatioClickListener(this));
        return allFields;
    }

    /**
     * Copies house into the rows. A float value at or below 0.0001 counts as unset and leaves its
     * row empty, so a stored 0 shows the hint instead of "0".
     */
    @Override
    protected void loadHouse() {
        showImageUrls(house.pictures());
        communityField.editText.setText(house.communityName());
        // The district text is the district name followed by the street name. A code with no
        // matching area adds an empty string; for example, an unknown street code shows only the
        // district name.
        CityDBManager.AreaEntity town = CityDBManager.getInstance(getActivity()).findArea(house.districtCode());
        CityDBManager.AreaEntity area = CityDBManager.getInstance(getActivity()).findArea(house.streetCode());
        districtField.editText.setText((town != null ? town.name() : "") + (area != null ? area.name() : ""));
        addressField.editText.setText(house.address());
        if (house.floorage() > 0.0001f) {
            floorageField.editText.setText(HouseFormatUtils.formatNumber(house.floorage()));
        }
        modelField.editText.setText(HouseFormatUtils.formatHouseModel(house.model()));

        if (house.totalPrice() > 0.0001f) {
            totalPriceField.editText.setText(HouseFormatUtils.formatWan(house.totalPrice()));
        }

        directionField.editText.setText(house.direction());
        if (house.gainRate() > 0.0001f) {
            // Gain rate is stored as a fraction and shown as a percentage: 0.85 becomes 85 before
            // formatting. validateForm divides by 100 again.
            gainRateField.editText.setText(HouseFormatUtils.formatNumber(house.gainRate() * 100.0f));
        }
        buildNoField.editText.setText(house.buildNo());
        unitNoField.editText.setText(house.unitNo());
        roomNoField.editText.setText(house.roomNo());
        // storey is stored as "floor/total"; for example, "12/30" puts 12 and 30 into the two
        // boxes. A missing part leaves its box empty.
        String[] floors = CollectionUtils.split(house.storey(), "/");
        storeyField.floorEdit.setText(floors != null && floors.length > 0 ? floors[0] : "");
        storeyField.totalFloorEdit.setText(floors != null && floors.length > 1 ? floors[1] : "");
        if (house.storeyHeight() > 0.0001f) {
            storeyHeightField.editText.setText(HouseFormatUtils.formatNumber(house.storeyHeight()));
        }
        ratioField.editText.setText(HouseFormatUtils.formatBuildingUnitPlain(house.ratio()));

        // Turns the two booleans into the selected keys for the toggle group. These are the same
        // keys passed to setOptions in getFormViews.
        ArrayList<String> values = new ArrayList<>();
        if (house.heating()) {
            values.add("heat");
        }

        if (house.natgas()) {
            values.add("natgas");
        }

        gasTypeField.toggleView.setSelectedValues(values);
        decCaseField.editText.setText(house.decCase());
        decStyleField.editText.setText(house.decStyle());

        // Hides the decoration style row when the decoration case equals "毛坯". Any other value,
        // including an empty one, shows the row.
        if ("毛坯".equals(house.decCase())) {
            decStyleField.root.setVisibility(View.GONE);
        } else {
            decStyleField.root.setVisibility(View.VISIBLE);
        }

        decYearField.editText.setText(house.decYear());
        buildYearField.editText.setText(house.buildYear());
        typeField.editText.setText(house.type());
        structureField.editText.setText(house.structure());
        // Property years of 0 or less leave the row empty.
        if (house.years() > 0) {
            propertyYearsField.editText.setText("" + house.years());
        }

        if (house.plotRatio() > 0.0001f) {
            plotRatioField.editText.setText(HouseFormatUtils.formatNumber(house.plotRatio()));
        }

        if (house.greenRatio() > 0.0001f) {
            greenRatioField.editText.setText(HouseFormatUtils.formatNumber(house.greenRatio() * 100.0f));
        }

        // Count and type are shown together, and only when the count is positive. A parking type
        // stored with a zero count is therefore not displayed.
        if (house.parking() != null && house.parking().count() > 0) {
            parkingCountField.editText.setText("" + house.parking().count());
            parkingTypeField.editText.setText(house.parking().type());
        }

        pmsNameField.editText.setText(house.pmsName());


        if (house.pmsPrice() > 0.0001f) {
            pmsPriceField.editText.setText(HouseFormatUtils.formatNumber(house.pmsPrice()));
        }

        if (house.contact() != null) {
            contactNameField.editText.setText(house.contact().name());
            contactPhoneField.editText.setText(house.contact().phone());
        }
    }

    /**
     * Passing null leaves house unset. onCreateView treats that as create mode and makes a new
     * record for the saved city.
     */
    public static OldHouseEditFragment newInstance(OldHouse house) {
        OldHouseEditFragment fragment = new OldHouseEditFragment();
        fragment.house = house;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // getFormViews and loadHouse dereference house and house.contact() without null checks,
        // so both are ensured before the base view is built.
        createMode = house == null;
        if (house == null) {
            house = new OldHouse();
            house.cityCode(HousePrefs.getCityCode());
        }

        if (house.contact() == null) {
            house.contact(new Contact());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Copies the typed values into house, then checks the required values in a fixed order and
     * shows a toast only for the first failure. house is changed even when the check fails.
     * communityName, districtCode and model are not read from their text fields here, so only what
     * earlier code stored on house is checked.
     */
    @Override
    protected boolean validateForm() {
        boolean valid = false;
        house.address(addressField.editText.getText().toString());
        house.floorage(readFloat(floorageField.editText, 0.0f));
        // The total price is entered in units of ten thousand
        house.totalPrice(readFloat(totalPriceField.editText, 0.0f) * 10000);

        // Gain rate is entered as a percentage, so an entry of 85 is stored as 0.85.
        house.gainRate(readFloat(gainRateField.editText, 0.0f) / 100.0f);
        house.buildNo(buildNoField.editText.getText().toString());
        house.unitNo(unitNoField.editText.getText().toString());
        house.roomNo(roomNoField.editText.getText().toString());

        String f = storeyField.floorEdit.getText().toString();
        String total = storeyField.totalFloorEdit.getText().toString();
        // If both boxes are empty, the format gives "/", whose length is 1, so null is stored. A
        // single filled box, such as "3/", is kept as it is.
        house.storey(String.format("%s/%s", f, total));
        if (house.storey().length() <= 1) {
            house.storey(null);
        }

        house.storeyHeight(readFloat(storeyHeightField.editText, 0.0f));
        house.heating(gasTypeField.toggleView.isSelected("heat"));
        house.natgas(gasTypeField.toggleView.isSelected("natgas"));

        List traits = traitsField.tagsView.getSelectTags();
        house.traits(traits);
        house.buildYear(buildYearField.editText.getText().toString());
        house.years(readInt(propertyYearsField.editText, 0));
        house.plotRatio(readFloat(plotRatioField.editText, 0.0f));
        // Green ratio uses the same percentage-to-fraction conversion as gain rate.
        house.greenRatio(readFloat(greenRatioField.editText, 0.0f) / 100.0f);
        // A Parking object is created here when missing, because the count is written even if no
        // parking type was ever picked.
        if (house.parking() == null) {
            house.parking(new Parking());
        }
        house.parking().count(readInt(parkingCountField.editText, 0));
        house.pmsName(pmsNameField.editText.getText().toString());
        house.pmsPrice(readFloat(pmsPriceField.editText, 0.0f));
        // contact is non-null here because onCreateView sets it when missing.
        house.contact().name(contactNameField.editText.getText().toString());
        house.contact().phone(contactPhoneField.editText.getText().toString());

        // The cap is in yuan, so 100000000 matches an entry of 10000. For example, an entry of
        // 12000 becomes 120000000 and is rejected before any required-field check.
        if (house.totalPrice() > 100000000) {
            ToastUtil.showText(getActivity(), "总价不能超过1亿");
        } else if (TextUtils.isEmpty(house.communityName())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_community);
        } else if (TextUtils.isEmpty(house.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(house.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (TextUtils.isEmpty(house.model())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_model);
        } else if (house.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (house.totalPrice() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_total_price);
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Sends an update for the existing record. It stores the image URLs on house, then passes the
     * whole house, its id, the verification code and the phone. OldHouseUpdateCallback dismisses
     * the progress shown here.
     */
    @Override
    protected void showImages(List<String> urls) {
        house.pictures(urls);
        OldHousesUpdateParam parama = new OldHousesUpdateParam();
        parama.house(house);
        parama.id(house.id());
        parama.verifyCode(codeHolder.editText.getText().toString());
        parama.verifyPhone(contactHolder.editText.getText().toString());
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        OldHouseApi.updateOldHouse(parama, new OldHouseUpdateCallback(this));
    }

    /**
     * Sends house with its image list, the phone and the verification code to the upload API.
     * OldHouseUploadCallback dismisses the progress shown here.
     */
    @Override
    protected void uploadImages(List<String> images) {
        house.pictures(images);
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        OldHouseApi.uploadOldHouse(house, contactHolder.editText.getText().toString(), codeHolder.editText.getText().toString(), new OldHouseUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful community request is handled here. Any other request, and a community
        // pick that did not return RESULT_OK, goes to the image picker.
        if (requestCode == REQUEST_COMMUNITY && resultCode == Activity.RESULT_OK) {
            Community community = (Community) data.getSerializableExtra("IntentKey_Community");
            // Community name and address always replace the current values. District and street
            // codes change only when the community has a district code; otherwise the earlier
            // district choice stays.
            house.communityName(community.name());
            house.address(community.address());
            if (!TextUtils.isEmpty(community.districtCode())) {
                house.districtCode(community.districtCode());
                house.streetCode(community.streetCode());
                CityDBManager.AreaEntity town = CityDBManager.getInstance(getActivity()).findArea(house.districtCode());
                CityDBManager.AreaEntity area = CityDBManager.getInstance(getActivity()).findArea(house.streetCode());
                // Builds the district text the same way as loadHouse: district name plus street
                // name, with an empty string for any code that has no matching area.
                String districtText = (town != null ? town.name() : "") + (area != null ? area.name() : "");
                districtField.editText.setText(districtText);
            }
            communityField.editText.setText(house.communityName());
            addressField.editText.setText(house.address());
        } else {
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
