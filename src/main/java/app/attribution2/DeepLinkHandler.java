/*
 * Handles AppsFlyer unified deep link results. Error and not-found results report the default
 * scene. A found link stores its target_url in UgManager, uploads its deep link value with
 * media_source "af_udl", and reports the scene with that value as the sub-scene. A found result
 * with no DeepLink object, a failing target_url read, or a null deep link value returns without
 * reporting any scene.
 */
package app.attribution2;

import app.image.LogUtils2;
import app.attribution.UgManager;
import app.comic.ugevent.callback.OneLinkCallbackEvent;
import app.reader.report.scene.SceneEventReport;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkHandler implements DeepLinkListener {

    public final OneLinkCallbackEvent sceneCallback;

    public DeepLinkHandler(OneLinkCallbackEvent sceneCallback) {
        this.sceneCallback = sceneCallback;
    }

    @Override
    public final void onDeepLinking(DeepLinkResult deepLinkResult) {
        Intrinsics.checkNotNullParameter(deepLinkResult, "deepLinkResult");
        String deepLinkValue;
        StringBuilder sb;
        String str;
        Map<String, String> mapOf;
        DeepLinkResult.Status status = deepLinkResult.getStatus();
        // Any status other than FOUND or NOT_FOUND counts as an error and logs getError. Both
        // branches report the default scene and stop.
        if (status != DeepLinkResult.Status.FOUND) {
            if (status != DeepLinkResult.Status.NOT_FOUND) {
                sb = new StringBuilder();
                str = "subscribeForDeepLink Deep link error:";
                sb.append(str);
                sb.append(deepLinkResult.getError());
                LogUtils2.infoLogAlt("AF_SDK", sb.toString());
                SceneEventReport.reportDefault(sceneCallback, null, 1, null);
                return;
            }
            sb = new StringBuilder();
            str = "subscribeForDeepLink Deep link not found:";
            sb.append(str);
            sb.append(deepLinkResult);
            LogUtils2.infoLogAlt("AF_SDK", sb.toString());
            SceneEventReport.reportDefault(sceneCallback, null, 1, null);
            return;
        }
        LogUtils2.infoLogAlt("AF_SDK", "subscribeForDeepLink Deep link found");
        DeepLink deepLink = deepLinkResult.getDeepLink();
        if (deepLink == null) {
            LogUtils2.infoLogAlt("AF_SDK", "DeepLink data came back deepLinkObj null");
            return;
        }
        try {
            LogUtils2.infoLogAlt("AF_SDK", "The DeepLink data is: " + deepLink);
            UgManager ugManager = UgManager.getInstance();
            String stringValue = deepLink.getStringValue("target_url");
            // Locks the same UgManager instance that AppsFlyerConversionHandler locks when it sets
            // attribution parameters.
            synchronized (ugManager) {
                ugManager.appsflyerDeeplink = stringValue;
            }
        } catch (Exception e) {
            LogUtils2.infoLogAlt("AF_SDK", "DeepLink data came back null");
            return;
        }
        // areEqual tolerates a null isDeferred, which is logged as a direct deep link.
        if (Intrinsics.areEqual(deepLink.isDeferred(), Boolean.TRUE)) {
            LogUtils2.infoLogAlt("AF_SDK", "This is a deferred deep link");
        } else {
            LogUtils2.infoLogAlt("AF_SDK", "This is a direct deep link");
        }
        try {
            deepLinkValue = deepLink.getDeepLinkValue();
            if (deepLinkValue != null) {
                LogUtils2.infoLogAlt("AF_SDK", "get valid deeplink data:" + deepLinkValue);
                // A LinkedHashMap keeps media_source ahead of deep_link_value in the uploaded map.
                mapOf = new LinkedHashMap();
                mapOf.put("media_source", "af_udl");
                mapOf.put("deep_link_value", deepLinkValue);
                UgManager.getInstance().uploadOneLinkInfo(mapOf);
                sceneCallback.setSubScene(deepLinkValue);
                sceneCallback.reportResult(0);
                return;
            }
            LogUtils2.infoLogAlt("AF_SDK", "Deeplink value returned null");
            return;
        } catch (Exception e) {
            LogUtils2.infoLogAlt("AF_SDK", "Custom param was not found in DeepLink data");
            return;
        }
    }
}
