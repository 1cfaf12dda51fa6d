/*
 * Runs ApiInvoker's sync and async requests against a com.sun HttpServer on a free local port. The
 * /api handler records the method, raw query, content type, user_id header and body, then answers
 * with replyStatus and replyBody, which each test sets before calling. These fields are volatile
 * because the handler runs on a server thread while the test reads them on its own thread. get
 * wraps requestSync with a query map and the useConfig flag. After each test the default client
 * config goes back on the ApiInvoker singleton and the server stops.
 */
package com.hg.apilib;

import android.app.Application;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of ApiInvoker that every com.hg.api call rests on, against a local HTTP server on
 * 127.0.0.1 that answers what each test sets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiInvokerTest {

    /**
     * ApiResponse supplies code, error and isSuccess, and Gson fills value from the "value" key.
     */
    public static class ValueResponse extends ApiInvoker.ApiResponse {
        @SerializedName("value")
        String value;
    }

    HttpServer server;
    String baseUrl;
    /**
     * The defaults give a 200 reply with code 0.
     */
    volatile int replyStatus = 200;
    volatile String replyBody = "{\"code\":0}";
    volatile String seenQuery;
    volatile String seenBody;
    volatile String seenMethod;
    volatile String seenContentType;
    volatile String seenUserId;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses its default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", (HttpExchange exchange) -> {
            seenMethod = exchange.getRequestMethod();
            seenQuery = exchange.getRequestURI().getRawQuery();
            seenContentType = exchange.getRequestHeaders().getFirst("Content-Type");
            seenUserId = exchange.getRequestHeaders().getFirst("user_id");
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            // Reads the whole request body until read reports no more bytes.
            for (int n; (n = in.read(chunk)) > 0; ) {
                buf.write(chunk, 0, n);
            }
            seenBody = buf.toString("UTF-8");
            byte[] out = replyBody.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // A length of -1 tells HttpServer there is no body; 0 would mean chunked.
            exchange.sendResponseHeaders(replyStatus, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer() {
        // Restores the default config so that a test's own ClientConfig cannot carry over to other
        // tests through the singleton.
        ApiInvoker.getInstance().setConfig(new DefaultConfig(ApiInvoker.getInstance()));
        server.stop(0);
    }

    ValueResponse get(Map<String, Object> query, boolean useConfig) {
        return ApiInvoker.requestSync(ApiInvoker.HttpMethod.GET, baseUrl, null, query, null,
                ValueResponse.class, useConfig);
    }

    @Test
    public void onlyNonNullValuesGoIntoTheQuery() {
        Map<String, Object> query = new LinkedHashMap<>();
        query.put("page", 2);
        query.put("keyword", null);
        query.put("name", "金水 区");
        get(query, false);
        // The null keyword is dropped, the insertion order holds, and the value is UTF-8
        // percent-encoded with the space sent as a plus.
        assertEquals("page=2&name=%E9%87%91%E6%B0%B4+%E5%8C%BA", seenQuery);
    }

    @Test
    public void postSendsTheJsonBody() {
        String body = "{\"content\":\"好房\"}";
        ApiInvoker.requestSync(ApiInvoker.HttpMethod.POST, baseUrl, null, null, body, ValueResponse.class, false);
        assertEquals("POST", seenMethod);
        assertEquals(body, seenBody);
        // startsWith allows a charset suffix.
        assertTrue(seenContentType.startsWith("application/json"));
    }

    @Test
    public void codeZeroIsSuccessAndOtherCodesCarryTheErrorText() {
        replyBody = "{\"code\":0,\"value\":\"ok\"}";
        ValueResponse ok = get(null, false);
        assertTrue(ok.isSuccess());
        assertEquals("ok", ok.value);

        replyBody = "{\"code\":3,\"error\":\"验证码错误\"}";
        ValueResponse failed = get(null, false);
        assertFalse(failed.isSuccess());
        assertEquals(3, failed.code());
        assertEquals("验证码错误", failed.error());
    }

    @Test
    public void aNon2xxReplyIsAnErrorWithItsStatus() {
        // The body says code 0 but the status is 500. The status wins, so the response fails with
        // code 500 and some error text.
        replyStatus = 500;
        replyBody = "{\"code\":0}";
        ValueResponse response = get(null, false);
        assertFalse(response.isSuccess());
        assertEquals(500, response.code());
        assertNotNull(response.error());
    }

    @Test
    public void aFailedConnectionIsCodeMinusOne() {
        // With the server stopped, the connection fails; ApiInvoker reports this as code -1 and
        // does not throw.
        server.stop(0);
        ValueResponse response = get(null, false);
        assertFalse(response.isSuccess());
        assertEquals(-1, response.code());
    }

    @Test
    public void headersComeFromTheClientConfigWhenAsked() {
        ApiInvoker.getInstance().setConfig(new ApiInvoker.ClientConfig() {
            @Override
            public void configure(Request.Builder requestBuilder) {
                requestBuilder.addHeader("user_id", "7");
            }
        });
        get(null, true);
        // With useConfig true the config adds the header. With false the header is absent, even
        // though the config stays installed.
        assertEquals("7", seenUserId);
        get(null, false);
        assertNull(seenUserId);
    }

    @Test
    public void mainThreadCallbacksRunOnTheMainThread() throws Exception {
        replyBody = "{\"code\":0,\"value\":\"async\"}";
        final ValueResponse[] result = new ValueResponse[1];
        final Thread[] thread = new Thread[1];
        ApiInvoker.requestAsync(ApiInvoker.HttpMethod.GET, baseUrl, null, null, null,
                new ApiInvoker.MainThreadCallback<ValueResponse>() {
                    @Override
                    public void onResult(ValueResponse response) {
                        result[0] = response;
                        thread[0] = Thread.currentThread();
                    }
                }, ValueResponse.class, false);
        // Waits up to ten seconds, idling the main looper each round so that a callback posted to
        // it gets to run.
        long end = System.currentTimeMillis() + 10000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(result[0]);
        assertEquals("async", result[0].value);
        // The callback ran on the main looper's thread.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
    }
}
