package app.sdk.alvenix.lite.page.helper;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.ug.sdk.alvenix.lite.schema.SchemaConfig;

/**
 * The task page's web container: it reads the page schema (the url to load and the display
 * options under their schema keys), prepares the attached web view, and hands back presses,
 * visibility and keyboard changes to the page.
 */
public final class AccountCallHelper {

    /** The page's state: the url to load and the schema's display options. */
    public static final class State {
        private String url;
        private SchemaConfig schemaConfig;

        public String getUrl() {
            return url;
        }

        public SchemaConfig getSchemaConfig() {
            return schemaConfig;
        }
    }

    private final State state = new State();
    private Activity activity;
    private WebView webView;
    private int bottomPadding = -1;

    public State getState() {
        return state;
    }

    /** Reads the schema: its url parameter and the show_loading and prevent_back options. */
    public void loadSchema(String schema) {
        Uri uri = Uri.parse(schema);
        SchemaConfig config = new SchemaConfig(schema);
        String url = uri.getQueryParameter("url");
        config.setUrl(url == null ? "" : url);
        config.setShowLoading(isOn(uri.getQueryParameter("show_loading")));
        config.setPreventBack(isOn(uri.getQueryParameter("prevent_back")));
        state.schemaConfig = config;
        state.url = url == null || url.isEmpty() ? null : url;
    }

    private static boolean isOn(String value) {
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }

    public void attach(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    public void detach(Activity activity, WebView webView) {
        if (this.activity == activity && this.webView == webView) {
            this.activity = null;
            this.webView = null;
        }
    }

    /** Prepares the attached web view for the page, which runs on JavaScript and DOM storage. */
    public void init() {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
        }
    }

    /** With prevent_back the page keeps the back press: it goes back in its own history. */
    public void handleBackPress(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    public void resumeView(WebView webView) {
        webView.onResume();
    }

    public void pauseView(WebView webView) {
        webView.onPause();
    }

    /** Lifts the page above the keyboard by padding its bottom with the keyboard's height. */
    public void adjustForKeyboard(WebView webView, int keyboardHeight) {
        if (bottomPadding < 0) {
            bottomPadding = webView.getPaddingBottom();
        }
        webView.setPadding(webView.getPaddingLeft(), webView.getPaddingTop(), webView.getPaddingRight(),
                bottomPadding + keyboardHeight);
    }

    public void restoreFromKeyboard(WebView webView) {
        if (bottomPadding >= 0) {
            webView.setPadding(webView.getPaddingLeft(), webView.getPaddingTop(), webView.getPaddingRight(),
                    bottomPadding);
            bottomPadding = -1;
        }
    }
}
