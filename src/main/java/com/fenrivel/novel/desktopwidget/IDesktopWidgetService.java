/*
 * Declares the desktop-widget service contract and a holder that resolves its implementation once
 * through ServiceLocator. Reading Companion initializes ServiceHolder, whose static block looks
 * the service up and stores it in service. Every later caller then shares that one instance.
 */
package com.fenrivel.novel.desktopwidget;

import android.app.Activity;

import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;
import lib.service.manager.api.core.locator.ServiceLocator;

import com.bytedance.news.common.service.manager.IService;

import kotlin.jvm.internal.Intrinsics;

public interface IDesktopWidgetService extends IService {
   IDesktopWidgetService.ServiceHolder Companion = IDesktopWidgetService.ServiceHolder.INSTANCE;

   DesktopWidgetBase getAppWidget(AppWidgetType type);

   void tryShowSingleBookWidget();

   String buildAudioSchema(String tab, String genre, String relatedNovelBookId, String id, String name, String author, String coverUrl, String language, String serialCount, String categoryInfo, String targetChapterId, boolean fromAnchor);

   Class<? extends Activity> getAppSdkActivity();

   public static final class ServiceHolder {
      public static final IDesktopWidgetService.ServiceHolder INSTANCE = new IDesktopWidgetService.ServiceHolder();
      public static final IDesktopWidgetService service;

      static {
         // Runs once, when ServiceHolder is first initialized; a null lookup result fails the
         // check below and aborts class initialization.
         Object found = ServiceLocator.getService(IDesktopWidgetService.class);
         Intrinsics.checkNotNullExpressionValue(found, "getService(IDesktopWidgetService::class.java)");
         service = (IDesktopWidgetService) found;
      }
   }
}
