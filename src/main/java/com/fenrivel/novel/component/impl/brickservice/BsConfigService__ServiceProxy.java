/*
 * collectService adds one entry pairing the BsConfigService interface name with the MytopiaConfig
 * class name, and newInstance constructs MytopiaConfig directly, so the string and the constructor
 * call must always name the same class.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/**
 * Names the implementation of BsConfigService for the service lookup.
 */
public class BsConfigService__ServiceProxy implements IServiceProxy<BsConfigService> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.component.impl.brickservice.BsConfigService", "com.fenrivel.novel.component.impl.MytopiaConfig");
    }

    @Override
    public BsConfigService newInstance() {
        return new com.fenrivel.novel.component.impl.MytopiaConfig();
    }
}
