/*
 * Gson model for a list of device entries, each pairing a brand with a minimum and a maximum OS
 * version. The outer class only carries the list, and each nested item only exposes its three
 * values through getters.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class BlackListConfig {
   @SerializedName("black_list")
   private final List<BlackListConfig.BlackListItem> blackList;

   public BlackListConfig() {
      // The no-arg constructor leaves the list null, so getBlackList returns null when the JSON
      // has no "black_list" key.
      this.blackList = null;
   }

   public BlackListConfig(List<BlackListConfig.BlackListItem> blackList) {
      this.blackList = blackList;
   }

   public final List<BlackListConfig.BlackListItem> getBlackList() {
      return this.blackList;
   }

   public static final class BlackListItem {
      @SerializedName("brand")
      private final String brand;
      @SerializedName("max_ox_version")
      private final int maxOsVersion;
      @SerializedName("min_os_version")
      private final int minOsVersion;

      /**
       * The arguments come in the order minimum, maximum, brand, which is not the field
       * declaration order, so check the order when calling this constructor.
       */
      public BlackListItem(int minOsVersion, int maxOsVersion, String brand) {
         this.minOsVersion = minOsVersion;
         this.maxOsVersion = maxOsVersion;
         this.brand = brand;
      }

      public final String getBrand() {
         return this.brand;
      }

      public final int getMaxOsVersion() {
         return this.maxOsVersion;
      }

      public final int getMinOsVersion() {
         return this.minOsVersion;
      }
   }
}
