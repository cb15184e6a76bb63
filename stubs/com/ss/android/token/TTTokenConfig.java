// Stands in for the maker's session token SDK's settings (com.ss.android.token), which no registry
// serves: the hosts whose requests carry the token, and how the token is kept.
package com.ss.android.token;

import java.util.ArrayList;
import java.util.List;

public class TTTokenConfig {
    final List<String> hosts = new ArrayList<>();
    boolean tokenSign;
    long updateInterval;

    public TTTokenConfig addHostList(List<String> hostList) {
        if (hostList != null) {
            hosts.addAll(hostList);
        }
        return this;
    }

    public TTTokenConfig setTokenSign(boolean tokenSign) {
        this.tokenSign = tokenSign;
        return this;
    }

    public TTTokenConfig setUpdateInterval(long updateInterval) {
        this.updateInterval = updateInterval;
        return this;
    }
}
