/*
 * Initializes the Facebook SDK core and its initializer with the given context, then registers a
 * new FaceBookServiceImpl as the IFacebookService.
 */
package com.bytedance.sdk.account.platform.facebook;

import android.app.Application;
import android.content.Context;

import app.sdk.core.SdkCore;
import app.sdk.core.y0.SdkInitializer;

import com.bytedance.sdk.account.platform.api.IFacebookService;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.AuthorizeIniter;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;

public class FacebookServiceIniter implements AuthorizeIniter<IFacebookService> {
    @Override
    public void init(Context context) {
        AuthorizeMonitorUtil.checkMonitorService();
        SdkCore.initialize(context);
        // The context must be an Application instance; any other Context type throws
        // ClassCastException here, after SdkCore has already been initialized.
        Application application = (Application) context;
        SdkInitializer.INSTANCE.initialize(application, null);
        AuthorizeFramework.registerService(IFacebookService.class, new FaceBookServiceImpl());
    }
}
