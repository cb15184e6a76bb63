// Stand-in for com.bytedance.sdk.account.information.method.upload_avatar.UploadAvatarCallback (the account SDK's avatar upload callback), written from its callers.
package com.bytedance.sdk.account.information.method.upload_avatar;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class UploadAvatarCallback extends CommonCallBack<BaseApiResponse> {
}
