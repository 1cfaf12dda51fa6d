/*
 * Exposes the common endpoints as static methods. Each comes in a callback form over
 * ApiInvoker.requestAsync and a blocking form returning the parsed response from requestSync.
 * Query values and JSON fields are added only when non-null, so a null argument is simply left out
 * of the request. The push registration is the only POST here and the only call passing true as
 * the final flag.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.response.CommonGetPicVerifyCodeResponse;
import com.hg.api.response.CommonGetQCloudSignatureResponse;
import com.hg.api.response.CommonGetSmsVerifyCodeResponse;
import com.hg.api.response.CommonHomeDataResponse;
import com.hg.api.response.CommonPushInfoResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

public class CommonApi extends ApiBase {
	/**
	 * * url: /common/homedata     method: GET     summary: 获取首页数据 
	 */
	public static void getHomeData(ApiInvoker.ResponseCallback<CommonHomeDataResponse> callback) {
		// A bare GET: no parameters, body or path placeholders.
		String url = CommonApi.baseUrl + "/common/homedata";
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, CommonHomeDataResponse.class, false);
	}
	
	public static CommonHomeDataResponse getHomeData() {
		String url = CommonApi.baseUrl + "/common/homedata";
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, CommonHomeDataResponse.class, false);
	}
	
	/**
	 * * url: /common/sms_verify_code     method: GET     summary: 获取短信验证码     
	 */
	public static void getSmsVerifyCode(String phone, Integer type, ApiInvoker.ResponseCallback<CommonGetSmsVerifyCodeResponse> callback) {
		String url = CommonApi.baseUrl + "/common/sms_verify_code";
		Map <String, Object> params = new HashMap <String, Object>();
		// Each argument is optional; for example, a phone with a null type sends only phone.
		if (phone != null) params.put("phone", phone);
		if (type != null) params.put("type", type);
		
		// Parameters travel as a map with no body; the result arrives on callback as
		// CommonGetSmsVerifyCodeResponse.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, CommonGetSmsVerifyCodeResponse.class, false);
	}
	
	public static CommonGetSmsVerifyCodeResponse getSmsVerifyCode(String phone, Integer type) {
		String url = CommonApi.baseUrl + "/common/sms_verify_code";
		Map <String, Object> params = new HashMap <String, Object>();
		if (phone != null) params.put("phone", phone);
		if (type != null) params.put("type", type);
		
		// Same request, but the caller blocks for the response.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, CommonGetSmsVerifyCodeResponse.class, false);
	}
	
	/**
	 * * url: /common/pic_verify_code     method: GET     summary: 获取图片验证码     
	 */
	public static void getPicVerifyCode(String phone, ApiInvoker.ResponseCallback<CommonGetPicVerifyCodeResponse> callback) {
		String url = CommonApi.baseUrl + "/common/pic_verify_code";
		Map <String, Object> params = new HashMap <String, Object>();
		// A null phone leaves the parameter map empty, yet the request is still sent.
		if (phone != null) params.put("phone", phone);
		
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, params, null, callback, CommonGetPicVerifyCodeResponse.class, false);
	}
	
	public static CommonGetPicVerifyCodeResponse getPicVerifyCode(String phone) {
		String url = CommonApi.baseUrl + "/common/pic_verify_code";
		Map <String, Object> params = new HashMap <String, Object>();
		if (phone != null) params.put("phone", phone);
		
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, params, null, CommonGetPicVerifyCodeResponse.class, false);
	}
	
	/**
	 * * url: /common/qcloud_signature     method: GET     summary: 获取QCloud对象存储的签名     
	 */
	public static void getQCloudSignature(ApiInvoker.ResponseCallback<CommonGetQCloudSignatureResponse> callback) {
		String url = CommonApi.baseUrl + "/common/qcloud_signature";
		// No arguments: a plain GET on the fixed path.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, CommonGetQCloudSignatureResponse.class, false);
	}
	
	public static CommonGetQCloudSignatureResponse getQCloudSignature() {
		String url = CommonApi.baseUrl + "/common/qcloud_signature";
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, CommonGetQCloudSignatureResponse.class, false);
	}
	
	/**
	 * * url: /common/     method: POST     summary: 注册推送信息     
	 */
	public static void registerPushInfo(String os, String clientId, String deviceToken, ApiInvoker.ResponseCallback<CommonPushInfoResponse> callback) {
		// Posts to the /common/ root path itself rather than to a named sub-path.
		String url = CommonApi.baseUrl + "/common/";
		JsonObject params = new JsonObject();
		// Each non-null string becomes a JSON member via Gson. For example, os and device_token
		// alone give a two-key object, and all nulls give {}.
		if (os != null) params.add("os", ApiInvoker.getGson().toJsonTree(os));
		if (clientId != null) params.add("client_id", ApiInvoker.getGson().toJsonTree(clientId));
		if (deviceToken != null) params.add("device_token", ApiInvoker.getGson().toJsonTree(deviceToken));
		
		String jsonParams = params.toString();
		// The JSON string is sent as the body with true as the final flag, while every GET here
		// passes false.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, callback, CommonPushInfoResponse.class, true);
	}
	
	public static CommonPushInfoResponse registerPushInfo(String os, String clientId, String deviceToken) {
		String url = CommonApi.baseUrl + "/common/";
		JsonObject params = new JsonObject();
		if (os != null) params.add("os", ApiInvoker.getGson().toJsonTree(os));
		if (clientId != null) params.add("client_id", ApiInvoker.getGson().toJsonTree(clientId));
		if (deviceToken != null) params.add("device_token", ApiInvoker.getGson().toJsonTree(deviceToken));
		
		String jsonParams = params.toString();
		// Blocking form of the same registration.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, jsonParams, CommonPushInfoResponse.class, true);
	}
	
}
