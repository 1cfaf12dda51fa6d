/*
 * OkHttp callback that enqueue2 uses for async requests. On a reply it parses the body into the
 * stored result class, and on a transport failure it builds a code -1 error response; both results
 * go to dispatchResponse.
 */
package com.hg.apilib;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

final class OkCallback implements Callback {
    final Class responseClass;
    final ApiInvoker.ResponseCallback callback;

    OkCallback(Class responseClass, ApiInvoker.ResponseCallback callback) {
        this.responseClass = responseClass;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // Runs on OkHttp's worker thread; a non-2xx status still arrives here and becomes a
        // response carrying that status as its code.
        ApiInvoker.ApiResponse resp = ApiInvoker.parseResponse(response, responseClass);
        ApiInvoker.getInstance().dispatchResponse(callback, resp);
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // Connect or read failures arrive here and become code -1 with the exception's message.
        ApiInvoker.ApiResponse errResp = ApiInvoker.errorResponse(request, e,
                responseClass);
        ApiInvoker.getInstance().dispatchResponse(callback, errResp);
    }
}
