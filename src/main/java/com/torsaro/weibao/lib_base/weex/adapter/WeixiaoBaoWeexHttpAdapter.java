/*
 * Turns a WXRequest into an OkHttp call: headers come from paramMap, the method defaults to GET, a
 * body is attached for methods other than GET and HEAD, and a per-call client applies the
 * request's timeout. Results reach the listener only through onHttpFinish, either with the real
 * status and bytes or through finishWithError.
 */
package com.torsaro.weibao.lib_base.weex.adapter;

import android.text.TextUtils;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Carries out the HTTP requests of Weex pages with OkHttp: the request's paramMap goes out as
 * headers and its body as the request body; the listener hears of the start, the headers and the
 * finished response (status code and bytes), or of the failure ("-1" with the error message).
 */
public class WeixiaoBaoWeexHttpAdapter implements IWXHttpAdapter {
    private static final MediaType MEDIA_TYPE_DEFAULT = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    /**
     * Per-request clients come from newBuilder, which shares this client's connection pool and
     * dispatcher.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient();

    @Override
    public void sendRequest(WXRequest request, OnHttpListener listener) {
        // Start is reported before any checks, so even a request rejected below gets onHttpStart
        // and then the error finish.
        if (listener != null) {
            listener.onHttpStart();
        }
        Request.Builder builder = new Request.Builder();
        String contentType = null;
        if (request.paramMap != null) {
            for (Map.Entry<String, String> param : request.paramMap.entrySet()) {
                // OkHttp rejects null or illegal header names and values with these exceptions,
                // and the request ends before anything is sent.
                try {
                    builder.addHeader(param.getKey(), param.getValue());
                } catch (IllegalArgumentException | NullPointerException e) {
                    finishWithError(listener, e.getMessage());
                    return;
                }
                // Matched case-insensitively, e.g. "content-type: application/json" makes a POST
                // body application/json.
                if ("Content-Type".equalsIgnoreCase(param.getKey())) {
                    contentType = param.getValue();
                }
            }
        }
        // An empty or null method means GET; "post" becomes "POST".
        String method = TextUtils.isEmpty(request.method) ? "GET" : request.method.toUpperCase();
        RequestBody body = null;
        // OkHttp refuses a body on GET or HEAD and requires one on POST or PUT, hence the
        // empty-string body when request.body is null; an unparsable Content-Type gives a null
        // media type.
        if (!"GET".equals(method) && !"HEAD".equals(method)) {
            MediaType mediaType = contentType == null ? MEDIA_TYPE_DEFAULT : MediaType.parse(contentType);
            body = RequestBody.create(request.body == null ? "" : request.body, mediaType);
        }
        Request httpRequest;
        try {
            // url() throws IllegalArgumentException on a malformed or non-HTTP URL.
            httpRequest = builder.url(request.url).method(method, body).build();
        } catch (IllegalArgumentException e) {
            finishWithError(listener, e.getMessage());
            return;
        }
        // A timeoutMs of 0 means no call timeout in OkHttp.
        OkHttpClient client = okHttpClient.newBuilder()
                .callTimeout(request.timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        // The callbacks run on OkHttp's dispatcher threads, not on the caller's thread.
        client.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finishWithError(listener, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                WXResponse wxResponse = new WXResponse();
                // Error statuses such as 404 still finish normally with statusCode "404"; only
                // failures to build, send or read use "-1".
                wxResponse.statusCode = String.valueOf(response.code());
                try {
                    if (listener != null) {
                        listener.onHeadersReceived(response.code(), response.headers().toMultimap());
                    }
                    wxResponse.originalData = response.body() == null ? new byte[0] : response.body().bytes();
                    if (listener != null) {
                        listener.onHttpResponseProgress(wxResponse.originalData.length);
                        listener.onHttpFinish(wxResponse);
                    }
                } catch (IOException e) {
                    finishWithError(listener, e.getMessage());
                } finally {
                    // Closing releases the connection whether reading succeeded or not.
                    response.close();
                }
            }
        });
    }

    private void finishWithError(OnHttpListener listener, String message) {
        if (listener == null) {
            return;
        }
        WXResponse wxResponse = new WXResponse();
        wxResponse.statusCode = "-1";
        wxResponse.errorCode = "-1";
        wxResponse.errorMsg = message;
        listener.onHttpFinish(wxResponse);
    }
}
