// Stand-in for com.bytedance.router.SmartIntent (the router's intent wrapper), written from its callers.
package com.bytedance.router;

import android.content.Intent;

public class SmartIntent extends Intent {
    public SmartIntent(Intent intent) {
        super(intent);
    }
}
