/*
 * Builds and drives the form for publishing a new office or editing an existing one. newInstance
 * supplies the office to edit, or none for a new one, and onCreateView then decides createMode and
 * fills in a fresh Office with the sell flag and city code. getFormViews builds the rows and wires
 * pick listeners that write choices straight into the shared office field, while loadHouse fills
 * the rows from an existing office. validateForm copies typed rows into office and checks required
 * values; showImages then sends an update and uploadImages a new publish, each with the
 * verification code and phone from the form.
 */
package com.calrivik.house.oldoffice.ui;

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
import com.hg.api.OfficeApi;
import com.hg.api.model.Community;
import com.hg.api.model.Contact;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesUpdateParam;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishFormFragment;
import com.calrivik.house.ui.view.CodeInputRow;
import com.calrivik.house.ui.view.FloorInputField;
import com.calrivik.house.ui.view.InputLabelEditHolder;
import com.calrivik.house.ui.view.InputLabelEditRow;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.ui.view.InputLabelUnitHolder;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OldOfficeEditFragment extends PublishFormFragment {
    /**
     * Request code for the community list opened by CommunityPickListener; onActivityResult uses
     * it to tell community results from image picker results.
     */
    public static final int REQUEST_CODE_COMMUNITY = 100;
    /**
     * The office being edited: set by newInstance, replaced with a new Office in onCreateView when
     * null, and mutated directly by the pick listeners and callbacks in this package.
     */
    Office office;

    InputLabelEditHolder nameField;
    InputLabelEditHolder districtField;
    InputLabelEditRow addressField;
    FloorInputField floorFields;
    InputLabelUnitHolder floorageField;
    InputLabelEditRow contactNameField;
    InputLabelUnitHolder totalPriceField;
    InputLabelEditRow contactPhoneField;
    InputLabelUnitHolder managementFeeField;
    InputLabelEditHolder decorationField;
    InputLabelEditHolder typeField;
    InputLabelEditHolder levelField;

    @SuppressWarnings("ConstantConditions")
    @Override
    protected List<View> getFormViews() {
        // Rows appear on screen in this order. Each field is assigned inside the array so later
        // code can reach it. contactHolder and codeHolder are the inherited fields used for the
        // verification code.
        View[] allViews = new View[]{
                (nameField = new InputLabelEditHolder(getActivity(), "写字楼名称", "(必填)")).root,
                (districtField = new InputLabelEditHolder(getActivity(), "区域", "(必填)")).root,
                (addressField = new InputLabelEditRow(getActivity(), "详细地址", "(必填)")).root,
                (floorageField = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米")).root,
                (typeField = new InputLabelEditHolder(getActivity(), "类型", "")).root,
                (levelField = new InputLabelEditHolder(getActivity(), "级别", "")).root,
                (floorFields = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层")).root,
                (decorationField = new InputLabelEditHolder(getActivity(), "装修类型", "")).root,
                (managementFeeField = new InputLabelUnitHolder(getActivity(), "物业费", "", "元/㎡·月")).root,
                (totalPriceField = new InputLabelUnitHolder(getActivity(), "总价", "(必填)", "万元")).root,
                (contactNameField = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名")).root,
                (contactPhoneField = contactHolder = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话")).root,
                (codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码")).root,
                (imagesHolder = new InputLabelImagesHolder(getActivity())).root
        };

        View[] hideViews = new View[]{
                typeField.root
        };

        // Copied into an ArrayList because the list from Arrays.asList has a fixed size and cannot
        // have elements removed.
        List<View> modelViews = new ArrayList<>(Arrays.asList(allViews));
        // the type row is left out when publishing a new office
        if (createMode) {
            modelViews.removeAll(Arrays.asList(hideViews));
        }

        // Floorage, total price and management fee accept decimals; the total floor count takes
        // whole digits only, and the current floor edit keeps its own input type.
        floorageField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        totalPriceField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        floorFields.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        managementFeeField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

        contactPhoneField.editText.setInputType(InputType.TYPE_CLASS_PHONE);

        // These rows open pickers instead of taking free text; each listener holds this fragment
        // and writes the choice into office and into the row.
        nameField.root.setOnClickListener(new CommunityPickListener(this));
        districtField.root.setOnClickListener(new DistrictPickListener(this));
        decorationField.root.setOnClickListener(new DecorationPickListener(this));
        levelField.root.setOnClickListener(new LevelPickListener(this));
        typeField.root.setOnClickListener(new TypePickListener(this));

        return modelViews;
    }

    @Override
    protected void loadHouse() {
        // Relies on office being non-null, as onCreateView ensures.
        showImageUrls(office.pictures());
        nameField.editText.setText(office.name());
        // District and street names are looked up by code in the local city database; a code with
        // no match contributes an empty string, so a missing street still shows the district name
        // alone.
        CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(office.districtCode());
        CityDBManager.AreaEntity area = CityDBManager.getInstance(getActivity()).findArea(office.streetCode());
        String districtName = (district == null ? "" : district.name()) + (area == null ? "" : area.name());
        districtField.editText.setText(districtName);
        addressField.editText.setText(office.address());
        // Values at or below 0.0001 count as unset and leave the row empty, so an office with
        // floorage 0 shows the hint instead of a zero.
        if (office.floorage() > 0.0001F)
            floorageField.editText.setText(HouseFormatUtils.formatNumber(office.floorage()));

        typeField.editText.setText(office.type());
        levelField.editText.setText(office.level());
        // storey is split on the slash into current and total floor; with fewer than two parts the
        // missing edits are left empty.
        String[] floors = CollectionUtils.split(office.storey(), "/");
        floorFields.floorEdit.setText(floors != null && floors.length > 0 ? floors[0] : "");
        floorFields.totalFloorEdit.setText(floors != null && floors.length > 1 ? floors[1] : "");
        decorationField.editText.setText(office.decCase());
        if (office.pmsPrice() > 0.0001F)
            managementFeeField.editText.setText(HouseFormatUtils.formatNumber(office.pmsPrice()));
        // Total price is shown through formatWan, while validateForm multiplies the typed value by
        // 10000 before storing it.
        if (office.totalPrice() > 0.0001F)
            totalPriceField.editText.setText(HouseFormatUtils.formatWan(office.totalPrice()));
        // Contact rows are filled only when the office carries a contact.
        if (office.contact() != null) {
            contactNameField.editText.setText(office.contact().name());
            contactPhoneField.editText.setText(office.contact().phone());
        }
    }

    /**
     * Passing null leaves office unset, which onCreateView treats as create mode; the office is
     * held in a plain field, not in the fragment arguments.
     */
    public static OldOfficeEditFragment newInstance(Office office) {
        OldOfficeEditFragment fragment = new OldOfficeEditFragment();
        fragment.office = office;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be decided before office is replaced below, since after that office is never null.
        createMode = office == null;

        if (office == null) {
            office = new Office();
            // A new office starts as a sale listing in the city saved in HousePrefs.
            office.isSell(true);
            office.cityCode(HousePrefs.getCityCode());
        }

        // Guarantees a Contact, so validateForm can set name and phone on office.contact() without
        // a null check.
        if (office.contact() == null) {
            office.contact(new Contact());
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean validateForm() {
        // Every typed row is copied into office before checking, so office reflects the form even
        // when validation fails; checks run in a fixed order and only the first failure is
        // toasted.
        boolean valid = false;

        // Name, district, level, type and decoration are not read here; they reach office only
        // through the pickers or the loaded office.
        office.address(addressField.editText.getText().toString());
        office.pmsPrice(readFloat(managementFeeField.editText, 0));
        office.floorage(readFloat(floorageField.editText, 0));
        // The typed total price is multiplied by 10000, so 350 becomes 3,500,000, and any typed
        // value above 10000 exceeds the 1E8 limit checked below.
        office.totalPrice(readFloat(totalPriceField.editText, 0) * 10000);
        office.contact().name(contactNameField.editText.getText().toString());
        office.contact().phone(contactPhoneField.editText.getText().toString());
        String floorFrom = floorFields.floorEdit.getText().toString();
        String floorTo = floorFields.totalFloorEdit.getText().toString();
        // For example 5 and 20 give "5/20", and 5 alone gives "5/", which is kept.
        office.storey(String.format("%s/%s", floorFrom, floorTo));
        // only the separator is left when both floor fields are empty
        if (office.storey().length() <= 1) office.storey(null);

        // The price limit is checked before the required fields, so an oversized price is reported
        // even when other fields are empty.
        if (office.totalPrice() > (1E8F)) {
            ToastUtil.showText(getActivity(), "总价不能超过1亿");
        } else if (TextUtils.isEmpty(office.name())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_office);
        } else if (TextUtils.isEmpty(office.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(office.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (office.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (office.totalPrice() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_total_price);
        } else if (TextUtils.isEmpty(office.contact().phone())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_contact_phone);
        } else
            valid = true;

        return valid;
    }

    @Override
    protected void showImages(List<String> imagePaths) {
        // Stores the pictures on office and sends an update of the existing office with its id,
        // the typed verification code and the phone; OfficeUpdateCallback dismisses the progress
        // shown here.
        office.pictures(imagePaths);

        OfficesUpdateParam param = new OfficesUpdateParam();
        param.office(office);
        param.id(office.id());
        param.verifyCode(codeHolder.editText.getText().toString());
        param.verifyPhone(contactPhoneField.editText.getText().toString());

        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        OfficeApi.updateOffice(param, new OfficeUpdateCallback(this));
    }

    /**
     * Publishes a new office with the given pictures. contactHolder is the same row as
     * contactPhoneField.
     */
    @Override
    protected void uploadImages(List<String> imagePaths) {
        office.pictures(imagePaths);
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        // The phone read here equals the one validateForm copied into office.contact().
        OfficeApi.uploadOffice(office, contactHolder.editText.getText().toString(), codeHolder.editText.getText().toString(), new OfficeUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful community pick is handled here; any other result, including a
        // cancelled community pick, goes to the image picker.
        if (requestCode == REQUEST_CODE_COMMUNITY && resultCode == Activity.RESULT_OK) {
            // Name and address always take the community's values; district and street change only
            // when the community carries a district code, otherwise the earlier choice stays.
            Community community = (Community) data.getSerializableExtra("IntentKey_Community");
            office.name(community.name());
            office.address(community.address());
            if (!TextUtils.isEmpty(community.districtCode())) {
                office.districtCode(community.districtCode());
                office.streetCode(community.streetCode());

                CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(office.districtCode());
                CityDBManager.AreaEntity area = CityDBManager.getInstance(getActivity()).findArea(office.streetCode());
                String districtName = (district == null ? "" : district.name()) + (area == null ? "" : area.name());
                // Same lookup as in loadHouse: an unknown code contributes an empty string.
                districtField.editText.setText(districtName);
            }
            nameField.editText.setText(office.name());
            addressField.editText.setText(office.address());
        } else {
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
