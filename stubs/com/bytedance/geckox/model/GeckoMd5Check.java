// Stand-in for com.bytedance.geckox.model.GeckoMd5Check (a manifest entry's md5), written from its callers.
package com.bytedance.geckox.model;

public class GeckoMd5Check {
    private String md5;

    public String getMd5() {
        return md5;
    }
}
