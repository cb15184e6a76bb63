/*
 * Opens the private preferences named region_adjust whenever an instance is built, and logs region
 * changes that arrive through the message bus. The single shared instance is meant to come from
 * instanceLazy, which asks for synchronized mode and builds it with InstanceFactory on first
 * access.
 */
package app.region3;

import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.region.RegionChange;
import app.settings.ssconfig.AppUtilsKt;

import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RegionAdjustHelper {
    public static final RegionAdjustHelper Companion = null;

    public static final Lazy<RegionAdjustHelper> instanceLazy = AppUtilsKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public RegionAdjustHelper() {
        AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "region_adjust");
    }

    @Subscriber
    public final void onRegionChanged(RegionChange regionChangeEvent) {
        LogUtils2.infoAlt("RegionAdjustHelper", "onRegionChanged, old " + regionChangeEvent.oldRegion + " new " + regionChangeEvent.newRegion);
    }

    public RegionAdjustHelper(DefaultConstructorMarker marker) {
        AppUtils.getPrivatePrefs(BaseApplication.getAppContext(), "region_adjust");
    }
}
