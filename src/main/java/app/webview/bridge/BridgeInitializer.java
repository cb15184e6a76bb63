/*
 * Registers the app's global JS bridge modules and sets up the hybrid page runtime at startup.
 * bridgeMethods maps each bridge name to its module object. initBridge registers those objects,
 * publishes initInfo to PiaRegistry, and fills each unset Defaults slot with a provider built from
 * initInfo. initInfo exposes the bridge names, the user id, app info and a request interceptor as
 * callbacks, so these are read fresh whenever the runtime asks.
 */
package app.webview.bridge;

import android.app.Application;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.account.AccountManager2;
import app.author.AuthorHelper;
import app.bridge.module.AppInfoModule;
import app.bridge.module.LogUploadModule;
import app.bridge.module.RequestModule;
import app.bridge.module.StorageModule;
import app.bridge.module.StorageModule2;
import app.device.id.DeviceIdManager;
import app.pia.init.BridgeListFactory;
import app.pia.init.DeviceIdConsumer;
import app.pia.init.ErrorConsumer;
import app.pia.init.GlobalPropsProvider;
import app.pia.init.PiaInitInfo;
import app.pia.init.PiaRegistry;
import app.pia.init.PiaResourceLoaderFactory;
import app.pia.init.PiaSettingsProvider;
import app.runtime.core.Defaults;
import app.runtime.core.ServiceLocator;
import app.runtime.core.registry.RuntimeRegistry;

import com.bytedance.sdk.bridge.BridgeManager;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class BridgeInitializer {
    public static final BridgeInitializer instance = null;
    /**
     * The keys become the bridge-name list in initInfo, and the values are what initBridge
     * registers.
     */
    public static final Map<String, Object> bridgeMethods = MapsKt.mapOf(new Pair<>("getAppInfo", AppInfoModule.INSTANCE), new Pair<>("request", RequestModule.instance), new Pair<>("setStorage", StorageModule.INSTANCE), new Pair<>("getStorage", StorageModule2.instance), new Pair<>("uploadLog", LogUploadModule.INSTANCE));
    /**
     * Must stay declared after bridgeMethods, because static fields initialize in order and
     * reading keySet before the map exists would throw.
     */
    public static final PiaInitInfo initInfo = new PiaInitInfo(CollectionsKt.toList(bridgeMethods.keySet()), new Function0<String>() {
        @Override
        public final String invoke() {
            return AccountManager2.getInstance().getUserIdString();
        }
    }, new Function0<Map<String, Object>>() {
        @Override
        public final Map<String, Object> invoke() {
            // Asks AppInfoModule afresh on each call, so the values reflect the time of the
            // request.
            return (Map) AppInfoModule.INSTANCE.buildAppInfo();
        }
    }, new Function2<WebView, String, WebResourceResponse>() {
        @Override
        public final WebResourceResponse invoke(WebView webView, String request) {
            // Hands each intercepted request to AuthorHelper and returns its response to the
            // WebView as is.
            return AuthorHelper.INSTANCE.interceptRequest(webView, request);
        }
    });

    public BridgeInitializer() {
    }

    public static final void initBridge(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Each of the five modules is registered with BridgeManager as a global bridge.
        for (Object bridge : bridgeMethods.values()) {
            BridgeManager.INSTANCE.registerGlobalBridge(bridge);
        }
        PiaInitInfo info = initInfo;
        Intrinsics.checkNotNullParameter(application, "context");
        Intrinsics.checkNotNullParameter(info, "initInfo");
        PiaRegistry.globalInitPiaInitInfo = info;
        // Every Defaults slot is set only while still null, so a value placed earlier wins and a
        // repeated initBridge call changes no slot.
        if (Defaults.INSTANCE.application == null) {
            Defaults.INSTANCE.application = application;
        }
        RuntimeRegistry runtimeRegistry = ServiceLocator.getService(RuntimeRegistry.class);
        // The runtime callback is registered only if a RuntimeRegistry service is found; otherwise
        // this step is skipped silently.
        if (runtimeRegistry != null) {
            runtimeRegistry.register(PiaRegistry.runtimeCallback);
        }
        // The device id is observed on the io scheduler and handed to DeviceIdConsumer on the main
        // thread, with errors going to ErrorConsumer.
        DeviceIdManager.getInstance().observeDeviceId().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceIdConsumer<>(info, application), ErrorConsumer.INSTANCE);
        GlobalPropsProvider globalPropsProvider = new GlobalPropsProvider<>(info);
        if (Defaults.INSTANCE.globalPropsProvider == null) {
            Defaults.INSTANCE.globalPropsProvider = globalPropsProvider;
        }
        BridgeListFactory bridgeListFactory = new BridgeListFactory(info);
        if (Defaults.INSTANCE.bridgeListFactory == null) {
            Defaults.INSTANCE.bridgeListFactory = bridgeListFactory;
        }
        PiaResourceLoaderFactory resourceLoaderFactory = new PiaResourceLoaderFactory();
        if (Defaults.INSTANCE.resourceLoaderFactory == null) {
            Defaults.INSTANCE.resourceLoaderFactory = resourceLoaderFactory;
        }
        PiaSettingsProvider settingsProvider = PiaSettingsProvider.INSTANCE;
        if (Defaults.INSTANCE.settingsProvider == null) {
            Defaults.INSTANCE.settingsProvider = settingsProvider;
        }
    }
}
