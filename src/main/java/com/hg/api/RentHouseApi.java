/*
 * Wraps the rental-listing HTTP endpoints under baseUrl + "/rent_houses" as static calls. Each
 * call comes in two forms: a callback form that hands off to ApiInvoker.requestAsync, and a
 * blocking form that returns ApiInvoker.requestSync's result. Every method first builds the URL,
 * substituting path ids with toString, then gathers its optional inputs. Reads put each non-null
 * value into a query map, while writes turn each non-null value into a tree with ApiInvoker's Gson
 * and send the resulting JSON object as the body. The two forms of each call repeat the same
 * building steps, so a new parameter must be added to both.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.model.BrokerComment;
import com.hg.api.model.RentHouse;
import com.hg.api.param.RentHousesListByCommunityParam;
import com.hg.api.param.RentHousesListParam;
import com.hg.api.param.RentHousesMapScreenParam;
import com.hg.api.param.RentHousesUpdateParam;
import com.hg.api.response.RentHouseCommentListResponse;
import com.hg.api.response.RentHouseCommentSubmitResponse;
import com.hg.api.response.RentHouseDeleteResponse;
import com.hg.api.response.RentHouseDetailResponse;
import com.hg.api.response.RentHouseListByCommunityResponse;
import com.hg.api.response.RentHouseListFacilitiesResponse;
import com.hg.api.response.RentHouseListResponse;
import com.hg.api.response.RentHouseListTraitsResponse;
import com.hg.api.response.RentHouseMapScreenResponse;
import com.hg.api.response.RentHouseSimilarListResponse;
import com.hg.api.response.RentHouseUpdateResponse;
import com.hg.api.response.RentHouseUploadResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static methods and keeps no state of its own; the final flag passed to ApiInvoker is
 * true for every POST, PUT and DELETE call and false for every GET.
 */
public class RentHouseApi extends ApiBase {

