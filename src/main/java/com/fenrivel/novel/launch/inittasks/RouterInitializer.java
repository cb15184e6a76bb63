/*
 * Builds the app router at startup. Generated route mappings are loaded into the callback's route
 * table under its lock, and the default interceptor and an AlveNix interceptor are appended in
 * that order. A SchemeRouter for five listed schemes is installed, route logging is enabled only
 * for debug or local channels, and an EmptyRouteMapping becomes the plugin registry.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import com.bytedance.router.mapping.SmartRouter$$Mapping;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

import kotlin.jvm.internal.Intrinsics;
import app.alvenix.router.AlveNixRouterInterceptor;
import app.widget.scheme.SchemeUri;
import app.channel.ChannelChecker;
import lib.sdk.router.RouteCallback;
import lib.sdk.router.Router;
import lib.sdk.router.SchemeRouter;
import app.router.log.RouteLogger;

public final class RouterInitializer extends AbsInitTask {
    @Override
    public void init2(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        Router router = Router.Holder.INSTANCE;
        application.getApplicationContext();
        RouteCallback routeCallback = router.routeCallback;
        RouteLogger.log("RouteMapper#init RouteMapper");
        // routes is filled while routeCallback.lock is held; the size below is read after the lock
        // has been released.
        synchronized (routeCallback.lock) {
            new SmartRouter$$Mapping().init(routeCallback.routes);
        }
        RouteLogger.log(String.format("RouteMapper#loadMappingByRouter routes: %d .", Integer.valueOf(routeCallback.routes.size())));
        // Default interceptor goes in before the AlveNix one added below, keeping list order.
        router.interceptors.add(router.defaultInterceptor);
        SchemeRouter schemeRouter = new SchemeRouter(SchemeUri.scheme);
        Router.Holder.INSTANCE.schemeRouter = schemeRouter;
        // Five schemes are registered on the new router, replacing whatever it was built with.
        schemeRouter.setSchemes(new String[]{"http", "https", "sslocal", "novelapp", "readerapp8481"});
        // The two RouteLogger calls above run before this flag is set for the channel.
        RouteLogger.enabled = ChannelChecker.isDebugOrLocalChannel(application);
        AlveNixRouterInterceptor interceptor = new AlveNixRouterInterceptor();
        Router.Holder.INSTANCE.interceptors.add(interceptor);
        EmptyRouteMapping mapping = new EmptyRouteMapping();
        Router.Holder.INSTANCE.pluginRegistry = mapping;
    }
}
