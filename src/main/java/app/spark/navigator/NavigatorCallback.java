/*
 * Wraps an optional page callback and forwards the Q, R, a0, U and Z events to it when it is
 * present. U does one more thing after forwarding: it finds the activity behind the kit view and
 * calls e() on it when that activity is a SparkActivity and the schema requested
 * loadingButHideByFront. The schema is read through an ObjectRef shared with
 * SparkNavigator.openPage, so the callback sees whatever element was stored there last.
 */
package app.spark.navigator;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.player.callback.AppUtils;
import b.a.b.a.y.d;
import b.a.b.a.y.g_2;
import b.a.b.a.y.j;
import app.spark.lifecycle.b_2;
import app.spark.lifecycle.h;

import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.hybrid.spark.page.SparkActivity;

import app.spark.schema.SparkSchema;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class NavigatorCallback extends b_2 {

    /**
     * May be null; each forwarding method checks it before delegating.
     */
    public final b_2 callback;

    /**
     * Read only inside U, at callback time, not at construction.
     */
    public final ObjectRef<SparkSchema> schemaRef;

    public NavigatorCallback(final b_2 callback, final ObjectRef<SparkSchema> schemaRef) {
        this.callback = callback;
        this.schemaRef = schemaRef;
    }

    @Override
    public void Q() {
        g_2 listener = callback;
        if (listener != null) {
            listener.Q();
        }

    }

    @Override
    public void R(final j kitView, final String reason) {
        Intrinsics.checkNotNullParameter(kitView, "view");
        Intrinsics.checkNotNullParameter(reason, "url");
        g_2 listener = callback;
        if (listener != null) {
            listener.R(kitView, reason);
        }
    }

    @Override
    public void a0(SparkContext context) {
        final h listener = callback;
        if (listener != null) {
            listener.a0(context);
        }
    }

    @Override
    public void U(final j kitView) {
        Intrinsics.checkNotNullParameter(kitView, "view");
        g_2 listener = callback;
        if (listener != null) {
            listener.U(kitView);
        }

        // kitView.c() may return null. Without a view there is no context from which to find the
        // activity, so only the forward happens.
        final View itemView = kitView.c();
        if (itemView == null) {
            return;
        }
        final Context view = itemView.getContext();
        final Activity activity = view != null ? AppUtils.getActivity(view) : null;
        // Any other activity type, or a schema without loadingButHideByFront, returns here without
        // calling e().
        if (!(activity instanceof SparkActivity && schemaRef.element.loadingButHideByFront)) {
            return;
        }
        ((SparkActivity) activity).e();
    }

    @Override
    public void Z(final d containerType) {
        Intrinsics.checkNotNullParameter(containerType, "kitType");
        g_2 listener = callback;
        if (listener != null) {
            listener.Z(containerType);
        }
    }
}
