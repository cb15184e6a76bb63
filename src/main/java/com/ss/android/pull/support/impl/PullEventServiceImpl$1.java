/*
 * Adds client feature data to the captured request params and then sends the "pull_request" event
 * with those params.
 */
package com.ss.android.pull.support.impl;

import app.pull.impl.PullEventServiceImpl;

import com.bytedance.android.service.manager.push.client.intelligence.IFeatureCallBack;

import org.json.JSONObject;

public class PullEventServiceImpl$1 implements IFeatureCallBack {
    public final PullEventServiceImpl this$0;
    public final JSONObject val$params;

    public PullEventServiceImpl$1(final PullEventServiceImpl eventService, final JSONObject params) {
        this.this$0 = eventService;
        this.val$params = params;
    }

    @Override
    public void onFeatureCallBack(final JSONObject jsonObject) {
        // A null feature result still sends the event, just without a "client_feature" entry.
        if (jsonObject != null) {
            this.this$0.add(this.val$params, "client_feature", jsonObject);
        }
        this.this$0.sendEvent(false, "pull_request", this.val$params);
    }
}
