/*
 * Builds and drives the form for publishing or editing a shop listing. onCreateView picks create
 * or edit mode from whether a Shop was given and fills defaults. getFormViews builds the rows and
 * wires their pickers, and loadHouse copies the shop into the rows. validateForm copies the rows
 * back into the shop and checks the required values. One shared Shop object is changed by this
 * fragment and by the area, community, type and vocation callbacks. uploadImages sends a create
 * request and showImages an update request, each with the contact phone and SMS code, and a
 * callback handles the reply.
 */
package com.calrivik.house.oldshop.ui;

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
import com.hg.api.ShopApi;
import com.hg.api.model.Community;
import com.hg.api.model.Contact;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsUpdateParam;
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

public class OldShopPublishFragment extends PublishFormFragment {

    /**
     * Listing being created or edited. It is set by newInstance, or replaced with a fresh sale
     * listing in onCreateView when null. After that it is changed in place by the picker callbacks
     * and validateForm.
     */
    Shop shop;
    InputLabelEditHolder nameField;
    /**
     * Written by AreaPickedCallback, loadHouse and onActivityResult as the district name followed
     * directly by the street name.
     */
    InputLabelEditHolder areaField;
    InputLabelEditRow addressField;
    FloorInputField storeyField;
    InputLabelUnitHolder floorageField;
    InputLabelEditRow contactNameField;
    InputLabelUnitHolder totalPriceField;
    InputLabelEditRow contactPhoneField;
    InputLabelUnitHolder pmsPriceField;
    InputLabelEditHolder typeField;
    InputLabelEditHolder vocationField;
    InputLabelTagsHolder traitsField;

    /**
     * Lets onActivityResult tell a community pick from any other result; all other request codes
     * go to the image picker.
     */
    public static final int REQUEST_COMMUNITY = 100;

    /**
     * The shop is kept in a plain field, not in the fragment arguments; passing null puts the
     * fragment in create mode when onCreateView runs.
     */
    public static OldShopPublishFragment newInstance(Shop shop) {
        OldShopPublishFragment fragment = new OldShopPublishFragment();
        fragment.shop = shop;
        return fragment;
    }

