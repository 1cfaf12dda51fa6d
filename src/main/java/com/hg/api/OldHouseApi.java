/*
 * Wraps the old-house HTTP endpoints under baseUrl + "/old_houses" as pairs of static methods: one
 * overload hands a typed ResponseCallback to ApiInvoker.requestAsync and returns nothing, the
 * other calls ApiInvoker.requestSync and returns the parsed response object. Each method builds
 * its URL by literal placeholder substitution where the path has one, then fills a query map for
 * GET or a Gson-built JSON string body for POST and PUT, while DELETE sends neither. The response
 * class is passed along so ApiInvoker can deserialize into it. No state is kept here beyond the
 * inherited baseUrl, and null inputs are dropped from the request rather than sent as nulls.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.model.HouseComment;
import com.hg.api.model.OldHouse;
import com.hg.api.param.OldHousesListByCommunityParam;
import com.hg.api.param.OldHousesListParam;
import com.hg.api.param.OldHousesMapScreenParam;
import com.hg.api.param.OldHousesUpdateParam;
import com.hg.api.response.OldHouseCommentListResponse;
import com.hg.api.response.OldHouseCommentSubmitResponse;
import com.hg.api.response.OldHouseCommunityTradeRecordListResponse;
import com.hg.api.response.OldHouseDeleteResponse;
import com.hg.api.response.OldHouseDetailResponse;
import com.hg.api.response.OldHouseListByCommunityResponse;
import com.hg.api.response.OldHouseListResponse;
import com.hg.api.response.OldHouseListTraitsResponse;
import com.hg.api.response.OldHouseMapScreenResponse;
import com.hg.api.response.OldHouseSimilarListResponse;
import com.hg.api.response.OldHouseUpdateResponse;
import com.hg.api.response.OldHouseUploadResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static and read baseUrl from ApiBase, so no instance is needed and changing
 * baseUrl affects the next call of any method.
 */
public class OldHouseApi extends ApiBase {
    
