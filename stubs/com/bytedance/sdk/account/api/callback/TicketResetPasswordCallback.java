// Stand-in for com.bytedance.sdk.account.api.callback.TicketResetPasswordCallback (the account SDK's reset-password callback), written from its callers.
package com.bytedance.sdk.account.api.callback;

import com.bytedance.sdk.account.CommonCallBack;
import com.bytedance.sdk.account.api.call.BaseApiResponse;

public abstract class TicketResetPasswordCallback extends CommonCallBack<BaseApiResponse> {
}
