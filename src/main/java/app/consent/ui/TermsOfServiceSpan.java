/*
 * Clickable span that opens the service agreement page through AppNavigator and then sends a click
 * event tagged service_agreement for create_account_view.
 */
package app.consent.ui;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import app.navigation.AppNavigator;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TermsOfServiceSpan extends ClickableSpan {

    public final Context context;

    public TermsOfServiceSpan(Context context) {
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
        AppNavigator.openWebPage$default(navigator, context, WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getServiceAgreementUrl(), null, null, false, 28);
        // The analytics event is sent only after the page open has been requested.
        AppUtils.putPairAndSendTwo("service_agreement", "clickContent", "clicked_content", "service_agreement", "create_account_view");
    }
}
