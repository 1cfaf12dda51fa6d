/*
 * Reads the is_registered flag from an SMS verification code reply.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class CommonGetSmsVerifyCodeResponse extends ApiInvoker.ApiResponse implements Serializable {
    /**
     * This is a primitive boolean, so a reply without is_registered reads as false, the same as an
     * explicit false.
     */
    @SerializedName("is_registered")
    private boolean isRegistered;

    public boolean isRegistered() {
        return this.isRegistered;
    }

    public CommonGetSmsVerifyCodeResponse isRegistered(boolean isRegistered) {
        this.isRegistered = isRegistered;
        return this;
    }

}
