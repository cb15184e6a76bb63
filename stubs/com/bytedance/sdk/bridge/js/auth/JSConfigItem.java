// Stand-in for com.bytedance.sdk.bridge.js.auth.JSConfigItem (the JS bridge SDK's per-page method config), written from its callers.
package com.bytedance.sdk.bridge.js.auth;

import java.util.ArrayList;
import java.util.List;

/**
 * The bridge methods one page may use: the ones it may call, the info it may read and the events
 * it may receive.
 */
public class JSConfigItem {
    public final List<String> callList = new ArrayList<>();
    public final List<String> infoList = new ArrayList<>();
    public final List<String> eventList = new ArrayList<>();
}
