// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.GetShareInfoResponse (the share SDK's share-data response (read with Gson)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

import java.util.List;

public class GetShareInfoResponse {
    private int status;
    private String tips;
    private List<ShareInfo> shareInfoList;

    public int getStatus() {
        return status;
    }

    public String getTips() {
        return tips;
    }

    public List<ShareInfo> getShareInfoList() {
        return shareInfoList;
    }
}
