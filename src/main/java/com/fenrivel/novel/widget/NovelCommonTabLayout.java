/*
 * Tab layout that changes only how each tab view is inflated, by overriding the base layout's
 * inflateTabView hook; the constructors just forward to the base class.
 */
package com.fenrivel.novel.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.config.model.InflaterConfig;
import app.share.util.ShareUtils;
import app.util2.AppUtils;
import apm.util.ApmUtils;

import com.fenrivel.baselib.widget.tab.CommonTabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class NovelCommonTabLayout extends CommonTabLayout {
    public NovelCommonTabLayout(Context context) {
        this(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Tab views go through ApmUtils.inflateNitaView only when the context resolves to an Activity
     * and InflaterConfig (and_inflater_v390) is enabled. Otherwise they are inflated synchronously with no
     * parent.
     */
    @Override // com.fenrivel.baselib.widget.tab.CommonTabLayout
    public View inflateTabView(Context context, int i) {
        Activity findActivity;
        // A null context skips the Activity lookup and takes the plain inflate path.
        if (context == null) {
            findActivity = null;
        } else {
            findActivity = ShareUtils.findActivity(context);
        }
        // The inflater config is fetched again for every tab view inflated.
        if (findActivity == null || !InflaterConfig.companion.getConfig().getEnable()) {
            // Inflating with a null parent means the layout parameters of the layout's root
            // element are not applied.
            View inflate = View.inflate(context, i, null);
            Intrinsics.checkNotNullExpressionValue(inflate, "{\n            super.infl\u2026text, layoutId)\n        }");
            return inflate;
        }
        // The FrameLayout is created only for this call and is not added to any view tree here;
        // attach is passed as false.
        FrameLayout frameLayout = new FrameLayout(findActivity);
        View inflateNitaView = ApmUtils.inflateNitaView(findActivity, i, frameLayout, false);
        Intrinsics.checkNotNullExpressionValue(inflateNitaView, "{\n            AsyncInfla\u2026vity, layoutId)\n        }");
        return inflateNitaView;
    }

    public NovelCommonTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppUtils.checkContextAndMap(context, "context");
    }
}
