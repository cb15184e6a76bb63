// Stand-in for com.bytedance.lynx.hybrid.param.HybridSchemaParam (the hybrid container's page parameters), written from its callers.
package com.bytedance.lynx.hybrid.param;

public class HybridSchemaParam {
    /** The page URL. */
    public String url;
}
