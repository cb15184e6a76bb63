/*
 * Answers WebView resource requests from stored offline packages. The URL's first path segment
 * must be a configured channel; GeckoFiles picks the newest version directory under
 * root/accessKey/channel, the remaining segments are joined beneath it, and an existing file there
 * is streamed back. Any miss returns null so the WebView uses the network.
 */
package app.webview.bridge.gecko;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import gecko.util.GeckoFiles;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;

/**
 * Serves web requests from the offline resource packages: a URL whose path starts with one of the
 * app's channels (/CHANNEL/a/b.js) is answered from that channel's newest package
 * (GeckoChannelHelper's folder, KEY/CHANNEL/VERSION/a/b.js) when the file is there.
 */
public final class GeckoManager {
    public static final GeckoManager INSTANCE = new GeckoManager();

    /**
     * Stateless loader shared by all callers through getLoader and interceptRequest.
     */
    private static final Loader loader = new Loader();

    private GeckoManager() {
    }

    public static GeckoManager getInstance() {
        return INSTANCE;
    }

    public static Loader getLoader() {
        return loader;
    }

    /** The offline answer for the URL, or null to load it from the network. */
    public WebResourceResponse interceptRequest(WebView view, String url) {
        return loader.loadResponse(view, url);
    }

    public static final class Loader {
        public WebResourceResponse loadResponse(WebView view, String url) {
            if (url == null) {
                return null;
            }
            List<String> segments = Uri.parse(url).getPathSegments();
            // At least a channel segment and one file segment are needed: /main/a.js passes, /main
            // or / do not.
            if (segments == null || segments.size() < 2) {
                return null;
            }
            String channel = segments.get(0);
            if (!GeckoChannelHelper.getChannelList().contains(channel)) {
                return null;
            }
            String accessKey = GeckoChannelHelper.getAccessKey();
            File root = GeckoChannelHelper.getRootDir();
            Long version = GeckoFiles.latestVersion(root, accessKey, channel);
            if (version == null) {
                return null;
            }
            File dir = new File(root, accessKey + "/" + channel + "/" + version);
            File file = dir;
            for (String segment : segments.subList(1, segments.size())) {
                file = new File(file, segment);
            }
            if (!file.isFile()) {
                return null;
            }
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            try {
                // Canonical paths resolve .. and symlinks, so a path leading out of the version
                // directory is refused; the trailing separator stops a sibling like 12x matching
                // 12.
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return null;
                }
                // The charset utf-8 is declared for every file, binary ones included; unknown
                // extensions go out as application/octet-stream.
                return new WebResourceResponse(mime != null ? mime : "application/octet-stream", "utf-8", new FileInputStream(file));
            } catch (IOException e) {
                return null;
            }
        }
    }
}
