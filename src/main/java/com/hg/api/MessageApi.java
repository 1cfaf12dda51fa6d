/*
 * Calls the message endpoints under the inherited baseUrl: listing messages, reading or deleting
 * one by id, and listing broker comments and house comments. Each operation comes as a pair. One
 * overload blocks and returns the parsed response; the other hands the same request to ApiInvoker
 * together with a ResponseCallback. Both overloads build the same path and parameters, so a change
 * to one must be copied into its twin. Paging arguments become query parameters, ids are
 * substituted into the path, and every call here passes true as ApiInvoker's final argument.
 */
package com.hg.api;

import com.hg.api.response.MessageBrokerCommentListResponse;
import com.hg.api.response.MessageDeleteResponse;
import com.hg.api.response.MessageDetailResponse;
import com.hg.api.response.MessageHouseCommentListResponse;
import com.hg.api.response.MessageListResponse;
import com.hg.apilib.ApiInvoker;
import com.hg.apilib.ApiInvoker.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息
 */
public class MessageApi extends ApiBase {

    /**
     * 列出个人消息信息
     */
    public static void getMessages(Integer offset,Integer count,final ResponseCallback<MessageListResponse> callback) {
        // The trailing slash is part of the path, so the request goes to baseUrl plus
        // "/messages/".
        String path = baseUrl + "/messages/";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        // Paging is optional: a null offset or count is left out of the query rather than sent as
        // a value. For example, getMessages(null, 20, cb) sends only count=20, and two nulls send
        // an empty query map.
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// The null arguments mean no extra argument and no body; ApiInvoker parses the reply as
		// MessageListResponse and delivers it through callback.
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, MessageListResponse.class, true);
    }

    /**
     * 列出个人消息信息
     */
    public static MessageListResponse getMessages(Integer offset, Integer count) {
        String path = baseUrl + "/messages/";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// Blocking twin of the overload above, with identical query rules; it returns the parsed
		// MessageListResponse instead of using a callback.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, MessageListResponse.class, true);
    }

    /**
     * 按ID查看个人消息信息
     */
    public static void getMessage(Integer id,final ResponseCallback<MessageDetailResponse> callback) {
        String path = baseUrl + "/messages/{id}";
        // The id is required: a null id throws NullPointerException from toString before any
        // request is made. For id 7, the path becomes baseUrl + "/messages/7".
        path = path.replace("{id}", id.toString());
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null, null,
				null, callback, MessageDetailResponse.class, true);
    }

    /**
     * 按ID查看个人消息信息
     */
    public static MessageDetailResponse getMessage(Integer id) {
        String path = baseUrl + "/messages/{id}";
        path = path.replace("{id}", id.toString());
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				null, null, MessageDetailResponse.class, true);
    }

    /**
     * 列出经纪人留言消息列表
     */
    public static void getBrokerCommentList(
		Integer offset, 
		Integer count,
		final ResponseCallback<MessageBrokerCommentListResponse> callback) {
        // Uses the same optional offset/count handling as getMessages, but on the broker comment
        // sub-path, with its own response type.
        String path = baseUrl + "/messages/broker_comment_list";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, MessageBrokerCommentListResponse.class, true);
    }

    /**
     * 列出经纪人留言消息列表
     */
    public static MessageBrokerCommentListResponse getBrokerCommentList(
		Integer offset, 
		Integer count) {
        String path = baseUrl + "/messages/broker_comment_list";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// Blocking twin; a change to the broker comment query must be made here and in the
		// callback overload.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, MessageBrokerCommentListResponse.class, true);
    }

    /**
     * 按ID删除个人消息信息
     */
    public static void deleteMessage(Integer id,final ResponseCallback<MessageDeleteResponse> callback) {
        String path = baseUrl + "/messages/{id}";
        // Same path as getMessage. Only the HTTP method, DELETE instead of GET, separates removing
        // a message from reading it.
        path = path.replace("{id}", id.toString());
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.DELETE, path, null,
				null, null, callback, MessageDeleteResponse.class, true);
    }

    /**
     * 按ID删除个人消息信息
     */
    public static MessageDeleteResponse deleteMessage(Integer id) {
        String path = baseUrl + "/messages/{id}";
        path = path.replace("{id}", id.toString());
		// Like the callback overload, a null id fails in toString before this request is reached.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.DELETE, path,
				null, null, null, MessageDeleteResponse.class, true);
    }

    /**
     * 列出房源评论消息列表
     */
    public static void getHouseCommentList(
		Integer offset, 
		Integer count,
		final ResponseCallback<MessageHouseCommentListResponse> callback) {
        // Mirrors the broker comment listing except for the sub-path and the response type it
        // parses.
        String path = baseUrl + "/messages/house_comment_list";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, callback, MessageHouseCommentListResponse.class, true);
    }

    /**
     * 列出房源评论消息列表
     */
    public static MessageHouseCommentListResponse getHouseCommentList(
		Integer offset, Integer count) {
        String path = baseUrl + "/messages/house_comment_list";
        Map<String, Object> queryParams = new HashMap<String, Object>();
        if (offset != null) {
            queryParams.put("offset", offset);
        }
        if (count != null) {
            queryParams.put("count", count);
        }
		// Blocking twin of getHouseCommentList; keep its query keys matching the callback
		// overload.
		return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, path, null,
				queryParams, null, MessageHouseCommentListResponse.class, true);
    }

}
