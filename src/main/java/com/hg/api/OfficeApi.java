/*
 * Client calls for office listings: filtered and paged search, map-area search, single-office
 * detail, similar offices, the traits tag list, and upload, update and delete. Read operations
 * take plain arguments or a param object, and each non-null accessor becomes a snake_case query
 * parameter. Ids and community ids are substituted into path templates. Write operations serialize
 * an Office and phone verification fields into a JSON body with Gson. Each operation has a
 * callback overload and a blocking overload that build the same request. Reads pass false as
 * ApiInvoker's final argument; upload, update and delete pass true.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.model.Office;
import com.hg.api.param.OfficesListByCommunityParam;
import com.hg.api.param.OfficesListParam;
import com.hg.api.param.OfficesMapScreenParam;
import com.hg.api.param.OfficesSimilarListParam;
import com.hg.api.param.OfficesUpdateParam;
import com.hg.api.response.OfficeDeleteResponse;
import com.hg.api.response.OfficeDetailResponse;
import com.hg.api.response.OfficeListByCommunityResponse;
import com.hg.api.response.OfficeListResponse;
import com.hg.api.response.OfficeListTraitsResponse;
import com.hg.api.response.OfficeMapScreenResponse;
import com.hg.api.response.OfficeSimilarListResponse;
import com.hg.api.response.OfficeUpdateResponse;
import com.hg.api.response.OfficeUploadResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.apilib.ApiInvoker.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own. Every path starts from the inherited baseUrl under "/offices/", with
 * {id} or {community_id} placeholders replaced on each call.
 */
public class OfficeApi extends ApiBase {
	/**
	 * 列出所有写字楼
	 */
	public static void getOffices(
		OfficesListParam param,
		final ResponseCallback<OfficeListResponse> callback) {
		String path = baseUrl + "/offices/";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// param must not be null, because its accessors are called unconditionally and a null
		// param throws NullPointerException first. Each non-null accessor adds one entry: if only
		// isSell() returns true and count() returns 10, the query holds just is_sell=true and
		// count=10.
		if (param.isSell() != null) {
			queryParams.put("is_sell", param.isSell());
		}
		if (param.cityCode() != null) {
			queryParams.put("city_code", param.cityCode());
		}
		if (param.districtCode() != null) {
			queryParams.put("district_code", param.districtCode());
		}
		if (param.streetCode() != null) {
			queryParams.put("street_code", param.streetCode());
		}
		if (param.totalPrice() != null) {
			queryParams.put("total_price", param.totalPrice());
		}
		if (param.floorage() != null) {
			queryParams.put("floorage", param.floorage());
		}
		// traits, totalPrice and floorage go into the map as whatever objects the param returns;
		// this method does not format or check them.
		if (param.traits() != null) {
			queryParams.put("traits", param.traits());
		}
		if (param.order() != null) {
			queryParams.put("order", param.order());
		}
		if (param.keyword() != null) {
			queryParams.put("keyword", param.keyword());
		}
		if (param.offset() != null) {
			queryParams.put("offset", param.offset());
		}
		if (param.count() != null) {
			queryParams.put("count", param.count());
		}
		// Passes false as the final flag, like the other reads in this class and unlike upload,
		// update and delete.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, OfficeListResponse.class, false);
	}

