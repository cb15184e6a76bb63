// Stand-in for com.bytedance.ttnet.TTNetInit's cookie event sink (the maker's network stack setup), written from its
// callers: it carries the context that set-cookie events are reported with.
package com.bytedance.ttnet;

import android.content.Context;

public class TTNetInit$c {
    public final Context val$a;

    public TTNetInit$c(Context context) {
        this.val$a = context;
    }
}
