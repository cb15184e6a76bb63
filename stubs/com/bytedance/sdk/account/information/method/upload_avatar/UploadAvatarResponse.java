// Stand-in for com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarResponse (the account SDK's avatar upload response), written from its callers.
package com.bytedance.sdk.account.information.method.upload_avatar;

import com.bytedance.sdk.account.api.call.BaseApiResponse;

public class UploadAvatarResponse extends BaseApiResponse {
    public String webUri;

    public UploadAvatarResponse(boolean success, int api) {
        super(success, api);
    }
}