    @Override
    protected List<View> getFormViews() {
        // Each holder is created inline and assigned to its field while the array is built, so
        // every field is non-null once this returns. The array order is the row order. The phone
        // row is also stored as contactHolder and the code row as codeHolder, which the submit
        // methods read.
        View[] views = {
                (nameField = new InputLabelEditHolder(getActivity(), "商铺名称", "(必填)")).root,
                (areaField = new InputLabelEditHolder(getActivity(), "区域", "(必填)")).root,
                (addressField = new InputLabelEditRow(getActivity(), "详细地址", "(必填)")).root,
                (floorageField = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米")).root,
                (storeyField = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层")).root,
                (vocationField = new InputLabelEditHolder(getActivity(), "经营行业", "")).root,
                (typeField = new InputLabelEditHolder(getActivity(), "商铺类型", "")).root,
                (traitsField = new InputLabelTagsHolder.InputLabelTagsHolderBuilder(getActivity(), "请选择特色(多选)")).root,
                (pmsPriceField = new InputLabelUnitHolder(getActivity(), "物业费", "", "元/㎡·月")).root,
                (totalPriceField = new InputLabelUnitHolder(getActivity(), "总价", "(必填)", "万元")).root,
                (contactNameField = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名")).root,
                (contactPhoneField = contactHolder = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话")).root,
                (codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码")).root,
                (imagesHolder = new InputLabelImagesHolder(getActivity())).root
        };
        // These rows are still built, so their fields exist, but in create mode they are removed
        // from the returned list.
        View[] disabledView = {
                typeField.root
        };
        ArrayList<View> viewList = new ArrayList<>(Arrays.asList(views));

        // the shop type row is left out when creating a new listing
        if (createMode) {
            viewList.removeAll(Arrays.asList(disabledView));
        }

        // At most three traits can be selected, and the shop's current traits are preselected.
        // shop must already be set here; onCreateView sets it before calling the base class.
        traitsField.tagsView.setMaxSelectCount(3);
        TraitsSyncHelper.syncShopTraits(traitsField.tagsView, shop.traits());

        // Area, total price and property fee accept decimals, total floors accept whole numbers
        // only, and the phone row gets a phone keypad. The floor number row keeps its default
        // input type.
        floorageField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        totalPriceField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        storeyField.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        pmsPriceField.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        contactPhoneField.editText.setInputType(InputType.TYPE_CLASS_PHONE);

        // The name, area, type and vocation rows open a picker on click. Each listener writes the
        // chosen value into both shop and the row.
        nameField.root.setOnClickListener(new OpenCommunityListClickListener(this));
        areaField.root.setOnClickListener(new OpenAreaPickerClickListener(this));
        typeField.root.setOnClickListener(new ShopTypeClickListener(this));
        vocationField.root.setOnClickListener(new VocationClickListener(this));

        return viewList;
    }

    /**
     * Copies the shop into the rows. Area, fee and price at or below 0.0001 leave their row empty
     * instead of showing 0.
     */
    @Override
    protected void loadHouse() {
        showImageUrls(shop.pictures());
        nameField.editText.setText(shop.name());
        // District and street codes are looked up in the local city database. A code that is not
        // found adds an empty string, so a missing street shows just the district name.
        CityDBManager.AreaEntity districtArea = CityDBManager.getInstance(getActivity()).findArea(shop.districtCode());
        CityDBManager.AreaEntity streetArea = CityDBManager.getInstance(getActivity()).findArea(shop.streetCode());
        areaField.editText.setText(String.format("%s%s", districtArea != null ? districtArea.name() : "", streetArea != null ? streetArea.name() : ""));
        addressField.editText.setText(shop.address());
        if (shop.floorage() > 0.0001F) {
            floorageField.editText.setText(HouseFormatUtils.formatNumber(shop.floorage()));
        }
        typeField.editText.setText(shop.type());
        vocationField.editText.setText(shop.vocation());
        // The first split part fills the floor row and the second the total-floor row. A part that
        // is missing, or a null result, leaves its row empty.
        String[] strings = CollectionUtils.split(shop.storey(), "/");
        storeyField.floorEdit.setText(strings == null || strings.length <= 0 ? "" : strings[0]);
        storeyField.totalFloorEdit.setText(strings == null || strings.length <= 1 ? "" : strings[1]);
        if (shop.pmsPrice() > 0.0001F) {
            pmsPriceField.editText.setText(HouseFormatUtils.formatNumber(shop.pmsPrice()));
        }
        if (shop.totalPrice() > 0.0001F) {
            // Shown through formatWan, the counterpart of validateForm multiplying the typed total
            // by 10000.
            totalPriceField.editText.setText(HouseFormatUtils.formatWan(shop.totalPrice()));
        }
        if (shop.contact() != null) {
            contactNameField.editText.setText(shop.contact().name());
            contactPhoneField.editText.setText(shop.contact().phone());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Create mode is decided once, here. A new shop starts as a sale listing in the city
        // stored in HousePrefs.
        createMode = shop == null;
        if (shop == null) {
            shop = new Shop();
            shop.isSell(true);
            shop.cityCode(HousePrefs.getCityCode());
        }
        // Makes contact non-null so loadHouse, validateForm and the picker-free contact rows can
        // use shop.contact() without checks.
        if (shop.contact() == null) {
            shop.contact(new Contact());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected boolean validateForm() {
        // Every typed row is copied into shop before any check, so the shop is updated even when
        // validation then fails.
        shop.address(addressField.editText.getText().toString());
        shop.pmsPrice(readFloat(pmsPriceField.editText, 0));
        shop.floorage(readFloat(floorageField.editText, 0));
        // The typed total is in units of 10000, so 150 becomes 1500000. Blank input falls to the
        // default 0 passed to readFloat.
        shop.totalPrice(readFloat(totalPriceField.editText, 0) * 10000);
        shop.contact().name(contactNameField.editText.getText().toString());
        shop.contact().phone(contactPhoneField.editText.getText().toString());
        String floor = storeyField.floorEdit.getText().toString();
        String totalFloor = storeyField.totalFloorEdit.getText().toString();
        // With both storey parts blank the result is "/", whose length is 1, so storey is cleared
        // to null. One blank part still keeps a value such as "3/".
        shop.storey(String.format("%s/%s", floor, totalFloor));
        if (shop.storey().length() <= 1) {
            shop.storey(null);
        }
        List<String> traits = traitsField.tagsView.getSelectTags();
        shop.traits(traits);


        // Checks run in this order and only the first failure is toasted. The cap applies after
        // multiplying, so a typed total above 10000 is rejected. The name and district come only
        // from pickers or the edited shop, so typing cannot satisfy those checks. Area and total
        // price must be positive.
        if (shop.totalPrice() > 100000000) {
            ToastUtil.showText(getActivity(), "总价不能超过1亿");
        } else if (TextUtils.isEmpty(shop.name())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_community);
        } else if (TextUtils.isEmpty(shop.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(shop.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (shop.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (shop.totalPrice() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_total_price);
        } else if (TextUtils.isEmpty(shop.contact().phone())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_contact_phone);
        } else {
            return true;
        }

        return false;
    }

    /**
     * Sends the whole shop as an update for its id, verified by the SMS code and the phone typed
     * in the contact row. The progress dialog stays up until ShopUpdateCallback dismisses it.
     */
    @Override
    protected void showImages(List<String> urlList) {
        shop.pictures(urlList);
        ShopsUpdateParam param = new ShopsUpdateParam();
        param.shop(shop);
        param.id(shop.id());
        param.verifyCode(codeHolder.editText.getText().toString());
        param.verifyPhone(contactHolder.editText.getText().toString());

        ((BaseActivity)getActivity()).showProgress(R.string.prompt_progress);
        ShopApi.updateShop(param, new ShopUpdateCallback(this));
    }

    /**
     * Sends the shop as a new listing, passing the contact-row phone and then the SMS code.
     * ShopUploadCallback dismisses the progress dialog.
     */
    @Override
    protected void uploadImages(List<String> urlList) {
        shop.pictures(urlList);
        ((BaseActivity)getActivity()).showProgress(R.string.prompt_progress);
        ShopApi.createShop(shop, contactHolder.editText.getText().toString(), codeHolder.editText.getText().toString(), new ShopUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful community pick overwrites the name and address and then refreshes both
        // rows.
        if ((requestCode == REQUEST_COMMUNITY) && (resultCode == Activity.RESULT_OK)) {
            Community community = (Community) data.getSerializableExtra("IntentKey_Community");
            shop.name(community.name());
            shop.address(community.address());

            // The district and street are taken only when the community has a district code;
            // otherwise the area already chosen stays.
            if (!TextUtils.isEmpty(community.districtCode())) {
                shop.districtCode(community.districtCode());
                shop.streetCode(community.streetCode());
                CityDBManager.AreaEntity districtArea = CityDBManager.getInstance(getActivity()).findArea(shop.districtCode());
                CityDBManager.AreaEntity streetArea = CityDBManager.getInstance(getActivity()).findArea(shop.streetCode());
                String areaTitle = String.format("%s%s", districtArea != null ? districtArea.name() : "", streetArea != null ? streetArea.name() : "");
                areaField.editText.setText(areaTitle);
            }

            nameField.editText.setText(shop.name());
            addressField.editText.setText(shop.address());
        } else {
            // Every other result, including a cancelled community pick, is handed to the image
            // picker.
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }

}
