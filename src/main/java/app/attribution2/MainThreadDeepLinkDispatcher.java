/*
 * Receives a deferred deep-link result through callback a and does all handling on the main
 * thread. It reports a fetch_deferred_applinkdata event with the target URI and the app-link JSON.
 * On the first delivery only, tracked through the shared DeepLinkLoadState, it passes the URI
 * string to the listener and calls reportResult(0). It then stores the string in UgManager. If the
 * startup check passes, the setting does not forbid it, and the link differs from the last
 * uploaded one, it uploads a ColdStartInfo event carrying the link.
 */
package app.attribution2;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import analytics.event.Params;
import app.attribution.UgManager;
import app.attribution.UploadFbSdkFailure;
import app.attribution.UploadFbSdkSuccess;
import app.comic.ugevent.callback.FacebookFirstCallbackEvent;
import app.image.LogUtils2;
import app.report2.ReportManager;
import app.startup.BusinessInitHelper;

import b.c.z0.b_2;

import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.rpc.model.EventType;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

/**
 * 切换到主线程及上报事件
 */
public final class MainThreadDeepLinkDispatcher implements b_2.a {
    /**
     * A flag shared with whoever created this dispatcher. Once it is true, later callbacks no
     * longer touch the listener.
     */
    public final DeepLinkLoadState state;

    public final FacebookFirstCallbackEvent listener;

    public MainThreadDeepLinkDispatcher(DeepLinkLoadState state, FacebookFirstCallbackEvent listener) {
        this.state = state;
        this.listener = listener;
    }

    @Override
    public final void a(final b_2 deepLinkData) {
        // Everything runs in a Runnable posted to the main looper, so state.loaded is read and
        // written only on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Uri uri;
                JSONObject appLinkData;

                Uri linkUri = null;

                final b_2 linkData = deepLinkData;
                if (linkData != null) {
                    uri = linkData.b_4;
                } else {
                    uri = null;
                }
                // Null deep-link data reports applinkdata as "". Non-null data whose e field is
                // null reports "{}".
                if (linkData != null) {
                    appLinkData = linkData.e;
                    if (appLinkData == null) {
                        appLinkData = new JSONObject();
                    }
                } else {
                    appLinkData = null;
                }
                Params params = new Params();
                String appLinkText = "";
                // A missing URI is reported as an empty target_uri.
                params.put("target_uri", uri != null ? uri.toString() : appLinkText);
                if (appLinkData != null) {
                    appLinkText = appLinkData.toString();
                }

                params.put("applinkdata", appLinkText);
                ReportManager.reportEvent("fetch_deferred_applinkdata", params);
                // subScene2 stays empty when there is no data or no URI. That empty value is still
                // handed to the listener and stored in UgManager.
                String subScene2 = "";
                if (linkData != null && (linkUri = linkData.b_4) != null) {
                    subScene2 = linkUri.toString();
                }
                // Only the first callback to reach this point sets the listener fields and calls
                // reportResult(0).
                if (!state.loaded) {
                    state.loaded = true;
                    listener.subScene2 = subScene2;
                    listener.hasSubScene2 = true;
                    listener.reportResult(0);
                }
                UgManager ugManager = UgManager.getInstance();
                // facebookDeeplink is written while holding the UgManager instance's monitor.
                synchronized (ugManager) {
                    ugManager.facebookDeeplink = subScene2;
                }
                // The upload runs only when this check returns true and forBiddenUgUndertake
                // returns false.
                if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
                    UgManager manager = UgManager.getInstance();
                    if (ISettingConfig.IMPL.forBiddenUgUndertake()) {
                        LogUtils2.errorLog("UgManager", "cancel fbSdkEvent due to forbidden");
                    } else {
                        // The value is read back from the manager, so it is the string just stored
                        // above; a null value skips the upload.
                        String fbDeepLink = manager.facebookDeeplink;
                        if (fbDeepLink != null) {
                            // skip when this deep link was already uploaded
                            if (Intrinsics.areEqual(fbDeepLink, manager.preferences.getString("ug_upload_fb_info", "-unSetFb"))) {
                                LogUtils2.errorLog("UgManager", "uploadFbSdkData canceled due to repetitive upload");
                            } else {
                                // The upload payload is a single map tagged "Facebook DeepLink",
                                // sent alongside an upload_ug_event report with type "1" and info
                                // "fb".
                                HashMap map = new HashMap<>();
                                map.put("media_source", "Facebook DeepLink");
                                map.put("facebook_deeplink", fbDeepLink);
                                Params eventParams = new Params();
                                eventParams.put("type", "1");
                                eventParams.put("info", "fb");
                                ReportManager.reportEvent("upload_ug_event", eventParams);
                                // The request is subscribed on the io scheduler and observed on
                                // the main thread. UploadFbSdkSuccess receives the manager and the
                                // link that was sent.
                                manager.ugEventApi.uploadEvents(kotlin.collections.CollectionsKt.mutableListOf(new EventType[]{EventType.ColdStartInfo}), (java.util.List) kotlin.collections.CollectionsKt.mutableListOf(new Map[]{map}),
                                        manager.getUploadExtra(), manager.deviceIds.getValue().second)
                                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(new UploadFbSdkSuccess(manager, fbDeepLink), UploadFbSdkFailure.INSTANCE);
                            }
                        }
                    }
                }
                // The same message goes to both the Android log and LogUtils2, and it prints
                // "null" when there is no data.
                Log.i("UGInfoLoadInitializer", "loadFacebookDeepLink success, uri: " + (linkData != null ? linkData.b_4 : null));
                StringBuilder sb = new StringBuilder();
                sb.append("loadFacebookDeepLink success, uri: ");
                sb.append(linkData != null ? linkData.b_4 : null);
                LogUtils2.infoLogAlt("UGInfoLoadInitializer", sb.toString());
            }
        });
    }
}
