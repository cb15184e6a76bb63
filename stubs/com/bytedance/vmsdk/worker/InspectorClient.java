// Stand-in for com.bytedance.vmsdk.worker.InspectorClient (the JS engine SDK's devtools connection), written from its callers.
package com.bytedance.vmsdk.worker;

public interface InspectorClient {
    /** Receives messages from devtools. */
    interface Listener {
        void dispatchMessage(String message);
    }

    void setListener(Listener listener);

    void sendMessage(String message);
}
