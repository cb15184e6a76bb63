/*
 * Registers MyTopiaSocialConfigSocial as the implementation of ISocialSettingConfig:
 * collectService records the interface and class by fully qualified name, and newInstance builds a
 * fresh object on each call.
 */
package com.fenrivel.novel.feature.social.config;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class ISocialSettingConfig__ServiceProxy implements IServiceProxy<ISocialSettingConfig> {
    @Override
    public void collectService(Map<String, String> collecter) {
        collecter.put("com.fenrivel.novel.feature.social.config.ISocialSettingConfig", "com.fenrivel.novel.feature.social.config.MyTopiaSocialConfigSocial");
    }

    @Override
    public ISocialSettingConfig newInstance() {
        return new MyTopiaSocialConfigSocial();
    }
}
