/*
 * Gson model holding three layout flags, together with the static lookup that decides their
 * values. The lookup first reads a quality switch from settings. Only when that switch is on does
 * it read the fluency options from their own key; otherwise it returns an instance with every flag
 * false. Both reads go through SsConfigManager.getValue with a default object supplied by the
 * caller. getConfig is a second entry point for the same lookup.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;

public final class MallFluencyOptConfig {
   @SerializedName("common_layout_opt_enable")
   private final boolean commonLayoutOptEnable;
   @SerializedName("rank_opt_enable")
   private final boolean rankOptEnable;
   @SerializedName("share_pool_enable")
   private final boolean sharePoolEnable;

   public MallFluencyOptConfig() {
      // Mask 7 sets all three bits, so every flag is false whatever booleans are passed.
      this(false, false, false, 7);
   }

   // Bits 1, 2 and 4 of mask select the default for each flag.
   public MallFluencyOptConfig(boolean rankOptEnable, boolean commonLayoutOptEnable, boolean sharePoolEnable, int mask) {
      // Worked example: (true, true, true, 6) keeps rankOptEnable true and forces the other two
      // flags to false.
      if ((mask & 1) != 0) {
         rankOptEnable = false;
      }

      if ((mask & 2) != 0) {
         commonLayoutOptEnable = false;
      }

      if ((mask & 4) != 0) {
         sharePoolEnable = false;
      }

      // The parameter order (rank, common layout, share pool) differs from the field declaration
      // order, so keep the argument order in mind when calling.
      this.rankOptEnable = rankOptEnable;
      this.commonLayoutOptEnable = commonLayoutOptEnable;
      this.sharePoolEnable = sharePoolEnable;
   }

   /** getMallFluencyOpt under the name the Kotlin holders call. */
   public static final MallFluencyOptConfig getConfig() {
      return getMallFluencyOpt();
   }

   // The fluency options only come from the experiment while the quality switch is on.
   public static final MallFluencyOptConfig getMallFluencyOpt() {
      Object value = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
      // The cast requires getValue to hand back an OptEnableConfig2; any other type throws
      // ClassCastException.
      OptEnableConfig2 qualityConfig = (OptEnableConfig2)value;
      MallFluencyOptConfig result;
      if (!qualityConfig.getOptEnabled()) {
         // This builds a fresh all-false instance, so the fluency key is not read at all while the
         // switch is off.
         result = new MallFluencyOptConfig(false, false, false, 7);
      } else {
         // An all-false instance is passed here as the default argument for the fluency key.
         value = SsConfigManager.getValue("mall_fluency_opt_v425", new MallFluencyOptConfig(false, false, false, 7));
         result = (MallFluencyOptConfig)value;
      }

      return result;
   }

   public final boolean getCommonLayoutOptEnable() {
      return this.commonLayoutOptEnable;
   }

   public final boolean getRankOptEnable() {
      return this.rankOptEnable;
   }

   public final boolean getSharePoolEnable() {
      return this.sharePoolEnable;
   }
}
