/*
 * Builds the form for publishing a new rental shop or editing an existing one, on top of the
 * shared publish-form base. newInstance stores the shop, onCreateView sets create mode and
 * defaults, getFormViews builds the rows and wires the pickers, and loadHouse copies the shop into
 * the fields. validateForm copies field values back into the shop before it checks the required
 * ones. uploadImages sends a create request and showImages sends an update request with the verify
 * phone and code. The shop object is shared with the picker listeners, which write into it
 * directly.
 */
package com.calrivik.house.rentshop.ui;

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

/**
 * 商铺录入或编辑页面
 */
public class RentShopEditFragment extends PublishFormFragment {

    /**
     * onActivityResult uses this code to tell a community pick apart from image-picker results,
     * which take the else branch.
     */
    public static final int REQUEST_CODE_COMMUNITY = 100;

    /**
     * Null only when newInstance got null, until onCreateView replaces it with a new shop; picker
     * listeners and callbacks read and write it directly.
     */
    Shop shop;

    /**
     * Tapping these rows opens a picker: the name row opens the community list, the district row
     * the area picker, and the type and vocation rows list dialogs.
     */
    InputLabelEditHolder nameInput;
    InputLabelEditHolder districtInput;
    InputLabelEditHolder typeInput;
    InputLabelEditHolder vocationInput;
    /**
     * contactPhoneInput also serves as the base class's contactHolder, whose text is sent as the
     * verify phone.
     */
    InputLabelEditRow contactNameInput;
    InputLabelEditRow contactPhoneInput;
    InputLabelEditRow addressInput;

    /**
     * Numeric rows with a unit label; validateForm parses them with readFloat, using 0 as the
     * default.
     */
    InputLabelUnitHolder floorageInput;
    InputLabelUnitHolder monthPriceInput;
    InputLabelUnitHolder pmsPriceInput;
    /**
     * The current-floor and total-floor fields are stored on the shop together as one
     * "floor/total" string.
     */
    FloorInputField storeyInput;

    /**
     * Trait tags; at most three can be selected.
     */
    InputLabelTagsHolder traitsInput;

    /**
     * Creates all form rows in display order and returns their root views for the base class to
     * lay out. In create mode the shop-type row is removed from the list, although its holder is
     * still built and still gets its click listener.
     */
    @Override
    protected List<View> getFormViews() {
        // The phone row is created first so it can be assigned to contactHolder; its root is still
        // added at its own place, after the contact name.
        contactHolder = contactPhoneInput = new InputLabelEditRow(getActivity(), "联系电话", "请填写联系电话");
        List<View> views = new ArrayList<View>();
        views.addAll(Arrays.asList(
                (nameInput = new InputLabelEditHolder(getActivity(), "商铺名称", "(必填)")).root,
                (districtInput = new InputLabelEditHolder(getActivity(), "区域", "(必填)")).root,
                (addressInput = new InputLabelEditRow(getActivity(), "详细地址", "(必填)")).root,
                (floorageInput = new InputLabelUnitHolder(getActivity(), "面积", "(必填)", "平方米")).root,
                (storeyInput = new FloorInputField(getActivity(), "第", "几", "层/共", "几", "层")).root,
                (vocationInput = new InputLabelEditHolder(getActivity(), "经营行业", "")).root,
                (typeInput = new InputLabelEditHolder(getActivity(), "商铺类型", "")).root,
                (traitsInput = new InputLabelTagsHolder.InputLabelTagsHolderBuilder(getActivity(),
                        "请选择特色(多选)")).root,
                (pmsPriceInput = new InputLabelUnitHolder(getActivity(), "物业费", "", "元/㎡·月")).root,
                (monthPriceInput = new InputLabelUnitHolder(getActivity(), "租金", "(必填)", "元/月")).root,
                (contactNameInput = new InputLabelEditRow(getActivity(), "联系人", "请填写联系人姓名")).root,
                contactPhoneInput.root,
                (codeHolder = new CodeInputRow(getActivity(), "验证码", "请填写短信验证码", "获取验证码")).root,
                (imagesHolder = new InputLabelImagesHolder(getActivity())).root
        ));
        // New shops are published without a type row, while editing keeps it; createMode comes
        // from onCreateView.
        if (createMode) {
            views.removeAll(Arrays.asList(typeInput.root));
        }
        traitsInput.tagsView.setMaxSelectCount(3);
        // Preselects the saved traits, so shop must already be non-null here.
        TraitsSyncHelper.syncShopTraits(traitsInput.tagsView, shop.traits());

        // Area and prices get decimal keypads and total floors gets whole numbers only; the
        // current-floor field's input type is not changed here.
        floorageInput.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        monthPriceInput.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        storeyInput.totalFloorEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        pmsPriceInput.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        contactPhoneInput.editText.setInputType(InputType.TYPE_CLASS_PHONE);

        // Each listener gets the fragment, so the picked value can be written into shop and into
        // the matching row.
        nameInput.root.setOnClickListener(new CommunityPickClickListener(RentShopEditFragment.this));
        districtInput.root.setOnClickListener(new DistrictPickClickListener(RentShopEditFragment.this));
        typeInput.root.setOnClickListener(new ShopTypeClickListener(RentShopEditFragment.this));
        vocationInput.root.setOnClickListener(new VocationClickListener(RentShopEditFragment.this));
        return views;
    }

