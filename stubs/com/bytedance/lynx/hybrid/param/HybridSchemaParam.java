// Stand-in for com.bytedance.lynx.hybrid.param.HybridSchemaParam (the hybrid container's page parameters), written from its callers.
package com.bytedance.lynx.hybrid.param;

public class HybridSchemaParam {
    /** The page URL. */
    public String url;
    /** The preload pool the page asks to be taken from; null or empty for none. */
    public String preloadBizTag;
    /** Whether the page's view is made on a MutableContextWrapper, so that it may be pooled. */
    public boolean useMutableContext;
}
