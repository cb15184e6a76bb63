/*
 * Connects a PIA delegate to a web view container. On creation it registers a listener for
 * container calls (loadUrl, destroy) and a nested extension for client callbacks; when the
 * container is a WebKitView and a PIA service exists, it also creates a delegate under the DorveZa
 * name and attaches it along with the view's bridge. Each listener method forwards the event to
 * the delegate, if there is one, and then defers to the next handler through super, so the
 * delegate observes events without blocking them. Request interception is the exception: there the
 * delegate may supply or replace the response.
 */
package app.hybrid.webkit.loader;

import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import dorveza.plugin.HybridBridge;
import app.pia.bridge.PiaBridge;
import app.pia.resource.ResourceOrigin;
import app.pia.resource.ResourceResponse;
import app.pia.runtime.PiaDelegate;
import app.pia.service.PiaService;
import app.pia.service.PiaServices;
import app.webext.Extension;
import app.webext.WebExtension;
import app.webext.client.ExtendableWebViewClient;
import app.webext.util.ListenerUtils;

import com.bytedance.hybrid.web.extension.core.webview.WebViewContainer;
import com.bytedance.hybrid.web.extension.core.webview.inner.WebViewContainerInner;
import com.bytedance.lynx.hybrid.webkit.WebKitView;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebKitContainerExtension extends Extension<WebViewContainer> implements WebExtension {
    /**
     * Null until onCreate finds a WebKitView and a PIA service; every callback checks it, so
     * without a delegate the callbacks only defer to super.
     */
    public PiaDelegate delegate;
    public final ContainerListener containerListener = new ContainerListener();

    /**
     * Listener extension that the outer onCreate installs on the container's web view client.
     */
    public final class WebClientExtension extends Extension<ExtendableWebViewClient> {
        public final ClientListener clientListener = new ClientListener();

        public final class ClientListener extends ExtendableWebViewClient.Listener {

            /**
             * Ties this listener to the enclosing WebClientExtension instance.
             */
            @Override
            public Extension getExtension() {
                return WebClientExtension.this;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return super.shouldOverrideUrlLoading(webView, str);
            }

            @Override
            public void onPageFinished(WebView webView, String str) {
                // Null URLs are not forwarded, but the chain still continues.
                if (str != null) {
                    PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                    if (delegate != null) {
                        delegate.onPageFinished(str);
                    }
                }
                super.onPageFinished(webView, str);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                // As in onPageFinished, a started URL reaches the delegate before the chain
                // continues.
                if (str != null) {
                    PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                    if (delegate != null) {
                        delegate.onPageStarted(str);
                    }
                }
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Before API 23 errors arrive here; only failures of the page itself are reported.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    WebViewContainer extendable = WebKitContainerExtension.this.getExtendable();
                    // A page failure is detected by comparing the failing URL with the container's
                    // current URL, and areEqual treats two nulls as equal; a null description is
                    // sent as the empty string.
                    if (Intrinsics.areEqual(failingUrl, extendable.getUrl())) {
                        PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                        if (delegate != null) {
                            delegate.onError(errorCode, description != null ? description : "");
                        }
                    }
                }
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            @RequiresApi(21)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP errors on subresources are ignored; for the main frame a null response is
                // reported as code 0 with an empty message, otherwise as its status code and
                // reason phrase.
                if (request != null && request.isForMainFrame()) {
                    if (errorResponse == null) {
                        PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                        if (delegate != null) {
                            delegate.onError(0, "");
                        }
                    } else {
                        PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                        if (delegate != null) {
                            delegate.onError(errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                        }
                    }
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                // Covers API 23 and later for the main frame only, while the legacy overload
                // covers earlier versions; a null error becomes code 0 with an empty message.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && request != null && request.isForMainFrame()) {
                    if (error == null) {
                        PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                        if (delegate != null) {
                            delegate.onError(0, "");
                        }
                    } else {
                        PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                        if (delegate != null) {
                            delegate.onError(error.getErrorCode(), error.getDescription().toString());
                        }
                    }
                }
                super.onReceivedError(webView, request, error);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                if (request != null) {
                    PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                    // Only URLs the delegate claims are intercepted; all others go straight to the
                    // rest of the chain at the final return.
                    if (delegate != null && delegate.shouldIntercept(request.getUrl())) {
                        WebKitContainerExtension outer = WebKitContainerExtension.this;
                        PiaDelegate current = outer.delegate;
                        if (current != null) {
                            // The delegate may serve the request itself, or else replace the regular response.
                            ResourceRequestWrapper resourceRequest = new ResourceRequestWrapper(request);
                            ResourceResponse intercepted = current.interceptRequest(resourceRequest);
                            if (intercepted != null) {
                                return WebKitContainerExtension.this.toWebResourceResponse(intercepted);
                            }
                            // The rest of the chain is asked only when the delegate returns
                            // nothing; its response, wrapped with origin Auto, or null when
                            // absent, is then offered to interceptResponse.
                            WebResourceResponse response = super.shouldInterceptRequest(view, request);
                            ResourceResponseWrapper wrapped;
                            if (response != null) {
                                ResourceOrigin origin = ResourceOrigin.Auto;
                                wrapped = new ResourceResponseWrapper(response, origin);
                            } else {
                                wrapped = null;
                            }
                            ResourceResponse replaced = current.interceptResponse(resourceRequest, wrapped);
                            // Example: the chain yields a page response and interceptResponse
                            // returns null, so that page response goes back unchanged; a non-null
                            // replacement is converted instead.
                            return replaced != null ? WebKitContainerExtension.this.toWebResourceResponse(replaced) : response;
                        }
                    }
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Main-frame navigations are reported to onNavigate but never cancelled here; the
                // decision stays with super.
                if (request != null && request.isForMainFrame()) {
                    PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                    if (delegate != null) {
                        delegate.onNavigate(request.getUrl().toString());
                    }
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        public WebClientExtension() {
        }

        @Override
        public void onCreate(Extension.Registrar registrar) {
            // Registers this listener for six client callbacks: onPageFinished, onReceivedError
            // and onReceivedHttpError at 8000, the other three at 7000.
            ListenerUtils.register(listenerTable, "onPageStarted", this.clientListener, 7000);
            ListenerUtils.register(listenerTable, "shouldOverrideUrlLoading", this.clientListener, 7000);
            ListenerUtils.register(listenerTable, "onPageFinished", this.clientListener, 8000);
            ListenerUtils.register(listenerTable, "shouldInterceptRequest", this.clientListener, 7000);
            ListenerUtils.register(listenerTable, "onReceivedError", this.clientListener, 8000);
            ListenerUtils.register(listenerTable, "onReceivedHttpError", this.clientListener, 8000);
        }
    }

    /**
     * Container-level listener that the outer onCreate registers for loadUrl and destroy.
     */
    public final class ContainerListener extends WebViewContainer.Listener {
        public ContainerListener() {
        }

        @Override
        public void loadUrl(String url) {
            // Both loadUrl overloads give the delegate the URL before the load continues through
            // super; headers are not passed to the delegate.
            if (url != null) {
                PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                if (delegate != null) {
                    delegate.loadUrl(url);
                }
            }
            super.loadUrl(url);
        }

        @Override
        public void loadUrl(String url, Map<String, String> headers) {
            if (url != null) {
                PiaDelegate delegate = WebKitContainerExtension.this.delegate;
                if (delegate != null) {
                    delegate.loadUrl(url);
                }
            }
            super.loadUrl(url, headers);
        }

        @Override
        public Extension getExtension() {
            return WebKitContainerExtension.this;
        }

        @Override
        public void destroy() {
            // The delegate is told of destruction before the container itself is destroyed.
            PiaDelegate delegate = WebKitContainerExtension.this.delegate;
            if (delegate != null) {
                delegate.onDestroy();
            }
            super.destroy();
        }
    }

    @Override
    public void onCreate(Extension.Registrar registrar) {
        // The client extension is installed only when a registrar is provided; the container
        // listeners below are registered either way, loadUrl at 8000 and destroy at 2000.
        if (registrar != null) {
            WebViewContainerInner extendable = getExtendable();
            registrar.register(extendable.getExtendableWebViewClient(), new WebClientExtension());
        }
        ListenerUtils.register(listenerTable, "loadUrl", this.containerListener, 8000);
        ListenerUtils.register(listenerTable, "destroy", this.containerListener, 2000);
        WebViewContainer container = getExtendable();
        // Containers that are not a WebKitView get no delegate, so their listeners only pass
        // events on.
        WebKitView view = container instanceof WebKitView ? (WebKitView) container : null;
        if (view != null) {
            // The LoaderContext carries the view's hybrid context and init params, which the
            // DorveZaCore resolvers read.
            PiaService service = PiaServices.get();
            PiaDelegate created;
            if (service != null) {
                // The name matches the PiaConfig name set in DorveZaCore.
                created = service.createDelegate("DorveZa",
                        new LoaderContext(view.getHybridContext(), view.getInitParams$hybrid_web_release()));
            } else {
                created = null;
            }
            this.delegate = created;
            if (created != null) {
                created.attach(view);
            }
            // The bridge is the bridge service's host view when that view is a PiaBridge;
            // otherwise null is set explicitly.
            PiaDelegate current = this.delegate;
            if (current != null) {
                HybridBridge bridgeService = view.getBridgeService$hybrid_web_release();
                Object bridge;
                if (bridgeService != null) {
                    bridge = bridgeService.getHostView();
                } else {
                    bridge = null;
                }
                current.setBridge(bridge instanceof PiaBridge ? (PiaBridge) bridge : null);
            }
        }
    }

    /**
     * Converts a PIA response to a platform response from its MIME type, encoding and data stream,
     * for both intercepted and replaced responses.
     */
    public final WebResourceResponse toWebResourceResponse(ResourceResponse response) {
        return new WebResourceResponse(response.getMimeType(), response.getEncoding(), response.getData());
    }
}
