/*
 * Holds the brokers array of a reply as a List of Broker, mapped by Gson from the key brokers; an
 * absent key leaves null rather than an empty list.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Broker;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class BrokerListResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("brokers")
    private List<Broker> brokers;

    public List<Broker> brokers() {
        return this.brokers;
    }

    public BrokerListResponse brokers(List<Broker> brokers) {
        this.brokers = brokers;
        return this;
    }

}
