/*
 * collectService adds one entry pairing the BsToastService interface name with the
 * LongToastService class name, and newInstance constructs LongToastService directly, so the string
 * and the constructor call must always name the same class.
 */
package com.fenrivel.novel.component.impl.brickservice;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/**
 * Names the implementation of BsToastService for the service lookup.
 */
public class BsToastService__ServiceProxy implements IServiceProxy<BsToastService> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.component.impl.brickservice.BsToastService", "com.fenrivel.novel.component.impl.LongToastService");
    }

    @Override
    public BsToastService newInstance() {
        return new com.fenrivel.novel.component.impl.LongToastService();
    }
}
