/*
 * Serves as the base for home-screen widget providers, routing each AppWidgetProvider lifecycle
 * callback to the matching DesktopWidgetBase. The provider finds that widget through the service
 * holder, using the type its subclass returns from getWidgetType. Each callback first calls the
 * platform super method, and most then log the widget type together with the event name. Enable,
 * disable, update and delete also act on the widget object when one is found, and enable and
 * delete report an analytics event that names the widget. The provider keeps no state, so each
 * broadcast looks the widget up again.
 */
package com.fenrivel.novel.desktopwidget.base;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.util2.AppUtils;
import analytics.event.Params;
import app.report2.ReportManager;
import app.image.LogUtils2;
import appwidget.AppWidgetType;
import app.widget.desktop.DesktopWidgetBase;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.desktopwidget.IDesktopWidgetService;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
   /**
    * Reading Companion first forces the interface and its ServiceHolder to initialize, so service
    * is already set when it is read on the next line.
    */
   public final DesktopWidgetBase getWidget(AppWidgetType widgetType) {
      Objects.requireNonNull(IDesktopWidgetService.Companion);
      return IDesktopWidgetService.ServiceHolder.service.getAppWidget(widgetType);
   }

   @Override
   public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
      super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
      this.getWidget(this.getWidgetType());
   }

   /**
    * Logs the event, writes to the widget's own logger at level 4 when a widget exists, and then
    * reports widget_delete even when no widget was found.
    */
   @Override
   public void onDeleted(Context context, int[] appWidgetIds) {
      super.onDeleted(context, appWidgetIds);
      StringBuilder message = new StringBuilder();
      message.append(this.getWidgetType());
      message.append(", onDeleted");
      LogUtils2.infoLogAlt("BaseAppWidgetProvider", message.toString());
      DesktopWidgetBase widget = this.getWidget(this.getWidgetType());
      if (widget != null) {
         widget.getLogger().log(4, AppUtils.newBuilderWithText("AppWidget_").append(widget.getWidgetType().name()).append(", onDelete").toString());
      }

      AppWidgetType type = this.getWidgetType();
      Intrinsics.checkNotNullParameter(type, "type");
      Params params = new Params();
      String widgetName;
      // Maps the type's ordinal to the reported name: 0 gives continue_reading, 1 and 2 both give
      // cold_start, 3 gives widget_coin, and any later ordinal gives an empty string. The same
      // table is repeated in onEnabled and in both guide listeners, so a new type has to be added
      // to each copy.
      int ordinal = type.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
               widgetName = "";
            } else {
               widgetName = "widget_coin";
            }
         } else {
            widgetName = "cold_start";
         }
      } else {
         widgetName = "continue_reading";
      }

      params.put("widget_name", widgetName);
      ReportManager.reportEvent("widget_delete", params);
   }

   @Override
   public void onDisabled(Context context) {
      super.onDisabled(context);
      StringBuilder message = new StringBuilder();
      message.append(this.getWidgetType());
      message.append(", onDisabled");
      LogUtils2.infoLogAlt("BaseAppWidgetProvider", message.toString());
      DesktopWidgetBase widget = this.getWidget(this.getWidgetType());
      if (widget != null) {
         widget.getLogger().log(4, AppUtils.newBuilderWithText("AppWidget_").append(widget.getWidgetType().name()).append(", onDisabled").toString());
         // After a disable, the widget object is told to refresh; what a refresh does is defined
         // in DesktopWidgetBase.
         widget.refresh();
      }

   }

   @Override
   public void onEnabled(Context context) {
      super.onEnabled(context);
      StringBuilder message = new StringBuilder();
      message.append(this.getWidgetType());
      message.append(", onEnabled");
      LogUtils2.infoLogAlt("BaseAppWidgetProvider", message.toString());
      DesktopWidgetBase widget = this.getWidget(this.getWidgetType());
      if (widget != null) {
         // Passes true to the widget's onEnabled before the pin_widget_success event is reported.
         widget.onEnabled(true);
      }

      AppWidgetType type = this.getWidgetType();
      Intrinsics.checkNotNullParameter(type, "type");
      Params params = new Params();
      String widgetName;
      int ordinal = type.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1 && ordinal != 2) {
            if (ordinal != 3) {
               widgetName = "";
            } else {
               widgetName = "widget_coin";
            }
         } else {
            widgetName = "cold_start";
         }
      } else {
         widgetName = "continue_reading";
      }

      params.put("widget_name", widgetName);
      ReportManager.reportEvent("pin_widget_success", params);
   }

   @Override
   public void onReceive(Context context, Intent intent) {
      // Only delegates; the platform AppWidgetProvider dispatches the broadcast by its action to
      // the callbacks in this class.
      super.onReceive(context, intent);
   }

   @Override
   public void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
      super.onRestored(context, oldWidgetIds, newWidgetIds);
      StringBuilder message = new StringBuilder();
      message.append(this.getWidgetType());
      message.append(", onRestored");
      LogUtils2.infoLogAlt("BaseAppWidgetProvider", message.toString());
   }

   @Override
   public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onUpdate(context, appWidgetManager, appWidgetIds);
      StringBuilder message = new StringBuilder();
      message.append(this.getWidgetType());
      message.append(", onUpdate");
      LogUtils2.infoLogAlt("BaseAppWidgetProvider", message.toString());
      // Instead of redrawing here, the provider forwards an update as a broadcast carrying
      // KEY_EVENT=EVENT_UPDATE_FROM_PROVIDER. It sends this through the application context rather
      // than the receiver's context, and when no widget exists for the type, nothing is sent.
      DesktopWidgetBase widget = this.getWidget(this.getWidgetType());
      if (widget != null) {
         Intent intent = new Intent();
         intent.putExtra("KEY_EVENT", "EVENT_UPDATE_FROM_PROVIDER");
         widget.sendEventBroadcast(BaseApplication.getApplication(), intent);
      }

   }

   /**
    * Fixes which widget every callback looks up, logs and reports; a subclass such as
    * BookShelfWidgetProvider returns a single constant.
    */
   public abstract AppWidgetType getWidgetType();
}