    /**
     * Each non-null filter in param is copied into the query map under a snake_case key, e.g.
     * cityCode becomes city_code and totalPrice becomes total_price. A null param throws
     * NullPointerException at the first accessor. With every field null the map is empty but is
     * still passed, so the request targets baseUrl + "/old_houses/" with no filters.
     */
    public static void listOldHouses(OldHousesListParam param, final ApiInvoker.ResponseCallback<OldHouseListResponse> handler){
        String url = baseUrl + "/old_houses/";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.cityCode() != null)
            queryParams.put("city_code", param.cityCode());
        if(param.districtCode() != null)
            queryParams.put("district_code", param.districtCode());
        if(param.streetCode() != null)
            queryParams.put("street_code", param.streetCode());
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.order() != null)
            queryParams.put("order", param.order());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());
        if(param.model() != null)
            queryParams.put("model", param.model());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());

        // In this class every GET passes false as the last argument, while the POST, PUT and
        // DELETE calls pass true. A new endpoint should follow the same split.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseListResponse.class, false);
    }
    
    /**
     * Blocking twin of the callback overload. It builds the identical query map and returns what
     * requestSync parses into OldHouseListResponse. The two bodies are duplicated, so a new filter
     * has to be added to both or the variants drift apart.
     */
    public static OldHouseListResponse listOldHouses(OldHousesListParam param){
        String url = baseUrl + "/old_houses/";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.cityCode() != null)
            queryParams.put("city_code", param.cityCode());
        if(param.districtCode() != null)
            queryParams.put("district_code", param.districtCode());
        if(param.streetCode() != null)
            queryParams.put("street_code", param.streetCode());
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.order() != null)
            queryParams.put("order", param.order());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());
        if(param.model() != null)
            queryParams.put("model", param.model());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseListResponse.class, false);
    }
    
    /**
     * id is rendered with Integer.toString, so id 42 yields baseUrl + "/old_houses/42". A null id
     * throws NullPointerException before any request is made. No query map or body is sent.
     */
    public static void getOldHouse(Integer id, final ApiInvoker.ResponseCallback<OldHouseDetailResponse> handler){
        String url = (baseUrl + "/old_houses/{id}").replace("{id}", id.toString());
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, handler, OldHouseDetailResponse.class, false);
    }
    
    /**
     * Same URL as the callback overload. The caller receives the detail response directly instead
     * of through a handler.
     */
    public static OldHouseDetailResponse getOldHouse(Integer id){
        String url = (baseUrl + "/old_houses/{id}").replace("{id}", id.toString());

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, OldHouseDetailResponse.class, false);
    }
    
    /**
     * Sends only the filters this endpoint accepts. Compared with the list query there are no
     * location codes, order, offset or count, and screen_area and level are added.
     */
    public static void getOldHouseMapScreen(OldHousesMapScreenParam param, final ApiInvoker.ResponseCallback<OldHouseMapScreenResponse> handler){
        String url = baseUrl + "/old_houses/map_screen";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.model() != null)
            queryParams.put("model", param.model());
        // screenArea and level are passed through untouched; this method does no formatting or
        // range checking of them.
        if(param.screenArea() != null)
            queryParams.put("screen_area", param.screenArea());
        if(param.level() != null)
            queryParams.put("level", param.level());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseMapScreenResponse.class, false);
    }
    
    /**
     * Blocking form of the map-screen query; keep its filter set in step with the callback form
     * above.
     */
    public static OldHouseMapScreenResponse getOldHouseMapScreen(OldHousesMapScreenParam param){
        String url = baseUrl + "/old_houses/map_screen";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.model() != null)
            queryParams.put("model", param.model());
        if(param.screenArea() != null)
            queryParams.put("screen_area", param.screenArea());
        if(param.level() != null)
            queryParams.put("level", param.level());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseMapScreenResponse.class, false);
    }
    
    /**
     * id fills the path and the paging values go into the query. For example, id 7, offset 20 and
     * count 10 give the path .../old_houses/7/similar and map entries offset→20 and count→10. A
     * null offset or count is simply omitted from the map.
     */
    public static void listSimilarOldHouses(Integer id, Integer offset, Integer count, final ApiInvoker.ResponseCallback<OldHouseSimilarListResponse> handler){
        String url = baseUrl + "/old_houses/{id}/similar";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseSimilarListResponse.class, false);
    }
    
    public static OldHouseSimilarListResponse listSimilarOldHouses(Integer id, Integer offset, Integer count){
        String url = baseUrl + "/old_houses/{id}/similar";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseSimilarListResponse.class, false);
    }
    
    /**
     * Assembles a JSON object with up to three members: house as a nested tree, plus verify_phone
     * and verify_code as JSON strings. Members whose argument is null are left out, so with all
     * three null the body is the text {}.
     */
    public static void uploadOldHouse(OldHouse house, String verifyPhone, String verifyCode, final ApiInvoker.ResponseCallback<OldHouseUploadResponse> handler){
        String url = baseUrl + "/old_houses/";
        JsonObject body = new JsonObject();
        // toJsonTree converts house using the shared Gson instance's settings. The field names
        // inside the nested object therefore follow how ApiInvoker.getGson is configured, not the
        // snake_case keys written in this method.
        if(house != null)
            body.add("house", ApiInvoker.getGson().toJsonTree(house));
        if(verifyPhone != null)
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        if(verifyCode != null)
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));

        // The tree is turned into compact JSON text because the request methods take the body as a
        // String. JsonObject keeps insertion order, so with phone p and code c the text reads
        // {"house":{...},"verify_phone":"p","verify_code":"c"}.
        String requestBody = body.toString();

        // POST to the collection URL with no query map; the body string fills the fifth argument.
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, requestBody, handler, OldHouseUploadResponse.class, true);
    }
    
    /**
     * Blocking upload. The body is built exactly as in the callback overload, so edits to its
     * members must be made in both.
     */
    public static OldHouseUploadResponse uploadOldHouse(OldHouse house, String verifyPhone, String verifyCode){
        String url = baseUrl + "/old_houses/";
        JsonObject body = new JsonObject();
        if(house != null)
            body.add("house", ApiInvoker.getGson().toJsonTree(house));
        if(verifyPhone != null)
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        if(verifyCode != null)
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));

        String requestBody = body.toString();


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, requestBody, OldHouseUploadResponse.class, true);
    }
    
    /**
     * DELETE to the same per-id URL that getOldHouse reads, with neither query nor body. Only the
     * HTTP method and the true flag differ from that read.
     */
    public static void deleteOldHouse(Integer id, final ApiInvoker.ResponseCallback<OldHouseDeleteResponse> handler){
        String url = (baseUrl + "/old_houses/{id}").replace("{id}", id.toString());
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, handler, OldHouseDeleteResponse.class, true);
    }
    
    public static OldHouseDeleteResponse deleteOldHouse(Integer id){
        String url = (baseUrl + "/old_houses/{id}").replace("{id}", id.toString());

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.DELETE, url, null, null, null, OldHouseDeleteResponse.class, true);
    }
    
    /**
     * Same id-plus-paging shape as listSimilarOldHouses, aimed at community_trade_history. The
     * path is keyed by the house id passed here.
     */
    public static void listOldHouseCommunityTradeRecords(Integer id, Integer offset, Integer count, final ApiInvoker.ResponseCallback<OldHouseCommunityTradeRecordListResponse> handler){
        String url = baseUrl + "/old_houses/{id}/community_trade_history";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseCommunityTradeRecordListResponse.class, false);
    }
    
    public static OldHouseCommunityTradeRecordListResponse listOldHouseCommunityTradeRecords(Integer id, Integer offset, Integer count){
        String url = baseUrl + "/old_houses/{id}/community_trade_history";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseCommunityTradeRecordListResponse.class, false);
    }
    
    /**
     * Posts to the same /comments path that listOldHouseComments reads. The comment is nested
     * under a single comment member, so a null comment still sends {} to that URL.
     */
    public static void submitOldHouseComment(Integer id, HouseComment comment, final ApiInvoker.ResponseCallback<OldHouseCommentSubmitResponse> handler){
        String url = baseUrl + "/old_houses/{id}/comments";
        JsonObject body = new JsonObject();
        url = url.replace("{id}", id.toString());
        if(comment != null)
            body.add("comment", ApiInvoker.getGson().toJsonTree(comment));

        // Serialized once, after the only optional member has been added.
        String requestBody = body.toString();

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.POST, url, null, null, requestBody, handler, OldHouseCommentSubmitResponse.class, true);
    }
    
    public static OldHouseCommentSubmitResponse submitOldHouseComment(Integer id, HouseComment comment){
        String url = baseUrl + "/old_houses/{id}/comments";
        JsonObject body = new JsonObject();
        url = url.replace("{id}", id.toString());
        if(comment != null)
            body.add("comment", ApiInvoker.getGson().toJsonTree(comment));

        String requestBody = body.toString();


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, url, null, null, requestBody, OldHouseCommentSubmitResponse.class, true);
    }
    
    /**
     * Reads the comments for house id, with offset and count forwarded only when non-null. A null
     * id throws NullPointerException while the URL is built.
     */
    public static void listOldHouseComments(Integer id, Integer offset, Integer count, final ApiInvoker.ResponseCallback<OldHouseCommentListResponse> handler){
        String url = baseUrl + "/old_houses/{id}/comments";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseCommentListResponse.class, false);
    }
    
    public static OldHouseCommentListResponse listOldHouseComments(Integer id, Integer offset, Integer count){
        String url = baseUrl + "/old_houses/{id}/comments";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseCommentListResponse.class, false);
    }
    
    /**
     * communityId is the one required field. It fills the path, and its toString throws
     * NullPointerException when it is null. The remaining filters are optional query entries, and
     * location codes, order and keyword are not sent here.
     */
    public static void listOldHousesByCommunity(OldHousesListByCommunityParam param, final ApiInvoker.ResponseCallback<OldHouseListByCommunityResponse> handler){
        String url = baseUrl + "/old_houses/community/{community_id}";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{community_id}", param.communityId().toString());
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.model() != null)
            queryParams.put("model", param.model());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, OldHouseListByCommunityResponse.class, false);
    }
    
    public static OldHouseListByCommunityResponse listOldHousesByCommunity(OldHousesListByCommunityParam param){
        String url = baseUrl + "/old_houses/community/{community_id}";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{community_id}", param.communityId().toString());
        if(param.totalPrice() != null)
            queryParams.put("total_price", param.totalPrice());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.model() != null)
            queryParams.put("model", param.model());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, OldHouseListByCommunityResponse.class, false);
    }
    
    /**
     * Fixed URL with no path, query or body input, so repeated calls issue identical requests.
     */
    public static void listOldHouseTraits(final ApiInvoker.ResponseCallback<OldHouseListTraitsResponse> handler){
        String url = baseUrl + "/old_houses/traits";
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, handler, OldHouseListTraitsResponse.class, false);
    }
    
    public static OldHouseListTraitsResponse listOldHouseTraits(){
        String url = baseUrl + "/old_houses/traits";

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, OldHouseListTraitsResponse.class, false);
    }
    
    /**
     * Same body layout as uploadOldHouse, but the id is taken from param into the path and the
     * request is a PUT to /old_houses/{id}. A null param or id throws NullPointerException before
     * any member is added to the body.
     */
    public static void updateOldHouse(OldHousesUpdateParam param, final ApiInvoker.ResponseCallback<OldHouseUpdateResponse> handler){
        String url = baseUrl + "/old_houses/{id}";
        JsonObject body = new JsonObject();
        url = url.replace("{id}", param.id().toString());
        if(param.house() != null)
            body.add("house", ApiInvoker.getGson().toJsonTree(param.house()));
        if(param.verifyPhone() != null)
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        if(param.verifyCode() != null)
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));

        // An update whose house, phone and code are all null still sends the body {}.
        String requestBody = body.toString();

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.PUT, url, null, null, requestBody, handler, OldHouseUpdateResponse.class, true);
    }
    
    /**
     * Blocking update; it returns the parsed OldHouseUpdateResponse instead of calling a handler.
     */
    public static OldHouseUpdateResponse updateOldHouse(OldHousesUpdateParam param){
        String url = baseUrl + "/old_houses/{id}";
        JsonObject body = new JsonObject();
        url = url.replace("{id}", param.id().toString());
        if(param.house() != null)
            body.add("house", ApiInvoker.getGson().toJsonTree(param.house()));
        if(param.verifyPhone() != null)
            body.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        if(param.verifyCode() != null)
            body.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));

        String requestBody = body.toString();


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.PUT, url, null, null, requestBody, OldHouseUpdateResponse.class, true);
    }
    
}
