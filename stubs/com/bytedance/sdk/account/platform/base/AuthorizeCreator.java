// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeCreator (makes one third-party sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.content.Context;

public interface AuthorizeCreator<T> {
    T createService(Context context);
}
