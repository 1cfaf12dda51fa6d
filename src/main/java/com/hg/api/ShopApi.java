/*
 * Wraps the shop endpoints of the remote API as static helpers that build a URL from the inherited
 * baseUrl, collect arguments and hand them to ApiInvoker. Each operation comes as a pair: one
 * version takes a callback and returns at once through requestAsync, and its twin blocks and
 * returns the parsed response through requestSync, with both building the same request. Read
 * operations send only the non-null filter values as query parameters. Create and update
 * operations send a JSON body instead. Path placeholders such as {id} are filled with
 * String.replace before the request is made.
 */
package com.hg.api;

import com.google.gson.JsonObject;
import com.hg.api.model.Shop;
import com.hg.api.param.ShopsListByCommunityParam;
import com.hg.api.param.ShopsListParam;
import com.hg.api.param.ShopsMapScreenParam;
import com.hg.api.param.ShopsSimilarListParam;
import com.hg.api.param.ShopsUpdateParam;
import com.hg.api.response.ShopDeleteResponse;
import com.hg.api.response.ShopDetailResponse;
import com.hg.api.response.ShopListByCommunityResponse;
import com.hg.api.response.ShopListResponse;
import com.hg.api.response.ShopListTraitsResponse;
import com.hg.api.response.ShopMapScreenResponse;
import com.hg.api.response.ShopSimilarListResponse;
import com.hg.api.response.ShopUpdateResponse;
import com.hg.api.response.ShopUploadResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state of its own; every method reads the shared baseUrl from ApiBase, so it must be set
 * before any call here builds a path.
 */
public class ShopApi extends ApiBase {

