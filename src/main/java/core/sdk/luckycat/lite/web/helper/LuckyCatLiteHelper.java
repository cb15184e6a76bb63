package core.sdk.luckycat.lite.web.helper;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.ug.sdk.alvenix.lite.schema.SchemaConfig;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

/**
 * Holds a lite web page: the display options and the url its schema carries, and the activity and
 * web view it is attached to. The lite runtime that would talk to the page is not part of this
 * app, so the page's lifecycle calls only keep this state.
 */
public class LuckyCatLiteHelper {

    /** What the page's schema says: its display options and the url to load. */
    public static final class Info {
        public SchemaConfig schemaConfig;
        public String url;
    }

    private final Info info = new Info();
    private WeakReference<Activity> activityRef;
    private WeakReference<WebView> webViewRef;
    private boolean visible;
    private int keyboardHeight;

    public Info getInfo() {
        return info;
    }

    /**
     * Reads the schema: each option of SchemaConfig from the query parameter its SchemaKey names
     * ("1" or "true" turn a flag on), the page url from "url". A schema that is not a URI leaves
     * every option at its default.
     */
    public void setSchema(String schema) {
        SchemaConfig config = new SchemaConfig(schema == null ? "" : schema);
        Uri uri = null;
        try {
            uri = schema == null || schema.isEmpty() ? null : Uri.parse(schema);
        } catch (Exception ignored) {
        }
        if (uri != null && uri.isHierarchical()) {
            for (Field field : SchemaConfig.class.getDeclaredFields()) {
                SchemaConfig.SchemaKey key = field.getAnnotation(SchemaConfig.SchemaKey.class);
                if (key == null) {
                    continue;
                }
                for (String name : key.keys()) {
                    String value = uri.getQueryParameter(name);
                    if (value == null) {
                        continue;
                    }
                    try {
                        field.setAccessible(true);
                        if (field.getType() == boolean.class) {
                            field.setBoolean(config, "1".equals(value) || "true".equalsIgnoreCase(value));
                        } else if (field.getType() == String.class) {
                            field.set(config, value);
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                    break;
                }
            }
            String url = uri.getQueryParameter("url");
            if (url != null) {
                config.setUrl(url);
            }
        }
        info.schemaConfig = config;
        info.url = config.getUrl();
    }

    public void attach(Activity activity, WebView webView) {
        activityRef = new WeakReference<>(activity);
        webViewRef = new WeakReference<>(webView);
    }

    /** Ready to load: the page is shown from here on. */
    public void prepare() {
        visible = true;
    }

    public void detach(Activity activity, WebView webView) {
        activityRef = null;
        webViewRef = null;
        visible = false;
    }

    public void pause(WebView webView) {
        visible = false;
    }

    public void resume(WebView webView) {
        visible = true;
    }

    public void onBackPressed(WebView webView) {
    }

    public void onKeyboardShow(WebView webView, int height) {
        keyboardHeight = height;
    }

    public void onKeyboardHide(WebView webView) {
        keyboardHeight = 0;
    }
}
