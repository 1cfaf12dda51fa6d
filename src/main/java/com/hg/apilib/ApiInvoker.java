/*
 * Wraps one shared OkHttpClient and Gson to send GET, POST, PUT and DELETE requests and multipart
 * file uploads, and turns each reply or failure into an ApiResponse subclass. A request is built
 * by buildRequest or buildUploadRequest, then run either on the calling thread by execute2 or on
 * OkHttp's dispatcher by enqueue2, and the result comes from parseResponse or errorResponse. The
 * client, Gson, config and main-thread Handler live in one lazily created singleton, which the
 * static methods reach through getInstance. Async results pass through dispatchResponse or
 * dispatchList, which post to the main thread only for the MainThreadCallback and
 * MainThreadListCallback marker types.
 */
package com.hg.apilib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 封装成功比较通用的OkHttpClient上层
 *
 */

public class ApiInvoker {

    /**
     * When false, logRequest and logResponse build no strings and write nothing. The flag is read
     * on each call, so a change takes effect from the next request.
     */
    public static boolean logEnabled = false;

    public static String TAG = "ApiInvoker";

    /**
     * buildRequest sends GET and DELETE with no body, and POST and PUT with the JSON body string.
     */
    public enum HttpMethod {
        GET, POST, DELETE, PUT
    }

    /**
     * 参数配置
     */
    public static abstract class ClientConfig {
        /** 构建请求时对 Request.Builder 进行配置 */
        public abstract void configure(Request.Builder requestBuilder);

        /** 超时时间 单位:毫秒 默认2分钟 */
        public long getTimeout() {
            // setConfig applies this value as both the connect and the read timeout; 120000 ms is
            // two minutes.
            return 120000;
        }
    }

    /**
     * Private, so instances come only from getInstance. Field initializers have already created
     * httpClient by the time setConfig runs, so applying the default timeouts here never meets a
     * null client.
     */
    private ApiInvoker() {
        super();

        // 默认配置不对请求做任何修改
        setConfig(new DefaultConfig(this));
    }

