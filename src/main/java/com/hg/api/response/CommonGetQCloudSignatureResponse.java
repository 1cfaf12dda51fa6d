/*
 * Receives a signature string from the JSON key signature and hands it back unchanged through the
 * getter; the value is null when the reply lacks that key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public  class CommonGetQCloudSignatureResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("signature")
    private String signature;

    public String signature() {
        return this.signature;
    }

    public CommonGetQCloudSignatureResponse signature(String signature) {
        this.signature = signature;
        return this;
    }

}
