/*
 * Activity lifecycle listener for one Spark page that relays message-bus WebViewEvents and
 * visibility changes into the page's kit view as named events. Calls must come in order: N stores
 * a weak reference, v stores the activity strongly and registers with BusProvider, and F clears
 * both references and unregisters. Between v and F, bus events whose names are in eventNames are
 * forwarded. Post-resume sends onPageVisible and pause sends onPageInvisible. On finish, the
 * weakly held activity is passed to the application's back interceptor. All sends resolve the
 * activity's fragment, SparkView and kit view through sendEvent.
 */
package app.spark.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import analytics.event.ActivityTracker;
import app.image.AppLog2;
import app.image.JsonUtils;
import app.webview4.WebViewEvent;
import b.a.b.a.y.j;
import app.spark.lifecycle.p;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.hybrid.spark.page.SparkFragment;
import com.bytedance.hybrid.spark.page.SparkView;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class SparkLifecycleListener implements p {

    /**
     * Strong reference held from v until F; onReceiveEvent drops events while it is null.
     */
    public SparkActivity sparkActivity;

    /**
     * Names of WebViewEvents to relay. No method here adds to it, so while it stays empty every
     * bus event is ignored.
     */
    public final CopyOnWriteArraySet<String> eventNames = new CopyOnWriteArraySet<>();

    /**
     * Set in N, read in a, cleared in F. Being weak, it lets finish reach the activity without
     * holding it alive.
     */
    public WeakReference<Activity> activityRef;

    @Override
    public void G(Context context, Activity activity) {
    }

    @Override
    public void A(SparkActivity activity) {
    }

    @Override
    public void E(Bundle savedInstanceState) {
    }

    @Override
    public void N(SparkActivity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLog2.debug(
                "SparkActivityLifecycle",
                "onActivityPreCreated"
        );
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void v(SparkActivity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        sparkActivity = activity;
        // Registering only here means no bus event reaches onReceiveEvent before the activity is
        // created.
        BusProvider.register(this);
    }

    @Subscriber
    private void onReceiveEvent(WebViewEvent event) {
        if (eventNames.contains(event.getEventName())) {
            final SparkActivity activity = sparkActivity;
            // Covers events arriving before v or after F cleared the activity.
            if (activity == null) {
                return;
            }
            sendEvent(activity, event.getEventName(), JsonUtils.toJsonObject(event.getContent()));
            sendEvent(activity, "receiveFrontEndMsg", BridgeJson.toJsonObject(event));
        }
    }

    @Override
    public void y(SparkActivity activity, boolean hasFocus) {
    }

    @Override
    public void D(SparkActivity activity) {
    }

    @Override
    public void r(boolean isInMultiWindowMode) {
    }

    @Override
    public void q(SparkActivity activity, Configuration newConfig) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void s(
            SparkActivity activity,
            int requestCode,
            String[] permissions,
            int[] grantResults) {
    }

    @Override
    public void J(SparkActivity activity) {
    }

    @Override
    public void K(SparkActivity activity) {
    }

    @Override
    public void c(SparkActivity activity) {
    }

    @Override
    public void release() {
    }

    @Override
    public void a() {
        AppLog2.debug(
                "SparkActivityLifecycle",
                "finish"
        );
        // Skipped while AbsActivity.launchedForResult is set. Otherwise isCurrent receives the
        // activity, or null when the reference was never set, cleared, or collected.
        if (!AbsActivity.launchedForResult) {
            ActivityTracker interceptor = BaseApplication.getInstance().getBackInterceptor();
            if (interceptor != null) {
                WeakReference<Activity> ref = activityRef;
                interceptor.isCurrent(ref != null ? ref.get() : null);
            }
        }
    }

    @Override
    public void F(SparkActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLog2.debug(
                "SparkActivityLifecycle",
                "onActivityPostDestroyed"
        );
        // Clears the weak reference, unregisters from the bus, then drops the strong reference,
        // ending the window in which events are relayed.
        activityRef = null;
        BusProvider.unregister(this);
        sparkActivity = null;
    }

    @Override
    public boolean k(SparkActivity activity) {
        return false;
    }

    @Override
    public void o(SparkActivity activity) {
    }

    @Override
    public void u(SparkActivity activity) {
    }

    @Override
    public void e(SparkActivity activity, Bundle outState) {
    }

    @Override
    public void n(SparkActivity activity, Bundle savedInstanceState) {
    }

    @Override
    public void w(SparkActivity activity) {
    }

    @Override
    public void M(SparkActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLog2.debug(
                "SparkActivityLifecycle",
                "---onActivityPostResumed--"
        );
    	// Visibility events carry no payload; data is null.
    	sendEvent(activity, "onPageVisible", null);
    }

    @Override
    public Context g(Context context) {
        // Returns the given context unchanged, so no wrapping is applied.
        return context;
    }

    @Override
    public Resources i(Resources resources) {
        // Resources pass through unchanged as well.
        return resources;
    }

    @Override
    public void j(SparkActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AppLog2.debug(
                "SparkActivityLifecycle",
                "---onActivityPaused--"
        );
    	// Counterpart of onPageVisible, sent on pause with a null payload.
    	sendEvent(activity, "onPageInvisible", null);
    }

    /**
     * Walks activity.u, cast to SparkFragment, then its SparkView, then that view's kit view, and
     * calls d(eventName, data) on it. A null fragment throws the uninitialized-property exception,
     * so the following throw is never reached. A missing SparkView or kit view drops the event
     * silently.
     */
    public final void sendEvent(SparkActivity activity, final String eventName, final JSONObject data) {
        final SparkFragment sparkFragment = (SparkFragment) activity.u;
        if (sparkFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sparkFragment");
            throw null;
        }
        final SparkView sparkView = sparkFragment.getSparkView();
        if (sparkView != null) {
            final j kitView = sparkView.a_4;
            if (kitView != null) {
                kitView.d(eventName, data);
            }
        }
    }
}
