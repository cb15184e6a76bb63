package app.region;

import android.content.Context;

import app.channel.ChannelChecker;
import app.debug.DebugFlags;
import app.debug.DebugSettings;
import app.image.LogUtils2;
import app.lifecycle2.AppLifecycleMonitor;
import app.lifecycle2.AppLifecycleMonitor.ForegroundStateListener;
import app.monitor.util.MonitorUtils;

import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.baselib.base.BaseApplication;

import java.util.Locale;

import push.util.PushUtils;

import region.sdk.core.NetConfig;
import region.sdk.core.RegionUploadTask;
import region.sdk.model.CachedChannel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionManager {
    /**
     * Built on the first getInstance call. SYNCHRONIZED mode keeps concurrent first callers from
     * creating two managers, each of which would register its own foreground listener.
     */
    public final static Lazy<RegionManager> lazyInstance = AppUtilsKt.lazyWithMode(LazyThreadSafetyMode.SYNCHRONIZED, RegionManagerHolder.INSTANCE);

    /**
     * Region from the last successful upload callback, null until then. getRegionCode reads this
     * field, while the isXxRegion checks read the cached channel.
     */
    public CachedChannel region;

    public RegionManager() {
        NetConfig.Builder builder = new NetConfig.Builder();
        builder.host = "region.example";
        builder.interceptor = new RegionNetworkClient();
        builder.executor = new RegionExecutor();
        // These PushUtils statics are set only when the manager is first constructed.
        PushUtils.regionHost = (PushUtils.netConfig = new NetConfig(builder, null)).host;
        AppLifecycleMonitor.INSTANCE.addStateListener(new ForegroundStateListener() {
            @Override
            public void onEnterBackground() {
            }

            @Override
            public void onEnterForeground() {
                LogUtils2.infoLogAlt("RegionManager", "onEnterForeground");
                RegionManager manager = RegionManager.this;
                CachedChannel region = PushUtils.getCurrentChannel(BaseApplication.getAppContext(), false, false);
                // Uploads again on every foreground when there is no cached channel, it is
                // invalid, or its status is 2; otherwise the cached region is kept.
                if (region == null || !region.isValid() || region.status == 2) {
                    Context context = BaseApplication.getAppContext();
                    RegionUploadCallback callback = new RegionUploadCallback(manager);
                    PushUtils.executeTask(new RegionUploadTask(context, callback));
                }
            }
        });
    }

    public static final class RegionManagerHolder extends Lambda implements Function0 {
        public final static RegionManagerHolder INSTANCE = new RegionManagerHolder();

        public RegionManagerHolder() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new RegionManager();
        }
    }

    /** The shared manager under the name Kotlin callers read it by (built when this class is first used). */
    public static final RegionManager instance = getInstance();

    /** The same shared manager under the name the Java callers read it by. */
    public static final RegionManager INSTANCE = instance;

    public final static RegionManager getInstance() {
        return lazyInstance.getValue();
    }

    /** The manager (getInstance), as the profile settings helpers ask for it. */
    public static RegionManager getInst() {
        return getInstance();
    }

    /** The manager (getInstance), as the screenshot config asks it for the region code. */
    public static RegionManager getRegionInfo() {
        return getInstance();
    }

    public final CachedChannel getCurrentRegion() {
        return PushUtils.getCurrentChannel(BaseApplication.getAppContext(), false, false);
    }

    public final String getRegionCode() {
        // When debug functions are on, a non-empty fake region overrides the uploaded region.
        if (DebugFlags.enableDebugFunction) {
            String fakeRegion = DebugSettings.getInstance().getFakeRegion();
            if (!MonitorUtils.isEmptyString(fakeRegion)) {
                return fakeRegion;
            }
        }
        CachedChannel cachedChannel = this.region;
        String regionCode = cachedChannel != null ? cachedChannel.regionCode : null;
        if (regionCode != null) {
            Locale locale = Locale.ROOT;
            String rawValue = regionCode.toUpperCase(locale);
            return rawValue;
        }
        // "ID" is returned before any successful upload, or when the region has no code.
        return "ID";
    }

    /**
     * The fake region applies on debug or local channels regardless of enableDebugFunction, and is
     * matched case-sensitively; the stored code is upper-cased first. isIdRegion and isVeRegion
     * follow the same rule.
     */
    public final boolean isCoRegion() {
        boolean isDebug = ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) && Intrinsics.areEqual(DebugSettings.getInstance().getFakeRegion(), "CO");
        if (isDebug) {
            return isDebug;
        }
        CachedChannel cachedChannel = getCurrentRegion();
        String regionCode = cachedChannel != null ? cachedChannel.regionCode : null;
        if (regionCode != null) {
            String upperCase = regionCode.toUpperCase(Locale.ROOT);
            regionCode = upperCase;
        }
        return Intrinsics.areEqual(regionCode, "CO");
    }

    public final boolean isIdRegion() {
        boolean isDebug = ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) && Intrinsics.areEqual(DebugSettings.getInstance().getFakeRegion(), "ID");
        if (isDebug) {
            return isDebug;
        }
        CachedChannel cachedChannel = getCurrentRegion();
        String regionCode = cachedChannel != null ? cachedChannel.regionCode : null;
        if (regionCode != null) {
            String upperCase = regionCode.toUpperCase(Locale.ROOT);
            regionCode = upperCase;
        }
        return Intrinsics.areEqual(regionCode, "ID");
    }

    public final boolean isVeRegion() {
        boolean isDebug = ChannelChecker.isDebugOrLocalChannel(BaseApplication.getAppContext()) && Intrinsics.areEqual(DebugSettings.getInstance().getFakeRegion(), "VE");
        if (isDebug) {
            return isDebug;
        }
        CachedChannel cachedChannel = getCurrentRegion();
        String regionCode = cachedChannel != null ? cachedChannel.regionCode : null;
        if (regionCode != null) {
            String upperCase = regionCode.toUpperCase(Locale.ROOT);
            regionCode = upperCase;
        }
        return Intrinsics.areEqual(regionCode, "VE");
    }

    /**
     * The app's home region, ID, which is also the one assumed before the region is known.
     */
    public final boolean isPrimaryRegion() {
        return isIdRegion();
    }

    /**
     * Uses getRegionCode: the uploaded field, the debug override and the "ID" fallback. So it can
     * disagree with isCoRegion, which reads the cached channel.
     */
    public final boolean isCoRegionCode() {
        return Intrinsics.areEqual(getRegionCode(), "CO");
    }
    /** The region whose launch shows the terms line under the splash (Spanish text): CO. */
    public final boolean isTermsRegion() {
        return isCoRegion();
    }

    /** The other Spanish-speaking region that shows the same terms line: VE. */
    public final boolean isSecondTermsRegion() {
        return isVeRegion();
    }

    /** The home region, where the splash slides into the category-preference page. */
    public final boolean isNewSplashRegion() {
        return isPrimaryRegion();
    }

    /** Whether the age choices offer 16-17: where isCoRegionCode is true, as the account menu asks. */
    public final boolean isTeenAgeRangeEnabled() {
        return isCoRegionCode();
    }

    /** The region the store page offers its chat bot entry in: the home region, ID. */
    public final boolean isSupportedRegion() {
        return isPrimaryRegion();
    }
}
