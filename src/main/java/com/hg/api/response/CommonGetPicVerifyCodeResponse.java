/*
 * Carries a picture verification code as the Base64 text found under the JSON key base64_data; no
 * decoding happens here, so the getter returns the text exactly as received.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class CommonGetPicVerifyCodeResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("base64_data")
    private String base64Data;

    public String base64Data() {
        return this.base64Data;
    }

    public CommonGetPicVerifyCodeResponse base64Data(String base64Data) {
        this.base64Data = base64Data;
        return this;
    }

}
