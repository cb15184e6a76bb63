/*
 * Passes the resume and pause of the activity that hosts the web view on to the web view, and
 * ignores every other activity and lifecycle step. It gets calls only once registered with the
 * Application.
 */
package shared.app.novel.pages.webview;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fenrivel.novel.pages.webview.ReadingWebView;

/**
 * Pauses and resumes a ReadingWebView with the activity it lives in.
 */
public final class ReadingWebViewLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final ReadingWebView webView;

    public ReadingWebViewLifecycleCallbacks(ReadingWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The match is by identity, so it holds only when the view's context is the activity
        // object itself; a view whose context wraps the activity never matches.
        if (activity == webView.getContext()) {
            webView.onResume();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // The same identity check as on resume, so pause and resume stay paired.
        if (activity == webView.getContext()) {
            webView.onPause();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
