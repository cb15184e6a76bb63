/*
 * Holds 22 settings read from JSON keys, made up of ints, booleans and two strings, each with a
 * plain getter and no other logic. The masked constructor gives each parameter its own bit, so the
 * k-th parameter is replaced when bit 2^(k-1) is set, and the no-arg constructor sets all 22 bits.
 * No value is range-checked or null-checked, so whatever survives the mask checks is stored as is.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class NativeMdlPreloadConfig {
   @SerializedName("get_native_mdl_seek_option")
   private final int nativeMdlSeekOption;
   /**
    * Becomes the empty string under bit 2. With that bit clear, a null argument is stored and
    * returned by getOwnDnsHost.
    */
   @SerializedName("own_dns_host")
   private final String ownDnsHost;
   @SerializedName("is_enable_native_mdl")
   private final boolean enableNativeMdl;
   @SerializedName("need_prepare_delay")
   private final boolean needPrepareDelay;
   @SerializedName("get_preload_next_retry_interval")
   private final int preloadNextRetryInterval;
   @SerializedName("get_socket_strategy_enable")
   private final boolean socketStrategyEnable;
   @SerializedName("get_preload_single_size")
   private final int preloadSingleSize;
   @SerializedName("enable_mdl_file_extend_buffer")
   private final boolean enableMdlFileExtendBuffer;
   /**
    * Paired with preloadNextMaxStartInterval, with defaults of 5 and 60. The constructor stores
    * the two independently, so their ordering depends on the values supplied.
    */
   @SerializedName("get_preload_next_min_start_interval")
   private final int preloadNextMinStartInterval;
   @SerializedName("get_preload_next_switch_type")
   private final int preloadNextSwitchType;
   @SerializedName("get_preload_total_cache_size")
   private final int preloadTotalCacheSize;
   /**
    * Like ownDnsHost, this is empty under its bit (2048 = 2^11, the 12th parameter) and stored
    * unchecked otherwise.
    */
   @SerializedName("get_socket_strategy_content")
   private final String socketStrategyContent;
   @SerializedName("get_preload_next_retry_count")
   private final int preloadNextRetryCount;
   @SerializedName("get_preload_single_time")
   private final int preloadSingleTime;
   @SerializedName("get_parallel_preload_num")
   private final int parallelPreloadNum;
   @SerializedName("get_preload_next_single_size")
   private final int preloadNextSingleSize;
   @SerializedName("http_dns_first")
   private final boolean httpDnsFirst;
   /**
    * This field is an int, not a boolean, as is socketReuseEnable; both default to 1, under bits
    * 131072 and 262144.
    */
   @SerializedName("extern_dns_enable")
   private final int externDnsEnable;
   @SerializedName("socket_reuse_enable")
   private final int socketReuseEnable;
   /**
    * The only boolean whose default is true. With bit 524288 set, the false passed by the no-arg
    * constructor is overridden.
    */
   @SerializedName("is_preload_enable")
   private final boolean preloadEnable;
   @SerializedName("get_preload_next_max_start_interval")
   private final int preloadNextMaxStartInterval;
   /**
    * Defaults to -1 under bit 2097152, the highest bit and the only negative default.
    */
   @SerializedName("get_mdl_buffer_size_kb")
   private final int mdlBufferSizeKb;

   public NativeMdlPreloadConfig() {
      // Mask 4194303 = 2^22 - 1 sets bits 1 through 2097152, one per parameter, so every argument
      // is replaced. Both null strings become empty and preloadEnable becomes true.
      this(0, (String)null, false, false, 0, false, 0, false, 0, 0, 0, (String)null, 0, 0, 0, 0, false, 0, 0, false, 0, 0, 4194303);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public NativeMdlPreloadConfig(int nativeMdlSeekOption, String ownDnsHost, boolean enableNativeMdl, boolean needPrepareDelay, int preloadNextRetryInterval, boolean socketStrategyEnable, int preloadSingleSize, boolean enableMdlFileExtendBuffer, int preloadNextMinStartInterval, int preloadNextSwitchType, int preloadTotalCacheSize, String socketStrategyContent, int preloadNextRetryCount, int preloadSingleTime, int parallelPreloadNum, int preloadNextSingleSize, boolean httpDnsFirst, int externDnsEnable, int socketReuseEnable, boolean preloadEnable, int preloadNextMaxStartInterval, int mdlBufferSizeKb, int defaultMask) {
      // Each check tests one bit independently. For example, a mask of 2 + 16 = 18 replaces only
      // ownDnsHost and preloadNextRetryInterval, the latter with 30.
      if ((defaultMask & 1) != 0) {
         nativeMdlSeekOption = 0;
      }

      if ((defaultMask & 2) != 0) {
         ownDnsHost = "";
      }

      if ((defaultMask & 4) != 0) {
         enableNativeMdl = false;
      }

      if ((defaultMask & 8) != 0) {
         needPrepareDelay = false;
      }

      if ((defaultMask & 16) != 0) {
         preloadNextRetryInterval = 30;
      }

      if ((defaultMask & 32) != 0) {
         socketStrategyEnable = false;
      }

      if ((defaultMask & 64) != 0) {
         // preloadSingleSize and preloadSingleTime (bit 8192) both default to 30.
         preloadSingleSize = 30;
      }

      if ((defaultMask & 128) != 0) {
         enableMdlFileExtendBuffer = false;
      }

      if ((defaultMask & 256) != 0) {
         preloadNextMinStartInterval = 5;
      }

      if ((defaultMask & 512) != 0) {
         preloadNextSwitchType = 1;
      }

      if ((defaultMask & 1024) != 0) {
         // Under bit 1024 the total is 200, while the single sizes default to 30 (bit 64) and 2048
         // (bit 32768).
         preloadTotalCacheSize = 200;
      }

      if ((defaultMask & 2048) != 0) {
         socketStrategyContent = "";
      }

      if ((defaultMask & 4096) != 0) {
         // The retry count of 10 and the retry interval of 30 (bit 16) are independent defaults.
         preloadNextRetryCount = 10;
      }

      if ((defaultMask & 8192) != 0) {
         preloadSingleTime = 30;
      }

      if ((defaultMask & 16384) != 0) {
         parallelPreloadNum = 1;
      }

      if ((defaultMask & 32768) != 0) {
         preloadNextSingleSize = 2048;
      }

      if ((defaultMask & 65536) != 0) {
         httpDnsFirst = false;
      }

      if ((defaultMask & 131072) != 0) {
         externDnsEnable = 1;
      }

      if ((defaultMask & 262144) != 0) {
         socketReuseEnable = 1;
      }

      if ((defaultMask & 524288) != 0) {
         preloadEnable = true;
      }

      if ((defaultMask & 1048576) != 0) {
         preloadNextMaxStartInterval = 60;
      }

      if ((defaultMask & 2097152) != 0) {
         mdlBufferSizeKb = -1;
      }

      // Assignments come after all 22 checks, so no field sees a half-applied mask. Their order
      // does not matter since none reads another.
      this.nativeMdlSeekOption = nativeMdlSeekOption;
      this.ownDnsHost = ownDnsHost;
      this.enableNativeMdl = enableNativeMdl;
      this.needPrepareDelay = needPrepareDelay;
      this.preloadNextRetryInterval = preloadNextRetryInterval;
      this.socketStrategyEnable = socketStrategyEnable;
      this.preloadSingleSize = preloadSingleSize;
      this.enableMdlFileExtendBuffer = enableMdlFileExtendBuffer;
      this.preloadNextMinStartInterval = preloadNextMinStartInterval;
      this.preloadNextSwitchType = preloadNextSwitchType;
      this.preloadTotalCacheSize = preloadTotalCacheSize;
      this.socketStrategyContent = socketStrategyContent;
      this.preloadNextRetryCount = preloadNextRetryCount;
      this.preloadSingleTime = preloadSingleTime;
      this.parallelPreloadNum = parallelPreloadNum;
      this.preloadNextSingleSize = preloadNextSingleSize;
      this.httpDnsFirst = httpDnsFirst;
      this.externDnsEnable = externDnsEnable;
      this.socketReuseEnable = socketReuseEnable;
      this.preloadEnable = preloadEnable;
      this.preloadNextMaxStartInterval = preloadNextMaxStartInterval;
      this.mdlBufferSizeKb = mdlBufferSizeKb;
   }

   public final int getExternDnsEnable() {
      return this.externDnsEnable;
   }

   /**
    * Returns -1 when the default was applied.
    */
   public final int getMdlBufferSizeKb() {
      return this.mdlBufferSizeKb;
   }

   public final int getNativeMdlSeekOption() {
      return this.nativeMdlSeekOption;
   }

   public final int getParallelPreloadNum() {
      return this.parallelPreloadNum;
   }

   public final int getPreloadNextMaxStartInterval() {
      return this.preloadNextMaxStartInterval;
   }

   public final int getPreloadNextMinStartInterval() {
      return this.preloadNextMinStartInterval;
   }

   public final int getPreloadNextRetryCount() {
      return this.preloadNextRetryCount;
   }

   public final int getPreloadNextRetryInterval() {
      return this.preloadNextRetryInterval;
   }

   public final int getPreloadNextSingleSize() {
      return this.preloadNextSingleSize;
   }

   public final int getPreloadNextSwitchType() {
      return this.preloadNextSwitchType;
   }

   public final int getPreloadSingleSize() {
      return this.preloadSingleSize;
   }

   public final int getPreloadSingleTime() {
      return this.preloadSingleTime;
   }

   public final int getPreloadTotalCacheSize() {
      return this.preloadTotalCacheSize;
   }

   /**
    * Returns the stored string as is, which may be null when it was passed with bit 2048 clear.
    */
   public final String getSocketStrategyContent() {
      return this.socketStrategyContent;
   }

   public final boolean isEnableMdlFileExtendBuffer() {
      return this.enableMdlFileExtendBuffer;
   }

   public final boolean isEnableNativeMdl() {
      return this.enableNativeMdl;
   }

   public final boolean isHttpDnsFirst() {
      return this.httpDnsFirst;
   }

   public final boolean isNeedPrepareDelay() {
      return this.needPrepareDelay;
   }

   public final boolean isPreloadEnable() {
      return this.preloadEnable;
   }

   public final boolean isSocketStrategyEnable() {
      return this.socketStrategyEnable;
   }

   public final String getOwnDnsHost() {
      return this.ownDnsHost;
   }

   public final int getSocketReuseEnable() {
      return this.socketReuseEnable;
   }
}
