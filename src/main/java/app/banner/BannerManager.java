/*
 * Holds the banner feature's shared helpers and creates each one lazily on its first getter call:
 * an image loader, a sound and vibration handler, a keyguard state and a store of shown ids. It
 * also reports the outcome of each banner display as a JSON event. Callers reach the single
 * instance through getInstance and then use the getters. getKeyguardState and reportBannerShow
 * both read the context from the push service configuration, so that service must be set up before
 * they are called. bitmapCallback has no getter and stays null until someone assigns it.
 */
package app.banner;

import lib.push.app.banner.api.BannerBitmapCallback;
import lib.push.app.banner.api.ImageLoader;
import lib.push.app.banner.api.SoundHandler;
import app.banner.impl.BannerImageLoader;
import app.banner.impl.KeyguardState;
import app.banner.impl.ShownIdStore;
import app.banner.impl.SoundVibrationApplier;
import app.json2.JsonHelper;
import app.push.service.PushServiceLocator;

import com.bytedance.android.service.manager.PushServiceManager;

import org.json.JSONObject;

import app.process.ProcessUtils;

public class BannerManager extends JsonHelper {

    /**
     * Must be volatile for the double-checked locking in getInstance, so a thread that skips the
     * lock never sees a partly built instance.
     */
    public static volatile BannerManager instance;

    /**
     * These fields are volatile for the same reason, because each getter below reads them outside
     * its synchronized block.
     */
    public volatile ImageLoader imageLoader;
    public volatile SoundHandler soundHandler;
    public volatile KeyguardState keyguardState;
    public volatile ShownIdStore shownIds;
    public volatile BannerBitmapCallback bitmapCallback;

    public static BannerManager getInstance() {
        if (instance == null) {
            synchronized (BannerManager.class) {
                if (instance == null) {
                    instance = new BannerManager();
                }
            }
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            // Each getter locks on this instance and checks the field again, so two racing callers
            // end up with one shared object.
            synchronized (this) {
                if (imageLoader == null) {
                    imageLoader = new BannerImageLoader();
                }
            }
        }
        return imageLoader;
    }

    public ShownIdStore getShownIds() {
        if (shownIds == null) {
            synchronized (this) {
                if (shownIds == null) {
                    shownIds = new ShownIdStore();
                }
            }
        }
        return shownIds;
    }

    public SoundHandler getSoundHandler() {
        if (soundHandler == null) {
            synchronized (this) {
                if (soundHandler == null) {
                    soundHandler = new SoundVibrationApplier();
                }
            }
        }
        return soundHandler;
    }

    public KeyguardState getKeyguardState() {
        if (keyguardState == null) {
            synchronized (this) {
                if (keyguardState == null) {
                    // The service's system context is taken from the push service configuration on
                    // the first call only, and is kept for the life of this object.
                    keyguardState = new KeyguardState(PushServiceLocator.getInstance().getPushService().getConfiguration().context);
                }
            }
        }
        return keyguardState;
    }

    public void reportBannerShow(long msgId, boolean isShow, String failReason, String channel) {
        JSONObject reportJson = new JSONObject();

        // The five keys id, result, reason, type and process form the payload of the
        // bdpush_banner_show event.
        add(reportJson, "id", msgId);
        add(reportJson, "result", isShow);
        add(reportJson, "reason", failReason);
        add(reportJson, "type", channel);
        // The process name lets events sent from different processes of the app be told apart.
        add(reportJson, "process", ProcessUtils.getCurrentProcessName(PushServiceLocator.getInstance().getPushService().getConfiguration().context));

        // The event goes through the multi-process sender, so it can be raised from any process of
        // the app.
        PushServiceManager
                .get()
                .getPushExternalService()
                .getMultiProcessEventSenderService()
                .onEventV3("bdpush_banner_show", reportJson);
    }
}
