// Stand-in for com.bytedance.sdk.account.platform.base.ActivityResultHandler (a third-party sign-in's activity-result hook), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
