/*
 * Exposes the community search endpoints as static methods. Each comes in a callback form over
 * ApiInvoker.requestAsync and a blocking form returning the parsed response from requestSync. Both
 * build a GET parameter map from a param object, keep only non-null getters, and pass false as the
 * final flag.
 */
package com.hg.api;

import com.hg.api.response.CommunitieListResponse;
import com.hg.api.response.CommunitieNearbyResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

public class CommunitiesApi extends ApiBase {
	/**
	 * * url: /communities/nearby     method: GET     summary: 查询周边的小区     
	 */
	public static void listNearbyCommunities(com.hg.api.param.CommunitiesNearbyParam param, ApiInvoker.ResponseCallback<CommunitieNearbyResponse> callback) {
		// baseUrl is read per call, so a later change to ApiBase.baseUrl applies.
		String url = CommunitiesApi.baseUrl + "/communities/nearby";
		Map <String, Object> params = new HashMap <String, Object>();
		// param must be non-null. Coordinates are sent only when set; for example, a longitude
		// with a null latitude sends longitude alone.
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.longitude() != null) params.put("longitude", param.longitude());
		if (param.latitude() != null) params.put("latitude", param.latitude());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		// Map only, no JSON body; callback receives a CommunitieNearbyResponse.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, CommunitieNearbyResponse.class, false);
	}
	
	public static CommunitieNearbyResponse listNearbyCommunities(com.hg.api.param.CommunitiesNearbyParam param) {
		String url = CommunitiesApi.baseUrl + "/communities/nearby";
		Map <String, Object> params = new HashMap <String, Object>();
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.longitude() != null) params.put("longitude", param.longitude());
		if (param.latitude() != null) params.put("latitude", param.latitude());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		// Blocking variant with the same parameter mapping.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, CommunitieNearbyResponse.class, false);
	}
	
	/**
	 * * url: /communities/     method: GET     summary: 查询小区列表     
	 */
	public static void listCommunities(com.hg.api.param.CommunitiesListParam param, ApiInvoker.ResponseCallback<CommunitieListResponse> callback) {
		String url = CommunitiesApi.baseUrl + "/communities/";
		Map <String, Object> params = new HashMap <String, Object>();
		// Same null-skipping as above, with district and keyword instead of coordinates. For
		// example, setting only offset 0 and count 20 sends two keys.
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.districtCode() != null) params.put("district_code", param.districtCode());
		if (param.keyword() != null) params.put("keyword", param.keyword());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, CommunitieListResponse.class, false);
	}
	
	public static CommunitieListResponse listCommunities(com.hg.api.param.CommunitiesListParam param) {
		String url = CommunitiesApi.baseUrl + "/communities/";
		Map <String, Object> params = new HashMap <String, Object>();
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.districtCode() != null) params.put("district_code", param.districtCode());
		if (param.keyword() != null) params.put("keyword", param.keyword());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		// Returns the response directly instead of through a callback.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, CommunitieListResponse.class, false);
	}
	
}