	/**
	 * 列出所有写字楼
	 */
	public static OfficeListResponse getOffices(
		OfficesListParam param) {
		String path = baseUrl + "/offices/";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// Blocking copy of the filter mapping above. A new filter must be added to both overloads,
		// or the two will send different queries.
		if (param.isSell() != null) {
			queryParams.put("is_sell", param.isSell());
		}
		if (param.cityCode() != null) {
			queryParams.put("city_code", param.cityCode());
		}
		if (param.districtCode() != null) {
			queryParams.put("district_code", param.districtCode());
		}
		if (param.streetCode() != null) {
			queryParams.put("street_code", param.streetCode());
		}
		if (param.totalPrice() != null) {
			queryParams.put("total_price", param.totalPrice());
		}
		if (param.floorage() != null) {
			queryParams.put("floorage", param.floorage());
		}
		if (param.traits() != null) {
			queryParams.put("traits", param.traits());
		}
		if (param.order() != null) {
			queryParams.put("order", param.order());
		}
		if (param.keyword() != null) {
			queryParams.put("keyword", param.keyword());
		}
		if (param.offset() != null) {
			queryParams.put("offset", param.offset());
		}
		if (param.count() != null) {
			queryParams.put("count", param.count());
		}
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, OfficeListResponse.class, false);
	}

	/**
	 * 查看写字楼
	 */
	public static void getOffice(
		Integer id,
		Boolean isSell,
		final ResponseCallback<OfficeDetailResponse> callback) {
		String path = baseUrl + "/offices/{id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// id is mandatory, since a null id throws in toString, while isSell is optional and
		// omitted when null. For id 15, the path becomes baseUrl + "/offices/15".
		path = path.replace("{id}", id.toString());
		if (isSell != null) {
			queryParams.put("is_sell", isSell);
		}
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, OfficeDetailResponse.class, false);
	}

	/**
	 * 查看写字楼
	 */
	public static OfficeDetailResponse getOffice(
		Integer id, 
		Boolean isSell) {
		String path = baseUrl + "/offices/{id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// Same substitution as the callback overload; the query map is built first but does not
		// touch the path.
		path = path.replace("{id}", id.toString());
		if (isSell != null) {
			queryParams.put("is_sell", isSell);
		}
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, OfficeDetailResponse.class, false);
	}

	/**
	 * 地图找写字楼
	 */
	public static void getOfficesMapScreen(
		OfficesMapScreenParam param, 
		final ResponseCallback<OfficeMapScreenResponse> callback) {
		// Map search sends screen_area and level instead of location codes. It has no offset or
		// count, so paging is not controlled from here.
		String path = baseUrl + "/offices/map_screen";
		Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
        if (param.totalPrice() != null) {
            queryParams.put("total_price", param.totalPrice());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.traits() != null) {
            queryParams.put("traits", param.traits());
        }
        // screenArea and level are put into the query unchanged; the param object alone decides
        // their format.
        if (param.screenArea() != null) {
            queryParams.put("screen_area", param.screenArea());
        }
        if (param.level() != null) {
            queryParams.put("level", param.level());
        }
        if (param.keyword() != null) {
            queryParams.put("keyword", param.keyword());
        }
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, OfficeMapScreenResponse.class, false);
	}

	/**
	 * 地图找写字楼
	 */
	public static OfficeMapScreenResponse getOfficesMapScreen(
		OfficesMapScreenParam param) {
		String path = baseUrl + "/offices/map_screen";
		Map<String, Object> queryParams = new HashMap<String, Object>();
        // Blocking twin of the map search, with the same seven optional keys.
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
        if (param.totalPrice() != null) {
            queryParams.put("total_price", param.totalPrice());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.traits() != null) {
            queryParams.put("traits", param.traits());
        }
        if (param.screenArea() != null) {
            queryParams.put("screen_area", param.screenArea());
        }
        if (param.level() != null) {
            queryParams.put("level", param.level());
        }
        if (param.keyword() != null) {
            queryParams.put("keyword", param.keyword());
        }
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, OfficeMapScreenResponse.class, false);
	}

	/**
	 * 查看相似写字楼
	 */
	public static void getSimilarOffices(
		OfficesSimilarListParam param, 
		final ResponseCallback<OfficeSimilarListResponse> callback) {
		String path = baseUrl + "/offices/{id}/similar";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// param.id() is required and goes into the path; for example, id 3 gives
		// /offices/3/similar. isSell, offset and count are optional query entries.
		path = path.replace("{id}", param.id().toString()); 
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, OfficeSimilarListResponse.class, false);
	}

	/**
	 * 查看相似写字楼
	 */
	public static OfficeSimilarListResponse getSimilarOffices(
		OfficesSimilarListParam param) {
		String path = baseUrl + "/offices/{id}/similar";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		// A null param or null id throws here, before the optional query entries are read.
		path = path.replace("{id}", param.id().toString()); 
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, OfficeSimilarListResponse.class, false);
	}

	/**
	 * 写字楼上传
	 */
	public static void uploadOffice(
		Office office,
		String verifyPhone,
		String verifyCode,
		final ResponseCallback<OfficeUploadResponse> callback) {
		// Upload posts to the collection path with no query. The office is nested under the
		// "office" key as a full Gson tree, next to the verification phone and code.
		String path = baseUrl + "/offices/";
		JsonObject jsonObject = new JsonObject();
		// Null arguments are omitted, so uploadOffice(null, null, null) posts {}; this method
		// enforces no required field.
		if (office != null) {
			jsonObject.add("office",
					ApiInvoker.getGson().toJsonTree(office));
		}
		if (verifyPhone != null) {
			jsonObject.add("verify_phone",
					ApiInvoker.getGson().toJsonTree(verifyPhone));
		}
		if (verifyCode != null) {
			jsonObject.add("verify_code",
					ApiInvoker.getGson().toJsonTree(verifyCode));
		}
		String body = jsonObject.toString();
		// Passes true as the final flag, as update and delete do.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, path, null, null,
				body, callback, OfficeUploadResponse.class, true);
	}

	/**
	 * 写字楼上传
	 */
	public static OfficeUploadResponse uploadOffice(
		Office office,
		String verifyPhone, 
		String verifyCode) {
		String path = baseUrl + "/offices/";
		JsonObject jsonObject = new JsonObject();
		if (office != null) {
			jsonObject.add("office",
					ApiInvoker.getGson().toJsonTree(office));
		}
		if (verifyPhone != null) {
			jsonObject.add("verify_phone",
					ApiInvoker.getGson().toJsonTree(verifyPhone));
		}
		if (verifyCode != null) {
			jsonObject.add("verify_code",
					ApiInvoker.getGson().toJsonTree(verifyCode));
		}
		// Blocking version; its body keys must stay identical to the callback overload.
		String body = jsonObject.toString();
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, path, null,
				null, body, OfficeUploadResponse.class, true);
	}

	/**
	 * 删除写字楼
	 */
	public static void deleteOffice(
		Boolean isSell, 
		Integer id,
		final ResponseCallback<OfficeDeleteResponse> callback) {
		// Argument order is (isSell, id), the reverse of getOffice. Because one is a Boolean and
		// the other an Integer, swapping them at a call site fails to compile.
		String path = baseUrl + "/offices/{id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		if (isSell != null) {
			queryParams.put("is_sell", isSell);
		}
		// The placeholder is replaced after the query map is built; the order does not matter, but
		// a null id throws here.
		path = path.replace("{id}", id.toString());
		// Same path as getOffice but with DELETE, and is_sell can travel in the query of a delete
		// too.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.DELETE, path, null,
				queryParams, null, callback, OfficeDeleteResponse.class, true);
	}

	/**
	 * 删除写字楼
	 */
	public static OfficeDeleteResponse deleteOffice(
		Boolean isSell, 
		Integer id) {
		String path = baseUrl + "/offices/{id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
		if (isSell != null) {
			queryParams.put("is_sell", isSell);
		}
		path = path.replace("{id}", id.toString());
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.DELETE, path, null,
				queryParams, null, OfficeDeleteResponse.class, true);
	}

	/**
	 * 列出小区里面的写字楼
	 */
	public static void getOfficesByCommunity(
		OfficesListByCommunityParam param, 
		final ResponseCallback<OfficeListByCommunityResponse> callback) {
		// The {community_id} placeholder is separate from {id}, and this method replaces only that
		// one.
		String path = baseUrl + "/offices/community/{community_id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
		// param.communityId() must be non-null, or toString throws. For community 8, the path
		// becomes baseUrl + "/offices/community/8".
		path = path.replace("{community_id}", param.communityId().toString());
        if (param.totalPrice() != null) {
            queryParams.put("total_price", param.totalPrice());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.traits() != null) {
            queryParams.put("traits", param.traits());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }
		// Unlike the full listing, this one sends no location codes, order or keyword, only the
		// filters set above.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, OfficeListByCommunityResponse.class, false);
	}

	/**
	 * 列出小区里面的写字楼
	 */
	public static OfficeListByCommunityResponse getOfficesByCommunity(
		OfficesListByCommunityParam param) {
		String path = baseUrl + "/offices/community/{community_id}";
		Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.isSell() != null) {
            queryParams.put("is_sell", param.isSell());
        }
		// Blocking twin, with the same placeholder and the same six optional keys.
		path = path.replace("{community_id}", param.communityId().toString());
        if (param.totalPrice() != null) {
            queryParams.put("total_price", param.totalPrice());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.traits() != null) {
            queryParams.put("traits", param.traits());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, OfficeListByCommunityResponse.class, false);
	}

	/**
	 * 列出写字楼特色标签
	 */
	public static void getOfficeTraits(
		final ResponseCallback<OfficeListTraitsResponse> callback) {
		// Takes no arguments at all: only the fixed path, with null arguments, query and body.
		String path = baseUrl + "/offices/traits";
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null, null,
				null, callback, OfficeListTraitsResponse.class, false);
	}

	/**
	 * 列出写字楼特色标签
	 */
	public static OfficeListTraitsResponse getOfficeTraits() {
		String path = baseUrl + "/offices/traits";
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				null, null, OfficeListTraitsResponse.class, false);
	}

	/**
	 * 更新写字楼
	 */
	public static void updateOffice(
		OfficesUpdateParam param,
		final ResponseCallback<OfficeUpdateResponse> callback) {
		String path = baseUrl + "/offices/{id}";
		JsonObject jsonObject = new JsonObject();
		// The id from param.id() goes only into the path, never into the body. PUT to this path
		// updates the record that getOffice reads and deleteOffice removes.
		path = path.replace("{id}", param.id().toString());
		// Body construction matches uploadOffice. Null accessors are skipped, so a param with only
		// office set sends {"office":{...}} without verification keys.
		if (param.office() != null) {
			jsonObject.add("office",
					ApiInvoker.getGson().toJsonTree(param.office()));
		}
		if (param.verifyPhone() != null) {
			jsonObject.add("verify_phone",
					ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
		}
		if (param.verifyCode() != null) {
			jsonObject.add("verify_code",
					ApiInvoker.getGson().toJsonTree(param.verifyCode()));
		}
		String body = jsonObject.toString();
		// PUT with the JSON body and no query; passes true as the final flag, like the other write
		// operations.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.PUT, path, null, null,
				body, callback, OfficeUpdateResponse.class, true);
	}

	/**
	 * 更新写字楼
	 */
	public static OfficeUpdateResponse updateOffice(
		OfficesUpdateParam param) {
		String path = baseUrl + "/offices/{id}";
		JsonObject jsonObject = new JsonObject();
		// As in the callback overload, a null param or null id throws before any body field is
		// added.
		path = path.replace("{id}", param.id().toString());
		if (param.office() != null) {
			jsonObject.add("office",
					ApiInvoker.getGson().toJsonTree(param.office()));
		}
		if (param.verifyPhone() != null) {
			jsonObject.add("verify_phone",
					ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
		}
		if (param.verifyCode() != null) {
			jsonObject.add("verify_code",
					ApiInvoker.getGson().toJsonTree(param.verifyCode()));
		}
		String body = jsonObject.toString();
		// Returns the parsed OfficeUpdateResponse; keep the body keys in step with the callback
		// overload and with uploadOffice.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.PUT, path, null,
				null, body, OfficeUpdateResponse.class, true);
	}

}
