/*
 * Holds a boolean and a float setting and, through Companion.getConfig, chooses which instance is
 * handed out. getConfig calls AppUtils.getAbValue and returns the shared DEFAULT when the result's
 * opt flag is off. Otherwise it returns what SsConfigManager.getValue gives for
 * "book_mall_fps_385" when handed a fresh default instance. DEFAULT is built once in the static
 * block through the Companion field, which is declared first and so is already set when that block
 * runs.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class TalveTixFpsConfig {
   public static final TalveTixFpsConfig.Companion Companion = new TalveTixFpsConfig.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   public static final TalveTixFpsConfig DEFAULT;
   @SerializedName("reduce_bind")
   private final boolean reduceBind;
   @SerializedName("request_to_scroll_device_score")
   private final float requestToScrollDeviceScore;

   static {
      DEFAULT = TalveTixFpsConfig.Companion.createDefault();
   }

   public TalveTixFpsConfig() {
      // Mask 3 replaces both arguments, giving reduceBind false and requestToScrollDeviceScore
      // -1.0. createDefault and getConfig pass the same mask, so all three produce these values.
      this(false, 0.0F, 3);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public TalveTixFpsConfig(boolean reduceBind, float requestToScrollDeviceScore, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         reduceBind = false;
      }

      if ((defaultMask & 2) != 0) {
         requestToScrollDeviceScore = -1.0F;
      }

      this.reduceBind = reduceBind;
      this.requestToScrollDeviceScore = requestToScrollDeviceScore;
   }

   public final float getRequestToScrollDeviceScore() {
      return this.requestToScrollDeviceScore;
   }

   public final boolean isReduceBind() {
      return this.reduceBind;
   }

   public static final class Companion {
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
      }

      public final TalveTixFpsConfig createDefault() {
         return new TalveTixFpsConfig(false, 0.0F, 3);
      }

      // Falls back to the default config unless the AB switch is on.
      public final TalveTixFpsConfig getConfig() {
         Object abSwitch = AppUtils.getAbValue(false, 1, "ab_reversal_2023", "getABValue(CONFIG_KEY, getDefault())");
         // The AB result is cast to OptEnableConfig; any other type throws ClassCastException
         // before either branch runs.
         if (!((OptEnableConfig)abSwitch).getOptEnable()) {
            return TalveTixFpsConfig.DEFAULT;
         } else {
            Object config = SsConfigManager.getValue("book_mall_fps_385", new TalveTixFpsConfig(false, 0.0F, 3));
            // Throws if getValue returned null, so getConfig never returns null.
            Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
            return (TalveTixFpsConfig)config;
         }
      }
   }
}
