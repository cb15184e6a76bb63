/*
 * Decides whether ad startup should be delayed and runs the ad-related initialisation.
 * isInitDelayNeeded answers false unless the launch experiment enables the delay; otherwise it
 * returns NeedInitDelayCondition's result, cached in initDelayCondition. initAds first initialises
 * book-download ads and read status, then makes sure the calling thread has a Looper. It hands
 * that Looper to the ad SDK adaptation and HubAdSdkAdaptionDelegator, and also initialises the
 * chapter-end reward service. Any service lookup may return null, in which case that step is
 * skipped.
 */
package app.startup.init;

import android.app.Application;
import android.os.Looper;

import app.util.LazyUtils;
import app.gecko.resource.ResourceUtils;
import app.image.LogUtils2;
import app.util2.AppUtils;

import com.ss.android.agilelogger.ALog;
import com.fenrivel.novel.advert.adadkapi.HubAdSdkAdaptionDelegator;
import com.fenrivel.novel.advert.adadkapi.IAdSdkAdaptation;
import com.fenrivel.novel.advert.bookdownloadadapi.BookDownloadAdDispatcher;
import com.fenrivel.novel.advert.chapterendrewardapi.ChapterEndRewardExhibitor;
import com.fenrivel.novel.component.readstatusapi.IReadStatus;
import com.fenrivel.novel.launch.LaunchExperimentHelper;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AdsInitHelper {
    public static final AdsInitHelper instance = null;
    /**
     * Evaluated on the first getValue and then reused, so a launch state that changes afterwards
     * is not seen by later checks.
     */
    public static final Lazy initDelayCondition = LazyUtils.lazyUnsafe(NeedInitDelayCondition.instance);

    public static final boolean isInitDelayNeeded() {
        if (LaunchExperimentHelper.Companion.getInstance().isAdsInitDelayEnabled()) {
            StringBuilder sb = AppUtils.newBuilderWithText("checkNeedInitDelay: ");
            Lazy lazy = AdsInitHelper.initDelayCondition;
            // getValue is read twice, once for the log and once for the return, and both reads see
            // the same cached Boolean.
            LogUtils2.infoLog("AdsInitHelper", sb.append(((Boolean) lazy.getValue()).booleanValue()).toString());
            return (Boolean) lazy.getValue();
        }
        LogUtils2.infoLog("AdsInitHelper", "checkNeedInitDelay: false by not in ab");
        return false;
    }

    public static final void initAds(final Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        LogUtils2.infoLog("AdsInitHelper", "AdsInitializer.doInitialize: 30 ");
        BookDownloadAdDispatcher bookDownloadAdDispatcher = (BookDownloadAdDispatcher) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(BookDownloadAdDispatcher.class));
        if (bookDownloadAdDispatcher != null) {
            bookDownloadAdDispatcher.init(application);
        }
        IReadStatus iReadStatus = (IReadStatus) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IReadStatus.class));
        if (iReadStatus != null) {
            iReadStatus.init(application);
        }
        LogUtils2.debugLog("AdsInitHelper", "AdsInitializer.doInitialize: adSdk module init now ");
        // The ad SDK and the delegator take a Looper, so a thread without one gets one prepared
        // here. If prepare throws, the error is logged, myLooper stays null and every
        // Looper-dependent step below is skipped.
        if (Looper.myLooper() == null) {
            try {
                Looper.prepare();
            } catch (Exception e) {
                ALog.e("AdsInitHelper", "AdsInitializer.doInitialize:  ", e);
            }
        }
        final Looper myLooper = Looper.myLooper();
        if (myLooper != null) {
            IAdSdkAdaptation iAdSdkAdaptation = (IAdSdkAdaptation) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(IAdSdkAdaptation.class));
            if (iAdSdkAdaptation != null) {
                iAdSdkAdaptation.init(application, myLooper);
            }
            ChapterEndRewardExhibitor inst = (ChapterEndRewardExhibitor) ResourceUtils.getService(Reflection.getOrCreateKotlinClass(ChapterEndRewardExhibitor.class));
            if (inst != null) {
                inst.init(application);
            }
            HubAdSdkAdaptionDelegator.INSTANCE.init(application, myLooper, null);
        }
    }
}
