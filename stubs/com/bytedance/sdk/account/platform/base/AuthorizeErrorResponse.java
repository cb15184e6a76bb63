// Stand-in for com.bytedance.sdk.account.platform.base.AuthorizeErrorResponse (a failed third-party authorization), written from its callers.
package com.bytedance.sdk.account.platform.base;

import android.os.Bundle;

public class AuthorizeErrorResponse {
    public boolean isCancel;
    public String platformErrorCode;
    public String platformErrorMsg;
    public Bundle extras;

    public AuthorizeErrorResponse(boolean isCancel) {
        this.isCancel = isCancel;
    }

    public AuthorizeErrorResponse(String errorMsg) {
        this.platformErrorMsg = errorMsg;
    }

    public AuthorizeErrorResponse(int errorCode, String errorMsg) {
        this.platformErrorCode = String.valueOf(errorCode);
        this.platformErrorMsg = errorMsg;
    }
}
