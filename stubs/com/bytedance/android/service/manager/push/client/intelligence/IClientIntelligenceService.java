// Stand-in for com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService (the push SDK's client intelligence), written from its callers.
package com.bytedance.android.service.manager.push.client.intelligence;

import app.base.sdk.settings.model.intelligence.ClientIntelligenceSettings;

public interface IClientIntelligenceService {
    /** Whether this user opens notifications often. */
    boolean curIsHighCtr();

    /** The rules for asking for local push by the client's state. */
    ClientIntelligenceSettings getLocalPushClientIntelligenceSettings();
}
