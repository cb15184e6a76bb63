/*
 * Gson model for disk cleanup settings: a list of per-module rules plus two hour intervals. One
 * interval is for repeated cleanup and one counts from first install. Each rule names a module
 * path, a file size in kilobytes, an expiry in days and a list of white-listed strings. The class
 * only stores and exposes these values and holds no cleaning logic.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class ClearDiskConfig {
   @SerializedName("clear_disk_list")
   private final List<ClearDiskConfig.ClearDiskRule> clearDiskList;
   @SerializedName("clear_disk_interval_h")
   private final int clearDiskIntervalH;
   @SerializedName("first_install_interval_h")
   private final int firstInstallIntervalH;

   public ClearDiskConfig() {
      // Mask 7 replaces all three arguments, giving a null list and both intervals equal to 0.
      this((List<ClearDiskConfig.ClearDiskRule>)null, 0, 0, 7);
   }

   // Bits 1, 2 and 4 of mask select the default for each argument.
   public ClearDiskConfig(List<ClearDiskConfig.ClearDiskRule> clearDiskList, int firstInstallIntervalH, int clearDiskIntervalH, int mask) {
      // Worked example: (rules, 24, 48, 1) drops the given rules to null but keeps intervals 24
      // and 48.
      if ((mask & 1) != 0) {
         clearDiskList = null;
      }

      if ((mask & 2) != 0) {
         firstInstallIntervalH = 0;
      }

      if ((mask & 4) != 0) {
         clearDiskIntervalH = 0;
      }

      // The parameter order puts the first-install interval before the cleanup interval, and the
      // assignments follow that order.
      this.clearDiskList = clearDiskList;
      this.firstInstallIntervalH = firstInstallIntervalH;
      this.clearDiskIntervalH = clearDiskIntervalH;
   }

   public final int getClearDiskIntervalH() {
      return this.clearDiskIntervalH;
   }

   /**
    * This can return null when the JSON has no "clear_disk_list" key or when mask bit 1 was set.
    */
   public final List<ClearDiskConfig.ClearDiskRule> getClearDiskList() {
      return this.clearDiskList;
   }

   public final int getFirstInstallIntervalH() {
      return this.firstInstallIntervalH;
   }

   public static final class ClearDiskRule {
      @SerializedName("expired_time_d")
      private final int expiredTimeD;
      @SerializedName("file_size_kb")
      private final int fileSizeKb;
      @SerializedName("module_path")
      private final String modulePath;
      @SerializedName("white_list")
      private final List<String> whiteList;

      /**
       * The constructor takes whiteList, size, days and then path, which differs from the field
       * order.
       */
      public ClearDiskRule(List<String> whiteList, int fileSizeKb, int expiredTimeD, String modulePath) {
         this.whiteList = whiteList;
         this.fileSizeKb = fileSizeKb;
         this.expiredTimeD = expiredTimeD;
         this.modulePath = modulePath;
      }

      public final int getExpiredTimeD() {
         return this.expiredTimeD;
      }

      public final int getFileSizeKb() {
         return this.fileSizeKb;
      }

      public final String getModulePath() {
         return this.modulePath;
      }

      public final List<String> getWhiteList() {
         return this.whiteList;
      }
   }
}
