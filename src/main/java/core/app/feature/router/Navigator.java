package core.app.feature.router;

import android.content.Context;

import app.navigation.AppNavigator;

/**
 * Opens a page by its url (a web page or an app link) through AppNavigator.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void openUrl(Context context, String url) {
        AppNavigator.openUrl(context, url, null);
    }
}
