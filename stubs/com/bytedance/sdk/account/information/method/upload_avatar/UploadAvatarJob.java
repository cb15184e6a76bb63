// Stand-in for com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarJob (the account SDK's avatar upload; without a signed-in account it fails), written from its callers.
package com.bytedance.sdk.account.information.method.upload_avatar;

import android.content.Context;

import com.bytedance.sdk.account.impl.BDAccountAPIV3Impl;

public class UploadAvatarJob {
    private final UploadAvatarCallback callback;

    private UploadAvatarJob(UploadAvatarCallback callback) {
        this.callback = callback;
    }

    public static UploadAvatarJob uploadAvatar(Context context, String path, UploadAvatarCallback callback) {
        return new UploadAvatarJob(callback);
    }

    /** No one is signed in, so the upload is answered with an error. */
    public void start() {
        UploadAvatarResponse response = new UploadAvatarResponse(false, 0);
        response.setUnavailable();
        BDAccountAPIV3Impl.fail(callback, response);
    }
}
