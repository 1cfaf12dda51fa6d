/*
 * Exposes the favorites endpoints as static methods. Each comes in a callback form over
 * ApiInvoker.requestAsync and a blocking form returning the parsed response from requestSync.
 * Listing sends a parameter map, adding sends a JSON body, and deleting puts the id in the path.
 * Every call here, GET and DELETE included, passes true as the final flag.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.response.FavoriteAddResponse;
import com.hg.api.response.FavoriteDeleteResponse;
import com.hg.api.response.FavoriteListResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

public class FavoritesApi extends ApiBase {
	/**
	 * * url: /favorites/     method: GET     summary: 列出用户的收藏     
	 */
	public static void listFavorites(Integer businessType, Integer offset, Integer count, ApiInvoker.ResponseCallback<FavoriteListResponse> callback) {
		String url = FavoritesApi.baseUrl + "/favorites/";
		Map <String, Object> params = new HashMap <String, Object>();
		// Null filters are omitted; for example, businessType 1 with a null offset and count sends
		// only business_type.
		if (businessType != null) params.put("business_type", businessType);
		if (offset != null) params.put("offset", offset);
		if (count != null) params.put("count", count);
		
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, FavoriteListResponse.class, true);
	}
	
	public static FavoriteListResponse listFavorites(Integer businessType, Integer offset, Integer count) {
		String url = FavoritesApi.baseUrl + "/favorites/";
		Map <String, Object> params = new HashMap <String, Object>();
		if (businessType != null) params.put("business_type", businessType);
		if (offset != null) params.put("offset", offset);
		if (count != null) params.put("count", count);
		
		// Blocking form with the same parameters.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, FavoriteListResponse.class, true);
	}
	
	/**
	 * * url: /favorites/     method: POST     summary: 添加收藏     
	 */
	public static void addFavorite(Integer businessType, Integer houseId, ApiInvoker.ResponseCallback<FavoriteAddResponse> callback) {
		String url = FavoritesApi.baseUrl + "/favorites/";
		JsonObject params = new JsonObject();
		// Both fields are optional JSON members; if both are null the body is {}.
		if (businessType != null) params.add("business_type", ApiInvoker.getGson().toJsonTree(businessType));
		if (houseId != null) params.add("house_id", ApiInvoker.getGson().toJsonTree(houseId));
		
		String jsonParams = params.toString();
		// The JSON string is the POST body; callback gets a FavoriteAddResponse.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, callback, FavoriteAddResponse.class, true);
	}
	
	public static FavoriteAddResponse addFavorite(Integer businessType, Integer houseId) {
		String url = FavoritesApi.baseUrl + "/favorites/";
		JsonObject params = new JsonObject();
		if (businessType != null) params.add("business_type", ApiInvoker.getGson().toJsonTree(businessType));
		if (houseId != null) params.add("house_id", ApiInvoker.getGson().toJsonTree(houseId));
		
		String jsonParams = params.toString();
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, FavoriteAddResponse.class, true);
	}
	
	/**
	 * * url: /favorites/{id}     method: DELETE     summary: 删除收藏     
	 */
	public static void deleteFavorite(Integer id, ApiInvoker.ResponseCallback<FavoriteDeleteResponse> callback) {
		String url = FavoritesApi.baseUrl + "/favorites/{id}";
		// id must be non-null for toString. For example, 7 gives /favorites/7.
		url = url.replace("{id}", id.toString());
		// The DELETE carries no parameters or body; the id appears only in the path.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, callback, FavoriteDeleteResponse.class, true);
	}
	
	public static FavoriteDeleteResponse deleteFavorite(Integer id) {
		String url = FavoritesApi.baseUrl + "/favorites/{id}";
		url = url.replace("{id}", id.toString());
		// Blocking delete that returns the response.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, FavoriteDeleteResponse.class, true);
	}
	
}
