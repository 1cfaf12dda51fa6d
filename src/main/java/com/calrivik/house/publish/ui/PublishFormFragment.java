package com.calrivik.house.publish.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calrivik.house.general.R;
import com.calrivik.house.ui.view.CodeInputRow;
import com.calrivik.house.ui.view.InputLabelEditRow;
import com.calrivik.house.ui.view.InputLabelImagesHolder;
import com.calrivik.house.utils.QCloudApi;
import com.common.utils.ValidationUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.api.CommonApi;
import com.hg.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

/**
 * Base of the publish and edit forms of every listing kind. The subclass gives its rows, fills
 * them when editing, checks them, and sends the listing once its pictures are uploaded.
 */
public abstract class PublishFormFragment extends Fragment {

    /**
     * SMS code type sent when the code verifies a listing's contact phone.
     */
    static final int SMS_TYPE_PUBLISH = 2;

    protected boolean createMode;
    protected InputLabelEditRow contactHolder;
    protected CodeInputRow codeHolder;
    protected InputLabelImagesHolder imagesHolder;

    /**
     * The rows of the form, in on-screen order.
     */
    protected abstract List<View> getFormViews();

    /**
     * Fills the rows from the listing being edited.
     */
    protected abstract void loadHouse();

    /**
     * Copies the rows into the listing; false (with its message shown) when a row is wrong.
     */
    protected abstract boolean validateForm();

    /**
     * Sends the edited listing with these picture ids.
     */
    protected abstract void showImages(List<String> pictures);

    /**
     * Sends the new listing with these picture ids.
     */
    protected abstract void uploadImages(List<String> pictures);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout form = new LinearLayout(getActivity());
        form.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(form);
        for (View row : getFormViews()) {
            form.addView(row);
        }
        Button submitButton = (Button) inflater.inflate(R.layout.button_submit, form, false);
        submitButton.setOnClickListener(new FormSubmitClickListener(this));
        form.addView(submitButton);
        codeHolder.button.setOnClickListener(new FormCodeClickListener(this));
        if (!createMode) {
            loadHouse();
        }
        return scrollView;
    }

    /**
     * Requests the SMS code for the contact phone.
     */
    void sendVerifyCode() {
        String phone = contactHolder.editText.getText().toString();
        if (!ValidationUtils.isPhone(phone)) {
            ToastUtil.showResource(getActivity(), R.string.error_invalid_phone);
            return;
        }
        CommonApi.getSmsVerifyCode(phone, SMS_TYPE_PUBLISH, new FormCodeCallback(this));
    }

    /**
     * Checks the form, uploads the new pictures, then sends the listing.
     */
    void submit() {
        if (validateForm()) {
            QCloudApi.uploadImages(imagesHolder.imagePicker, new FormUploadCallback(this));
        }
    }

    void send(List<String> pictures) {
        if (createMode) {
            uploadImages(pictures);
        } else {
            showImages(pictures);
        }
    }

    /**
     * Shows the listing's pictures in the grid.
     */
    protected void showImageUrls(List<String> pictures) {
        imagesHolder.imagePicker.setImages(QCloudApi.getImageUrls(pictures), null);
    }

    protected float readFloat(EditText editText, float defaultValue) {
        try {
            return Float.parseFloat(editText.getText().toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    protected int readInt(EditText editText, int defaultValue) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Tells the open screens that the listing was edited.
     */
    public void notifyResult(Serializable edited) {
        EventBus.getInstance().post(edited);
    }
}
