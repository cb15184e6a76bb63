// Stand-in for com.bytedance.sdk.account.platform.api.IFacebookService (the Facebook sign-in service), written from its callers.
package com.bytedance.sdk.account.platform.api;

import android.app.Activity;

import com.bytedance.sdk.account.platform.base.ActivityResultHandler;
import com.bytedance.sdk.account.platform.base.AuthorizeCallback;

import java.util.Collection;

public interface IFacebookService {
    interface CallbackHandler extends ActivityResultHandler {
    }

    CallbackHandler loginWithReadPermissions(Activity activity, Collection<String> permissions, AuthorizeCallback callback);

    CallbackHandler loginWithPublishPermissions(Activity activity, Collection<String> permissions, AuthorizeCallback callback);
}
