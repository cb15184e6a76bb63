// Stand-in for com.bytedance.lynx.hybrid.param.HybridSchemaParam (the hybrid container's page parameters), written from its callers.
package com.bytedance.lynx.hybrid.param;

public class HybridSchemaParam {
    /** The page URL. */
    public String url;
    /** The preload pool the page asks to be taken from; null or empty for none. */
    public String preloadBizTag;
    /** Whether the page's view is made on a MutableContextWrapper, so that it may be pooled. */
    public boolean useMutableContext;
    /** The page URL the schema's surl names; taken over T when set. */
    public String a_4;
    /** The page URL the schema's url names. */
    public String T;
    /** The template URL, when it is given apart from the page URL. */
    public String O;
    /** The view's width and height in pixels, or null for wrap. */
    public Integer M;
    public Integer N;
    /** The width and height the view measures to, or -1 when unset. */
    public int P = -1;
    public int Q = -1;
    public boolean b0;
    /** Whether a loading view shows while the page loads. */
    public boolean f0;
    /** 1 shows the loading view at once. */
    public int g0;
    /** Whether a failed page shows an error page. */
    public boolean h0 = true;
    /** 1 lets the template URL replace the one in the code cache. */
    public int k0;
    /** 1 caches the page's code under its URL. */
    public int l0;
    /** The thread strategy id of the view, or 0 for the default layout. */
    public int U;
    /** Whether the view sizes itself to its content, or null for the default. */
    public Boolean R_2;
    /** The name of the group the view joins. */
    public String K = "default_lynx_group";
    /** Whether views of the same group name share one group. */
    public boolean S;
    /** Force a new group, reuse its script context, share it. */
    public boolean G;
    public boolean H;
    public boolean I;
}
