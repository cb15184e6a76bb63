/*
 * Supplies the Tiktok service from a client key in two ways: init registers a TikTokServiceImpl
 * with AuthorizeFramework, where BaseTiktokEntryActivity and Tiktok.buildRequest look it up, while
 * createService returns a new instance without registering it.
 */
package com.bytedance.sdk.account.platform.tiktok;

import android.content.Context;

import com.bytedance.sdk.account.platform.api.ITiktokService;
import com.bytedance.sdk.account.platform.base.AuthorizeCreator;
import com.bytedance.sdk.account.platform.base.AuthorizeFramework;
import com.bytedance.sdk.account.platform.base.AuthorizeIniter;
import com.bytedance.sdk.account.platform.base.AuthorizeMonitorUtil;

public class TikTokServiceIniter implements AuthorizeIniter<ITiktokService>,
        AuthorizeCreator<ITiktokService> {

    private String clientKey;

    public TikTokServiceIniter(String clientKey) {
        this.clientKey = clientKey;
    }

    @Override
    public void init(Context context) {
        AuthorizeMonitorUtil.checkMonitorService();
        AuthorizeFramework.registerService(ITiktokService.class,
                new TikTokServiceImpl(clientKey));
    }

    @Override
    public ITiktokService createService(Context context) {
        return new TikTokServiceImpl(clientKey);
    }
}
