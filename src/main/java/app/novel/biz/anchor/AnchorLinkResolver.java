package app.novel.biz.anchor;

import android.net.Uri;
import android.text.TextUtils;

import app.widget.scheme.SchemeUri;

/**
 * Turns an incoming link into the app's own scheme link: one of the app's links stays as it is,
 * a web link that carries the target in its "scheme" parameter gives that target.
 */
public final class AnchorLinkResolver {
    public static final AnchorLinkResolver INSTANCE = new AnchorLinkResolver();

    private AnchorLinkResolver() {
    }

    /**
     * The app link the given link stands for, or null when it stands for none.
     */
    public Uri resolveLink(Uri uri, boolean fromClipboard) {
        if (uri == null) {
            return null;
        }
        if (SchemeUri.scheme.equals(uri.getScheme())) {
            return uri;
        }
        if (uri.isHierarchical()) {
            String target = uri.getQueryParameter("scheme");
            if (!TextUtils.isEmpty(target)) {
                Uri parsed = Uri.parse(target);
                if (SchemeUri.scheme.equals(parsed.getScheme())) {
                    return parsed;
                }
            }
        }
        return null;
    }
}
