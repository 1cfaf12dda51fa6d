/*
 * Holds a decoded response with a list of trade records and a total count, which Gson fills from
 * the JSON keys named in the annotations.
 */
package com.hg.api.response;

import com.google.gson.annotations.SerializedName;
import com.hg.api.model.OldHouseCommunityTradeRecord;
import com.hg.apilib.ApiInvoker;

import java.io.Serializable;
import java.util.List;

public class OldHouseCommunityTradeRecordListResponse extends ApiInvoker.ApiResponse implements Serializable {

    /**
     * Stays 0 when total_count is absent, so a missing count reads like an empty result; nothing
     * here ties it to records().size().
     */
    @SerializedName("total_count")
    private int totalCount;

    @SerializedName("records")
    private List<OldHouseCommunityTradeRecord> records;

    @SuppressWarnings("unused")
    public int totalCount() {
        return totalCount;
    }

    @SuppressWarnings("unused")
    public OldHouseCommunityTradeRecordListResponse totalCount(int totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @SuppressWarnings("unused")
    public List<OldHouseCommunityTradeRecord> records() {
        return records;
    }

    @SuppressWarnings("unused")
    public OldHouseCommunityTradeRecordListResponse records(List<OldHouseCommunityTradeRecord> records) {
        this.records = records;
        return this;
    }

}
