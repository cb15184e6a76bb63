// Stand-in for com.bytedance.sdk.xbridge.auth.loader.PermissionConfigRepository (the bridge SDK's permission configuration from its service; none is loaded here), written from its callers.
package com.bytedance.sdk.xbridge.auth.loader;

import android.net.Uri;

public final class PermissionConfigRepository {
    public static final PermissionConfigRepository INSTANCE = new PermissionConfigRepository();

    private PermissionConfigRepository() {
    }

    /** Whether a loaded permission config covers the URL: none is loaded. */
    public boolean checkRepositoryContainsUrl$sdk_authSimpleRelease(Uri uri) {
        return false;
    }
}
