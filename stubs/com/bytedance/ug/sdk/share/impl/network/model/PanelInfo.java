// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.PanelInfo (the share SDK's share panel description (read with Gson)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

import java.util.List;

public class PanelInfo {
    private String panelId;
    private String shareInfoUrl;
    private List<String> channelList;
    private List<String> filteredChannelList;

    public String getPanelId() {
        return panelId;
    }

    public String getShareInfoUrl() {
        return shareInfoUrl;
    }

    public List<String> getChannelList() {
        return channelList;
    }

    public List<String> getFilteredChannelList() {
        return filteredChannelList;
    }
}
