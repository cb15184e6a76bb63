/*
 * Keeps a static map from each ReaderClient to its HighlightHost and, at class initialization,
 * hooks into the application's activity lifecycle so that services of a destroyed activity are
 * torn down. Initialization finds the Application through ActivityState.appContext. If that
 * reference is unset or cleared at that moment, no callbacks are registered, and no automatic
 * teardown happens for the life of the process. On each activity destroy, matching entries leave
 * the map, listeners are told DESTROY, started services are stopped and each onDestroy hook runs.
 */
package app.reader.service;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.common.logging.core.bridge.impl.util.internal.LogUtils;
import reader.ReaderClient;
import app.reader.highlight.HighlightHost;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    /**
     * Insertion-ordered, so the services of one activity are torn down in the order they were
     * registered; entries are matched by their client's activity field.
     */
    public static final Map<ReaderClient, HighlightHost> services = new LinkedHashMap<>();

    static {

        // The static block runs only once, so ActivityState.appContext must be set before this
        // class is first touched.
        Context context;
        if (ActivityState.appContext != null) {
            WeakReference contextRef = ActivityState.appContext;
            if (contextRef != null) {
                context = (Context) contextRef.get();
            } else {
                context = null;
            }

            if (context != null) {
                context = context.getApplicationContext();
            } else {
                context = null;
            }
        } else {
            context = null;
        }

        Application application = null;
        // Lifecycle callbacks can only be registered on an Application, so any other kind of
        // application context leaves the registry passive.
        if (context instanceof Application) {
            application = (Application) context;
        }

        if (application != null) {
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityDestroyed(@NotNull Activity activity) {

                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // Matches are copied to a separate map first, so entries can be removed from
                    // services without changing the map being iterated.
                    Map activityClients = new LinkedHashMap();

                    for (Map.Entry entry : services.entrySet()) {
                        if (Intrinsics.areEqual(activity, ((ReaderClient) entry.getKey()).activity)) {
                            activityClients.put(entry.getKey(), entry.getValue());
                        }
                    }

                    Iterator iterator = activityClients.entrySet().iterator();

                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        HighlightHost svc = (HighlightHost) entry.getValue();

                        // Every value belonging to the destroyed activity must be a BaseService;
                        // any other type throws IllegalStateException, and earlier matches have
                        // already been processed by then.
                        if (svc instanceof BaseService) {
                            // Removed before any callback runs, so listeners and hooks no longer
                            // find this client in the map.
                            services.remove(entry.getKey());
                            BaseService service = (BaseService) svc;
                            ServiceController.OperateInfo operateInfo = new ServiceController.OperateInfo(
                                    ServiceController.TriggerSource.ON_ACTIVITY_DESTROY, "");
                            ServiceController.Listener mListener = service.listener;
                            if (mListener != null) {
                                mListener.onStateChanged(ServiceController.Operation.DESTROY, operateInfo);
                            }
                            LogUtils.log(Log.INFO, service.tag, "destroyService, " + service.client.config.name);
                            // Stopping here sends a second notification, so a started service's
                            // listener sees DESTROY and then STOP with ON_SERVICE_DESTROY before
                            // onDestroy runs.
                            if (service.started) {
                                service.stopWithSource(ServiceController.TriggerSource.ON_SERVICE_DESTROY, "");
                            }
                            service.onDestroy();
                        } else {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    }

                }

                @Override
                public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityStarted(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityResumed(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityPaused(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivityStopped(@NotNull Activity activity) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                }

                @Override
                public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(outState, "outState");
                }
            });
        }

    }
}
