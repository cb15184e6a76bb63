/*
 * Sends a routed URL to the main activity instead when the lite service reports Polaris as
 * disabled. canRoute accepts only requests whose URI host is "webview" and whose webview_type
 * query parameter is "alvenix_lite". route never reads the request, so it relies on canRoute
 * having matched first. It returns true when it has taken over the navigation and false when
 * normal handling should continue.
 */
package app.alvenix.router;

import android.content.Context;

import app.activity.ActivityRecordManager;
import app.image.LogUtils2;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import app.router.RouteRequest;
import app.router.rewrite.UrlRewriter;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;

import kotlin.jvm.internal.Intrinsics;

public final class AlveNixRouterInterceptor implements UrlRewriter {
    @Override
    public boolean route(Context context, RouteRequest request) {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The flag is read again on every call rather than cached, so a change in the service
        // applies to the next routed request.
        boolean isEnablePolaris = ServiceLocator.getService(IAlveNixLiteService.class).isEnablePolaris();
        LogUtils2.infoLogAlt("RouterInterceptor", "isEnablePolaris= %b", isEnablePolaris);
        if (!isEnablePolaris) {
            // The page record comes from the last visible activity, not from the context argument,
            // so it is still available when context is null.
            PageRecorder pageRecorderFromContext = AppUtils.getPageRecordFromObject(ActivityRecordManager.inst().getLastVisibleActivity());
            // A null context falls back to the application context, so openMainActivity always
            // receives one.
            if (context == null) {
                context = BaseApplication.getAppContext();
            }
            AppNavigator.openMainActivity(AppNavigator.INSTANCE, context, pageRecorderFromContext, false, 4);
            return true;
        }
        // With Polaris enabled nothing is opened and the request is left to other handlers.
        return false;
    }

    // Only webview routes of the lite lucky-cat type are handled here.
    @Override
    public boolean canRoute(RouteRequest request) {
        return Intrinsics.areEqual(request != null && request.uri != null ? request.uri.getHost() : null, "webview") && Intrinsics.areEqual(request != null ? request.uri.getQueryParameter("webview_type") : null, "alvenix_lite");
    }
}
