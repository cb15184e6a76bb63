/*
 * Service interface for the Polaris feature, resolved through ServiceLocator. The holder's static
 * initializer looks up the implementation once, when the holder class is first initialised, and
 * caches it in IPolarisServiceHolder.service. Companion exposes the holder for callers.
 */
package com.fenrivel.novel.feature.ug;

import android.app.Activity;

import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

public interface IPolarisService extends IService {
    /**
     * Reading Companion initialises the holder class, and that runs the locator lookup.
     */
    IPolarisServiceHolder Companion = IPolarisServiceHolder.instance;

    final class IPolarisServiceHolder {
        public static final IPolarisServiceHolder instance = new IPolarisServiceHolder();
        public static final IPolarisService service;

        static {
            Object found = ServiceLocator.getService(IPolarisService.class);
            service = (IPolarisService) found;
        }
    }

    String buildMainPageSchema(String source, boolean flag);

    Activity getCurrentActivity();

    Activity getPreviousActivity();

    boolean isAppSdkActivity(Activity activity);

    boolean isLogin();

    boolean isMainActivity(Activity activity);
}
