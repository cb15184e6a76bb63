/*
 * Runnable that opens a resolved share URI as a URL in the given main activity through
 * AppNavigator; AppsFlyerConversionHandler posts it to the main looper.
 */
package app.attribution2;

import android.net.Uri;

import app.navigation.AppNavigator;

import com.fenrivel.novel.pages.main.MainFragmentActivity;

public final class ShareUriOpenTask implements Runnable {

    public final MainFragmentActivity activity;
    public final Uri uri;

    public ShareUriOpenTask(MainFragmentActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public final void run() {
        AppNavigator.openUrl(AppNavigator.INSTANCE, activity, uri.toString(), null, null, false, 28);
    }
}