    /**
     * 获取房屋租赁信息列表
     * Retrieve houses list
     */
    public static void listRentHouses(final RentHousesListParam param, ApiInvoker.ResponseCallback<RentHouseListResponse> callback) {
        String url = baseUrl + "/rent_houses/";

        // Only non-null fields become query keys, so a param with just cityCode set yields a map
        // holding only city_code. A null param itself throws NullPointerException at the first
        // accessor call. Because the map is a HashMap, its key order is not fixed.
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.cityCode() != null) {
            queryParams.put("city_code", param.cityCode());
        }
        if (param.districtCode() != null) {
            queryParams.put("district_code", param.districtCode());
        }
        if (param.streetCode() != null) {
            queryParams.put("street_code", param.streetCode());
        }
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.order() != null) {
            queryParams.put("order", param.order());
        }
        if (param.keyword() != null) {
            queryParams.put("keyword", param.keyword());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }

        // No headers and no body are passed; the typed result is delivered through callback rather
        // than returned.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, RentHouseListResponse.class, false);
    }

    /**
     * 获取房屋租赁信息列表
     * Retrieve houses list
     */
    public static RentHouseListResponse listRentHouses(final RentHousesListParam param) {
        // Same query building as the callback form above; keep the two in step when adding or
        // renaming a filter.
        String url = baseUrl + "/rent_houses/";

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.cityCode() != null) {
            queryParams.put("city_code", param.cityCode());
        }
        if (param.districtCode() != null) {
            queryParams.put("district_code", param.districtCode());
        }
        if (param.streetCode() != null) {
            queryParams.put("street_code", param.streetCode());
        }
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.order() != null) {
            queryParams.put("order", param.order());
        }
        if (param.keyword() != null) {
            queryParams.put("keyword", param.keyword());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }

        // Returns whatever ApiInvoker.requestSync produces, typed as RentHouseListResponse; the
        // caller receives the result here instead of through a callback.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RentHouseListResponse.class, false);
    }

    /**
     * 获取出租信息详情
     * Retrieve house infomation
     * @param id 出租 ID
     */
    public static void getRentHouseDetail(final Integer id, ApiInvoker.ResponseCallback<RentHouseDetailResponse> callback) {
        // String.replace swaps every "{id}" in the template, so id 42 gives baseUrl +
        // "/rent_houses/42". A null id throws NullPointerException from toString before any
        // request is made.
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", id.toString());


        // A detail read sends neither a query map nor a body, only the path id.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, RentHouseDetailResponse.class, false);
    }

    /**
     * 获取出租信息详情
     * Retrieve house infomation
     * @param id 出租 ID
     */
    public static RentHouseDetailResponse getRentHouseDetail(final Integer id) {
        // Same path building as the callback form; the returned object is the caller's only
        // result.
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", id.toString());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, RentHouseDetailResponse.class, false);
    }

    /**
     * 获取地图筛选内数据
     * Retrieve houses data within the screen area
     */
    public static void getRentHousesMapScreen(final RentHousesMapScreenParam param, ApiInvoker.ResponseCallback<RentHouseMapScreenResponse> callback) {
        // The map-screen query uses its own filter set: screen_area and level appear here but not
        // in the plain list call, while location codes, order, offset and count are not sent.
        String url = baseUrl + "/rent_houses/map_screen";

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
        }
        // Sent as whatever value screenArea() returns; this method does no formatting or
        // validation of the area.
        if (param.screenArea() != null) {
            queryParams.put("screen_area", param.screenArea());
        }
        if (param.level() != null) {
            queryParams.put("level", param.level());
        }
        if (param.keyword() != null) {
            queryParams.put("keyword", param.keyword());
        }

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, RentHouseMapScreenResponse.class, false);
    }

    /**
     * 获取地图筛选内数据
     * Retrieve houses data within the screen area
     */
    public static RentHouseMapScreenResponse getRentHousesMapScreen(final RentHousesMapScreenParam param) {
        // Must mirror the callback form's seven optional keys exactly, or the two forms of the
        // map-screen call would filter differently.
        String url = baseUrl + "/rent_houses/map_screen";

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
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

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RentHouseMapScreenResponse.class, false);
    }

    /**
     * 相似出租信息
     * Similar houses list
     * @param id 出租 ID
     */
    public static void listSimilarRentHouses(final Integer id, final Integer offset, final Integer count, ApiInvoker.ResponseCallback<RentHouseSimilarListResponse> callback) {
        // For id 7 the URL becomes baseUrl + "/rent_houses/7/similar"; offset and count travel as
        // query values rather than in the path.
        String url = (baseUrl + "/rent_houses/{id}/similar").replace("{" + "id" + "}", id.toString());

        Map<String, Object> queryParams = new HashMap<String, Object>();
        // The check is on null, not zero, so an offset of 0 is still sent. For example,
        // listSimilarRentHouses(7, 0, 20) yields offset=0 and count=20, while passing null omits
        // the key entirely.
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, RentHouseSimilarListResponse.class, false);
    }

    /**
     * 相似出租信息
     * Similar houses list
     * @param id 出租 ID
     */
    public static RentHouseSimilarListResponse listSimilarRentHouses(final Integer id, final Integer offset, final Integer count) {
        // Blocking twin of the call above, with the same id substitution and the same
        // null-skipping paging keys.
        String url = (baseUrl + "/rent_houses/{id}/similar").replace("{" + "id" + "}", id.toString());

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RentHouseSimilarListResponse.class, false);
    }

    /**
     * 发布租赁信息评论
     * Comment on rent houses
     * @param id 出租 ID
     */
    public static void submitRentHouseComment(final Integer id, BrokerComment comment, ApiInvoker.ResponseCallback<RentHouseCommentSubmitResponse> callback) {
        // The comments path is shared with listRentHouseComments; only the HTTP method, POST here
        // and GET there, tells the two endpoints apart.
        String url = (baseUrl + "/rent_houses/{id}/comments").replace("{" + "id" + "}", id.toString());

        // A null comment leaves the object empty, so the body sent is "{}" rather than no body at
        // all.
        JsonObject body = new JsonObject();
        if (comment != null) {
            // The comment is nested under the "comment" key as a tree built with ApiInvoker's Gson
            // instance, so any adapters or naming configured there apply.
            body.add("comment", ApiInvoker.getGson().toJsonTree(comment));
        }

        // The JSON object is serialised once here and handed to ApiInvoker as a string.
        String bodyStr = body.toString();

        // Passes true as the final flag, like every other write in this class.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, bodyStr, callback, RentHouseCommentSubmitResponse.class, true);
    }

    /**
     * 发布租赁信息评论
     * Comment on rent houses
     * @param id 出租 ID
     */
    public static RentHouseCommentSubmitResponse submitRentHouseComment(final Integer id, BrokerComment comment) {
        String url = (baseUrl + "/rent_houses/{id}/comments").replace("{" + "id" + "}", id.toString());

        JsonObject body = new JsonObject();
        if (comment != null) {
            body.add("comment", ApiInvoker.getGson().toJsonTree(comment));
        }

        String bodyStr = body.toString();

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, bodyStr, RentHouseCommentSubmitResponse.class, true);
    }

    /**
     * 获取租赁信息评论列表
     * Retrieve comments list on rent houses
     * @param id 出租 ID
     */
    public static void listRentHouseComments(final Integer id, final Integer offset, final Integer count, ApiInvoker.ResponseCallback<RentHouseCommentListResponse> callback) {
        // Reads the same comments path that submitRentHouseComment posts to.
        String url = (baseUrl + "/rent_houses/{id}/comments").replace("{" + "id" + "}", id.toString());

        // Offset and count page through the comments of house id; both are optional and dropped
        // when null.
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, RentHouseCommentListResponse.class, false);
    }

    /**
     * 获取租赁信息评论列表
     * Retrieve comments list on rent houses
     * @param id 出租 ID
     */
    public static RentHouseCommentListResponse listRentHouseComments(final Integer id, final Integer offset, final Integer count) {
        String url = (baseUrl + "/rent_houses/{id}/comments").replace("{" + "id" + "}", id.toString());

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RentHouseCommentListResponse.class, false);
    }

    /**
     * 发布租赁信息
     * Upload houses
     */
    public static void uploadRentHouse(RentHouse house, final String verifyPhone, final String verifyCode, ApiInvoker.ResponseCallback<RentHouseUploadResponse> callback) {
        String url = baseUrl + "/rent_houses/";

        // Each of the three keys is optional. With house set and both verify values null, the body
        // is only {"house":{...}}.
        JsonObject body = new JsonObject();
        if (house != null) {
            body.add("house", ApiInvoker.getGson().toJsonTree(house));
        }
        if (verifyPhone != null) {
            // A String passed through toJsonTree becomes a JSON primitive, so the phone and code
            // are sent as quoted JSON strings.
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        }
        if (verifyCode != null) {
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));
        }

        String bodyStr = body.toString();

        // POSTs to the collection path itself, the same URL that listRentHouses reads with GET.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, bodyStr, callback, RentHouseUploadResponse.class, true);
    }

    /**
     * 发布租赁信息
     * Upload houses
     */
    public static RentHouseUploadResponse uploadRentHouse(RentHouse house, final String verifyPhone, final String verifyCode) {
        // Blocking twin of the upload above; both must build the same body.
        String url = baseUrl + "/rent_houses/";

        JsonObject body = new JsonObject();
        if (house != null) {
            body.add("house", ApiInvoker.getGson().toJsonTree(house));
        }
        if (verifyPhone != null) {
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        }
        if (verifyCode != null) {
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));
        }

        String bodyStr = body.toString();

        // Returns the typed upload response directly, with the same true final flag as the
        // callback form.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, bodyStr, RentHouseUploadResponse.class, true);
    }

    /**
     * 删除出租信息
     * Delete houses
     * @param id 出租 ID
     */
    public static void deleteRentHouse(final Integer id, ApiInvoker.ResponseCallback<RentHouseDeleteResponse> callback) {
        // Delete uses the same path as getRentHouseDetail; only the HTTP method differs.
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", id.toString());

        // Sends no query and no body; the final flag is true, as for the other writes.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, callback, RentHouseDeleteResponse.class, true);
    }

    /**
     * 删除出租信息
     * Delete houses
     * @param id 出租 ID
     */
    public static RentHouseDeleteResponse deleteRentHouse(final Integer id) {
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", id.toString());

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, RentHouseDeleteResponse.class, true);
    }

    /**
     * 按小区获取租赁信息列表
     * Retrieve houses list by community
     */
    public static void listRentHousesByCommunity(final RentHousesListByCommunityParam param, ApiInvoker.ResponseCallback<RentHouseListByCommunityResponse> callback) {
        // The community id goes into the path, so param.communityId() must be non-null or toString
        // throws NullPointerException. The remaining fields are optional filters added below.
        String url = (baseUrl + "/rent_houses/community/{community_id}").replace("{" + "community_id" + "}", param.communityId().toString());

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, callback, RentHouseListByCommunityResponse.class, false);
    }

    /**
     * 按小区获取租赁信息列表
     * Retrieve houses list by community
     */
    public static RentHouseListByCommunityResponse listRentHousesByCommunity(final RentHousesListByCommunityParam param) {
        // Same path rule as the callback form: a null communityId fails here, before any request
        // is made.
        String url = (baseUrl + "/rent_houses/community/{community_id}").replace("{" + "community_id" + "}", param.communityId().toString());

        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (param.price() != null) {
            queryParams.put("price", param.price());
        }
        if (param.floorage() != null) {
            queryParams.put("floorage", param.floorage());
        }
        if (param.facilities() != null) {
            queryParams.put("facilities", param.facilities());
        }
        if (param.model() != null) {
            queryParams.put("model", param.model());
        }
        if (param.offset() != null) {
            queryParams.put("offset", param.offset());
        }
        if (param.count() != null) {
            queryParams.put("count", param.count());
        }

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RentHouseListByCommunityResponse.class, false);
    }

    /**
     * 获取房屋特点标签列表
     * Retrieve features list
     */
    public static void listRentHouseTraits(ApiInvoker.ResponseCallback<RentHouseListTraitsResponse> callback) {
        // Takes no input: the traits list is fetched with no query and no body.
        String url = baseUrl + "/rent_houses/traits";

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, RentHouseListTraitsResponse.class, false);
    }

    /**
     * 获取房屋特点标签列表
     * Retrieve features list
     */
    public static RentHouseListTraitsResponse listRentHouseTraits() {
        String url = baseUrl + "/rent_houses/traits";

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, RentHouseListTraitsResponse.class, false);
    }

    /**
     * 更新发布的租赁信息
     * Update houses infomation
     */
    public static void updateRentHouse(final RentHousesUpdateParam param, ApiInvoker.ResponseCallback<RentHouseUpdateResponse> callback) {
        // The target id comes from the param object rather than a separate argument, and it must
        // be non-null. Only house, verifyPhone and verifyCode feed the body.
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", param.id().toString());

        // Uses the same body layout as uploadRentHouse, keyed "house", "verify_phone" and
        // "verify_code", so a key rename must be made in both.
        JsonObject body = new JsonObject();
        if (param.house() != null) {
            body.add("house", ApiInvoker.getGson().toJsonTree(param.house()));
        }
        if (param.verifyPhone() != null) {
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        }
        if (param.verifyCode() != null) {
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));
        }

        String bodyStr = body.toString();

        // Uses PUT on the item path, whereas upload POSTs to the collection.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.PUT, url, null, null, bodyStr, callback, RentHouseUpdateResponse.class, true);
    }

    /**
     * 更新发布的租赁信息
     * Update houses infomation
     */
    public static RentHouseUpdateResponse updateRentHouse(final RentHousesUpdateParam param) {
        // Blocking twin of the update above; keep its body building identical.
        String url = (baseUrl + "/rent_houses/{id}").replace("{" + "id" + "}", param.id().toString());

        JsonObject body = new JsonObject();
        if (param.house() != null) {
            body.add("house", ApiInvoker.getGson().toJsonTree(param.house()));
        }
        if (param.verifyPhone() != null) {
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        }
        if (param.verifyCode() != null) {
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));
        }

        String bodyStr = body.toString();

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.PUT, url, null, null, bodyStr, RentHouseUpdateResponse.class, true);
    }

    /**
     * 获取房屋配套设施
     * Retrieve facilities information
     */
    public static void listRentHouseFacilities(ApiInvoker.ResponseCallback<RentHouseListFacilitiesResponse> callback) {
        // The facilities list takes no filters, like listRentHouseTraits.
        String url = baseUrl + "/rent_houses/facilities";

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, callback, RentHouseListFacilitiesResponse.class, false);
    }

    /**
     * 获取房屋配套设施
     * Retrieve facilities information
     */
    public static RentHouseListFacilitiesResponse listRentHouseFacilities() {
        String url = baseUrl + "/rent_houses/facilities";

        // Returns the typed facilities response; the false flag matches the other reads.
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, RentHouseListFacilitiesResponse.class, false);
    }

}
