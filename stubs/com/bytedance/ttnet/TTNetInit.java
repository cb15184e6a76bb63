// Stand-in for com.bytedance.ttnet.TTNetInit (the maker's network stack setup; there is no Cronet here, requests go through the Retrofit stand-in and OkHttp), written from its callers.
package com.bytedance.ttnet;

import com.bytedance.frameworks.baselib.network.http.cronet.ICronetAppProvider;

public class TTNetInit {
    private static volatile String defaultUserAgent;
    private static volatile boolean coldStartFinished;
    private static volatile ICronetAppProvider cronetProvider;
    private static volatile b.a.q0.d melveRenDepend;

    /** The measured network quality: a is the speed in kbit/s (-1 unknown), b the quality level (0 unknown). */
    public static final class NetworkQuality {
        public int a = -1;
        public int b;
    }

    /** Sets the User-Agent requests carry, unless one is set already. */
    public static void trySetDefaultUserAgent(String userAgent) {
        if (defaultUserAgent == null && userAgent != null && !userAgent.isEmpty()) {
            defaultUserAgent = userAgent;
        }
    }

    public static String getDefaultUserAgent() {
        return defaultUserAgent;
    }

    public static void notifyColdStartFinish() {
        coldStartFinished = true;
    }

    /** There is no network engine to start here: requests go through OkHttp, so nothing is set up. */
    public static void tryInitMelveRen(android.content.Context context, android.app.Application application, Object config,
                                       Object helper, Object callback, boolean initClientMessageSender) {
    }

    /** There is no Cronet kernel to load. */
    public static void preInitCronetKernel() {
    }

    /** Nothing measures the network here, so the quality is unknown. */
    public static NetworkQuality getNetworkQuality() {
        return new NetworkQuality();
    }

    /** The host app's dependency of the network stack, as the app set it (null before). */
    public static b.a.q0.d getMelveRenDepend() {
        return melveRenDepend;
    }

    public static void setMelveRenDepend(b.a.q0.d depend) {
        melveRenDepend = depend;
    }

    /** The Cronet app provider; none is registered, since there is no Cronet here. */
    public static ICronetAppProvider getCronetProvider() {
        return cronetProvider;
    }
}
