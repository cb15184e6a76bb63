/*
 * Exposes the launch experiment switches through a singleton reached via Companion.getInstance.
 * Three lazy delegates wrap the initializer lambdas, so each config is built on first read rather
 * than at class load. The DowngradeConfig drives the Spark, disk and ads flags. The
 * CookieCacheScheduleConfig drives isEnabled. The SchedulerConfig drives getValue and
 * getExperimentGroup. getExperimentTypes and canReportTea read their sources again on every call.
 */
package com.fenrivel.novel.launch;

import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.CookieCacheScheduleConfig;
import app.config.model.DefaultEnabledConfig;
import app.config.model.DowngradeConfig;
import app.config.model.InflaterConfig;
import app.config.model.SchedulerConfig;

import com.fenrivel.baselib.sync.ILaunchExperiment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LaunchExperimentHelper implements ILaunchExperiment {
  private static final String TAG = "LaunchExperimentHelper";
  public static final Companion Companion;
  public static boolean isSubmitABTest;
  public static boolean isStoreABTestValue;
  private static final Lazy<DowngradeConfig> inittaskOptV224q1Model$delegate;
  public static final Lazy<CookieCacheScheduleConfig> asyncOpt24Q1$delegate;
  private static final Lazy<SchedulerConfig> asyncOpt24Q1V2$delegate;

  /**
   * The feed-show experiment: the tasks it moves (push, GAID check, bench, Spark) run at the first
   * feed show instead of their launch stage.
   */
  public final boolean isEnabled() {
    return asyncOpt24Q1$delegate.getValue().getEnableSchedule();
  }

  /**
   * Reads the same isEnableDowngrade flag as isDiskOptEnabled, so Spark init and disk opt always
   * switch on and off together.
   */
  public final boolean getSparkInitEnable() {
    return Companion.getInittaskOptModel().isEnableDowngrade();
  }

  public final boolean isDiskOptEnabled() {
    return Companion.getInittaskOptModel().isEnableDowngrade();
  }

  /** The launch switches; DiskOptInitializer inits the disk cleanup only with disk opt on. */
  public static LaunchConfig getLaunchConfig() {
    // LaunchConfig gets the negation. For example, enableDowngrade true yields
    // LaunchConfig(false).
    return new LaunchConfig(!Companion.getInstance().isDiskOptEnabled());
  }

  public final boolean isAdsInitDelayEnabled() {
    return Companion.getInittaskOptModel().isEnableDowngradeAds();
  }

  /**
   * Above 0, the book mall preloads on its own high-priority thread; 1 is the first group.
   */
  public final int getValue() {
    return Companion.getAsyncOptV2Model().getBindCoreMode();
  }

  public final int getExperimentGroup() {
    // Returns the scheduler config's schedulerMode; there is no separate group value.
    return Companion.getAsyncOptV2Model().getSchedulerMode();
  }

  private final Pair<String, Boolean> getApmDowngradeEnable() {
    Boolean enabled = AppUtilsKt.isApmDowngradeEnabled();
    return new Pair<>("isApmDowngrade", enabled);
  }

  private final Pair<String, Boolean> getAndInflater() {
    Boolean enabled = InflaterConfig.companion.getConfig().getEnable();
    return new Pair<>("andInflater", enabled);
  }

  @Override
  public List<Pair<String, Object>> getExperimentTypes() {
    // Two pairs in a fixed order, the APM downgrade flag first and the inflater flag second, each
    // read fresh on every call.
    ArrayList list = new ArrayList<>();
    list.add(this.getApmDowngradeEnable());
    list.add(this.getAndInflater());
    return list;
  }

  @Override
  public boolean canReportTea() {
    // The key is passed together with a default DefaultEnabledConfig. checkNotNullExpressionValue
    // throws if getValue still returns null.
    Object config = SsConfigManager.getValue("launch_event_report_v400", new DefaultEnabledConfig(false, 1));
    Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
    return ((DefaultEnabledConfig) config).getEnabled();
  }

  static {
    Companion = new Companion((DefaultConstructorMarker)null);
    // The delegates only hold their initializers. No config is built until getValue is first
    // called on a delegate.
    inittaskOptV224q1Model$delegate = AppUtilsKt.lazyUnsafe(InittaskOptInitializer.INSTANCE);
    asyncOpt24Q1$delegate = AppUtilsKt.lazyUnsafe(AsyncOptInitializer.INSTANCE);
    asyncOpt24Q1V2$delegate = AppUtilsKt.lazyUnsafe(AsyncOptV2Initializer.INSTANCE);
  }

  public static final class Companion {
    /**
     * Created when the Companion class initializes. The outer class has no instance state, so this
     * instance just gives access to the shared lazy configs.
     */
    private static final LaunchExperimentHelper instance = new LaunchExperimentHelper();

    public Companion(DefaultConstructorMarker marker) {
    }

    public final LaunchExperimentHelper getInstance() {
      return instance;
    }

    public final DowngradeConfig getInittaskOptModel() {
      return LaunchExperimentHelper.inittaskOptV224q1Model$delegate.getValue();
    }

    public final SchedulerConfig getAsyncOptV2Model() {
      return LaunchExperimentHelper.asyncOpt24Q1V2$delegate.getValue();
    }

  }
}
