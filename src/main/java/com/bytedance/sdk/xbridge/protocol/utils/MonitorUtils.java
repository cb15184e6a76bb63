/*
 * Sends a custom monitoring report, choosing where it goes from the runtime type of the view.
 */
package com.bytedance.sdk.xbridge.protocol.utils;

import android.view.View;
import android.webkit.WebView;

import b.a.c.a.a0.c;
import b.a.c.a.a0.r;
import b.a.c.a.m.d;
import b.a.c.a.v.a;

import com.bytedance.android.monitorV2.HybridMultiMonitor;
import com.lynx.tasm.LynxView;

public final class MonitorUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A WebView and a LynxView each go to their own static handler, checked in that order. Any
         * other view, including null, goes to HybridMultiMonitor's shared instance.
         */
        public final void customReport(View view, d customInfo) {
            if (view instanceof WebView) {
                c monitor = r.a_4;
                WebView webView = (WebView) view;
                ((r) monitor).c(webView, customInfo);
            } else if (view instanceof LynxView) {
                a.a_2 companion = a.c_3;
                a.a_4.c((LynxView) view, customInfo);
            } else {
                HybridMultiMonitor.getInstance().customReport(customInfo);
            }
        }
    }
}
