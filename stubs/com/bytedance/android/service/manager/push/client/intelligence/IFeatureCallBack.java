// Stand-in for com.bytedance.android.service.manager.push.client.intelligence.IFeatureCallBack (the push SDK's client-feature callback), written from its callers.
package com.bytedance.android.service.manager.push.client.intelligence;

import org.json.JSONObject;

public interface IFeatureCallBack {
    void onFeatureCallBack(JSONObject features);
}
