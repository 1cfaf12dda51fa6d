/*
 * Exposes the broker endpoints as static methods. Each comes in a callback form that runs through
 * ApiInvoker.requestAsync and a blocking form that returns the parsed response from requestSync.
 * Each method appends its path to baseUrl, fills {broker_id} from the argument, and sends only
 * non-null values: GET filters as a parameter map, the POST comment as a JSON string. Only the
 * comment submission passes true as ApiInvoker's final flag.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.response.BrokerCommentListResponse;
import com.hg.api.response.BrokerCommentSubmitResponse;
import com.hg.api.response.BrokerDetailResponse;
import com.hg.api.response.BrokerListResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

public class BrokerApi extends ApiBase {
	/**
	 * * url: /brokers/     method: GET     summary: 房产经纪人列表查询     
	 */
	public static void listBrokers(com.hg.api.param.BrokersListParam param, ApiInvoker.ResponseCallback<BrokerListResponse> callback) {
		// baseUrl is read at call time, so reassigning ApiBase.baseUrl redirects later requests.
		String url = BrokerApi.baseUrl + "/brokers/";
		Map <String, Object> params = new HashMap <String, Object>();
		// param must not be null, since every getter is called on it. Null values are skipped; for
		// example, setting only keyword and count sends just those two keys.
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.districtCode() != null) params.put("district_code", param.districtCode());
		if (param.keyword() != null) params.put("keyword", param.keyword());
		if (param.workYears() != null) params.put("work_years", param.workYears());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		// A GET with no JSON body; callback receives the result parsed as BrokerListResponse.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, BrokerListResponse.class, false);
	}
	
	public static BrokerListResponse listBrokers(com.hg.api.param.BrokersListParam param) {
		// Same mapping as the callback form, but the caller blocks and gets the response back.
		String url = BrokerApi.baseUrl + "/brokers/";
		Map <String, Object> params = new HashMap <String, Object>();
		if (param.cityCode() != null) params.put("city_code", param.cityCode());
		if (param.districtCode() != null) params.put("district_code", param.districtCode());
		if (param.keyword() != null) params.put("keyword", param.keyword());
		if (param.workYears() != null) params.put("work_years", param.workYears());
		if (param.offset() != null) params.put("offset", param.offset());
		if (param.count() != null) params.put("count", param.count());
		
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, BrokerListResponse.class, false);
	}
	
	/**
	 * * url: /brokers/{broker_id}     method: GET     summary: 获取指定经纪人的信息     
	 */
	public static void getBroker(Integer brokerId, ApiInvoker.ResponseCallback<BrokerDetailResponse> callback) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}";
		// brokerId must be non-null for toString. For example, 42 turns the path into /brokers/42.
		url = url.replace("{broker_id}", brokerId.toString());
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, BrokerDetailResponse.class, false);
	}
	
	public static BrokerDetailResponse getBroker(Integer brokerId) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}";
		// Same path substitution as above, returning the response directly.
		url = url.replace("{broker_id}", brokerId.toString());
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, BrokerDetailResponse.class, false);
	}
	
	/**
	 * * url: /brokers/{broker_id}/comments     method: POST     summary: 提交经纪人评论     
	 */
	public static void submitBrokerComment(Integer brokerId, com.hg.api.model.BrokerComment comment, ApiInvoker.ResponseCallback<BrokerCommentSubmitResponse> callback) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}/comments";
		JsonObject params = new JsonObject();
		url = url.replace("{broker_id}", brokerId.toString());
		// Gson turns the comment into a tree under the comment key; a null comment leaves the body
		// as {}.
		if (comment != null) params.add("comment", ApiInvoker.getGson().toJsonTree(comment));
		
		String jsonParams = params.toString();
		// The serialized object is the request body, with true as the final flag, unlike the GETs
		// above.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, callback, BrokerCommentSubmitResponse.class, true);
	}
	
	public static BrokerCommentSubmitResponse submitBrokerComment(Integer brokerId, com.hg.api.model.BrokerComment comment) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}/comments";
		JsonObject params = new JsonObject();
		url = url.replace("{broker_id}", brokerId.toString());
		if (comment != null) params.add("comment", ApiInvoker.getGson().toJsonTree(comment));
		
		String jsonParams = params.toString();
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, BrokerCommentSubmitResponse.class, true);
	}
	
	/**
	 * * url: /brokers/{broker_id}/comments     method: GET     summary: 获取指定经纪人的评论列表     
	 */
	public static void listBrokerComments(Integer brokerId, Integer offset, Integer count, ApiInvoker.ResponseCallback<BrokerCommentListResponse> callback) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}/comments";
		Map <String, Object> params = new HashMap <String, Object>();
		// The id fills the path while offset and count become optional parameters. A null one is
		// omitted; for example, offset 20 with a null count sends only offset.
		url = url.replace("{broker_id}", brokerId.toString());
		if (offset != null) params.put("offset", offset);
		if (count != null) params.put("count", count);
		
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, BrokerCommentListResponse.class, false);
	}
	
	public static BrokerCommentListResponse listBrokerComments(Integer brokerId, Integer offset, Integer count) {
		String url = BrokerApi.baseUrl + "/brokers/{broker_id}/comments";
		Map <String, Object> params = new HashMap <String, Object>();
		url = url.replace("{broker_id}", brokerId.toString());
		if (offset != null) params.put("offset", offset);
		if (count != null) params.put("count", count);
		
		// Blocking counterpart with the identical URL and parameters.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, BrokerCommentListResponse.class, false);
	}
	
}
