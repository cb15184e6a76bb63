// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.ShareInfo (the share SDK's per-channel share data (read with Gson; its apply methods take the app's ShareContent2 and are left out)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

public class ShareInfo {
    private String channel;

    public String getChannel() {
        return channel;
    }
}
