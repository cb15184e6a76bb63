/*
 * Service-manager proxy for PolarisApi. collectService records the interface's class name against
 * DefaultPolarisApiServiceImpl's class name, and newInstance builds a new implementation on every
 * call.
 */
package com.fenrivel.novel.feature.ug;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.fenrivel.novel.component.polaris.DefaultPolarisApiServiceImpl;

import java.util.Map;

public class PolarisApi__ServiceProxy implements IServiceProxy<PolarisApi> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.feature.ug.PolarisApi", "com.fenrivel.novel.component.polaris.DefaultPolarisApiServiceImpl");
    }

    @Override
    public PolarisApi newInstance() {
        return new DefaultPolarisApiServiceImpl();
    }
}
