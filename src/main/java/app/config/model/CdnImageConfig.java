/*
 * Gson model for CDN image settings: a cache switch, three size values and a primary and a backup
 * URL prefix. Its fields are public and final, so readers use them directly without getters. The
 * static getConfig reads the remote settings object for the CDN interface and falls back to an
 * instance built entirely from the constructor defaults.
 */
package app.config.model;

import app.settings.ssconfig.SsConfigManager;
import com.google.gson.annotations.SerializedName;
import com.fenrivel.novel.ssconfig.settings.ICdnConfigV415Config;

public final class CdnImageConfig {
   @SerializedName("img_cache_enabled")
   public final boolean imgCacheEnabled;
   @SerializedName("very_low_size")
   public final int veryLowSize;
   @SerializedName("backup_url_prefix")
   public final String backupUrlPrefix;
   @SerializedName("low_size")
   public final int lowSize;
   @SerializedName("default_size")
   public final int defaultSize;
   @SerializedName("url_prefix")
   public final String urlPrefix;

   public CdnImageConfig() {
      // Mask 63 sets all six bits, so every argument is replaced by its default: caching off,
      // sizes 20, 15 and 15, and the two built-in prefixes.
      this(false, 0, 0, 0, (String)null, (String)null, 63);
   }

   // Each bit of mask selects the default for the matching argument.
   public CdnImageConfig(boolean imgCacheEnabled, int defaultSize, int lowSize, int veryLowSize, String urlPrefix, String backupUrlPrefix, int mask) {
      // Worked example: (true, 30, 0, 0, null, null, 60) keeps caching on and size 30, and takes
      // 15, 15 and both default prefixes, because 60 = 4 + 8 + 16 + 32.
      if ((mask & 1) != 0) {
         imgCacheEnabled = false;
      }

      if ((mask & 2) != 0) {
         defaultSize = 20;
      }

      if ((mask & 4) != 0) {
         lowSize = 15;
      }

      if ((mask & 8) != 0) {
         veryLowSize = 15;
      }

      if ((mask & 16) != 0) {
         urlPrefix = "http://img-primary.example/obj/images/";
      }

      if ((mask & 32) != 0) {
         backupUrlPrefix = "http://img-backup.example/obj/images/";
      }

      this.imgCacheEnabled = imgCacheEnabled;
      this.defaultSize = defaultSize;
      this.lowSize = lowSize;
      this.veryLowSize = veryLowSize;
      this.urlPrefix = urlPrefix;
      this.backupUrlPrefix = backupUrlPrefix;
   }

   public static final CdnImageConfig getConfig() {
      CdnImageConfig config = (CdnImageConfig)SsConfigManager.getSettings(ICdnConfigV415Config.class);
      // A null settings result becomes an all-default instance, so this method never returns null.
      return config == null ? new CdnImageConfig(false, 0, 0, 0, (String)null, (String)null, 63) : config;
   }
}
