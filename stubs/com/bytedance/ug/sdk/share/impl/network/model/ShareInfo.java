// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.ShareInfo (the share SDK's per-channel share data (read with Gson; its apply methods take the app's ShareContent2 and are left out)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

public class ShareInfo {
    private String channel;

    public String getChannel() {
        return channel;
    }

    /**
     * Applies this channel's share data to the share model. The stand-in holds no share data beyond
     * the channel (the app's model type is not visible to a stub), so the model comes back as given.
     */
    public static <T> T applyToShareModel(ShareInfo info, T model) {
        return model;
    }

    /** Applies this channel's token to the share model; the stand-in holds no token, so the model comes back as given. */
    public static <T> T applyTokenToShareModel(ShareInfo info, T model) {
        return model;
    }
}
