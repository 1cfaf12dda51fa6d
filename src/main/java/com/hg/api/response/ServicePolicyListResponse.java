/*
 * Holds the policy list decoded from the policies key.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Policy;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class ServicePolicyListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("policies")
    private List<Policy> policies;

    @SuppressWarnings("unused")
    public List<Policy> policies() {
        return policies;
    }

    @SuppressWarnings("unused")
    public ServicePolicyListResponse policies(List<Policy> policies) {
        this.policies = policies;
        return this;
    }

}
