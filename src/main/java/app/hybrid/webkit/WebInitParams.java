package app.hybrid.webkit;

import android.net.Uri;

import com.bytedance.lynx.hybrid.param.HybridSchemaParam;

import java.util.HashMap;
import java.util.Map;

/**
 * What a web container starts with: the page's address, its schema parameters and the global
 * props that the page's loaders are given.
 */
public class WebInitParams {
    public final Uri uri;
    public HybridSchemaParam schemaParam;
    private final Map<String, Object> globalProps = new HashMap<>();

    public WebInitParams(Uri uri) {
        this.uri = uri;
    }

    public Map<String, Object> getGlobalProps() {
        return globalProps;
    }
}
