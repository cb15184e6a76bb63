// Stand-in for the bridge SDK's host hooks for offline resource packages (package info, update,
// code scan), written from the host's implementation.
package com.bytedance.ies.xbridge.base.runtime.depend;

import kotlin.Unit;

import xbridge.core.provider.BridgeContextProvider;

public interface IHostOpenDepend {
    Unit getGeckoInfo(String accessKey, String channel, b_2 callback);

    Unit updateGecko(String accessKey, String channel, d callback, boolean flag);

    void scanCode(BridgeContextProvider contextProvider, boolean flag, c callback);

    /** A channel's package info: whether an update is waiting, its size, its version, its status. */
    class a {
        public final boolean needUpdate;
        public Long a;
        public String b;
        public e_2 c;

        public a(boolean needUpdate) {
            this.needUpdate = needUpdate;
        }
    }

    /** Receives the package info. */
    interface b_2 {
    }

    /** Receives a scan result. */
    interface c {
    }

    /** Receives the outcome of an update: a failure, success, or nothing to update. */
    interface d {
        void a(Exception e);

        void b();

        void c();
    }

    /** A channel package's status. */
    enum e_2 {
        OFFLINED
    }
}
