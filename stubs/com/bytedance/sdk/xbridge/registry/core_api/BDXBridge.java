// Stand-in for com.bytedance.sdk.xbridge.registry.core_api.BDXBridge (the bridge SDK's global settings), written from its callers.
package com.bytedance.sdk.xbridge.registry.core_api;

import com.bytedance.sdk.xbridge.protocol.handler.BridgeFactoryManager;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class BDXBridge {
    public static final Companion Companion = new Companion();

    /** Makes legacy bridges available to containers; set once by the app. */
    public static volatile BridgeFactoryManager bridgeFactoryManager;

    private static volatile Set<String> globalSafeHosts = Collections.emptySet();

    private BDXBridge() {
    }

    /** The hosts whose pages may call protected bridges. */
    public static void setGlobalSafeHost(Collection<String> hosts) {
        globalSafeHosts = hosts == null ? Collections.<String>emptySet() : Collections.unmodifiableSet(new LinkedHashSet<>(hosts));
    }

    public static final class Companion {
        private Companion() {
        }

        /** The bridge runs in release mode here. */
        public boolean isDebugEnv() {
            return false;
        }

        /** URLs that pass without an auth token: none are configured. */
        public List<String> getNoAuthTokenPassUrlList() {
            return Collections.emptyList();
        }

        /** Whether pages may use bridges without a token: no. */
        public boolean getNoTokenUseUrl() {
            return false;
        }
    }
}
