/*
 * Registers DesktopWidgetServiceImpl as the implementation of IDesktopWidgetService:
 * collectService maps the interface name to the class name, and newInstance builds a fresh object
 * on each call.
 */
package com.fenrivel.novel.desktopwidget;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.Map;

public class IDesktopWidgetService__ServiceProxy implements IServiceProxy<IDesktopWidgetService> {
   @Override
   public void collectService(Map<String, String> map) {
      map.put("com.fenrivel.novel.desktopwidget.IDesktopWidgetService", "com.fenrivel.novel.desktopwidget.DesktopWidgetServiceImpl");
   }

   @Override
   public IDesktopWidgetService newInstance() {
      return new DesktopWidgetServiceImpl();
   }
}
