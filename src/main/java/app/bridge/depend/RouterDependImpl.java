/*
 * Supplies the host's page routing for the bridge: closeView works out which container to close,
 * then closes it through an object looked up for that id or finishes the Activity; openSchema
 * starts a page for a schema string. The two provider methods add no route-open handlers and no
 * exception handler. closeView tries the container path first and falls back to the Activity only
 * when that path yields nothing, and its boolean tells the caller whether anything was closed.
 */
package app.bridge.depend;

import android.app.Activity;
import android.content.Context;

import app.image.LogUtils2;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostRouterDepend;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * 页面路由相关默认实现
 */
public final class RouterDependImpl implements IHostRouterDepend {

    @Override
    public List<b.a.a.b.m.a.a.a> provideRouteOpenHandlerList(b.a.a.b.s.b.c containerContext) {
        // Hands back Kotlin's shared empty list, so no extra route-open handlers are added.
        return EmptyList.INSTANCE;
    }

    @Override
    public boolean closeView(b.a.a.b.s.b.c containerContext, b.a.a.b.d identity, String containerId, boolean triggerByJsb) {
        // Throws at once if identity is null, reporting "type" as the parameter name.
        Intrinsics.checkNotNullParameter(identity, "type");

        // A container ID offered through the container context wins over the containerId argument;
        // a null context, null provider or null ID leaves the argument as passed.
        if (containerContext != null) {
            b.a.a.b.l.a containerIDProvider = containerContext.a(b.a.a.b.l.a.class);
            if (containerIDProvider != null) {
                String providedContainerId = containerIDProvider.provideContainerID();
                if (providedContainerId != null) {
                    containerId = providedContainerId;
                }
            }
        }

        SparkContext hybridContext = SparkContext.x;
        b.a.u.c.p.c containerIdMapping = b.a.u.c.p.c.b;
        // 将容器 id 映射为实际注册的 id
        containerId = !b.a.u.c.p.c.a.containsKey(containerId) ?
                containerId : b.a.u.c.p.c.a.get(containerId);

        b.a.u.c.j.s popupCloseable;
        b.a.b.a.f0.a baseContext = SparkContext.w.get(containerId);
        if (baseContext != null) {
            popupCloseable = baseContext.b(b.a.u.c.j.s.class);
        } else {
            popupCloseable = null;
        }
        // Closing through the found object takes precedence; the Activity is finished only when no
        // such object exists for the resolved id.
        if (popupCloseable != null) {
            popupCloseable.close();
            return true;
        } else {
            Context context;
            if (containerContext != null) {
                context = containerContext.a(Context.class);
            } else {
                context = null;
            }
            // Only a context that is itself an Activity is finished; a ContextWrapper is not
            // unwrapped here, so a wrapped Activity or a null context ends in false.
            if (context instanceof Activity) {
                ((Activity) context).finish();
                return true;
            }
        }
        return false;
    }

    @Override
    public b.a.a.b.m.a.a.a provideRouteOpenExceptionHandler(b.a.a.b.s.b.c containerContext) {
        // Null means no exception handler is supplied for route opening.
        return null;
    }

    @Override
    public boolean openSchema(b.a.a.b.s.b.c containerContext, String schema, Map<String, ? extends Object> extraParams, b.a.a.b.d platformType, Context context) {
        Intrinsics.checkNotNullParameter(schema, "schema");
        Intrinsics.checkNotNullParameter(extraParams, "extraParams");
        Intrinsics.checkNotNullParameter(platformType, "platformType");
        LogUtils2.infoLogAlt("XHostRouterDependImpl", "openSchema, schema= %s", schema);
        // With a null context nothing is opened and the caller gets false; otherwise the schema is
        // set on a fresh SparkContext and true is returned once the chained calls finish, without
        // checking their outcome.
        if (context != null) {
            b.a.u.c.g_2.a spark = b.a.u.c.g_2.j;
            SparkContext sparkContext = new SparkContext();
            sparkContext.s(schema);
            spark.a(context, sparkContext).b();
            return true;
        } else {
            return false;
        }
    }
}
