package app.webext.client;

import android.webkit.WebViewClient;

import app.webext.Extension;

/** A web view client that extensions listen on. */
public class ExtendableWebViewClient extends WebViewClient {
    /** One extension's handling of the client's events; what it leaves alone does nothing. */
    public abstract static class Listener extends WebViewClient {
        public abstract Extension<ExtendableWebViewClient> getExtension();
    }
}
