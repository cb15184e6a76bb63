/*
 * Opens the privacy policy page through AppNavigator's webview route when the privacy link is
 * tapped. One stateless shared instance is kept in the static field.
 */
package app.splash;

import app.navigation.AppNavigator;

import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 隐私政策点击回调
 */
public final class PrivacyPolicyAction extends Lambda<Unit> implements Function0<Unit> {

    public static final PrivacyPolicyAction instance = new PrivacyPolicyAction();

    public PrivacyPolicyAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        // Uses the application context, so this singleton never holds a reference to an activity.
        AppNavigator.openWebView(AppNavigator.INSTANCE, BaseApplication.getAppContext(),
                "readerapp://webview?url=https%3A%2F%2Fapi.reader.example%2Ffeoffline%2Fpage%2Fprivacy-policy%2Findex.html",
                null, null, false, 28);
        return Unit.INSTANCE;
    }
}
