/*
 * Implements the bridge's Gecko open hooks: reporting whether a channel has an update, and
 * starting an update check. getGeckoInfo compares the newest local version with the package
 * recorded in UpdatePackageStore, then answers through a GeckoInfoCallback. updateGecko reuses or
 * builds a GeckoClient for the access key, registers it in GeckoClientRegistry, and starts a
 * check. GeckoCheckCallback reports that check's outcome. Both paths share the static package
 * store, root-dir map and client registry, plus this object's lazily created logger.
 */
package app.bridge.depend;

import android.content.Context;
import android.text.TextUtils;

import app.webview.bridge.gecko.GeckoChannelHelper;
import app.image.TaggedLogger;
import app.settings.ssconfig.AppUtilsKt;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.CheckRequestBodyModel;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.ies.xbridge.base.runtime.depend.IHostOpenDepend;

import gecko.GeckoClient;
import gecko.GeckoClientRegistry;
import gecko.GeckoConfig;
import gecko.GeckoGlobalState;
import gecko.update.UpdatePackageStore;
import gecko.util.GeckoFiles;

import java.io.File;
import java.util.List;
import java.util.Map;

import xbridge.core.open.GeckoInfoCallback;
import xbridge.core.provider.BridgeContextProvider;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HostOpenDepend implements IHostOpenDepend {
    /**
     * Created on first use from LoggerProvider, so each HostOpenDepend gets one TaggedLogger.
     */
    public final Lazy logger = AppUtilsKt.lazyUnsafe(LoggerProvider.instance);

    /**
     * Static accessor so GeckoCheckCallback can log through its owner's logger.
     */
    public static final TaggedLogger getLogger(HostOpenDepend depend) {
        return (TaggedLogger) depend.logger.getValue();
    }

    @Override
    public Unit getGeckoInfo(String accessKey, String channel, IHostOpenDepend.b_2 getGeckoInfoCallback) {
        Triple<Boolean, Long, Long> triple;
        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(getGeckoInfoCallback, "getGeckoInfoCallback");
        Map<String, Map<String, UpdatePackage>> map = UpdatePackageStore.packages;
        // Every early exit yields (false, null, null). Reasons: no packages for the key, an empty
        // channel map, no root dir, no package for the channel, equal versions, or no full
        // package.
        if (map == null || !map.containsKey(accessKey)) {
            Boolean notNeeded = Boolean.FALSE;
            triple = new Triple<>(notNeeded, null, null);
        } else {
            Map<String, UpdatePackage> channelPackages = UpdatePackageStore.packages.get(accessKey);
            if (channelPackages == null || channelPackages.isEmpty()) {
                Boolean notNeeded = Boolean.FALSE;
                triple = new Triple<>(notNeeded, null, null);
            } else {
                // The root directory is looked up per access key; null or "" counts as not set up.
                String rootDir = GeckoGlobalState.Holder.INSTANCE.rootDirs.get(accessKey);
                if (TextUtils.isEmpty(rootDir)) {
                    Boolean notNeeded = Boolean.FALSE;
                    triple = new Triple<>(notNeeded, null, null);
                } else {
                    // A missing local version counts as 0, so a channel never stored locally needs
                    // any package whose version is not 0.
                    Long localVersion = GeckoFiles.latestVersion(new File(rootDir), accessKey, channel);
                    if (localVersion == null) {
                        localVersion = 0L;
                    }
                    long longValue = localVersion.longValue();
                    UpdatePackage updatePackage = channelPackages.get(channel);
                    // Only equality is tested, not order. Local 3 with server 5 needs an update,
                    // and so would local 5 with server 3.
                    if (updatePackage == null || longValue == updatePackage.getVersion()) {
                        Boolean notNeeded = Boolean.FALSE;
                        triple = new Triple<>(notNeeded, null, null);
                    } else if (updatePackage.getFullPackage() != null) {
                        Boolean needed = Boolean.TRUE;
                        Long packageLength = updatePackage.getFullPackage().getLength();
                        Long packageVersion = updatePackage.getVersion();
                        triple = new Triple<>(needed, packageLength, packageVersion);
                    } else {
                        Boolean notNeeded = Boolean.FALSE;
                        triple = new Triple<>(notNeeded, null, null);
                    }
                }
            }
        }
        Boolean needUpdate = triple.getFirst();
        // Unboxing is safe because every branch above sets the first element to TRUE or FALSE.
        if (!needUpdate) {
            GeckoChannelHelper channelHelper = GeckoChannelHelper.INSTANCE;
            // This version is read from GeckoChannelHelper's root dir, which is not the per-key
            // root dir used above.
            Long localVersion = GeckoFiles.channelVersion(GeckoChannelHelper.getRootDir(), accessKey, channel);
            Intrinsics.checkNotNullExpressionValue(needUpdate, "needUpdate");
            boolean booleanValue = needUpdate;
            IHostOpenDepend.a info = new IHostOpenDepend.a(booleanValue);
            // No local version is reported as "-1". For example, local 5 with server 5 reports
            // b="5" and status OFFLINED.
            info.b = localVersion != null ? String.valueOf(localVersion) : "-1";
            IHostOpenDepend.e_2 status = IHostOpenDepend.e_2.OFFLINED;
            Intrinsics.checkParameterIsNotNull(status, "<set-?>");
            info.c = status;
            ((GeckoInfoCallback) getGeckoInfoCallback).onResult(info);
        } else {
            Long packageLength = triple.getSecond();
            String versionStr = String.valueOf(triple.getThird());
            Intrinsics.checkNotNullExpressionValue(needUpdate, "needUpdate");
            boolean booleanValue = needUpdate;
            IHostOpenDepend.a info = new IHostOpenDepend.a(booleanValue);
            // Example: local 3, server 5, full package length 1024. This gives a=1024 and b="5";
            // status is not set on this path.
            info.a = packageLength;
            info.b = versionStr;
            ((GeckoInfoCallback) getGeckoInfoCallback).onResult(info);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Unit updateGecko(String accessKey, String channel, IHostOpenDepend.d updateGeckoCallback, boolean flag) {
        Intrinsics.checkNotNullParameter(accessKey, "accessKey");
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(updateGeckoCallback, "updateGeckoCallback");
        ((TaggedLogger) this.logger.getValue()).log(4, "accessKey= %s, channel= %s", accessKey, channel);
        GeckoClientRegistry registry = GeckoClientRegistry.INSTANCE;
        // An existing client for the key is reused as is; a new one is built only when none is
        // registered.
        GeckoClient client = GeckoClientRegistry.getClient(accessKey);
        if (client == null) {
            GeckoGlobalState globalState = GeckoGlobalState.Holder.INSTANCE;
            // prepare() runs before its config is read, because the new client copies app, device,
            // network, monitor and host settings from it.
            globalState.prepare();
            GeckoGlobalConfig geckoGlobalConfig = globalState.config;
            Context context = geckoGlobalConfig.getContext();
            GeckoConfig.Builder builder = new GeckoConfig.Builder(context);
            builder.setAppId(geckoGlobalConfig.getAppId());
            builder.appVersion = geckoGlobalConfig.getAppVersion();
            builder.deviceId = geckoGlobalConfig.getDeviceId();
            builder.netWork = geckoGlobalConfig.getNetWork();
            builder.statisticMonitor = geckoGlobalConfig.getStatisticMonitor();
            builder.host = geckoGlobalConfig.getHost();
            builder.addAccessKey(accessKey);
            // The key is registered for both remote checks and local lookup, so one client serves
            // both.
            builder.addLocalAccessKey(accessKey);
            GeckoChannelHelper channelHelper = GeckoChannelHelper.INSTANCE;
            String localCacheDir = GeckoChannelHelper.getCacheDir();
            // Resources for clients built here live under GeckoChannelHelper's cache dir.
            builder.resRootDir = new File(localCacheDir);
            GeckoConfig cloneGeckoConfig = builder.build();
            client = GeckoClient.create(cloneGeckoConfig);
            Intrinsics.checkParameterIsNotNull(accessKey, "accessKey");
            Intrinsics.checkParameterIsNotNull(client, "client");
            Map<String, GeckoClient> clients = GeckoClientRegistry.clients;
            // The new client is stored only if the key is still free. Either way, this call uses
            // the client it just built.
            if (clients.get(accessKey) == null) {
                clients.put(accessKey, client);
            }
        }
        // The request asks about exactly one channel under one access key.
        List singletonListOfList = AppUtilsKt.singletonListOf(new CheckRequestBodyModel.TargetChannel(channel));
        Map mapOfPair = AppUtilsKt.mapOfPair(new Pair<>(accessKey, singletonListOfList));
        // The flag argument is not used. All outcomes reach updateGeckoCallback through a new
        // GeckoCheckCallback.
        client.checkUpdate("default", mapOfPair, new OptionCheckUpdateParams().setListener(new GeckoCheckCallback(this, updateGeckoCallback)));
        return Unit.INSTANCE;
    }

    @Override
    public void scanCode(BridgeContextProvider contextProvider, boolean flag, IHostOpenDepend.c scanResultCallback) {
        // Apart from the null check, nothing runs and the scan callback is never called.
        Intrinsics.checkNotNullParameter(scanResultCallback, "scanResultCallback");
    }
}
