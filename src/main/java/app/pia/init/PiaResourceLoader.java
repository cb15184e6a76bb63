/*
 * Serves PIA resource requests from local sources: first the host's otherResourceAction, then
 * GeckoManager's loader, both asked with the request URL and a null WebView. A response from
 * either gets its headers replaced by a single Access-Control-Allow-Origin "*" header and status
 * 200 OK, then is wrapped in WebResponse, which reports itself as Offline. Online requests are
 * refused at once. load returns null when nothing is found, while loadAsync reports through
 * callbacks, finishing before it returns and always returning a null ResponseTask.
 */
package app.pia.init;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.image.LogUtils2;
import app.runtime.core.function.Callback;
import app.runtime.core.function.ResponseTask;
import app.runtime.core.resource.LoadType;
import app.runtime.core.resource.RequestModel;
import app.runtime.core.resource.ResponseModel;
import app.runtime.core.resource.ResponseSource;
import app.webview.bridge.gecko.GeckoManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Pia 资源加载：先取宿主提供的资源，再取离线资源
 */
public final class PiaResourceLoader implements LoadType {

    /**
     * Host function from PiaInitInfo, taking a WebView and a URL and returning a response or null.
     */
    public final Function2<WebView, String, WebResourceResponse> otherResourceAction;

    public PiaResourceLoader(Function2<? super WebView, ? super String, ? extends WebResourceResponse> otherResourceAction) {
        Intrinsics.checkNotNullParameter(otherResourceAction, "getOtherResourceAction");
        this.otherResourceAction = (Function2<WebView, String, WebResourceResponse>) otherResourceAction;
    }

    @Override
    public ResponseModel load(ResponseSource source, RequestModel request) {
        // Online requests get null at once, before either source is asked.
        if (source == ResponseSource.Online) {
            return null;
        }

        // The host function is asked first, so a host response wins over GeckoManager's for the
        // same URL.
        WebResourceResponse webResourceResponse = otherResourceAction.invoke(null, request.getUrl().toString());
        if (webResourceResponse != null) {
            // setResponseHeaders replaces the whole header map, so headers from the source are
            // dropped; the allow-origin header lets pages from any origin read the resource.
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin","*");
            webResourceResponse.setResponseHeaders(headers);
            // Status is forced to 200 OK whatever the source reported.
            webResourceResponse.setStatusCodeAndReasonPhrase(200, "OK");
            return new WebResponse(webResourceResponse);
        }

        GeckoManager geckoManager = GeckoManager.INSTANCE;
        // Reached only when the host returned null; a null here as well ends in a null result.
        WebResourceResponse geckoResponse = GeckoManager.getLoader().loadResponse(null, request.getUrl().toString());
        if (geckoResponse != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin","*");
            geckoResponse.setResponseHeaders(headers);
            geckoResponse.setStatusCodeAndReasonPhrase(200, "OK");
            return new WebResponse(geckoResponse);
        }

        return null;
    }

    @Override
    public ResponseTask loadAsync(
            final ResponseSource source,
            final RequestModel request,
            final Callback<ResponseModel> onSuccess,
            final Callback<Throwable> onError
    ) {
        if (source == ResponseSource.Online) {
            // Online requests fail right away: onError receives null rather than a Throwable, and
            // no task is returned.
            onError.accept(null);
            return null;
        }

        // Same order as load, host first and then GeckoManager, with the callbacks invoked on the
        // calling thread before this method returns.
        WebResourceResponse otherResponse = otherResourceAction.invoke(null, request.getUrl().toString());
        if (otherResponse != null) {
            LogUtils2.infoLogAlt("PiaGeckoResourceLoader","loadAsync otherResponse success:" + request.getUrl());
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin","*");
            otherResponse.setResponseHeaders(headers);
            otherResponse.setStatusCodeAndReasonPhrase(200, "OK");
            onSuccess.accept(new WebResponse(otherResponse));
            return null;
        }

        GeckoManager geckoManager = GeckoManager.INSTANCE;
        WebResourceResponse geckoResponse = GeckoManager.getLoader().loadResponse(null, request.getUrl().toString());
        LogUtils2.infoLogAlt("PiaGeckoResourceLoader","loadAsync gecko:" + request.getUrl() + ":response:" + geckoResponse);
        if (geckoResponse != null) {
            Map<String, String> headers = new HashMap<>();
            headers.put("Access-Control-Allow-Origin","*");
            geckoResponse.setResponseHeaders(headers);
            geckoResponse.setStatusCodeAndReasonPhrase(200, "OK");
            onSuccess.accept(new WebResponse(geckoResponse));
        } else {
            // When neither source has the URL, onError gets null, as in the online case.
            onError.accept(null);
        }

        // The work has already finished at this point, so null is returned in place of a
        // ResponseTask.
        return null;
    }

    /**
     * Adapts an Android WebResourceResponse to the runtime's ResponseModel and always reports
     * source Offline.
     */
    public static final class WebResponse implements ResponseModel {
        public final WebResourceResponse response;

        public WebResponse(WebResourceResponse resp) {
            Intrinsics.checkNotNullParameter(resp, "resp");
            this.response = resp;
        }

        @Override
        public int getStatusCode() {
            return response.getStatusCode();
        }

        @Override
        public String getReasonPhrase() {
            String reasonPhrase = response.getReasonPhrase();
            // A missing reason phrase is given as an empty string; responses from the loader above
            // carry "OK".
            return reasonPhrase == null ? "" : reasonPhrase;
        }

        @Override
        public InputStream getData() {
            InputStream data = response.getData();
            // Data, encoding and MIME type must be non-null, or checkNotNullExpressionValue
            // throws; a response built without an encoding, for example, fails on getEncoding.
            Intrinsics.checkNotNullExpressionValue(data, "resp.data");
            return data;
        }

        @Override
        public String getEncoding() {
            String encoding = response.getEncoding();
            Intrinsics.checkNotNullExpressionValue(encoding, "resp.encoding");
            return encoding;
        }

        @Override
        public String getMimeType() {
            String mimeType = response.getMimeType();
            Intrinsics.checkNotNullExpressionValue(mimeType, "resp.mimeType");
            return mimeType;
        }

        @Override
        public ResponseSource getSource() {
            return ResponseSource.Offline;
        }

        @Override
        public Map<String, String> getResponseHeaders() {
            // For responses built by the loader above, this is the one-entry map holding the
            // allow-origin header.
            return response.getResponseHeaders();
        }
    }
}
