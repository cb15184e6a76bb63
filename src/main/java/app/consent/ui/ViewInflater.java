/*
 * Inflates a layout and reports how long it took. When the context resolves to an Activity and
 * InflaterConfig is enabled, ApmUtils.inflateNitaView does the work; otherwise LayoutInflater
 * does. Both paths send an and_inflater_create_view event with the layout id, elapsed wall-clock
 * milliseconds, the path that ran and the device score.
 */
package app.consent.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import analytics.event.Params;
import app.config.model.InflaterConfig;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.share.util.ShareUtils;
import apm.util.ApmUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ViewInflater {

    public static final View inflateView(Context ctx, int layoutId, ViewGroup root, boolean attach2Root) {
        long time;
        View createdView;
        Activity act = null;
        if (ctx != null) {
            act = ShareUtils.findActivity(ctx);
        }
        // Timing starts after the Activity lookup, so cost covers only the inflation.
        time = System.currentTimeMillis();
        if (act != null && InflaterConfig.companion.getConfig().getEnable()) {
            createdView = ApmUtils.inflateNitaView(act, layoutId, root, attach2Root);
            reportInflateCost(layoutId, System.currentTimeMillis() - time, true);
            Intrinsics.checkNotNullExpressionValue(createdView, "{\n            val view =\u2026           view\n        }");
            return createdView;
        }
        // A context without an Activity, or a disabled config, takes this plain LayoutInflater
        // path.
        createdView = LayoutInflater.from(ctx).inflate(layoutId, root, attach2Root);
        reportInflateCost(layoutId, System.currentTimeMillis() - time, false);
        Intrinsics.checkNotNullExpressionValue(createdView, "{\n            val view =\u2026           view\n        }");
        return createdView;
    }

    /**
     * isAndInflater is true for the ApmUtils path. For example, a 12 ms ApmUtils inflation reports
     * cost 12 with isAndInflater true.
     */
    public static final void reportInflateCost(int layoutId, long cost, boolean isAndInflater) {
        Params params = new Params();
        params.put("layoutId", layoutId);
        params.put("cost", cost);
        params.put("isAndInflater", isAndInflater);
        params.put("grad", AppUtilsKt.getDeviceScore());
        ReportManager.reportEvent("and_inflater_create_view", params);
    }
}
