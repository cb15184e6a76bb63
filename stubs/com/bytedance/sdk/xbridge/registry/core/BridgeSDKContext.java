// Stand-in for the bridge SDK's context of a bridge call (what page the call comes from), written
// from its callers.
package com.bytedance.sdk.xbridge.registry.core;

import android.app.Activity;

public interface BridgeSDKContext {
    /** The activity of the page that made the call, or null. */
    Activity getOwnerActivity();
}
