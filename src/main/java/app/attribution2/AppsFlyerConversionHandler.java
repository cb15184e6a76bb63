/*
 * Receives conversion and app-open callbacks from the AppsFlyer SDK, reports them as analytics
 * events, and feeds the conversion data into the app's attribution flow. A ConversionState handed
 * in through the constructor makes sure the scene result is reported only once: whichever of
 * onConversionDataSuccess or onConversionDataFail sees started still false reports it, and later
 * calls skip it. On success, the data may be turned into a share URI. That URI is either opened in
 * the top main activity on the main thread or parked for later launch handling. The data may also
 * be copied into preferences when it asks for book tracking, and is then handed to UgManager,
 * which uploads it once for each distinct content.
 */
package app.attribution2;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import analytics.event.Params;
import app.anchor.AnchorCache;
import app.novel.biz.anchor.AnchorLinkResolver;
import app.activity.ActivityRecordManager;
import app.attribution.ExternalParamsHelper;
import app.attribution.UgManager;
import app.attribution.UploadAfErrorConsumer;
import app.attribution.UploadAfSuccessConsumer;
import app.comic.ugevent.callback.AppsFlyerFirstCallbackEvent;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.launch.LaunchTypeHelper;
import app.monitor.util.MonitorUtils;
import app.reader.report.scene.SceneEventReport;
import app.report2.LaunchReporter;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.startup.BusinessInitHelper;
import app.util.NumberUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.fenrivel.novel.config.ISettingConfig;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.EventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AppsFlyerConversionHandler implements AppsFlyerConversionListener {

    /**
     * Passed in rather than created here, so its started flag is shared with every holder of the
     * same instance; both callbacks set it before reporting the scene.
     */
    public final ConversionState state;

    /**
     * Scene event reported at most once per state: with result 0 and sub-scenes on success, or
     * through reportDefault on failure.
     */
    public final AppsFlyerFirstCallbackEvent scene;

    public AppsFlyerConversionHandler(ConversionState state, AppsFlyerFirstCallbackEvent scene) {
        this.state = state;
        this.scene = scene;
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> conversionDataMap) {
        ArrayList arrayList = new ArrayList(conversionDataMap.size());
        for (Map.Entry entry : conversionDataMap.entrySet()) {
            // Logs each app-open attribution key and value under the AF_SDK tag; nothing else is
            // done with the map.
            LogUtils2.infoLogAlt("AF_SDK", "onAppOpen_attribute: " + ((String) entry.getKey()) + " = " + ((String) entry.getValue()));
            arrayList.add(Unit.INSTANCE);
        }
    }

    @Override
    public void onAttributionFailure(String paramString) {
        LogUtils2.errorLogAlt("AF_SDK", "error onAttributionFailure :  " + paramString);
    }

    @Override
    public void onConversionDataFail(String erroInfo) {
        Params params = new Params();
        // The SDK's error text is reported as an event before any scene handling, on every failure
        // callback.
        params.put("error_info", erroInfo);
        ReportManager.reportEvent("fetch_appsflyer_data_failed", params);
        // The default scene result is reported only when no callback has reported the scene
        // yet.
        if (!state.started) {
            // Set before reporting so that a later success callback on the same state does not
            // report the scene a second time.
            state.started = true;
            SceneEventReport.reportDefault(scene, null, 1, null);
        }
        LogUtils2.errorLogAlt("AF_SDK", "error onConversionDataFail :  " + erroInfo);
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionDataMap) {
        // Marks the launch with the sdk_callback stage before anything else in this handler.
        LaunchReporter.getInstance().reportLaunch("sdk_callback", null);
        Params params = new Params();
        params.put("map_data", conversionDataMap);
        ReportManager.reportEvent("fetch_appsflyer_data", params);
        ConversionState conversionState = this.state;
        // Only the first callback on this state fills the sub-scenes and reports result 0;
        // repeated success callbacks still run the rest of the method.
        if (!conversionState.started) {
            conversionState.started = true;
            Object afStatus = conversionDataMap.get("af_status");
            Object mediaSource = null;
            // Values that are not strings count as absent, and both fields then default to an
            // empty string. For example, an af_status of Boolean TRUE yields subScene2 "".
            if (!(afStatus instanceof String)) {
                afStatus = null;
            }
            Object mediaSourceValue = conversionDataMap.get("media_source");
            if (mediaSourceValue instanceof String) {
                mediaSource = mediaSourceValue;
            }
            if (afStatus == null) {
                afStatus = "";
            }
            SceneEventReport event = this.scene;
            event.subScene2 = (String) afStatus;
            event.hasSubScene2 = true;
            if (mediaSource == null) {
                mediaSource = "";
            }
            event.subScene3 = (String) mediaSource;
            event.hasSubScene3 = true;

            event.reportResult(0);
        }
        Uri resolveUri = null;
        try {
            LogUtils2.infoLogAlt("AppStartReport", "parseShareUriWhenInstall 1");
            // The URI is built only when this flag holds; otherwise resolveUri stays null and
            // nothing is opened or parked.
            if (NavigationBarUtils.hasNavigationBar) {
                // Every entry with a non-null value becomes a query parameter, with String.valueOf
                // converting non-strings. For example, {media_source: "x", af_status: null} gives
                // "?media_source=x".
                Uri.Builder uriBuilder = Uri.EMPTY.buildUpon();
                Iterator<Map.Entry<String, Object>> iterator = conversionDataMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Object> entry = iterator.next();
                    if (entry.getValue() != null) {
                        uriBuilder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                LogUtils2.infoLogAlt("AppStartReport", "parseShareUriWhenInstall 2");
                resolveUri = AnchorLinkResolver.INSTANCE.resolveLink(uriBuilder.build(), true);
            }
        } catch (Throwable th) {
            AppUtilsKt.toResultFailure(th);
            LogUtils2.infoLogAlt("AppStartReport", "parseShareUriWhenInstall 3");
        }
        if (resolveUri != null) {
            // When the check passes, the URI is posted to the main looper so that navigation runs
            // on the UI thread, and it is dropped if there is no top main activity. Otherwise it
            // is stored in both LaunchTypeHelper and AnchorCache for later pickup.
            if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
                MainFragmentActivity activity = ActivityRecordManager.getInstance().getTopMainActivity();
                if (activity != null) {
                    new Handler(Looper.getMainLooper()).post(new ShareUriOpenTask(activity, resolveUri));
                }
            } else {
                Intrinsics.checkNotNullParameter(resolveUri, "uri");
                LaunchTypeHelper.launchUri = resolveUri;
                AnchorCache.pendingUri = resolveUri;
            }
        }
        ExternalParamsHelper paramsHelper = ExternalParamsHelper.getInstance();
        // Tracking fields are written only when need_track_bid equals the string "1". areEqual
        // uses equals, so an Integer 1 would not match.
        if (Intrinsics.areEqual(conversionDataMap.get("need_track_bid"), "1")) {
            SharedPreferences preferences = paramsHelper.preferences;
            preferences.edit().putString("need_track_bid", "1").apply();
            if (conversionDataMap.containsKey("book_id")) {
                Object bookIdValue = conversionDataMap.get("book_id");
                String bookId;
                if (bookIdValue != null) {
                    bookId = bookIdValue.toString();
                } else {
                    bookId = null;
                }
                // Null or empty book ids are skipped, so no book_id is written for them.
                if (!MonitorUtils.isEmptyString(bookId)) {
                    // the book id is stored masked with a fixed XOR value
                    String maskedBookId = String.valueOf(NumberUtils.parseLong(bookId, 0L) ^ 0xf0fff0ff0fff0ffL);
                    preferences.edit().putString("book_id", maskedBookId).apply();
                }
            }
            // Each key that is present is written in its own apply. A key mapped to null writes
            // null, which SharedPreferences treats as removing that key. Note that media_source is
            // stored under source_module_name.
            if (conversionDataMap.containsKey("media_source")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("media_source");
                editor.putString("source_module_name", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("source_rank")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("source_rank");
                editor.putString("source_rank", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("strategy_type")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("strategy_type");
                editor.putString("strategy_type", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("channel_id")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("channel_id");
                editor.putString("channel_id", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("request_id")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("request_id");
                editor.putString("request_id", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("ext_1")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("ext_1");
                editor.putString("ext_1", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("ext_2")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("ext_2");
                editor.putString("ext_2", value != null ? value.toString() : null).apply();
            }
            if (conversionDataMap.containsKey("ext_3")) {
                SharedPreferences.Editor editor = preferences.edit();
                Object value = conversionDataMap.get("ext_3");
                editor.putString("ext_3", value != null ? value.toString() : null).apply();
            }
        }
        UgManager ugManager = UgManager.getInstance();
        // Locks the same UgManager instance that DeepLinkHandler locks when it writes
        // appsflyerDeeplink.
        synchronized (ugManager) {
            ugManager.setAttributionParams(conversionDataMap);
        }
        // The upload needs both this check to pass and the setting not to forbid UG undertake.
        if (BusinessInitHelper.checkPelneFenDefault(BusinessInitHelper.INSTANCE, null, 1)) {
            UgManager manager = UgManager.getInstance();
            if (ISettingConfig.IMPL.forBiddenUgUndertake()) {
                LogUtils2.errorLogAlt("UgManager", "cancel afSdkEvent due to forbidden");
            } else {
                // Reads back the parameters just stored, so the text compared below describes the
                // whole map held by UgManager.
                Map attributionParams = manager.getAttributionParams();
                if (attributionParams != null) {
                    String paramsText = attributionParams.toString();
                    // the same attribution data is uploaded only once
                    if (Intrinsics.areEqual(paramsText, manager.preferences.getString("ug_upload_af_info", "-unSetAf"))) {
                        LogUtils2.errorLogAlt("UgManager", "uploadAfSdkData canceled due to repetitive upload");
                    } else {
                        // Entries with null values are dropped and the rest are converted to
                        // strings, so the upload carries a string map.
                        HashMap uploadData = new HashMap<>();
                        for (Map.Entry entry : (Set<Map.Entry>) attributionParams.entrySet()) {
                            if (entry.getValue() != null) {
                                uploadData.put(entry.getKey(), entry.getValue().toString());
                            }
                        }
                        Params eventParams = new Params();
                        eventParams.put("type", "1");
                        eventParams.put("info", "af");
                        ReportManager.reportEvent("upload_ug_event", eventParams);
                        // The request is subscribed on the io scheduler and its result is
                        // delivered to the consumers on the main thread.
                        manager.ugApi.uploadEvents(CollectionsKt.mutableListOf(new EventType[]{EventType.ColdStartInfo}), (java.util.List) CollectionsKt.mutableListOf(new Map[]{uploadData}),
                                manager.buildExtraParams(), manager.idProvider.getIds().second)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new UploadAfSuccessConsumer(manager, paramsText), UploadAfErrorConsumer.INSTANCE);
                    }
                }
            }
        }
        ArrayList arrayList = new ArrayList(conversionDataMap.size());
        for (Map.Entry entry : conversionDataMap.entrySet()) {
            // Logs every conversion entry after all processing is done, including entries with
            // null values.
            LogUtils2.infoLogAlt("AF_SDK", "conversion_attribute:  " + ((String) entry.getKey()) + " = " + entry.getValue());
            arrayList.add(Unit.INSTANCE);
        }
    }
}
