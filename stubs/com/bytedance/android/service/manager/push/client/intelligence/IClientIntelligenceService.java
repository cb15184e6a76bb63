// Stand-in for com.bytedance.android.service.manager.push.client.intelligence.IClientIntelligenceService (the push SDK's client intelligence (only its members that use no app types)), written from its callers.
package com.bytedance.android.service.manager.push.client.intelligence;

public interface IClientIntelligenceService {
    /** Whether this user opens notifications often. */
    boolean curIsHighCtr();
}
