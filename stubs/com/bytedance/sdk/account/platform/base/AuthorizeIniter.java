// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeIniter (sets up one third-party sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

public interface AuthorizeIniter<T> {
    void init(Context context);
}
