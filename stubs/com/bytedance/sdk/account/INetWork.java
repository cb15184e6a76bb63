// Stand-in for com.bytedance.sdk.account.INetWork (the account SDK's network hook (only its members that use no app types)), written from its callers.
package com.bytedance.sdk.account;

import android.content.Context;

public interface INetWork {
    /** The account error code for a failed request. */
    int checkResponseException(Context context, Throwable e);
}
