/*
 * Immutable snapshot of one page load: the URL and reason, its parsed host and path, and the
 * monotonic time it was created.
 */
package webview.hook.report;

import android.net.Uri;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

public final class PageLoadRecord {
    public final String url;
    public final LoadReason reason;
    public final String host;
    public final String path;
    public final long loadTime;

    public PageLoadRecord(String url, LoadReason reason) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.url = url;
        this.reason = reason;
        Uri uri = Uri.parse(this.url);
        String host = uri.getHost();
        // Opaque or hostless URLs give null, for example about:blank has no host, so an empty
        // string is stored instead.
        if (host == null) {
            host = "";
        }

        this.host = host;
        String path = uri.getPath();
        if (path == null) {
            path = "";
        }

        this.path = path;
        // elapsedRealtime is unaffected by wall-clock changes, so durations computed from it stay
        // valid.
        this.loadTime = SystemClock.elapsedRealtime();
    }
}
