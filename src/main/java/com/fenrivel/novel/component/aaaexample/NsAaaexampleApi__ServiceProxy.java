/*
 * collectService adds one entry pairing the NsAaaexampleApi interface name with the
 * NsAaaexampleImpl class name, and newInstance constructs that same implementation directly, so
 * the string and the constructor call must name one class.
 */
package com.fenrivel.novel.component.aaaexample;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

/**
 * Names the implementation of NsAaaexampleApi for the service lookup.
 */
public class NsAaaexampleApi__ServiceProxy implements IServiceProxy<NsAaaexampleApi> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.component.aaaexample.NsAaaexampleApi", "com.fenrivel.novel.component.impl.NsAaaexampleImpl");
    }

    @Override
    public NsAaaexampleApi newInstance() {
        return new com.fenrivel.novel.component.impl.NsAaaexampleImpl();
    }
}
