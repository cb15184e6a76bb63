/*
 * Implements WebViewFactory by checking that both arguments are non-null and then returning null.
 * Null arguments throw at the first checks, before the try. Any Throwable raised inside the try
 * goes to AppUtilsKt.toResultFailure, and null is returned.
 */
package app.hybrid.xbridge;

import android.content.Context;

import app.hybrid.webkit.factory.WebViewFactory;
import app.settings.ssconfig.AppUtilsKt;

import app.hybrid.context.BaseContext;

import com.bytedance.lynx.hybrid.webkit.WebKitView;

import kotlin.jvm.internal.Intrinsics;

public final class LynxWebViewFactory implements WebViewFactory {

    @Override
    public WebKitView create(Context context, BaseContext hybridContext) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(hybridContext, "hybridContext");

        try {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(hybridContext, "hybridContext");

            return null;
        } catch (Throwable e) {
            AppUtilsKt.toResultFailure(e);
        }
        return null;
    }
}
