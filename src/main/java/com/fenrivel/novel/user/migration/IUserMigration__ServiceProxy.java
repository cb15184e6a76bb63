/*
 * Registers the concrete migration class for IUserMigration with the service manager.
 * collectService maps the interface name to the implementing class name, and newInstance builds a
 * fresh instance of that class on each call.
 */
package com.fenrivel.novel.user.migration;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IUserMigration__ServiceProxy implements IServiceProxy<IUserMigration> {
    @Override
    public void collectService(Map<String, String> map) {
        map.put("com.fenrivel.novel.user.migration.IUserMigration", "com.fenrivel.novel.user.migration.MytopiaMigration");
    }

    @Override
    public IUserMigration newInstance() {
        return new MytopiaMigration();
    }
}
