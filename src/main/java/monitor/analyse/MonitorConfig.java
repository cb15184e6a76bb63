/*
 * Holds the settings one monitor context runs with: whether it is enabled, where reports go,
 * category entries for every report, how metric records are made, the timeout and the watched
 * nodes. The mask constructor fills unset arguments with defaults, checks the required ones and
 * stores them. allNodes is computed lazily by NodeSetProvider from nodes and timeoutMillis. It
 * gives the configured nodes, followed by any default node whose name is not already present.
 */
package monitor.analyse;

import com.belnevio.fluency.monitor.recyclerview.AbsMonitorRecyclerViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.settings.ssconfig.AppUtilsKt;
import kotlin.Lazy;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MonitorConfig {
   public final long timeoutMillis;
   public final Lazy allNodes;
   public final Set<Class<? extends AbsMonitorRecyclerViewHolder<?>>> ignoreHolders;
   public final Function0<MetricData> durationRecorderFactory;
   public final Set<MonitorNode> nodes;
   public final MonitorReportCallback reportCallback;
   public final boolean enabled;
   public final Set<String> filterNames;
   public final Map<String, Object> commonCategoryInfo;
   public final boolean maxEnabled;
   public final boolean countEnabled;

   // Set bits of mask select default values
   public MonitorConfig(boolean enabled, MonitorReportCallback reportCallback, Map commonCategoryInfo, Function0 durationRecorderFactory, long timeoutMillis, Set nodes, Set filterNames, Set ignoreHolders, boolean countEnabled, boolean maxEnabled, int mask) {
      if ((mask & 2) != 0) {
         reportCallback = new NoOpReportCallback();
      }

      Map defaultLinkedHashMap;
      if ((mask & 4) != 0) {
         defaultLinkedHashMap = new LinkedHashMap();
      } else {
         defaultLinkedHashMap = commonCategoryInfo;
      }

      Function0 recorderFactory;
      if ((mask & 8) != 0) {
         recorderFactory = MetricDataFactory.INSTANCE;
      } else {
         recorderFactory = durationRecorderFactory;
      }

      if ((mask & 16) != 0) {
         timeoutMillis = -1L;
      }

      Set defaultEmptySet;
      if ((mask & 128) != 0) {
         defaultEmptySet = EmptySet.INSTANCE;
      } else {
         defaultEmptySet = ignoreHolders;
      }

      // These checks run after the defaults are applied, so a null here throws only when its
      // default bit was not set.
      Intrinsics.checkParameterIsNotNull(reportCallback, "monitorReportCallback");
      Intrinsics.checkParameterIsNotNull(defaultLinkedHashMap, "commonCategoryInfo");
      Intrinsics.checkParameterIsNotNull(recorderFactory, "createDurationRecorder");
      Intrinsics.checkParameterIsNotNull(defaultEmptySet, "ignoreHolders");
      int nodesMask = mask & 32;
      int filterNamesMask = mask & 64;
      boolean countEnabledValue = (mask & 256) != 0 ? true : countEnabled;
      boolean maxEnabledValue = (mask & 512) != 0 ? true : maxEnabled;
      this.enabled = enabled;
      this.reportCallback = reportCallback;
      this.commonCategoryInfo = defaultLinkedHashMap;
      this.durationRecorderFactory = recorderFactory;
      this.timeoutMillis = timeoutMillis;
      this.nodes = nodesMask != 0 ? null : nodes;
      this.filterNames = filterNamesMask != 0 ? null : filterNames;
      this.ignoreHolders = defaultEmptySet;
      this.countEnabled = countEnabledValue;
      this.maxEnabled = maxEnabledValue;
      this.allNodes = AppUtilsKt.lazyUnsafe(new NodeSetProvider(this));
   }
}
