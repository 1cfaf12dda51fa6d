/*
 * Builds and drives the form for publishing a new rent house or editing an existing one.
 * getFormViews creates the rows and wires each picker row to a click listener, and those listeners
 * write the picked values onto the shared house object. loadHouse fills the rows from house in
 * edit mode. validateForm copies the typed fields into house and checks the required ones.
 * uploadImages then publishes a new house and showImages sends an update, with
 * PublishResponseCallback and UpdateResponseCallback closing the screen on success. The community
 * choice comes back through onActivityResult.
 */
package com.calrivik.house.renthouse.ui;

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
import com.hg.api.RentHouseApi;
import com.hg.api.model.Community;
import com.hg.api.model.Contact;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesUpdateParam;
import com.calrivik.house.general.R;
import com.calrivik.house.publish.ui.PublishFormFragment;
import com.calrivik.house.ui.view.CodeInputRow;
import com.calrivik.house.ui.view.FloorInputField;
import com.calrivik.house.ui.view.InputLabelEditHolder;
import com.calrivik.house.ui.view.InputLabelEditRow;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.ui.view.InputLabelTagsHolder;
import com.calrivik.house.ui.view.InputLabelUnitHolder;
import com.calrivik.house.utils.CityDBManager;
import com.calrivik.house.utils.HouseFormatUtils;
import com.calrivik.house.utils.HousePrefs;
import com.calrivik.house.utils.TraitsSyncHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RentHouseEditFragment extends PublishFormFragment {

    /**
     * The form rows are package-visible so that the listener and callback classes can write picked
     * values into them directly.
     */
    InputLabelEditHolder communityView;
    InputLabelEditHolder districtView;
    InputLabelEditRow addressView;
    InputLabelEditRow buildNoView;
    InputLabelEditRow unitNoView;
    InputLabelEditRow roomNoView;
    FloorInputField storeyView;
    InputLabelEditHolder directionView;
    InputLabelEditHolder modelView;
    InputLabelUnitHolder floorageView;
    InputLabelUnitHolder priceView;
    InputLabelEditRow contactNameView;
    InputLabelEditRow contactPhoneView;
    InputLabelEditHolder rentTypeView;
    InputLabelEditHolder payWayView;
    InputLabelEditHolder decCaseView;
    InputLabelTagsHolder.InputLabelTagsHolderBuilder facilitiesView;
    InputLabelEditHolder checkInView;

    /**
     * The request code for the community list. It is shared with CommunityClickListener and
     * checked in onActivityResult.
     */
    public static final int COMMUNITY_REQUEST_CODE = 100;

    /**
     * Creates every row in display order and sets input types and click handlers. It returns the
     * row roots, leaving out the check-in row when creating. It reads house and createMode, so
     * onCreateView must set both first.
     */
    @Override
    protected List<View> getFormViews() {
        communityView = new InputLabelEditHolder(getActivity(), "小区", "(必填)");
        districtView = new InputLabelEditHolder(getActivity(), "区域", "(必填)");
        addressView = new InputLabelEditRow(getActivity(), "详细地址", "(必填)");
        floorageView = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米");
        modelView = new InputLabelEditHolder(getActivity(), "户型", "(必填)");
        directionView = new InputLabelEditHolder(getActivity(), "朝向", "请选择朝向");
        buildNoView = new InputLabelEditRow(getActivity(), "楼栋号", "");
        unitNoView = new InputLabelEditRow(getActivity(), "单元号", "");
        roomNoView = new InputLabelEditRow(getActivity(), "房间号", "");
        storeyView = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层");
        decCaseView = new InputLabelEditHolder(getActivity(), "装修类型", "");
        facilitiesView = new InputLabelTagsHolder.InputLabelTagsHolderBuilder(getActivity(), "请选择配套(多选)");

        rentTypeView = new InputLabelEditHolder(getActivity(), "租赁方式", "(必填)");
        payWayView = new InputLabelEditHolder(getActivity(), "支付方式", "(必填)");
        priceView = new InputLabelUnitHolder(getActivity(), "租金", "(必填)", "元/月");
        checkInView = new InputLabelEditHolder(getActivity(), "入住时间", "");

        contactNameView = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名");
        contactPhoneView = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话");
        // Phone verification uses the contact phone row, so uploadImages and showImages send the
        // number typed there as the phone to verify.
        contactHolder = contactPhoneView;
        codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码");
        imagesHolder = new InputLabelImagesHolder(getActivity());

        //添加的时候隐藏入住时间，编辑的时候显示
        View[] hideWhenCreate = new View[]{
                checkInView.root
        };
        // The order of this array is the order in which the rows appear in the form.
        View[] formViewArray = new View[] {
                communityView.root, districtView.root, addressView.root,
                floorageView.root, modelView.root, directionView.root,
                buildNoView.root, unitNoView.root, roomNoView.root,
                storeyView.root, decCaseView.root, facilitiesView.root,
                rentTypeView.root, payWayView.root, priceView.root,
                checkInView.root,
                contactNameView.root, contactPhoneView.root, codeHolder.root,
                imagesHolder.root,
        };
        ArrayList<View> formViews = new ArrayList<View>(Arrays.asList(formViewArray));
        // A new listing has no check-in date row, so removeAll drops its root. In edit mode every
        // row is kept.
        if (createMode ) {
            formViews.removeAll(Arrays.asList(hideWhenCreate));
        }

        // Pre-selects the facility tags that the house already has. For a new house this is
        // whatever the freshly built RentHouse holds.
        TraitsSyncHelper.syncRentHouseFacilities(facilitiesView.tagsView, house.facilities());
        // Floorage and rent accept decimals, while the total floor count accepts whole numbers
        // only.
        floorageView.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        priceView.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        storeyView.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        contactPhoneView.editText.setInputType(InputType.TYPE_CLASS_PHONE);

        // Each picker row opens a dialog or screen, and its callback writes both the house field
        // and the row text. Typed rows are read only in validateForm.
        communityView.root.setOnClickListener(new CommunityClickListener(this));
        districtView.root.setOnClickListener(new DistrictClickListener(this));
        modelView.root.setOnClickListener(new ModelClickListener(this));
        directionView.root.setOnClickListener(new DirectionClickListener(this));
        decCaseView.root.setOnClickListener(new DecorationClickListener(this));
        rentTypeView.root.setOnClickListener(new RentTypeClickListener(this));
        payWayView.root.setOnClickListener(new PayWayClickListener(this));
        checkInView.root.setOnClickListener(new CheckInClickListener(this));
        return formViews;
    }

    /**
     * Copies the stored house into the rows. Area names are looked up from the district and street
     * codes, and an unknown code gives an empty name.
     */
    @Override
    protected void loadHouse() {
        showImageUrls(house.pictures());
        communityView.editText.setText(house.communityName());
        CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(house.districtCode());
        CityDBManager.AreaEntity street = CityDBManager.getInstance(getActivity()).findArea(house.streetCode());
        districtView.editText.setText(
                (district != null ? district.name() : "") + (street != null ? street.name() : "")
        );
        addressView.editText.setText(house.address());

        // Values at or below 0.0001 count as unset, so the field stays empty and shows its hint
        // instead of "0".
        if (house.floorage() > 0.0001f ) {
            floorageView.editText.setText(HouseFormatUtils.formatNumber(house.floorage()));
        }
        // The house stores a model code, so it is turned into a readable name for display.
        modelView.editText.setText(HouseFormatUtils.formatHouseModel(house.model()));

        if (house.price() > 0.0001f) {
            priceView.editText.setText(CollectionUtils.formatFloat(house.price()));
        }
        directionView.editText.setText(house.direction());

        buildNoView.editText.setText(house.buildNo());
        unitNoView.editText.setText(house.unitNo());
        roomNoView.editText.setText(house.roomNo());

        // Storey is kept as "floor/total". For example, "5/18" fills 5 and 18, while "5" fills
        // only the floor, and a null split result clears both.
        String[] storeys = CollectionUtils.split(house.storey(), "/");
        storeyView.floorEdit.setText(storeys != null && storeys.length > 0 ? storeys[0] : "");
        storeyView.totalFloorEdit.setText(storeys != null && storeys.length > 1 ? storeys[1] : "");

        decCaseView.editText.setText(house.decCase());

        // The rent type code is turned into its display name. A new house holds the -1 sentinel
        // set in onCreateView.
        rentTypeView.editText.setText(HouseFormatUtils.getRentTypeName(house.rentType()));
        payWayView.editText.setText(house.payWay());

        checkInView.editText.setText(house.checkInDate());

        // Without a contact the name and phone rows are left as they are.
        if (house.contact() != null ) {
            contactNameView.editText.setText(house.contact().name());
            contactPhoneView.editText.setText(house.contact().phone());
        }
    }

    /**
     * The house being edited and the single place where every row and picker writes its value. It
     * is null until newInstance or onCreateView sets it.
     */
    RentHouse house;

    /**
     * Passing an existing house opens the edit mode, and passing null opens the create mode.
     */
    public static RentHouseEditFragment newInstance(RentHouse instance) {
        RentHouseEditFragment fragment = new RentHouseEditFragment();
        fragment.house = instance;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A null house means create mode. A fresh house is prepared with rent type -1, which
        // validateForm treats as not chosen, an empty contact, and the city code from HousePrefs.
        createMode = house == null;
        if (house == null) {
            house = new RentHouse();
            house.rentType(-1);
            house.contact(new Contact());
            house.cityCode(HousePrefs.getCityCode());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Copies the typed fields into house, then checks the required ones in a fixed order. Only the
     * first failure is shown as a toast, and the method returns false. True is returned only when
     * every check passes.
     */
    @Override
    protected boolean validateForm() {
        house.address(addressView.editText.getText().toString());
        // Floorage and rent go through readFloat with 0.0f as the second argument. Any value at or
        // below zero is rejected further down.
        house.floorage(readFloat(floorageView.editText, 0.0f));
        house.price(readFloat(priceView.editText, 0.0f));

        house.buildNo(buildNoView.editText.getText().toString());
        house.unitNo(unitNoView.editText.getText().toString());
        house.roomNo(roomNoView.editText.getText().toString());

        String floor = storeyView.floorEdit.getText().toString();
        String totalFloor = storeyView.totalFloorEdit.getText().toString();
        // When both parts are empty this gives "/", whose length of 1 is reset to null. "5" with
        // an empty total gives "5/", which is kept.
        house.storey(String.format("%s/%s", floor, totalFloor));
        if (house.storey().length() <= 1) {//"/"
            house.storey(null);
        }
        List selectedFacilities = facilitiesView.tagsView.getSelectTags();
        house.facilities(selectedFacilities);

        // Guards against an edited house that arrived without a contact.
        if (house.contact() == null) {
            house.contact(new Contact());
        }
        house.contact().name(contactNameView.editText.getText().toString());
        house.contact().phone(contactPhoneView.editText.getText().toString());

        // Community, district, model, rent type and payment are set only by the pickers and
        // onActivityResult, never from typed text, so these checks fail until the user has picked
        // them.
        if (TextUtils.isEmpty(house.communityName())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_community);
        } else if (TextUtils.isEmpty(house.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(house.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (TextUtils.isEmpty(house.model())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_model);
        } else if (house.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (house.price() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_rent_price);
        } else if (house.rentType() == -1) {
            ToastUtil.showText(getActivity(), "请选择租赁方式");
        } else if (TextUtils.isEmpty(house.payWay())) {
            ToastUtil.showText(getActivity(), "请选择支付方式");
        }
        else {
            return true;
        }
        return false;
    }

    /**
     * Sends the edited house as an update, carrying its id, the verification code and the phone
     * from the contact row. Progress stays on screen until UpdateResponseCallback dismisses it.
     */
    @Override
    protected void showImages(List<String> images) {
        // The images passed in replace the house's picture list before the house is sent.
        house.pictures(images);
        RentHousesUpdateParam param = new RentHousesUpdateParam();
        param.house(house);
        param.id(house.id());
        param.verifyCode(codeHolder.editText.getText().toString());
        param.verifyPhone(contactHolder.editText.getText().toString());
        ((BaseActivity)getActivity()).showProgress(R.string.prompt_progress);
        RentHouseApi.updateRentHouse(param, new UpdateResponseCallback(this));
    }

    /**
     * Publishes a new house with the picked images, the contact phone and the verification code.
     * PublishResponseCallback closes the screen on success.
     */
    @Override
    protected void uploadImages(List<String> images) {
        house.pictures(images);
        ((BaseActivity)getActivity()).showProgress(R.string.prompt_progress);
        RentHouseApi.uploadRentHouse(house,
                contactHolder.editText.getText().toString(),
                codeHolder.editText.getText().toString(),
                new PublishResponseCallback(this)
                );
    }

    /**
     * A successful community pick fills the community name and address, plus the area when the
     * community carries a district code. Every other result, including a cancelled community pick,
     * is passed to the image picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMMUNITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the extras are read directly, so the community screen must return a
            // Community under this key.
            Community community = (Community)data.getSerializableExtra("IntentKey_Community");
            house.communityName(community.name());
            // The address is always replaced with the community's address, overwriting any text
            // typed earlier.
            house.address(community.address());
            // Without a district code the previous district and street stay, so a manual area pick
            // is not erased.
            if (!TextUtils.isEmpty(community.districtCode())) {
                house.districtCode(community.districtCode());
                house.streetCode(community.streetCode());
                CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(house.districtCode());
                CityDBManager.AreaEntity street = CityDBManager.getInstance(getActivity()).findArea(house.streetCode());
                String areaText = (district != null ? district.name() : "") + (street != null ? street.name() : "");
                districtView.editText.setText(areaText);
            }
            communityView.editText.setText(house.communityName());
            addressView.editText.setText(house.address());
        }
        else {
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }


}
