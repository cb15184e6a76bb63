/*
 * Initializes the app-widget helper singleton. It then registers the add-widget guide manager
 * singleton on the message bus, so the manager receives bus events from this point on.
 */
package com.fenrivel.novel.launch.inittasks;

import android.app.Application;

import appwidget.AppWidgetHelper;
import app.widget.guide.AddWidgetGuideManager;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class AppWidgetInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      AppWidgetHelper widgetCompanion = AppWidgetHelper.INSTANCE;
      AppWidgetHelper.getInstance().init();
      AddWidgetGuideManager guideCompanion = AddWidgetGuideManager.getInstance();
      AddWidgetGuideManager guideManager = AddWidgetGuideManager.getInstance();
      BusProvider.register(guideManager);
   }
}