    /**
     * Copies the shop's saved values into the form fields, so the rows from getFormViews must
     * already exist.
     */
    @Override
    protected void loadHouse() {
        showImageUrls(shop.pictures());
        nameInput.editText.setText(shop.name());
        // Area codes are looked up in the local city database; a code it cannot find adds an empty
        // name instead of failing.
        CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(shop.districtCode());
        CityDBManager.AreaEntity street = CityDBManager.getInstance(getActivity()).findArea(shop.streetCode());
        districtInput.editText.setText((district != null ? district.name() : "") + (street != null ? street.name() : ""));
        addressInput.editText.setText(shop.address());
        // Values at or below 0.0001 leave the field empty rather than showing a zero.
        if (shop.floorage() > 0.0001f) {
            floorageInput.editText.setText(HouseFormatUtils.formatNumber(shop.floorage()));
        }
        typeInput.editText.setText(shop.type());
        vocationInput.editText.setText(shop.vocation());

        // Index 0 fills the floor field and index 1 the total floors; a shorter or null result
        // leaves the missing field blank.
        String[] storey = CollectionUtils.split(shop.storey(), "/");
        storeyInput.floorEdit.setText(storey != null && storey.length > 0 ? storey[0] : "");
        storeyInput.totalFloorEdit.setText(storey != null && storey.length > 1 ? storey[1] : "");

        if (shop.pmsPrice() > 0.0001f) {
            pmsPriceInput.editText.setText(HouseFormatUtils.formatNumber(shop.pmsPrice()));
        }
        if (shop.monthPrice() > 0.0001f) {
            monthPriceInput.editText.setText(HouseFormatUtils.formatNumber(shop.monthPrice()));
        }
        if (shop.contact() != null) {
            contactNameInput.editText.setText(shop.contact().name());
            contactPhoneInput.editText.setText(shop.contact().phone());
        }
    }

