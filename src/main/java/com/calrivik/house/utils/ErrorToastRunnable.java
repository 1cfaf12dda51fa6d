/*
 * Shows a failed API response as a toast on the application context. checkResponse posts it to the
 * main looper. The server's error text is preferred; when that is empty, a fallback message
 * carrying the numeric response code is shown instead.
 */
package com.calrivik.house.utils;

import android.text.TextUtils;

import com.hg.android.utils.ToastUtil;
import com.hg.apilib.ApiInvoker;
import com.calrivik.house.HouseApp;

final class ErrorToastRunnable implements Runnable {
    final ApiInvoker.ApiResponse response;

    ErrorToastRunnable(ApiInvoker.ApiResponse response) {
        this.response = response;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(response.error()))
            ToastUtil.showText(HouseApp.getInstance(), response.error());
        else
            ToastUtil.showText(HouseApp.getInstance(), "unknow error code " + response.code());
    }

}
