/*
 * Clickable span that opens the privacy policy page through AppNavigator and then sends a click
 * event tagged privacy_policy for create_account_view.
 */
package app.consent.ui;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.navigation.AppNavigator;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final Context context;

    public PrivacyPolicySpan(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        AppNavigator navigator = AppNavigator.INSTANCE;
        Context context = this.context;
        WebUrlConfigHolder configHolder = WebUrlConfigHolder.INSTANCE;
        // The URL is read from the web URL config at click time, so config updates made after the
        // span is created are picked up.
        AppNavigator.openWebPage$default(navigator, context, WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getPrivacyPolicyUrl(), null, null, false, 28);
        // The analytics event is sent only after the page open has been requested.
        AppUtils.putPairAndSendTwo("privacy_policy", "clickContent", "clicked_content", "privacy_policy", "create_account_view");
    }
}