    public static RentShopEditFragment newInstance(Shop shop) {
        RentShopEditFragment fragment = new RentShopEditFragment();
        fragment.shop = shop;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // createMode is set from whether a shop was supplied, before a null shop is replaced
        // below.
        createMode = shop == null;
        if (shop == null) {
            shop = new Shop();
            // A new shop is a rental listing (not for sale) in the city saved in preferences.
            shop.isSell(false);
            shop.cityCode(HousePrefs.getCityCode());
        }
        // Makes sure a Contact exists, so loadHouse and validateForm can set its name and phone
        // without a null check.
        if (shop.contact() == null) {
            shop.contact(new Contact());
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 验证录入或修改数据的有效性
     */
    @Override
    protected boolean validateForm() {
        // Every field is copied into shop before any check, so the shop holds the typed values
        // even when validation fails.
        shop.address(addressInput.editText.getText().toString());

        // Property fee may stay 0; floorage and rent also default to 0, which the checks below
        // reject.
        shop.pmsPrice(readFloat(pmsPriceInput.editText, 0f));

        shop.floorage(readFloat(floorageInput.editText, 0f));
        shop.monthPrice(readFloat(monthPriceInput.editText, 0f));
        shop.contact().name(contactNameInput.editText.getText().toString());
        shop.contact().phone(contactPhoneInput.editText.getText().toString());
        String floor = storeyInput.floorEdit.getText().toString();
        String totalFloor = storeyInput.totalFloorEdit.getText().toString();
        // Both parts are always joined: "3" and "12" give "3/12", but two empty fields give "/"
        // with length 1, which the next check turns into null.
        shop.storey(String.format("%s/%s", floor, totalFloor));
        // Only the case where both fields are empty is cleared; "3/" or "/12" have length 2 and
        // are kept as entered.
        if (shop.storey().length() <= 1) {
            shop.storey(null);
        }
        List selectTypes = traitsInput.tagsView.getSelectTags();

        shop.traits(selectTypes);

        // Checks run in form order and only the first failure is shown. The shop name and district
        // code come only from the pickers or the loaded shop, never from the text typed into those
        // rows.
        if (TextUtils.isEmpty(shop.name())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_community);
        } else if (TextUtils.isEmpty(shop.districtCode())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_district);
        } else if (TextUtils.isEmpty(shop.address())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_address);
        } else if (shop.floorage() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_floorage);
        } else if (shop.monthPrice() <= 0) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_rent_price);
        } else if (TextUtils.isEmpty(shop.contact().phone())) {
            ToastUtil.showResource(getActivity(), R.string.error_empty_contact_phone);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Sends the update for an existing shop: it sets the picture list, then posts the whole shop
     * with its id, the SMS code and the phone from contactHolder. ShopUpdateCallback dismisses the
     * progress dialog shown here.
     */
    @Override
    protected void showImages(List<String> imageUrlList) {
        shop.pictures(imageUrlList);
        ShopsUpdateParam param = new ShopsUpdateParam();
        param.shop(shop);
        param.id(shop.id());
        param.verifyCode(codeHolder.editText.getText().toString());
        param.verifyPhone(contactHolder.editText.getText().toString());
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        ShopApi.updateShop(param, new ShopUpdateCallback(RentShopEditFragment.this));
    }

    /**
     * Sends the create request for a new shop with its pictures, passing the phone before the SMS
     * code; ShopUploadCallback dismisses the progress dialog.
     */
    @Override
    protected void uploadImages(List<String> imageUrlList) {
        shop.pictures(imageUrlList);
        ((BaseActivity) getActivity()).showProgress(R.string.prompt_progress);
        ShopApi.createShop(shop, contactHolder.editText.getText().toString(), codeHolder.editText.getText().toString(),
                new ShopUploadCallback(RentShopEditFragment.this));
    }

    /**
     * A successful community pick fills in the name, the address and, when the community has one,
     * the district. Every other result, including a cancelled community pick, goes to the image
     * picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMUNITY && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the data must be non-null and carry a Community under this key.
            Community community = (Community) data.getSerializableExtra("IntentKey_Community");

            shop.name(community.name());
            shop.address(community.address());
            // Without a district code the shop keeps its earlier district and street, so only the
            // name and address change.
            if (!TextUtils.isEmpty(community.districtCode())) {
                shop.districtCode(community.districtCode());
                shop.streetCode(community.streetCode());
                CityDBManager.AreaEntity district = CityDBManager.getInstance(getActivity()).findArea(shop.districtCode());
                CityDBManager.AreaEntity street = CityDBManager.getInstance(getActivity()).findArea(shop.streetCode());
                String area = (district != null ? district.name() : "") + (street != null ? street.name() : "");
                districtInput.editText.setText(area);
            }

            // The rows are set from shop after it is updated, so their text matches what
            // validateForm will submit.
            nameInput.editText.setText(shop.name());
            addressInput.editText.setText(shop.address());
        } else {
            imagesHolder.imagePicker.onActivityResult(requestCode, resultCode, data);
        }
    }
}
