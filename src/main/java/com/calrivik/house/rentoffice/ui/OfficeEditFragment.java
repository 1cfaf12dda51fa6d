/*
 * Builds and drives the publish form for a rental office, either a new one or a passed-in one
 * being edited. onCreateView picks create mode from whether the office is null and supplies a
 * default office before delegating to the base fragment. Picker rows are wired to listener
 * classes, and the community picker result comes back through onActivityResult to fill name,
 * address and area. validateForm copies typed values into the shared office and checks required
 * fields, while loadHouse does the reverse for existing data. showImages sends an update request
 * and uploadImages an upload request, each with the verification phone and code.
 */
package com.calrivik.house.rentoffice.ui;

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
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.utils.HouseFormatUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OfficeEditFragment extends PublishFormFragment {

    /**
     * Request code checked in onActivityResult. Only a result with this code and RESULT_OK is read
     * as a picked community; every other result goes to the image picker.
     */
    public static final int REQUEST_COMMUNITY = 100;
    InputLabelEditHolder nameInput;
    InputLabelEditHolder districtInput;
    InputLabelEditRow addressInput;
    InputLabelUnitHolder floorageInput;
    InputLabelEditHolder typeInput;  //类型
    InputLabelEditHolder levelInput; //等级
    FloorInputField storeyInput;  //几层/共几层
    InputLabelEditHolder decCaseInput;
    InputLabelUnitHolder pmsInput;

    InputLabelUnitHolder rentInput;

    InputLabelEditRow contactNameInput, contactPhoneInput;


    /**
     * The one model object shared by every step: defaulted in onCreateView, written by
     * validateForm and the community result, read by loadHouse and sent by showImages or
     * uploadImages.
     */
    Office office;

    /**
     * A null office makes onCreateView switch to create mode with a fresh default office.
     */
    public static OfficeEditFragment newInstance(Office office) {
        OfficeEditFragment fragment = new OfficeEditFragment();
        fragment.office = office;
        return fragment;
    }

    @Override
    protected List<View> getFormViews() {
        nameInput = new InputLabelEditHolder(getActivity(), "写字楼名称", "(必填)");
        districtInput = new InputLabelEditHolder(getActivity(), "区域", "(必填)");
        addressInput = new InputLabelEditRow(getActivity(), "详细地址", "(必填)");

        floorageInput = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米");
        typeInput = new InputLabelEditHolder(getActivity(), "类型", "");
        levelInput = new InputLabelEditHolder(getActivity(), "级别", "");
        storeyInput = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层");
        decCaseInput = new InputLabelEditHolder(getActivity(), "装修类型", "");

        pmsInput = new InputLabelUnitHolder(getActivity(), "物业费", "", "元/㎡·月");

        rentInput = new InputLabelUnitHolder(getActivity(), "租金", "(必填)", "元/月");

        contactNameInput = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名");
        contactPhoneInput = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话");
        // The phone row also serves as contactHolder, whose text is sent as the verification phone
        // alongside the SMS code.
        contactHolder = contactPhoneInput;
        codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码");
        imagesHolder = new InputLabelImagesHolder(getActivity());
        // Views listed here are dropped from the form only in create mode.
        View[] editModeGones = new View[]{
                typeInput.root
        };
        // Wrapped in a new ArrayList so removeAll below can drop rows; the fixed-size list from
        // Arrays.asList would throw on removal.
        ArrayList<View> formViews = new ArrayList<>(Arrays.asList(
                nameInput.root, districtInput.root, addressInput.root,
                floorageInput.root, typeInput.root, levelInput.root,
                storeyInput.root, decCaseInput.root,
                pmsInput.root,
                rentInput.root,
                contactNameInput.root,
                contactPhoneInput.root,
                codeHolder.root,
                imagesHolder.root
        ));

        // The type row is left out when a new office is created.
        if (createMode) {
            formViews.removeAll(Arrays.asList(editModeGones));
        }
        // Floorage, rent and property fee accept decimals. The total-floor field takes whole
        // numbers only, and the current-floor field keeps its default input type.
        floorageInput.editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        rentInput.editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        storeyInput.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        pmsInput.editText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        contactPhoneInput.editText.setInputType(InputType.TYPE_CLASS_PHONE);

        // validateForm never reads the name or district text fields, so office.name() and
        // districtCode() must be set elsewhere, such as by the community result in
        // onActivityResult.
        nameInput.root.setOnClickListener(new OpenCommunityListListener(this));
        districtInput.root.setOnClickListener(new AreaPickerClickListener(this));
        decCaseInput.root.setOnClickListener(new DecorationPickerClickListener(this));
        levelInput.root.setOnClickListener(new OfficeLevelClickListener(this));
        typeInput.root.setOnClickListener(new OfficeTypeClickListener(this));
        return formViews;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create mode and the default office are fixed before delegating to the base class, since
        // getFormViews reads createMode and validateForm writes into office.contact(), which
        // therefore must not be null.
        createMode = office == null;
        if (office == null) {
            // A new office is marked not-for-sale and takes the city code saved in HousePrefs.
            office = new Office();
            office.isSell(false);
            office.cityCode(HousePrefs.getCityCode());
        }
        if (office.contact() == null) {
            office.contact(new Contact());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COMMUNITY && resultCode == Activity.RESULT_OK) {
            Community community = (Community) data.getSerializableExtra("IntentKey_Community");

            // The picked community overwrites name and address. District and street codes and the
            // area text change only when the community has a non-empty district code; otherwise
            // the earlier area choice stays.
            office.name(community.name());
            office.address(community.address());
            if (!TextUtils.isEmpty(community.districtCode())) {
                office.districtCode(community.districtCode());
                office.streetCode(community.streetCode());

                CityDBManager.AreaEntity districtEntity = CityDBManager.getInstance(getActivity()).findArea(office.districtCode());
                CityDBManager.AreaEntity streetEntity = CityDBManager.getInstance(getActivity()).findArea(office.streetCode());
                // District and street names are joined with no separator, and a code not found in
                // the city database adds nothing. For example, a found district with a missing
                // street gives just the district name.
                String text = (districtEntity == null ? "" : districtEntity.name()) + (streetEntity == null ? "" : streetEntity.name());
                districtInput.editText.setText(text);
            }
            nameInput.editText.setText(office.name());
            addressInput.editText.setText(office.address());
        } else {
            // Any other result, including a cancelled community pick, is passed to the image
            // picker.
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected boolean validateForm() {
        // Every field is copied into office before any check runs, so a failed validation still
        // leaves the typed values on the object.
        boolean result = false;
        office.address(addressInput.editText.getText().toString());
        office.pmsPrice(readFloat(pmsInput.editText, 0));

        office.floorage(readFloat(floorageInput.editText, 0));
        office.monthPrice(readFloat(rentInput.editText, 0));
        office.contact().name(contactNameInput.editText.getText().toString());
        office.contact().phone(contactPhoneInput.editText.getText().toString());

        String floorStr = storeyInput.floorEdit.getText().toString();
        String unitStr = storeyInput.totalFloorEdit.getText().toString();

        // Joined as floor/total: 3 and 12 give "3/12", and 3 with an empty total gives "3/". Both
        // empty give "/", whose length of 1 counts as no storey and is stored as null.
        office.storey(String.format("%s/%s", floorStr, unitStr));
        if (office.storey().length() <= 1) {
            office.storey(null);
        }

        // Checks run in this fixed order and stop at the first failure, showing its toast.
        // Floorage and rent must be above zero, while property fee and contact name are optional.
        if (TextUtils.isEmpty(office.name())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_office);
        } else if (TextUtils.isEmpty(office.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(office.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (office.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (office.monthPrice() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_rent_price);
        } else if (TextUtils.isEmpty(office.contact().phone())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_contact_phone);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Fills the rows from an existing office, the reverse of validateForm.
     */
    @Override
    protected void loadHouse() {
        showImageUrls(office.pictures());
        nameInput.editText.setText(office.name());
        CityDBManager.AreaEntity districtEntity = CityDBManager.getInstance(getActivity()).findArea(office.districtCode());
        CityDBManager.AreaEntity streetEntity = CityDBManager.getInstance(getActivity()).findArea(office.streetCode());
        String districtStr = (districtEntity == null ? "" : districtEntity.name()) + (streetEntity == null ? "" : streetEntity.name());
        districtInput.editText.setText(districtStr);
        addressInput.editText.setText(office.address());
        // Values at or below 0.0001 leave the field empty instead of showing 0.
        if (office.floorage() > 0.0001f) {
            floorageInput.editText.setText(HouseFormatUtils.formatNumber(office.floorage()));
        }
        typeInput.editText.setText(office.type());
        levelInput.editText.setText(office.level());
        // The stored storey is split on "/" into current and total floor. A null result or a
        // missing second part leaves the matching field blank.
        String[] storeys = CollectionUtils.split(office.storey(), "/");
        storeyInput.floorEdit.setText(storeys == null || storeys.length <= 0 ? "" : storeys[0]);
        storeyInput.totalFloorEdit.setText(storeys == null || storeys.length <= 1 ? "" : storeys[1]);

        decCaseInput.editText.setText(office.decCase());
        if (office.pmsPrice() > 0.0001f) {
            pmsInput.editText.setText(HouseFormatUtils.formatNumber(office.pmsPrice()));
        }
        if (office.monthPrice() > 0.0001f) {
            rentInput.editText.setText(CollectionUtils.formatFloat(office.monthPrice()));
        }
        if (office.contact() != null) {
            contactNameInput.editText.setText(office.contact().name());
            contactPhoneInput.editText.setText(office.contact().phone());
        }
    }

    @Override
    protected void showImages(List<String> imageList) {
        // Stores the image list on the office, then sends an update for the office's id with the
        // SMS code and the phone from contactHolder. Progress is shown, and the reply goes to
        // OfficeUpdateCallback.
        office.pictures(imageList);
        OfficesUpdateParam apiParam = new OfficesUpdateParam();
        apiParam.office(office);
        apiParam.id(office.id());
        apiParam.verifyCode(codeHolder.editText.getText().toString());
        apiParam.verifyPhone(contactHolder.editText.getText().toString());
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        OfficeApi.updateOffice(apiParam, new OfficeUpdateCallback(this));
    }

    @Override
    protected void uploadImages(List<String> imageList) {
        // Stores the image list, then submits the whole office through OfficeApi.uploadOffice with
        // the verification phone and code. Progress is shown, and the reply goes to
        // OfficeUploadCallback.
        office.pictures(imageList);
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        OfficeApi.uploadOffice(office, contactHolder.editText.getText().toString(), codeHolder.editText.getText().toString(), new OfficeUploadCallback(this));
    }



}