    /** 根据条件获取商铺列表 */
    public static void listShops(ShopsListParam param, final ApiInvoker.ResponseCallback<ShopListResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/shops/";
        // Only arguments that are not null become query entries, so a param object with every
        // field null sends an empty map and lets the server use its defaults; HashMap gives no
        // fixed order for the keys.
        Map<String, Object> params = new HashMap<String, Object>();
        // param itself must not be null, because the first getter call would throw a
        // NullPointerException before any request is made.
        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.cityCode() != null) {
            params.put("city_code", param.cityCode());
        }
        if(param.districtCode() != null) {
            params.put("district_code", param.districtCode());
        }
        if(param.streetCode() != null) {
            params.put("street_code", param.streetCode());
        }
        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.order() != null) {
            params.put("order", param.order());
        }
        if(param.keyword() != null) {
            params.put("keyword", param.keyword());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        // offset and count are copied as given, with no check here for negative or zero values, so
        // any paging limits are left to the server.
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        // Returns at once and delivers the result through callback; the false final flag matches
        // the other read calls, while create, update and delete pass true.
        ApiInvoker.<ShopListResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, params, null, callback, ShopListResponse.class, false);
    }
    /**
     * Blocking twin of the callback version above, with the same path and the same query keys, so
     * a new filter has to be added to both methods to keep them in step.
     */
    public static ShopListResponse listShops(ShopsListParam param) {
        // create path and map variables
        String path = baseUrl + "/shops/";
        Map<String, Object> params = new HashMap<String, Object>();

        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.cityCode() != null) {
            params.put("city_code", param.cityCode());
        }
        if(param.districtCode() != null) {
            params.put("district_code", param.districtCode());
        }
        if(param.streetCode() != null) {
            params.put("street_code", param.streetCode());
        }
        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.order() != null) {
            params.put("order", param.order());
        }
        if(param.keyword() != null) {
            params.put("keyword", param.keyword());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        // Returns whatever requestSync produces for ShopListResponse; how a failed call shows up
        // is decided inside ApiInvoker.
        return ApiInvoker.<ShopListResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, params, null, ShopListResponse.class, false);
    }
    /** 获取商铺信息详情 */
    public static void getShop(Integer id, Boolean isSell, final ApiInvoker.ResponseCallback<ShopDetailResponse> callback) {
        // The {id} placeholder is filled below, so the shop id goes in the path rather than in the
        // query map.
        String templatePath = baseUrl + "/shops/{id}";
        // create path and map variables
        Map<String, Object> params = new HashMap<String, Object>();

        // replace swaps every occurrence of the placeholder; for id 42 the path becomes baseUrl +
        // "/shops/42"; a null id throws a NullPointerException on toString.
        String path = templatePath
            .replace("{id}", id.toString());

        // When isSell is null the is_sell key is left out entirely instead of being sent as an
        // empty value.
        if(isSell != null) {
            params.put("is_sell", isSell);
        }

        
        ApiInvoker.<ShopDetailResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, params, null, callback, ShopDetailResponse.class, false);
    }
    /**
     * Blocking form of getShop with the same path rule, so id must not be null here either.
     */
    public static ShopDetailResponse getShop(Integer id, Boolean isSell) {
        String templatePath = baseUrl + "/shops/{id}";
        // create path and map variables
        Map<String, Object> params = new HashMap<String, Object>();

        String path = templatePath
            .replace("{id}", id.toString());

        if(isSell != null) {
            params.put("is_sell", isSell);
        }

        
        // GET with the id in the path and at most one query key, is_sell.
        return ApiInvoker.<ShopDetailResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, params, null, ShopDetailResponse.class, false);
    }
    /** 根据条件获取商铺地图筛选信息 */
    public static void getShopMapScreen(ShopsMapScreenParam param, final ApiInvoker.ResponseCallback<ShopMapScreenResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/shops/map_screen";
        // Unlike listShops, this filter set has no city, district or street codes and no offset or
        // count, but it adds screen_area and level.
        Map<String, Object> params = new HashMap<String, Object>();
        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        // screen_area and level are passed through unchanged; their format is whatever
        // ShopsMapScreenParam returns.
        if(param.screenArea() != null) {
            params.put("screen_area", param.screenArea());
        }
        if(param.level() != null) {
            params.put("level", param.level());
        }
        if(param.keyword() != null) {
            params.put("keyword", param.keyword());
        }

        
        // Same false final flag as the other read operations.
        ApiInvoker.<ShopMapScreenResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, params, null, callback, ShopMapScreenResponse.class, false);
    }
    /**
     * Blocking twin of getShopMapScreen; its eight query keys must stay identical to the callback
     * version.
     */
    public static ShopMapScreenResponse getShopMapScreen(ShopsMapScreenParam param) {
        // create path and map variables
        String path = baseUrl + "/shops/map_screen";
        Map<String, Object> params = new HashMap<String, Object>();

        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        if(param.screenArea() != null) {
            params.put("screen_area", param.screenArea());
        }
        if(param.level() != null) {
            params.put("level", param.level());
        }
        if(param.keyword() != null) {
            params.put("keyword", param.keyword());
        }

        
        return ApiInvoker.<ShopMapScreenResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, params, null, ShopMapScreenResponse.class, false);
    }
    /** 获取相关的商铺信息列表 */
    public static void listSimilarShops(ShopsSimilarListParam param, final ApiInvoker.ResponseCallback<ShopSimilarListResponse> callback) {
        // The shop whose similar listings are wanted goes in the path, ahead of the similar
        // segment.
        String templatePath = baseUrl + "/shops/{id}/similar";
        // create path and map variables
        Map<String, Object> params = new HashMap<String, Object>();

        // param.id() is required, because a null id throws on toString; it is used only in the
        // path and never copied into the query map.
        String path = templatePath
            .replace("{id}", param.id().toString());

        // Only is_sell, offset and count are sent as query values for this endpoint.
        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        // Asynchronous GET; the result arrives through callback as a ShopSimilarListResponse.
        ApiInvoker.<ShopSimilarListResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, params, null, callback, ShopSimilarListResponse.class, false);
    }
    /**
     * Blocking form; same path and the same three optional query keys as the callback version.
     */
    public static ShopSimilarListResponse listSimilarShops(ShopsSimilarListParam param) {
        String templatePath = baseUrl + "/shops/{id}/similar";
        // create path and map variables
        Map<String, Object> params = new HashMap<String, Object>();

        String path = templatePath
            .replace("{id}", param.id().toString());

        if(param.isSell() != null) {
            params.put("is_sell", param.isSell());
        }
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        return ApiInvoker.<ShopSimilarListResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, params, null, ShopSimilarListResponse.class, false);
    }
    /** 发布一套商铺 */
    public static void createShop(Shop shop, String verifyPhone, String verifyCode, final ApiInvoker.ResponseCallback<ShopUploadResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/shops/";
        // The request is a JSON body, not a query, so each argument becomes a member of this
        // object.
        JsonObject bodyBuilder = new JsonObject();
        if(shop != null) {
            // The shop model is turned into a JSON tree by the Gson instance ApiInvoker provides,
            // so its field names and formats follow that Gson setup.
            bodyBuilder.add("shop", ApiInvoker.getGson().toJsonTree(shop));
        }
        if(verifyPhone != null) {
            // toJsonTree on a String gives a JSON string value, so the phone is sent quoted, not
            // as a number.
            bodyBuilder.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        }
        if(verifyCode != null) {
            bodyBuilder.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));
        }
        // With shop, verifyPhone and verifyCode all null the body is the empty object {};
        // otherwise it holds only the members that were set.
        String body = bodyBuilder.toString();

        
        // POST sends null query params and the JSON body, and passes true as the final flag, as
        // update and delete also do.
        ApiInvoker.<ShopUploadResponse>requestAsync(ApiInvoker.HttpMethod.POST, path, null, null, body, callback, ShopUploadResponse.class, true);
    }
    /**
     * Blocking twin of createShop; builds the same body from the same three optional arguments.
     */
    public static ShopUploadResponse createShop(Shop shop, String verifyPhone, String verifyCode) {
        // create path and map variables
        String path = baseUrl + "/shops/";

        JsonObject bodyBuilder = new JsonObject();
        if(shop != null) {
            bodyBuilder.add("shop", ApiInvoker.getGson().toJsonTree(shop));
        }
        if(verifyPhone != null) {
            bodyBuilder.add("verify_phone", ApiInvoker.getGson().toJsonTree(verifyPhone));
        }
        if(verifyCode != null) {
            bodyBuilder.add("verify_code", ApiInvoker.getGson().toJsonTree(verifyCode));
        }
        String body = bodyBuilder.toString();

        
        // Returns the upload response parsed from the POST reply.
        return ApiInvoker.<ShopUploadResponse>requestSync(ApiInvoker.HttpMethod.POST, path, null, null, body, ShopUploadResponse.class, true);
    }
    /** 删除某套商铺 */
    public static void deleteShop(Integer id, Boolean isSell, final ApiInvoker.ResponseCallback<ShopDeleteResponse> callback) {
        // Same path as getShop; only the HTTP method differs, so the two must be kept apart when
        // editing.
        String templatePath = baseUrl + "/shops/{id}";
        // create path and map variables
        Map<String, Object> params = new HashMap<String, Object>();

        // A null id throws a NullPointerException here, before any request is sent.
        String path = templatePath
            .replace("{id}", id.toString());

        // is_sell travels as a query parameter even on DELETE, since no body is built for this
        // call.
        if(isSell != null) {
            params.put("is_sell", isSell);
        }

        
        // DELETE with no body and a true final flag, like the other calls that change data.
        ApiInvoker.<ShopDeleteResponse>requestAsync(ApiInvoker.HttpMethod.DELETE, path, null, params, null, callback, ShopDeleteResponse.class, true);
    }
    /**
     * Blocking form of deleteShop with the same path and the same optional is_sell query key.
     */
    public static ShopDeleteResponse deleteShop(Integer id, Boolean isSell) {
        String templatePath = baseUrl + "/shops/{id}";

        // create path and map variables

        Map<String, Object> params = new HashMap<String, Object>();

        String path = templatePath
            .replace("{id}", id.toString());

        if(isSell != null) {
            params.put("is_sell", isSell);
        }

        
        // Returns the delete response from requestSync.
        return ApiInvoker.<ShopDeleteResponse>requestSync(ApiInvoker.HttpMethod.DELETE, path, null, params, null, ShopDeleteResponse.class, true);
    }
    /** 根据community_id查看小区内的商铺列表 */
    public static void listShopsByCommunity(ShopsListByCommunityParam param, final ApiInvoker.ResponseCallback<ShopListByCommunityResponse> callback) {
        // create path and map variables
        String templatePath = baseUrl + "/shops/community/{community_id}";

        // This endpoint has its own placeholder name, community_id, so the replace below must use
        // exactly that token.
        Map<String, Object> params = new HashMap<String, Object>();

        // param.communityId() must not be null; for community 7 the path ends in
        // "/shops/community/7".
        String path = templatePath
            .replace("{community_id}", param.communityId().toString());

        // No is_sell or location codes are sent here; the community in the path takes the place of
        // the location filters.
        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        // Asynchronous GET; the result is parsed as a ShopListByCommunityResponse and given to
        // callback.
        ApiInvoker.<ShopListByCommunityResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, params, null, callback, ShopListByCommunityResponse.class, false);
    }
    /**
     * Blocking twin of listShopsByCommunity with the same six optional query keys.
     */
    public static ShopListByCommunityResponse listShopsByCommunity(ShopsListByCommunityParam param) {
        // create path and map variables
        String templatePath = baseUrl + "/shops/community/{community_id}";

        Map<String, Object> params = new HashMap<String, Object>();

        String path = templatePath
            .replace("{community_id}", param.communityId().toString());

        if(param.totalPrice() != null) {
            params.put("total_price", param.totalPrice());
        }
        if(param.floorage() != null) {
            params.put("floorage", param.floorage());
        }
        if(param.traits() != null) {
            params.put("traits", param.traits());
        }
        if(param.shopTypes() != null) {
            params.put("shop_types", param.shopTypes());
        }
        if(param.offset() != null) {
            params.put("offset", param.offset());
        }
        if(param.count() != null) {
            params.put("count", param.count());
        }

        
        return ApiInvoker.<ShopListByCommunityResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, params, null, ShopListByCommunityResponse.class, false);
    }
    /** 获取当前所有的商铺属性集合 */
    public static void listShopTraits(final ApiInvoker.ResponseCallback<ShopListTraitsResponse> callback) {
        // create path and map variables
        String path = baseUrl + "/shops/traits";

        
        // Passes null rather than an empty map for query params, since this endpoint takes no
        // arguments.
        ApiInvoker.<ShopListTraitsResponse>requestAsync(ApiInvoker.HttpMethod.GET, path, null, null, null, callback, ShopListTraitsResponse.class, false);
    }
    /**
     * Blocking form of listShopTraits; no arguments, no query values and no body.
     */
    public static ShopListTraitsResponse listShopTraits() {
        // create path and map variables
        String path = baseUrl + "/shops/traits";

        
        return ApiInvoker.<ShopListTraitsResponse>requestSync(ApiInvoker.HttpMethod.GET, path, null, null, null, ShopListTraitsResponse.class, false);
    }
    /** 用于用户对商铺的信息进行修改 */
    public static void updateShop(ShopsUpdateParam param, final ApiInvoker.ResponseCallback<ShopUpdateResponse> callback) {
        // The body object is created before the path is built, but the two do not depend on each
        // other.
        String templatePath = baseUrl + "/shops/{id}";
        JsonObject bodyBuilder = new JsonObject();
        // create path and map variables

        String path = templatePath
            .replace("{id}", param.id().toString());

        // Members whose getter returns null are left out of the body rather than sent as JSON
        // null.
        if(param.shop() != null) {
            bodyBuilder.add("shop", ApiInvoker.getGson().toJsonTree(param.shop()));
        }
        if(param.verifyPhone() != null) {
            bodyBuilder.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        }
        if(param.verifyCode() != null) {
            bodyBuilder.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));
        }
        // If shop, verifyPhone and verifyCode are all null, the PUT body is {}.
        String body = bodyBuilder.toString();

        
        // PUT with the JSON body and no query map, and the same true final flag as create and
        // delete.
        ApiInvoker.<ShopUpdateResponse>requestAsync(ApiInvoker.HttpMethod.PUT, path, null, null, body, callback, ShopUpdateResponse.class, true);
    }
    /**
     * Blocking form of updateShop; same path rule and same body members.
     */
    public static ShopUpdateResponse updateShop(ShopsUpdateParam param) {
        String templatePath = baseUrl + "/shops/{id}";
        JsonObject bodyBuilder = new JsonObject();
        // create path and map variables

        String path = templatePath
            .replace("{id}", param.id().toString());

        if(param.shop() != null) {
            bodyBuilder.add("shop", ApiInvoker.getGson().toJsonTree(param.shop()));
        }
        if(param.verifyPhone() != null) {
            bodyBuilder.add("verify_phone", ApiInvoker.getGson().toJsonTree(param.verifyPhone()));
        }
        if(param.verifyCode() != null) {
            bodyBuilder.add("verify_code", ApiInvoker.getGson().toJsonTree(param.verifyCode()));
        }
        String body = bodyBuilder.toString();

        
        // Returns the update response parsed from the PUT reply.
        return ApiInvoker.<ShopUpdateResponse>requestSync(ApiInvoker.HttpMethod.PUT, path, null, null, body, ShopUpdateResponse.class, true);
    }


}
