/*
 * Supplies IGoogleService instances built from a context and the stored app id. One is either
 * registered once through init or returned fresh from createService.
 */
package com.bytedance.sdk.account.platform.google;

import android.content.Context;

import com.bytedance.sdk.account.platform.api.IGoogleService;
import com.bytedance.sdk.account.platform.base.AuthorizeCreator;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.AuthorizeIniter;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;

public class GoogleServiceIniter implements AuthorizeIniter<IGoogleService>,
        AuthorizeCreator<IGoogleService> {

    /**
     * Public and mutable; each init or createService call reads its current value, so a change
     * affects only services created afterwards.
     */
    public String appId;

    public GoogleServiceIniter(String appId) {
        this.appId = appId;
    }

    @Override
    public void init(Context context) {
        AuthorizeMonitorUtil.checkMonitorService();
        AuthorizeFramework.registerService(IGoogleService.class,
                new GoogleServiceImpl(context, appId));
    }

    @Override
    public IGoogleService createService(Context context) {
        return new GoogleServiceImpl(context, appId);
    }
}
