// Stand-in for com.bytedance.push.PushBody (the push SDK's received message), written from its callers.
package com.bytedance.push;

public class PushBody {
    /** The message id as the server sent it. */
    public String v;
    /** The message id as a number, the key push stores keep bodies under. */
    public long b_4;
    /** The link the push opens, if any. */
    public String openUrl;
    /** Where the push came from. */
    public String source;
}
