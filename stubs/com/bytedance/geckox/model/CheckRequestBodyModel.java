// Stand-in for com.bytedance.geckox.model.CheckRequestBodyModel (the resource updater's update-check request body), written from its callers.
package com.bytedance.geckox.model;

public class CheckRequestBodyModel {
    /** One channel to check. */
    public static class TargetChannel {
        public final String channelName;

        public TargetChannel(String channelName) {
            this.channelName = channelName;
        }
    }
}
