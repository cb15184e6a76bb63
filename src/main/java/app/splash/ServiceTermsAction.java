/*
 * Opens the service terms page through AppNavigator's webview route when that link is tapped,
 * passing the same trailing arguments as PrivacyPolicyAction.
 */
package app.splash;

import app.navigation.AppNavigator;

import com.fenrivel.novel.pages.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 服务条款点击回调
 */
public final class ServiceTermsAction extends Lambda<Unit> implements Function0<Unit> {

    public final SplashActivity activity;

    public ServiceTermsAction(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Unlike PrivacyPolicyAction, this launches from the captured activity, so each instance
        // is tied to one SplashActivity.
        AppNavigator.openWebView(AppNavigator.INSTANCE, activity,
                "readerapp://webview?url=https%3A%2F%2Fapi.reader.example%2Ffeoffline%2Fpage%2Fservice-terms%2Findex.html",
                null, null, false, 28);
        return Unit.INSTANCE;
    }

}
