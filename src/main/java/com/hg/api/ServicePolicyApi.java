/*
 * Fetches service policies from baseUrl + "/services/policies" one page at a time, through a
 * callback form and a blocking form that build identical query maps.
 */
package com.hg.api;

import com.hg.api.response.ServicePolicyListResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

public class ServicePolicyApi extends ApiBase {

    /**
     * 查询服务协议
     * listServicePolicies
     */
    public static void listServicePolicies(final Integer offset, final Integer count, ApiInvoker.ResponseCallback<ServicePolicyListResponse> callback) {
        String url = baseUrl + "/services/policies";

        // Offset and count are each sent only when non-null; an offset of 0 is still sent, because
        // the check is for null rather than zero. With both null, the map stays empty.
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, ServicePolicyListResponse.class, false);
    }

    /**
     * 查询服务协议
     * listServicePolicies
     */
    public static ServicePolicyListResponse listServicePolicies(final Integer offset, final Integer count) {
        String url = baseUrl + "/services/policies";

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        // Blocking twin: returns requestSync's typed result, and its false flag matches the other
        // read calls.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, ServicePolicyListResponse.class, false);
    }

}