    /**
     * The new config is used by buildRequest when isConfig is true, and its timeout is set on the
     * shared client, so it affects every later call, including uploads, which never call
     * configure.
     */
    public void setConfig(ClientConfig config) {
        this.clientConfig = config;

        httpClient.setConnectTimeout(config.getTimeout(), TimeUnit.MILLISECONDS);
        httpClient.setReadTimeout(config.getTimeout(), TimeUnit.MILLISECONDS);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * Goes through getInstance, so the first call creates the singleton along with its main-looper
     * Handler.
     */
    public static Gson getGson() {
        return getInstance().gson;
    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first read see a fully built
     * instance, and the second check inside the lock stops two racing threads from each creating
     * one.
     */
    public static ApiInvoker getInstance() {
        if (instance == null) {
            synchronized (ApiInvoker.class) {
                if (instance == null) {
                    instance = new ApiInvoker();
                }
            }
        }
        return instance;
    }

    static volatile ApiInvoker instance = null;

    /**
     * 同步上传多个文件
     *
     * @param url           url
     * @param files         多个文件
     * @param responseClass 返回解析的bean
     * @return 结果列表
     */
    public static <T extends ApiResponse> List<T> uploadFilesSync(String url, List<File> files,
                                                                  Class<T> responseClass) {
        // Files are sent one at a time on the calling thread, and the failed response is kept in
        // the list. With three files where the second fails, the result holds two entries and the
        // third file is never sent; an empty file list returns an empty list with no request.
        List<T> results = new ArrayList<T>();
        for (File file : files) {
            T response = execute2(buildUploadRequest(url, file), responseClass);
            results.add(response);
            if (!response.isSuccess()) {
                break;// 上传失败时，中断后续文件的上传
            }
        }
        return results;
    }

    /**
     * 异步上传多个文件 按顺序执行 有一个手动添加的线程 保证顺序
     *
     * @param url           url
     * @param files         多个文件
     * @param callback      上传结果回调接口 MainThreadListCallback时在主线程中执行 否则在工作线程中执行
     * @param responseClass 返回解析的bean
     */
    public static <T extends ApiResponse> void uploadFilesAsync(String url, List<File> files, ListCallback<T> callback,
                                                                Class<T> responseClass) {
        // Filled on the upload thread, not here, and handed to the callback only after
        // UploadThread's loop ends.
        List<T> results = new ArrayList<T>();
        // 自己线程里面来 个个执行
        final UploadThread uploadThread = new UploadThread(files, url, responseClass, results, callback);
        // Each call starts its own thread, so files within one call go in order, but two calls run
        // side by side.
        uploadThread.start();
    }

    /**
     * 异步上传文件 MainThreadCallback时回调在主线程中执行 否则在工作线程中执行
     *
     * @param url           url
     * @param file          文件
     * @param callback      上传结果回调接口
     * @param responseClass 泛型
     */
    public static <T extends ApiResponse> void uploadFileAsync(String url, File file, ResponseCallback<T> callback,
                                                               Class<T> responseClass) {
        // Upload requests do not go through buildRequest, so the config's configure step, header
        // and query handling, and request logging do not apply to them.
        enqueue2(buildUploadRequest(url, file), callback, responseClass);
    }

    /**
     * 同步上传文件
     *
     * @param url           url
     * @param file          文件
     * @param responseClass 泛型
     * @return 解析返回的 bean
     */
    public static <T extends ApiResponse> T uploadFileSync(String url, File file, Class<T> responseClass) {
        return execute2(buildUploadRequest(url, file), responseClass);
    }

    /**
     * 同步请求 返回解析的bean
     *
     * @param method        HttpMethod
     * @param url           url
     * @param headerParams  头部参数表
     * @param queryParams   查询参数表，不需要将参数拼接为url
     * @param body          请求体，GET/DELETE为null
     * @param responseClass 泛型，返回解析的bean
     * @param isConfig      是否使用配置
     * @return 解析返回的 bean
     */
    public static <T extends ApiResponse> T requestSync(HttpMethod method, String url,
                                                        Map<String, Object> headerParams,
                                                        Map<String, Object> queryParams, String body,
                                                        Class<T> responseClass, boolean isConfig) {
        // Blocks the calling thread until the reply is parsed; network and parse failures come
        // back as a response with code -1 rather than as exceptions.
        return execute2(buildRequest(method, url, headerParams, queryParams, body, isConfig), responseClass);
    }

    /**
     * 异步请求 MainThreadCallback时回调在主线程中执行 否则在工作线程中执行
     *
     * @param method        HttpMethod
     * @param url           url
     * @param headerParams  头部参数表
     * @param queryParams   查询参数表，不需要将参数拼接为url
     * @param body          请求体，GET/DELETE为null
     * @param callback      回调接口
     * @param responseClass 泛型，返回解析的bean
     * @param isConfig      是否使用配置
     */
    public static <T extends ApiResponse> void requestAsync(HttpMethod method, String url,
                                                            Map<String, Object> headerParams,
                                                            Map<String, Object> queryParams, String body,
                                                            ResponseCallback<T> callback, Class<T> responseClass,
                                                            boolean isConfig) {
        // Returns at once; the callback runs on OkHttp's worker thread, or on the main thread if
        // it is a MainThreadCallback.
        enqueue2(buildRequest(method, url, headerParams, queryParams, body, isConfig), callback, responseClass);
    }

    // 如下是上面方法的子方法和基本类型

    // 基本上所有http api 都有一个状态码和错误描述
    public static abstract class ApiResponse {
        /**
         * Gson fills error and code from the reply JSON; parseResponse and errorResponse set them
         * through the setters when there is no usable body.
         */
        @SerializedName("error")
        private String error;
        @SerializedName("code")
        private int code = -1;

        /** @return 业务通用是否成功 当网络失败时 被赋值错误码和描述信息 */
        public boolean isSuccess() {
            // Only a business code of 0 counts as success, so an HTTP 200 reply whose JSON carries
            // code 5 is still a failure.
            return code == 0;
        }

        /** 标准api错误码 0成功 -1网络或解析错误 HTTP请求失败时为HTTP状态码 */
        public int code() {
            return code;
        }

        /** 标准api错误描述 */
        public String error() {
            return error;
        }

        public void code(int code) {
            this.code = code;
        }

        public void error(String error) {
            this.error = error;
        }
    }

    /**
     * Whether onResult runs on the main thread depends only on whether the callback also
     * implements MainThreadCallback.
     */
    public static interface ResponseCallback<T extends ApiResponse> {
        public void onResult(T response);
    }

    /** 上传文件响应 */
    public class UploadResponse extends ApiResponse implements Serializable {
        /** 文件存放路径 */
        @SerializedName("url")
        private String url;

        public String url() {
            return url;
        }

        public void url(String url) {
            this.url = url;
        }
    }

    public static interface ListCallback<T extends ApiResponse> {
        public void onResults(List<T> results);
    }

    /** 回调在主线程中执行 此接口只是起标示作用 真正的切换在handler中 */
    public static interface MainThreadCallback<T extends ApiResponse> extends ResponseCallback<T> {
    }

    /**
     * Marker like MainThreadCallback: dispatchList checks instanceof and posts onResults to the
     * main thread for it.
     */
    public static interface MainThreadListCallback<T extends ApiResponse> extends ListCallback<T> {
    }

    /**
     * Content type of every uploaded file part.
     */
    MediaType binaryType = MediaType.parse("application/octet-stream");
    /**
     * Content type given to any string body in buildRequest, whatever the string holds.
     */
    MediaType jsonType = MediaType.parse("application/json; charset=utf-8");
    Gson gson = new Gson();
    OkHttpClient httpClient = new OkHttpClient();
    /**
     * Set to DefaultConfig in the constructor and replaced only through setConfig.
     */
    ClientConfig clientConfig = null;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread whichever thread created
     * the singleton.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 一般单物理文件上传
     *
     * @param url  url
     * @param file 文件
     * @return Request
     */
    static Request buildUploadRequest(String url, File file) {
        // One multipart form part named "filename", carrying the file's name and its raw bytes,
        // sent as a POST.
        RequestBody body = new MultipartBuilder()
                .type(MultipartBuilder.FORM)
                .addFormDataPart("filename", file.getName(),
                        RequestBody.create(getInstance().binaryType, file)).build();
        return new Request.Builder().url(url).post(body).build();
    }

    /**
     * 构建请求
     *
     * @param headerParams 头部参数表
     * @param queryParams  查询参数表，不需要将参数拼接为url
     * @param url          url
     * @param method       HttpMethod
     * @param body         请求体，GET/DELETE为null
     * @param isConfig     是否使用配置
     * @return Request
     */
    private static Request buildRequest(HttpMethod method, String url,
                                        Map<String, Object> headerParams, Map<String, Object> queryParams,
                                        String body, boolean isConfig) {
        Request.Builder reqBuilder = new Request.Builder();
        // configure runs first on an empty builder. Headers from headerParams are added after it,
        // and the url call below replaces any URL the config set.
        if (isConfig) {
            getInstance().clientConfig.configure(reqBuilder);
        }
        // Built for every method but attached only for POST and PUT.
        RequestBody requestBody = body != null ? RequestBody.create(getInstance().jsonType, body) : null;

        if (headerParams != null && !headerParams.isEmpty()) {
            for (String key : headerParams.keySet()) {
                // Values are turned into strings with String.valueOf, and null or empty ones are
                // dropped, so {"Token": "", "Id": 7} adds only the header Id: 7.
                String value = headerParams.get(key) == null ? null : String.valueOf(headerParams.get(key));
                if (value == null || value.length() == 0) {
                    continue;
                }
                reqBuilder.addHeader(key, value);
            }
        }
        if (queryParams != null && !queryParams.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String key : queryParams.keySet()) {
                String value = queryParams.get(key) == null ? null : String.valueOf(queryParams.get(key));
                if (value == null || value.length() == 0) {
                    continue;
                }
                // The first kept pair gets '?' and later ones '&'. Only values are URL-encoded,
                // not keys: {"q":"a b","page":2,"x":null} gives "?q=a+b&page=2", with pairs in the
                // map's iteration order.
                sb.append((sb.length() > 0 ? '&' : '?'));
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sb.append(key).append('=').append(value);
            }
            url += sb.toString();
        }
        reqBuilder.url(url);
        // A body passed with GET or DELETE is not sent; the default branch does nothing.
        switch (method) {
            case GET:
                reqBuilder.get();
                break;
            case DELETE:
                reqBuilder.delete();
                break;
            case POST:
                reqBuilder.post(requestBody);
                break;
            case PUT:
                reqBuilder.put(requestBody);
                break;
            default:
                break;
        }
        Request request = reqBuilder.build();
        // Logs the raw body string rather than the built RequestBody.
        logRequest(request, body);
        return request;
    }

    /**
     * 异步执行并解析response
     */
    private static <T extends ApiResponse> void enqueue2(Request request, ResponseCallback<T> callback,
                                                         Class<T> responseClass) {
        // OkCallback carries the result class and callback to OkHttp's worker thread, where the
        // reply is parsed and dispatched.
        OkCallback okCallback = new OkCallback(responseClass, callback);
        getInstance().httpClient.newCall(request).enqueue(okCallback);
    }

    /**
     * 同步执行并解析response
     */
    static <T extends ApiResponse> T execute2(Request request, Class<T> responseClass) {
        T response;
        try {
            // Any exception here becomes a code -1 response carrying the exception's message,
            // including an IOException thrown while parseResponse reads the body.
            Response retResponse = getInstance().httpClient.newCall(request).execute();
            response = parseResponse(retResponse, responseClass);
        } catch (Exception e) {
            response = errorResponse(request, e, responseClass);
        }
        return response;
    }

    <T extends ApiResponse> void dispatchResponse(final ResponseCallback<T> callback, T response) {
        // With a null callback the parsed result is discarded.
        if (callback != null) {
            // MainThreadCallback is only a marker: such a callback is wrapped in a runnable and
            // posted to mainHandler, while any other runs on the current thread, which for
            // enqueue2 is OkHttp's worker.
            if (callback instanceof MainThreadCallback) {
                SingleCallbackRunnable runnable = new SingleCallbackRunnable(this, callback, response);
                getInstance().mainHandler.post(runnable);
            } else {
                callback.onResult(response);
            }
        }
    }

    public <T extends ApiResponse> void dispatchList(final ListCallback<T> callback, List<T> results) {
        if (callback != null) {
            // Same split as dispatchResponse, for the list of upload results from UploadThread.
            if (callback instanceof MainThreadListCallback) {
                ListCallbackRunnable runnable = new ListCallbackRunnable(this, callback, results);
                getInstance().mainHandler.post(runnable);
            } else {
                callback.onResults(results);
            }
        }
    }

    /**
     * 异常返回（网络异常，解析异常）
     *
     * @param request       request
     * @param e             异常
     * @param responseClass 返回类型
     * @param <T>           泛型
     * @return 解析返回的 bean
     */
    public static <T extends ApiResponse> T errorResponse(Request request, Exception e, Class<T> responseClass) {
        T response = null;
        try {
            // Parsing "{}" yields a blank instance of the result class, which is then marked code
            // -1 with the exception message. If that parse fails, null is logged and returned.
            response = getGson().fromJson("{}", responseClass);
            response.code(-1);
            response.error(e.getLocalizedMessage());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        logResponse(request, null, response);
        return response;
    }

    /**
     * 解析response的json
     *
     * @param response      response
     * @param responseClass 返回类型
     * @param <T>           泛型
     * @return 解析返回的 bean
     * @throws IOException 异常
     */
    public static <T extends ApiResponse> T parseResponse(Response response, Class<T> responseClass)
            throws IOException {
        T resp = null;
        String bodyString = null;
        String error = null;
        int code = -1;
        // isSuccessful covers HTTP 200–299, and only then is the body read; string() consumes it.
        if (response.isSuccessful()) {
            bodyString = response.body().string();
            // An empty body leaves resp null with no error text, so it ends up as code -1 with
            // "unknow error -2".
            if (!TextUtils.isEmpty(bodyString)) {
                try {
                    resp = getInstance().gson.fromJson(bodyString, responseClass);
                } catch (Exception e) {
                    e.printStackTrace();
                    error = "response body is not json!!";
                }
            }
        } else {
            // For a non-2xx reply the HTTP status becomes the code and the status message the
            // error, so a 404 gives code 404; the unread body is closed.
            code = response.code();
            error = response.message();
            response.body().close();
        }
        // Reached for an empty body, a body Gson could not parse, a body that parses to null, or a
        // non-2xx status. A blank instance built from "{}" then carries the code, which stays -1
        // in every case but the HTTP status case.
        if (resp == null) {
            try {
                if (TextUtils.isEmpty(error)) {
                    error = "unknow error -2";
                }
                resp = getGson().fromJson("{}", responseClass);
                resp.code(code);
                resp.error(error);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        // bodyString is still null for non-2xx replies, so only the URL and the built object are
        // logged.
        logResponse(response.request(), bodyString, resp);
        return resp;
    }

    /**
     * 打印请求
     *
     * @param request request
     * @param body    请求体，GET/DELETE为null
     */
    static void logRequest(Request request, String body) {
        if (logEnabled) {
            StringBuilder sb = new StringBuilder();
            sb.append("request " + request.method() + " " + request.url().toString() + '\n');
            // Includes any headers the config added in configure.
            if (request.headers() != null && request.headers().size() > 0) {
                sb.append("header " + request.headers().toString());
            }
            if (!TextUtils.isEmpty(body)) {
                sb.append("body length=" + body.length() + " " + body);
            }
            Log.i(ApiInvoker.TAG, sb.toString());
        }
    }

    /**
     * 打印返回
     *
     * @param request  request
     * @param body     响应体
     * @param response response
     */
    static void logResponse(Request request, String body, ApiResponse response) {
        if (logEnabled) {
            StringBuilder sb = new StringBuilder();
            // Each part is written only if present; errorResponse passes a null body, so only the
            // URL and the object appear.
            if (request != null) {
                sb.append("response " + request.method() + " " + request.url().toString() + '\n');
            }
            if (body != null) {
                sb.append("response body " + body + '\n');
            }
            if (response != null) {
                // The object is serialized again with Gson, so the log shows its mapped fields
                // rather than the raw reply.
                sb.append("response json " + getInstance().gson.toJson(response));
            }
            Log.i(ApiInvoker.TAG, sb.toString());
        }
    }

}
