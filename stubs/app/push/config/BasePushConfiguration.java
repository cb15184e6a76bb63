// Stand-in for the push SDK's configuration contract (its shortened package as the app imports it), written from its callers: the app answers each question; push registers nothing here, so nothing asks.
package app.push.config;

import android.app.Application;

import app.push.callback.CustomNotificationBuilder;
import app.push.callback.DownloadCallback;
import app.push.callback.I18nCommonParams;
import app.push.callback.PushMsgShowInterceptor;
import app.push.frontier.FrontierService;
import app.pushlife.PushLifeAdapter;

import java.util.List;

public abstract class BasePushConfiguration {
    public final Application application;

    public BasePushConfiguration(Application application) {
        this.application = application;
    }

    public abstract boolean enableAutoStart();

    public abstract boolean isDebug();

    public abstract boolean autoRequestNotificationPermission();

    public abstract BDPushBaseConfiguration getBDPushBaseConfiguration();

    public abstract CustomNotificationBuilder getCustomNotificationBuilder();

    public abstract DownloadCallback getOnPushClickListener();

    public abstract List<PushLifeAdapter> getPushLifeAdapters();

    public abstract FrontierService getFrontierService();

    public abstract PushMsgShowInterceptor getPushMsgShowInterceptor();

    public abstract I18nCommonParams getI18nCommonParams();
}
