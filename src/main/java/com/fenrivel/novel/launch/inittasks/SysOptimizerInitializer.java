/*
 * Applies memory optimizations at launch, in the main process only. The path depends on the ABI.
 * On a 32-bit ABI it can shrink native thread sizes. On a 64-bit ABI it can expand the ART heap,
 * unless HeapGCOptimizer says to skip. In either case it can then enable the native bitmap
 * feature. Each size optimization is applied only when its resolved size is positive, and the
 * remote sizes are read only while the ab_reversal_2023 switch is on.
 */
package com.fenrivel.novel.launch.inittasks;

import app.player.callback.AppUtilsKt;
import android.app.Application;

import app.image.LogUtils2;
import app.image.NavigationBarUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config4.MemoryMonitorConfig;
import app.config.model.OptEnableConfig;
import app.config.model.SizeConfig;
import app.config.model.SizeConfig3;
import bundled.build.tools.outline.OutlineSupport;

import com.bytedance.sysoptimizer.HeapGCOptimizer;
import com.bytedance.sysoptimizer.NativeAllocatorOptimizer;
import com.bytedance.sysoptimizer.NativeBitmap;
import com.fenrivel.baselib.sync.basetask.AbsInitTask;

public final class SysOptimizerInitializer extends AbsInitTask {
   @Override
   public void init2(Application application) {
      boolean isMainProcess = AppUtilsKt.isMainProcess(application);
      if (isMainProcess) {
         // Only the is64BitAbi check is timed, and the cost is logged together with the result.
         long startTime = System.currentTimeMillis();
         boolean is64bit = NavigationBarUtils.is64BitAbi();
         StringBuilder builder = new StringBuilder();
         builder.append("is64BitApp = ");
         builder.append(is64bit);
         builder.append(", costTime = ");
         builder.append(System.currentTimeMillis() - startTime);
         LogUtils2.infoLogAlt("SysOptimizer", builder.toString());
         if (!is64bit) {
            SizeConfig.Companion companion = SizeConfig.Companion;
            SizeConfig shrinkConfig;
            // The remote value is only read when the reversal switch is on; otherwise the default applies.
            if (!((OptEnableConfig) OutlineSupport.getAbValueChecked(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
               shrinkConfig = SizeConfig.DEFAULT;
            } else {
               Object value = SsConfigManager.getValue("shrink_native_thread_v410", new SizeConfig(0, 1));
               shrinkConfig = (SizeConfig) value;
            }

            int shrinkSize = shrinkConfig.getSize();
            // A size of zero or less, including the value from SizeConfig.DEFAULT, skips the
            // shrink.
            if (shrinkSize > 0) {
               NativeAllocatorOptimizer.doShrinkNativeThread(application, shrinkSize);
            }
         }

         // The heap is expanded only on a 64-bit ABI, so each run takes at most one of the two
         // size paths.
         if (is64bit && !HeapGCOptimizer.shouldSkipHeapOptimize()) {
            SizeConfig3.Companion companion = SizeConfig3.Companion;
            SizeConfig3 expandConfig;
            // This is the same switch as on the 32-bit path. When it is off, SizeConfig3.DEFAULT
            // is used without reading the art_heap_expand key.
            if (!((OptEnableConfig) OutlineSupport.getAbValueChecked(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())")).getOptEnable()) {
               expandConfig = SizeConfig3.DEFAULT;
            } else {
               Object value = SsConfigManager.getValue("art_heap_expand", new SizeConfig3(0, 1));
               expandConfig = (SizeConfig3) value;
            }

            int expandSize = expandConfig.getSize();
            if (expandSize > 0) {
               HeapGCOptimizer.heapExpand(application, expandSize, false);
            }
         }

         Object value = SsConfigManager.getValue("comic_native_bitmap_config_v280", MemoryMonitorConfig.DEFAULT);
         MemoryMonitorConfig bitmapConfig = (MemoryMonitorConfig) value;
         // The bitmap config is read regardless of the switch. Any Throwable from enable,
         // including native link errors, is logged and does not stop the task.
         if (bitmapConfig.isEnabled()) {
            try {
               NativeBitmap.enable(application, bitmapConfig.getIntervalMs(), bitmapConfig.getUtilization(), bitmapConfig.getMaxHeapSize());
            } catch (Throwable e) {
               LogUtils2.errorLog("native bitmap init error: %s", e.getMessage());
            }
         }

      }
   }
}
