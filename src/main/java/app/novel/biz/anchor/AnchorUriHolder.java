package app.novel.biz.anchor;

import android.net.Uri;

/**
 * The deep link the app was opened with, kept until the app is ready to follow it.
 */
public final class AnchorUriHolder {
    public static volatile Uri uri;

    private AnchorUriHolder() {
    }
}
