/*
 * Wraps the user's house endpoints: listing their houses by business type, putting a house on or
 * off the shelf, and entrusting a house to a broker. The list call sends its filters as query
 * parameters. The two POST calls instead build a JSON body with Gson from whichever arguments are
 * non-null. Each operation has a callback overload and a blocking overload with identical request
 * construction, and all of them pass true as ApiInvoker's final argument.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.response.MyHouseEntrustResponse;
import com.hg.api.response.MyHouseListResponse;
import com.hg.api.response.MyHousePutOnShelfResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.apilib.ApiInvoker.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的房源
 */
public class MyHouseApi extends ApiBase {

    /**
     * 用户查看房源列表
     */
    public static void getMyHouses(
		Integer businessType,
		Integer offset, 
		Integer count,
		final ResponseCallback<MyHouseListResponse> callback) {
        String path = baseUrl + "/my_houses/";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        // Query keys are snake_case forms of the argument names. Any null argument is dropped, so
        // getMyHouses(null, null, null) sends an empty query map.
        if (businessType != null) {
            queryParams.put("business_type", businessType);
        }
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// A GET with query parameters only and no body; the reply is parsed as MyHouseListResponse
		// and passed to callback.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, MyHouseListResponse.class, true);
    }

    /**
     * 用户查看房源列表
     */
    public static MyHouseListResponse getMyHouses(
		Integer businessType, 
		Integer offset, 
		Integer count) {
        String path = baseUrl + "/my_houses/";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (businessType != null) {
            queryParams.put("business_type", businessType);
        }
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// Blocking twin; new filters must be added here and in the callback overload alike.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, MyHouseListResponse.class, true);
    }

    /**
     * 房源上下架
     */
    public static void putMyHouseOnShelf(
		Integer businessType,
		Integer houseId,
		Boolean on,
		final ResponseCallback<MyHousePutOnShelfResponse> callback) {
        String path = baseUrl + "/my_houses/put_on_shelf";
        // Body fields are added only when non-null, so an absent argument becomes a missing key
        // rather than a JSON null. For example, businessType=1, houseId=42 and on=null give
        // {"business_type":1,"house_id":42}, and all nulls give {}.
        JsonObject jsonObject = new JsonObject();
        if (businessType != null) {
            // Converting through ApiInvoker's Gson turns an Integer into a JSON number and a
            // Boolean into true or false.
            jsonObject.add("business_type",ApiInvoker.getGson().toJsonTree(businessType));
        }
        if (houseId != null) {
            jsonObject.add("house_id",ApiInvoker.getGson().toJsonTree(houseId));
        }
        if (on != null) {
            jsonObject.add("on",ApiInvoker.getGson().toJsonTree(on));
        }
        String body = jsonObject.toString();
		// The serialized object is the whole request body, so the query map argument is null here.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, path, null, null,
				body, callback, MyHousePutOnShelfResponse.class, true);
    }

    /**
     * 房源上下架
     */
    public static MyHousePutOnShelfResponse putMyHouseOnShelf(
		Integer businessType, 
		Integer houseId, 
		Boolean on) {
        String path = baseUrl + "/my_houses/put_on_shelf";
        JsonObject jsonObject = new JsonObject();
        if (businessType != null) {
            jsonObject.add("business_type",ApiInvoker.getGson().toJsonTree(businessType));
        }
        if (houseId != null) {
            jsonObject.add("house_id",ApiInvoker.getGson().toJsonTree(houseId));
        }
        if (on != null) {
            jsonObject.add("on",ApiInvoker.getGson().toJsonTree(on));
        }
        String body = jsonObject.toString();
        // Blocking version: builds the identical body and returns the parsed
        // MyHousePutOnShelfResponse.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, path, null,
				null, body, MyHousePutOnShelfResponse.class, true);
    }

    /**
     * 普通房源委托
     */
    public static void entrustMyHouse(
		Integer businessType,
		Integer houseId,
		Integer brokerId,
		final ResponseCallback<MyHouseEntrustResponse> callback) {
        String path = baseUrl + "/my_houses/entrust";
        JsonObject jsonObject = new JsonObject();
        // Entrust sends broker_id where the shelf call sends on. No field is enforced as required,
        // so a null houseId or brokerId still produces a request with that key absent.
        if (businessType != null) {
            jsonObject.add("business_type",ApiInvoker.getGson().toJsonTree(businessType));
        }
        if (houseId != null) {
            jsonObject.add("house_id",ApiInvoker.getGson().toJsonTree(houseId));
        }
        if (brokerId != null) {
            jsonObject.add("broker_id",ApiInvoker.getGson().toJsonTree(brokerId));
        }
        String body = jsonObject.toString();
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, path, null, null,
				body, callback, MyHouseEntrustResponse.class, true);
    }

    /**
     * 普通房源委托
     */
    public static MyHouseEntrustResponse entrustMyHouse(
		Integer businessType, Integer houseId, Integer brokerId) {
        String path = baseUrl + "/my_houses/entrust";
        JsonObject jsonObject = new JsonObject();
        if (businessType != null) {
            jsonObject.add("business_type",ApiInvoker.getGson().toJsonTree(businessType));
        }
        if (houseId != null) {
            jsonObject.add("house_id",ApiInvoker.getGson().toJsonTree(houseId));
        }
        if (brokerId != null) {
            jsonObject.add("broker_id",ApiInvoker.getGson().toJsonTree(brokerId));
        }
        String body = jsonObject.toString();
        // Returns the parsed MyHouseEntrustResponse; keep its body keys matching the callback
        // overload above.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, path, null,
				null, body, MyHouseEntrustResponse.class, true);
    }

}
