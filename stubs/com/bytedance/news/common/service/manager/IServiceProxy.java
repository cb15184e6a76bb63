// Stand-in for com.bytedance.news.common.service.manager.IServiceProxy (the service manager's generated service entry), written from its callers.
package com.bytedance.news.common.service.manager;

import java.util.Map;

public interface IServiceProxy<T> {
    /** Puts the interface name with the implementation class name. */
    void collectService(Map<String, String> services);

    T newInstance();
}
