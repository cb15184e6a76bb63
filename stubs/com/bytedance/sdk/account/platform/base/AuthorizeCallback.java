// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeCallback (a third-party authorization's outcome), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public interface AuthorizeCallback {
    void onSuccess(Bundle data);

    void onError(AuthorizeErrorResponse response);
}
