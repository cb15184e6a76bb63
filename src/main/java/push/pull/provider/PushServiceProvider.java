/*
 * Process-wide access point that creates the pull services and the settings store on first request
 * and then returns the same objects. Each getter uses double-checked locking: a lock-free read of
 * a volatile static field, then a re-check inside a lock on the provider, so concurrent first
 * calls build only one object.
 */
package push.pull.provider;

import android.content.Context;

import app.push.service.PushServiceLocator;
import app.push.core.pull.service.contract.LocalPushService;
import app.push.core.pull.service.contract.PullEventService;
import app.push.core.pull.service.contract.PullRequestService;
import app.push.core.pull.service.contract.PullService;
import app.pull.impl.PullEventServiceImpl;
import app.pull.impl.PullServiceImpl;
import app.pull.impl.PullSettingsStore;

public class PushServiceProvider {

    public static PushServiceProvider instance;

    public volatile static LocalPushService localPushService;
    public volatile static PullEventService badgeRecord;
    public volatile static PullRequestService requestService;
    public volatile static PullService pullService;
    public volatile static PullSettingsStore settings;

    /**
     * Same double-checked pattern on the class monitor, so concurrent first callers get one
     * provider.
     */
    public static PushServiceProvider getInstance() {
        if (instance == null) {
            synchronized (PushServiceProvider.class) {
                if (instance == null) {
                    instance = new PushServiceProvider();
                }
            }
        }
        return instance;
    }

    public PullEventService getBadgeRecord() {
        PullEventService service1 = badgeRecord;
        if (service1 == null) {
            synchronized (this) {
                service1 = badgeRecord;
                if (service1 == null) {
                    // Assigning both the static field and the local variable returns the new
                    // object without a second volatile read.
                    badgeRecord = service1 = new PullEventServiceImpl();
                }
            }
        }
        return service1;
    }


    public PullService getPullService() {
        PullService service2 = pullService;
        if (service2 == null) {
            synchronized (this) {
                service2 = pullService;
                if (service2 == null) {
                    pullService = service2 = new PullServiceImpl();
                }
            }
        }
        return service2;
    }

    public PullSettingsStore getSettings() {
        PullSettingsStore settings0 = settings;
        if (settings0 == null) {
            synchronized (this) {
                settings0 = settings;
                if (settings0 == null) {
                    // The first call needs the push service configuration's context, so settings
                    // cannot be requested before the push service is configured; later calls skip
                    // this lookup.
                    Context context = PushServiceLocator.getInstance().getPushService().getConfiguration().context;
                    settings = settings0 = new PullSettingsStore(context);
                }
            }
        }
        return settings0;

    }

}
