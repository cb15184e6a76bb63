package app.webext.client;

import android.webkit.WebChromeClient;

import app.webext.Extension;

/** A web chrome client that extensions listen on. */
public class ExtendableClient extends WebChromeClient {
    /** One extension's handling of the chrome client's events; what it leaves alone does nothing. */
    public abstract static class Listener extends WebChromeClient {
        public abstract Extension<ExtendableClient> getExtension();
    }
}
