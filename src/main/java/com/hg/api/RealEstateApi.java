/*
 * Wraps the real-estate endpoints under baseUrl + "/real_estates" in the same shape as the
 * old-house client. Each operation comes as a callback overload on ApiInvoker.requestAsync and a
 * blocking overload on ApiInvoker.requestSync that returns the parsed response. Every call here is
 * a GET with the final flag false, and none sends a body. Inputs become path segments or optional
 * query entries, with nulls dropped, and no state is kept beyond the inherited baseUrl.
 */
package com.hg.api;

import com.hg.api.param.RealEstatesListParam;
import com.hg.api.param.RealEstatesMapScreenParam;
import com.hg.api.response.RealEstateDetailResponse;
import com.hg.api.response.RealEstateListResponse;
import com.hg.api.response.RealEstateListTraitsResponse;
import com.hg.api.response.RealEstateMapScreenResponse;
import com.hg.api.response.RealEstateNewsListResponse;
import com.hg.api.response.RealEstateSimilarListResponse;
import com.hg.apilib.ApiInvoker;

import java.util.HashMap;
import java.util.Map;

/**
 * Static-only client, so calls need no instance and all read the current baseUrl.
 */
public class RealEstateApi extends ApiBase {
    
    /**
     * The filters mirror the old-house list, except that price replaces total_price and there is
     * no model key. For example, cityCode c and count 20 alone give a map of city_code→c and
     * count→20. A null param throws NullPointerException at the first accessor.
     */
    public static void listRealEstates(RealEstatesListParam param, final ApiInvoker.ResponseCallback<RealEstateListResponse> handler){
        String url = baseUrl + "/real_estates/";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.cityCode() != null)
            queryParams.put("city_code", param.cityCode());
        if(param.districtCode() != null)
            queryParams.put("district_code", param.districtCode());
        if(param.streetCode() != null)
            queryParams.put("street_code", param.streetCode());
        if(param.price() != null)
            queryParams.put("price", param.price());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.order() != null)
            queryParams.put("order", param.order());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, RealEstateListResponse.class, false);
    }
    
    /**
     * Blocking list query. Its map-building code duplicates the callback overload and must stay
     * identical to it.
     */
    public static RealEstateListResponse listRealEstates(RealEstatesListParam param){
        String url = baseUrl + "/real_estates/";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.cityCode() != null)
            queryParams.put("city_code", param.cityCode());
        if(param.districtCode() != null)
            queryParams.put("district_code", param.districtCode());
        if(param.streetCode() != null)
            queryParams.put("street_code", param.streetCode());
        if(param.price() != null)
            queryParams.put("price", param.price());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.order() != null)
            queryParams.put("order", param.order());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());
        if(param.offset() != null)
            queryParams.put("offset", param.offset());
        if(param.count() != null)
            queryParams.put("count", param.count());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RealEstateListResponse.class, false);
    }
    
    /**
     * Integer.toString fills the path, so id 5 gives baseUrl + "/real_estates/5". A null id throws
     * NullPointerException before the request.
     */
    public static void getRealEstate(Integer id, final ApiInvoker.ResponseCallback<RealEstateDetailResponse> handler){
        String url = (baseUrl + "/real_estates/{id}").replace("{id}", id.toString());
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, handler, RealEstateDetailResponse.class, false);
    }
    
    /**
     * Blocking detail lookup on the same URL as the callback form.
     */
    public static RealEstateDetailResponse getRealEstate(Integer id){
        String url = (baseUrl + "/real_estates/{id}").replace("{id}", id.toString());

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, RealEstateDetailResponse.class, false);
    }
    
    /**
     * Sends price, floorage, traits, screen_area, level and keyword only. There are no model or
     * paging keys, and values are forwarded without formatting.
     */
    public static void getRealEstateMapScreen(RealEstatesMapScreenParam param, final ApiInvoker.ResponseCallback<RealEstateMapScreenResponse> handler){
        String url = baseUrl + "/real_estates/map_screen";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.price() != null)
            queryParams.put("price", param.price());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.screenArea() != null)
            queryParams.put("screen_area", param.screenArea());
        if(param.level() != null)
            queryParams.put("level", param.level());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, RealEstateMapScreenResponse.class, false);
    }
    
    /**
     * Blocking map-screen query; keep its key set in step with the callback form.
     */
    public static RealEstateMapScreenResponse getRealEstateMapScreen(RealEstatesMapScreenParam param){
        String url = baseUrl + "/real_estates/map_screen";
        Map<String, Object> queryParams = new HashMap<>();
        if(param.price() != null)
            queryParams.put("price", param.price());
        if(param.floorage() != null)
            queryParams.put("floorage", param.floorage());
        if(param.traits() != null)
            queryParams.put("traits", param.traits());
        if(param.screenArea() != null)
            queryParams.put("screen_area", param.screenArea());
        if(param.level() != null)
            queryParams.put("level", param.level());
        if(param.keyword() != null)
            queryParams.put("keyword", param.keyword());


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RealEstateMapScreenResponse.class, false);
    }
    
    /**
     * id goes into the path and offset and count into the query, each only when non-null. With id
     * 3 and offset null, the map holds count alone, if count was given.
     */
    public static void listSimilarRealEstates(Integer id, Integer offset, Integer count, final ApiInvoker.ResponseCallback<RealEstateSimilarListResponse> handler){
        String url = baseUrl + "/real_estates/{id}/similar";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, RealEstateSimilarListResponse.class, false);
    }
    
    /**
     * Blocking similar-estates list with the same URL and paging rules.
     */
    public static RealEstateSimilarListResponse listSimilarRealEstates(Integer id, Integer offset, Integer count){
        String url = baseUrl + "/real_estates/{id}/similar";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RealEstateSimilarListResponse.class, false);
    }
    
    /**
     * Paged list under /news for estate id. A null id throws NullPointerException while the URL is
     * built, and a null offset or count is left out of the map.
     */
    public static void listRealEstateNews(Integer id, Integer offset, Integer count, final ApiInvoker.ResponseCallback<RealEstateNewsListResponse> handler){
        String url = baseUrl + "/real_estates/{id}/news";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);

        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, handler, RealEstateNewsListResponse.class, false);
    }
    
    /**
     * Blocking news list. It shares the URL and paging handling of the callback overload.
     */
    public static RealEstateNewsListResponse listRealEstateNews(Integer id, Integer offset, Integer count){
        String url = baseUrl + "/real_estates/{id}/news";
        Map<String, Object> queryParams = new HashMap<>();
        url = url.replace("{id}", id.toString());
        if(offset != null)
            queryParams.put("offset", offset);
        if(count != null)
            queryParams.put("count", count);


        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, queryParams, null, RealEstateNewsListResponse.class, false);
    }
    
    /**
     * Takes no input, so the request is the same on every call.
     */
    public static void listRealEstateTraits(final ApiInvoker.ResponseCallback<RealEstateListTraitsResponse> handler){
        String url = baseUrl + "/real_estates/traits";
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, url, null, null, null, handler, RealEstateListTraitsResponse.class, false);
    }
    
    /**
     * Blocking form of the traits lookup, returning the parsed RealEstateListTraitsResponse.
     */
    public static RealEstateListTraitsResponse listRealEstateTraits(){
        String url = baseUrl + "/real_estates/traits";

        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, url, null, null, null, RealEstateListTraitsResponse.class, false);
    }
    
}
