/*
 * Carries one Broker read from the JSON key broker on top of the base ApiResponse; the field is
 * null when that key is missing.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Broker;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;

public class BrokerDetailResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("broker")
    private Broker broker;

    public Broker broker() {
        return this.broker;
    }

    public BrokerDetailResponse broker(Broker broker) {
        this.broker = broker;
        return this;
    }

}
