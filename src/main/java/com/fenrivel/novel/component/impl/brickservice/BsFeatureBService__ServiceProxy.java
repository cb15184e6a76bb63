/*
 * collectService adds one entry pairing the BsFeatureBService interface name with the
 * BsFeatureBServiceImpl class name, and newInstance constructs that same class directly, so the
 * string and the constructor call must always name one class.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/**
 * Names the implementation of BsFeatureBService for the service lookup.
 */
public class BsFeatureBService__ServiceProxy implements IServiceProxy<BsFeatureBService> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.component.impl.brickservice.BsFeatureBService", "com.fenrivel.novel.component.impl.BsFeatureBServiceImpl");
    }

    @Override
    public BsFeatureBService newInstance() {
        return new com.fenrivel.novel.component.impl.BsFeatureBServiceImpl();
    }
}
