/*
 * Starts the business-level initialisation tasks once the application is available, then reports
 * how the app was launched. Each task is built with a name and a static action and launched
 * immediately, in the order written. Ads setup is posted to a background thread instead. After all
 * launches, a business_init_report event carries the caller's source and a launch-type label.
 */
package app.startup;

import android.app.Application;

import app.config.model.EnableFlagConfig2;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.launch.LaunchState;
import app.launch.LaunchTypeHelper;
import app.settings.ssconfig.SsConfigManager;

import com.fenrivel.baselib.sync.basetask.AbsBusinessTask$Companion$newInstance$1;

import core.monitor.EventReporter;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BusinessInitAction extends Lambda<Unit> implements Function1<Application, Unit> {
    /**
     * Source label given by the caller; reported as "from".
     */
    public final String $from;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Application application) {
        Application application2 = application;
        Intrinsics.checkNotNullParameter(application2, "it");
        BusinessInitHelper businessInitHelper = BusinessInitHelper.INSTANCE;
        new AbsBusinessTask$Companion$newInstance$1("Acct", BootstrapInitAction.INSTANCE, false).launch();
        new AbsBusinessTask$Companion$newInstance$1("BookShelf", BookProgressInitAction.INSTANCE, false).launch();
        new AbsBusinessTask$Companion$newInstance$1("FetchConfig", UserActiveInitAction.INSTANCE, false).launch();
        // Ads setup is not a named task; it goes straight to a background thread.
        ThreadUtils.runOnBackground(AdsInitTask.INSTANCE);
        new AbsBusinessTask$Companion$newInstance$1("abTest", RedBadgeInitAction.INSTANCE, false).launch();
        new AbsBusinessTask$Companion$newInstance$1("report", FirebaseInitAction.INSTANCE, false).launch();
        new AbsBusinessTask$Companion$newInstance$1("abExpose", DeferredInitAction.INSTANCE, false).launch();
        new AbsBusinessTask$Companion$newInstance$1("component", ChatBotInitAction.INSTANCE, false).launch();
        // Only this task's third argument comes from configuration, the gecko_init_delay_v454
        // flag, which is off by default; every other task passes false.
        new AbsBusinessTask$Companion$newInstance$1("gecko", PreloadInitAction.INSTANCE, SsConfigManager.getValue("gecko_init_delay_v454", new EnableFlagConfig2(false, 1)).getEnabled()).launch();
        String str = this.$from;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.putOpt("from", str);
            // Shortcut takes precedence over push. For example, a push launch that is the first
            // launch and not from an ad yields PUSH_FIRST_NOT_AD.
            jSONObject.putOpt("launch_type", (LaunchTypeHelper.isShortcut ? "SHORT_CUT" : LaunchState.isPush ? "PUSH" : "NORMAL") + "_" + (LaunchState.isFirstLaunch ? "FIRST" : "NOT_FIRST") + "_" + (LaunchState.isAdLaunch ? "AD" : "NOT_AD"));
            EventReporter.reportEvent("business_init_report", jSONObject, null, null);
        } catch (Exception e) {
            LogUtils2.errorLogThrowable("BusinessInitHelper", "report error", e);
        }
        return Unit.INSTANCE;
    }

    public BusinessInitAction(String str) {
        super(1);
        this.$from = str;
    }
}
