/*
 * Decides when to relieve memory pressure in 32-bit app builds and carries out the relief, driven
 * by the memory_release_opt_v450 remote config, which is re-read on every check.
 * shouldReleaseMemory is the shared gate: it needs a 32-bit ABI, the config's enable flag, and
 * releaseTimes below the configured limit. isBitmapOom recognizes bitmap-allocation
 * OutOfMemoryErrors only while that gate is open. releaseForVssOom runs the configured release
 * steps and then increments releaseTimes, so once the limit is reached both stop acting.
 */
package app.consent.ui;

import android.os.Build;
import android.util.Log;

import app.config.model.FeatureSwitchConfig;
import app.config.model.MemoryOptConfig;
import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.image.cache.ImageCacheFactory;
import app.reader.report2.SlardarEventReporter;
import app.settings.ssconfig.SsConfigManager;
import app.task.TaskCenterProxy;
import app.task.TaskExecutor;
import app.task.util.TaskUtils;
import app.util2.AppUtils;

import com.bytedance.sysoptimizer.HeapGCOptimizer;
import com.fenrivel.baselib.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MemoryReleaser {
    /**
     * Process-wide count of release runs that passed the gate; nothing here resets it.
     */
    public static int releaseTimes;

    public static final boolean shouldReleaseMemory() {
        boolean is32bitApp = !NavigationBarUtils.is64BitAbi();
        LogUtils2.infoLogAlt("MemoryRelease", "MemoryReleaseOpt:" + SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)) + " , optTimes : " + releaseTimes + " , is32BitApp : " + is32bitApp);
        // Example: with a limit of 3, after three completed releases releaseTimes is 3, 3 < 3
        // fails, and this returns false even on a 32-bit build.
        if (is32bitApp && SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getEnable() && releaseTimes < SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getOptLimitTimes()) {
            return true;
        }
        return false;
    }

    /** isBitmapOom under the name its callers use. */
    public static boolean isOutOfMemory(Throwable th) {
        return isBitmapOom(th);
    }

    public static final boolean isBitmapOom(Throwable th) {
        // Only API levels 26 through 33 are considered; outside that window no throwable counts as
        // a bitmap OOM.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return false;
        }
        OutOfMemoryError firstOOM = null;
        if (th != null) {
            int loopCount = 0;
            Throwable currentThread = th;
            // Walk the cause chain (at most about 20 levels) looking for an OutOfMemoryError
            while (currentThread != null) {
                try {
                    if (!(currentThread instanceof OutOfMemoryError)) {
                        if (loopCount > 20) {
                            break;
                        }
                        loopCount++;
                        currentThread = currentThread.getCause();
                    } else {
                        firstOOM = (OutOfMemoryError) currentThread;
                        break;
                    }
                } catch (Throwable ignore) {
                    break;
                }
            }
        }
        if (firstOOM == null) {
            return false;
        }
        // Two patterns count as a bitmap OOM: a blank message whose stack trace contains
        // Bitmap.nativeCreate, or a non-blank message containing OOM allocating Bitmap with while
        // the bitmap_oom_uncaught_extend_v450 switch is on.
        boolean hitStringCond = false;
        if (shouldReleaseMemory()) {
            String message = firstOOM.getMessage();
            boolean hasMessage = true;
            if (message == null || StringsKt.isBlank(message)) {
                hasMessage = false;
            }
            // A non-blank message skips the stack trace check and is judged only by the message
            // test below.
            if (hasMessage) {
                hitStringCond = false;
            } else {
                String stackTraceString = Log.getStackTraceString(firstOOM);
                Intrinsics.checkNotNullExpressionValue(stackTraceString, "getStackTraceString(e)");
                hitStringCond = StringsKt.contains(stackTraceString, "Bitmap.nativeCreate", false);
                LogUtils2.infoLogAlt("MemoryRelease", "enableConsumeBitmapOOmByGodzilla invoke, enableStack : " + hitStringCond + ",\nstack:" + stackTraceString);
            }
            // Runs only when the stack check did not match; for a blank message it always ends
            // false.
            if (!hitStringCond) {
                String message2 = firstOOM.getMessage();
                boolean hasMessage2 = true;
                if (message2 == null || StringsKt.isBlank(message2)) {
                    hasMessage2 = false;
                }
                if (!hasMessage2) {
                    hitStringCond = false;
                } else {
                    String message3 = firstOOM.getMessage();
                    hitStringCond = message3 != null && StringsKt.contains(message3, "OOM allocating Bitmap with", false);
                    if (hitStringCond) {
                        LogUtils2.infoLogAlt("MemoryRelease", "enableConsumeBitmapOOmByGodzilla invoke, " + firstOOM.getMessage());
                        // A matching message alone is not enough: the result is the remote switch,
                        // and it is false on a 64-bit ABI.
                        hitStringCond = NavigationBarUtils.is64BitAbi() ? false : SsConfigManager.getValue("bitmap_oom_uncaught_extend_v450", new FeatureSwitchConfig(false, 1)).getEnabled();
                    }
                }
            }
            if (hitStringCond) {
                return true;
            }
        }
        return false;
    }

    /** releaseForVssOom under the name its callers use. */
    public static void release(String tag) {
        releaseForVssOom(tag);
    }

    public static final void releaseForVssOom(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!shouldReleaseMemory()) {
            return;
        }
        // When gcEnable is set, a collection runs both before the cache and heap steps and again
        // after them.
        if (SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getGcEnable()) {
            LogUtils2.errorLogAlt("MemoryRelease", AppUtils.concatTwo(tag, " releaseForVssOOM System.gc()"));
            System.gc();
        }
        if (SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getCleanFresco()) {
            LogUtils2.errorLogAlt("MemoryRelease", AppUtils.concatTwo(tag, " releaseForVssOOM clearMemoryCaches"));
            try {
                ImageCacheFactory.getInstance().getImagePipeline().clearMemoryCaches();
            } catch (Exception error) {
                // A failure clearing the image memory caches is logged and the remaining steps
                // still run.
                LogUtils2.errorLogThrowable("MemoryRelease", tag + " releaseForVssOOM System.gc()", error);
            }
        }
        // The region-space shrink is limited to the same API 26 to 33 window that isBitmapOom
        // uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE && SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getVssShrinkEnable()) {
            LogUtils2.errorLogAlt("MemoryRelease", AppUtils.concatTwo(tag, " releaseForVssOOM optimizeRegionSpaceVSS"));
            HeapGCOptimizer.VssConfig vssConfig = new HeapGCOptimizer.VssConfig();
            vssConfig.periodOfShrink = -1.0f;
            vssConfig.periodOfCheck = -1;
            vssConfig.shrinkStep = 120;
            HeapGCOptimizer.optimizeRegionSpaceVSS(BaseApplication.getAppContext(), vssConfig);
        }
        if (SsConfigManager.getValue("memory_release_opt_v450", new MemoryOptConfig(false, 0, false, false, false, 31)).getGcEnable()) {
            LogUtils2.errorLogAlt("MemoryRelease", AppUtils.concatTwo(tag, " releaseForVssOOM System.gc()"));
            System.gc();
        }
        // After the release steps, the tag is reported as an event and an idle task carrying the
        // same tag is queued on the default task center.
        SlardarEventReporter.reportEvent(new MemoryReleaseJson(tag), false);
        TaskExecutor executor = TaskCenterProxy.instance;
        TaskCenterProxy defaultProxy = TaskCenterProxy.Holder.INSTANCE;
        Intrinsics.checkNotNullExpressionValue(defaultProxy, "getDefault()");
        TaskUtils.postIdleTask(defaultProxy, "releaseForVssOOM1Min", new AliveAfterReleaseAction(tag));
        // The counter advances only when every earlier step returned normally, so an exception
        // above leaves the run uncounted.
        releaseTimes++;
    }
}
