/*
 * Holds the communities array of a nearby query as a list of Community; Gson fills it from the key
 * communities and leaves null when that key is absent.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.Community;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public  class CommunitieNearbyResponse extends ApiInvoker.ApiResponse implements Serializable {
    @SerializedName("communities")
    private List<Community> communities;

    public List<Community> communities() {
        return this.communities;
    }

    public CommunitieNearbyResponse communities(List<Community> communities) {
        this.communities = communities;
        return this;
    }

}
