package app.reader.biz.anchor;

import android.net.Uri;

import app.novel.biz.anchor.AnchorUriHandler;

/**
 * The main screen's name for taking a pending deep link's anchor details in before it is opened.
 */
public final class DeepLinkRouter {
    private DeepLinkRouter() {
    }

    public static void route(Uri uri) {
        AnchorUriHandler.handle(uri);
    }
}
