package com.calrivik.house.publish.ui;

import com.calrivik.house.personal.ui.LoginActivity;
import com.calrivik.house.utils.HouseFormatUtils;
import com.hg.android.utils.ToastUtil;
import com.hg.api.response.CommonGetSmsVerifyCodeResponse;
import com.hg.apilib.ApiInvoker;

/**
 * Tells the user that the code was sent and locks the button for a minute, or shows the error.
 */
class FormCodeCallback implements ApiInvoker.MainThreadCallback<CommonGetSmsVerifyCodeResponse> {
    final PublishFormFragment fragment;

    FormCodeCallback(PublishFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(CommonGetSmsVerifyCodeResponse response) {
        if (fragment.getActivity() != null && HouseFormatUtils.checkResponse(response)) {
            ToastUtil.showText(fragment.getActivity(), "验证码已发送");
            new LoginActivity.VerifyCodeTimer(fragment.codeHolder.button).start();
        }
    }
}
