// Stand-in for com.bytedance.ug.sdk.share.impl.network.model.TokenRefluxInfo (the share SDK's share-token rule (read with Gson)), written from its callers.
package com.bytedance.ug.sdk.share.impl.network.model;

public class TokenRefluxInfo {
    private String id;
    private String token;
    private String reflexUrl;

    public String getId() {
        return id;
    }

    /** The pattern a share token matches. */
    public String getToken() {
        return token;
    }

    public String getReflexUrl() {
        return reflexUrl;
    }
}
