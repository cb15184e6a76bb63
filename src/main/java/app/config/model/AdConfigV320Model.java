/*
 * Models an ad configuration made of a reward slot, a chapter slot and a page slot, plus a
 * top-level flag, each bound to a JSON key by @SerializedName. Every constructor here uses a bit
 * mask: each set bit swaps the matching argument for a default. For a slot, that default is a
 * nested object built through that nested class's own fully masked constructor. PageAd and
 * ChapterAd share one six-field layout, while RewardAd inserts a free-minutes field that shifts
 * its later mask bits up by one. equals, hashCode and toString walk the fields in declaration
 * order, and the outer versions delegate to the slots' own methods.
 */
package app.config.model;

import app.util2.AppUtils;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds three ad slots plus an enable flag. Each slot object is handed to Intrinsics.checkNotNullParameter in the constructor,
 * after defaulting.
 */
public final class AdConfigV320Model {
   /**
    * The constructor either replaces a null slot with a default or rejects it, so this field and
    * the other two slots are never null after construction. hashCode relies on that by calling
    * their hashCode directly.
    */
   @SerializedName("reward_ad")
   private final RewardAd rewardAd;
   @SerializedName("chapter_ad")
   private final ChapterAd chapterAd;
   @SerializedName("enable")
   private final boolean enable;
   @SerializedName("page_ad")
   private final PageAd pageAd;

   /**
    * Mask 15 sets bits 1, 2, 4 and 8, so all four arguments are replaced: the slots get fully
    * defaulted nested objects and enable becomes false. The null placeholders therefore never
    * reach the null checks.
    */
   public AdConfigV320Model() {
      this((AdConfigV320Model.RewardAd)null, (AdConfigV320Model.ChapterAd)null, false, (AdConfigV320Model.PageAd)null, 15);
   }

   // Each set bit of defaultMask replaces the matching argument with its default value.
   public AdConfigV320Model(AdConfigV320Model.RewardAd rewardAd, AdConfigV320Model.ChapterAd chapterAd, boolean enable, AdConfigV320Model.PageAd pageAd, int defaultMask) {
      if ((defaultMask & 1) != 0) {
         // 127 = 2^7 - 1 covers all seven RewardAd parameters. This includes bit 2, so the null
         // list is replaced before RewardAd hands it to Intrinsics.checkNotNullParameter.
         rewardAd = new AdConfigV320Model.RewardAd(0, (List)null, 0, false, 0, 0, 0, 127);
      }

      if ((defaultMask & 2) != 0) {
         // Mask 63 = 2^6 - 1 covers ChapterAd's six parameters, so its null list becomes an empty
         // list before ChapterAd's own null check. The result has beginIndex 10, requestTimeout 5,
         // interval 10 and minGapTime 15.
         chapterAd = new AdConfigV320Model.ChapterAd(0, (List)null, 0, false, 0, 0, 63);
      }

      // Bit 4 is the only bit here that touches a primitive; with it clear, the caller's flag is
      // kept as passed.
      if ((defaultMask & 4) != 0) {
         enable = false;
      }

      if ((defaultMask & 8) != 0) {
         // Uses the same mask 63 as the chapter slot, but PageAd's defaults end with minGapTime 0
         // instead of 15.
         pageAd = new AdConfigV320Model.PageAd(0, (List)null, 0, false, 0, 0, 63);
      }

      // These calls come after the defaulting steps. A null slot passed with its bit set has
      // therefore already been replaced, while one passed with its bit clear reaches Intrinsics.checkNotNullParameter as null.
      Intrinsics.checkNotNullParameter(rewardAd, "rewardAd");
      Intrinsics.checkNotNullParameter(chapterAd, "chapterAd");
      Intrinsics.checkNotNullParameter(pageAd, "pageAd");
      // Slots are stored as the references passed in or built above; nothing is copied.
      this.rewardAd = rewardAd;
      this.chapterAd = chapterAd;
      this.enable = enable;
      this.pageAd = pageAd;
   }

   public final boolean isEnable() {
      return this.enable;
   }

   /**
    * Only the page slot and the top-level flag have accessors. The reward and chapter slots are
    * reachable only through equals, hashCode and toString.
    */
   public final AdConfigV320Model.PageAd getPageAd() {
      return this.pageAd;
   }

   @Override
   public boolean equals(Object other) {
      // Slots are compared with Intrinsics.areEqual, which falls back to each slot's own equals.
      // Two configs built separately with the same slot values therefore compare equal, not just
      // the same instance.
      if (this == other) {
         return true;
      } else if (!(other instanceof AdConfigV320Model)) {
         return false;
      } else if (!Intrinsics.areEqual(this.rewardAd, ((AdConfigV320Model)other).rewardAd)) {
         return false;
      } else if (!Intrinsics.areEqual(this.chapterAd, ((AdConfigV320Model)other).chapterAd)) {
         return false;
      } else if (this.enable != ((AdConfigV320Model)other).enable) {
         return false;
      } else if (!Intrinsics.areEqual(this.pageAd, ((AdConfigV320Model)other).pageAd)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      int rewardHash = this.rewardAd.hashCode();
      int chapterHash = this.chapterAd.hashCode();
      // enable contributes 1 when true and 0 when false; the branch only rewrites 1 as 1.
      int enableValue = this.enable ? 1 : 0;
      if (enableValue != 0) {
         enableValue = 1;
      }

      // Uses the usual 31-multiplier chain in field order. With slot hashes r, c and p and enable
      // false, the result is ((r*31 + c)*31 + 0)*31 + p. int overflow wraps, which only changes
      // the hash value.
      int hash = (rewardHash * 31 + chapterHash) * 31 + enableValue;
      return this.pageAd.hashCode() + hash * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = AppUtils.newBuilderWithText("AdConfigV320Model(rewardAd=");
      // StringBuilder.append(Object) calls each slot's own toString, so the nested slot
      // descriptions appear inline after their labels.
      builder.append(this.rewardAd);
      builder.append(", chapterAd=");
      builder.append(this.chapterAd);
      builder.append(", enable=");
      builder.append(this.enable);
      builder.append(", pageAd=");
      builder.append(this.pageAd);
      builder.append(')');
      return builder.toString();
   }

   public static final class PageAd {
      @SerializedName("begin_index")
      private final int beginIndex;
      @SerializedName("android_admob_unit_ids")
      private final List<String> androidAdmobUnitIds;
      @SerializedName("request_timeout")
      private final int requestTimeout;
      @SerializedName("enable")
      private final boolean enable;
      @SerializedName("interval")
      private final int interval;
      @SerializedName("min_gap_time")
      private final int minGapTime;

      /**
       * Mask 63 = 2^6 - 1 replaces all six arguments, giving beginIndex 10, an empty list,
       * requestTimeout 5, enable false, interval 10 and minGapTime 0.
       */
      public PageAd() {
         this(0, (List)null, 0, false, 0, 0, 63);
      }

      // Each set bit of defaultMask replaces the matching argument with its default value.
      public PageAd(int beginIndex, List androidAdmobUnitIds, int requestTimeout, boolean enable, int interval, int minGapTime, int defaultMask) {
         if ((defaultMask & 1) != 0) {
            beginIndex = 10;
         }

         if ((defaultMask & 2) != 0) {
            // This is Kotlin's shared read-only empty list, so every instance defaulted here holds
            // the same list object.
            androidAdmobUnitIds = kotlin.collections.EmptyList.INSTANCE;
         }

         // Runs after bit 2 may have replaced the list and before the remaining bits are applied.
         // Only the list is checked because the other parameters are primitives, and a null list
         // passed with bit 2 clear throws here.
         Intrinsics.checkNotNullParameter(androidAdmobUnitIds, "androidAdmobUnitIds");
         if ((defaultMask & 4) != 0) {
            requestTimeout = 5;
         }

         if ((defaultMask & 8) != 0) {
            enable = false;
         }

         if ((defaultMask & 16) != 0) {
            interval = 10;
         }

         if ((defaultMask & 32) != 0) {
            minGapTime = 0;
         }

         this.beginIndex = beginIndex;
         this.androidAdmobUnitIds = androidAdmobUnitIds;
         this.requestTimeout = requestTimeout;
         this.enable = enable;
         this.interval = interval;
         this.minGapTime = minGapTime;
      }

      public final boolean isEnable() {
         return this.enable;
      }

      @Override
      public boolean equals(Object other) {
         // Compares all six fields in declaration order and stops at the first difference. The
         // list goes through Intrinsics.areEqual, which uses List.equals, so two distinct lists
         // holding the same ids in the same order match.
         if (this == other) {
            return true;
         } else if (!(other instanceof AdConfigV320Model.PageAd)) {
            return false;
         } else if (this.beginIndex != ((AdConfigV320Model.PageAd)other).beginIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.androidAdmobUnitIds, ((AdConfigV320Model.PageAd)other).androidAdmobUnitIds)) {
            return false;
         } else if (this.requestTimeout != ((AdConfigV320Model.PageAd)other).requestTimeout) {
            return false;
         } else if (this.enable != ((AdConfigV320Model.PageAd)other).enable) {
            return false;
         } else if (this.interval != ((AdConfigV320Model.PageAd)other).interval) {
            return false;
         } else if (this.minGapTime != ((AdConfigV320Model.PageAd)other).minGapTime) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Applies the same 31 chain over all six fields. With the defaults, and the empty list
         // hashing to 1: ((((10*31 + 1)*31 + 5)*31 + 0)*31 + 10)*31 + 0 = 287364296.
         int beginIndexValue = this.beginIndex;
         int idsHash = this.androidAdmobUnitIds.hashCode();
         int requestTimeoutValue = this.requestTimeout;
         int enableValue = this.enable ? 1 : 0;
         if (enableValue != 0) {
            enableValue = 1;
         }

         return ((((beginIndexValue * 31 + idsHash) * 31 + requestTimeoutValue) * 31 + enableValue) * 31 + this.interval) * 31 + this.minGapTime;
      }

      @Override
      public String toString() {
         // Appends each field after its label. The last value and the closing ')' go to
         // AppUtils.buildIntChar, whose String is returned.
         StringBuilder builder = AppUtils.newBuilderWithText("PageAd(beginIndex=");
         builder.append(this.beginIndex);
         builder.append(", androidAdmobUnitIds=");
         builder.append(this.androidAdmobUnitIds);
         builder.append(", requestTimeout=");
         builder.append(this.requestTimeout);
         builder.append(", enable=");
         builder.append(this.enable);
         builder.append(", interval=");
         builder.append(this.interval);
         builder.append(", minGapTime=");
         return AppUtils.buildIntChar(builder, this.minGapTime, ')');
      }
   }

   public static final class ChapterAd {
      @SerializedName("begin_index")
      private final int beginIndex;
      @SerializedName("android_admob_unit_ids")
      private final List<String> androidAdmobUnitIds;
      @SerializedName("request_timeout")
      private final int requestTimeout;
      @SerializedName("enable")
      private final boolean enable;
      @SerializedName("interval")
      private final int interval;
      @SerializedName("min_gap_time")
      private final int minGapTime;

      public ChapterAd() {
         // Uses mask 63 again. ChapterAd's defaults match PageAd's except minGapTime, which is 15
         // here, so its default hash is 287364296 + 15 = 287364311.
         this(0, (List)null, 0, false, 0, 0, 63);
      }

      // Each set bit of defaultMask replaces the matching argument with its default value.
      public ChapterAd(int beginIndex, List androidAdmobUnitIds, int requestTimeout, boolean enable, int interval, int minGapTime, int defaultMask) {
         if ((defaultMask & 1) != 0) {
            beginIndex = 10;
         }

         if ((defaultMask & 2) != 0) {
            androidAdmobUnitIds = kotlin.collections.EmptyList.INSTANCE;
         }

         // Same placement as in PageAd: the list is null-checked after bit 2 and before the
         // primitive defaults.
         Intrinsics.checkNotNullParameter(androidAdmobUnitIds, "androidAdmobUnitIds");
         if ((defaultMask & 4) != 0) {
            requestTimeout = 5;
         }

         if ((defaultMask & 8) != 0) {
            enable = false;
         }

         if ((defaultMask & 16) != 0) {
            interval = 10;
         }

         if ((defaultMask & 32) != 0) {
            minGapTime = 15;
         }

         this.beginIndex = beginIndex;
         this.androidAdmobUnitIds = androidAdmobUnitIds;
         this.requestTimeout = requestTimeout;
         this.enable = enable;
         this.interval = interval;
         this.minGapTime = minGapTime;
      }

      @Override
      public boolean equals(Object other) {
         // Performs the same field-by-field comparison as PageAd. A PageAd and a ChapterAd never
         // equal each other, because each checks instanceof its own class.
         if (this == other) {
            return true;
         } else if (!(other instanceof AdConfigV320Model.ChapterAd)) {
            return false;
         } else if (this.beginIndex != ((AdConfigV320Model.ChapterAd)other).beginIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.androidAdmobUnitIds, ((AdConfigV320Model.ChapterAd)other).androidAdmobUnitIds)) {
            return false;
         } else if (this.requestTimeout != ((AdConfigV320Model.ChapterAd)other).requestTimeout) {
            return false;
         } else if (this.enable != ((AdConfigV320Model.ChapterAd)other).enable) {
            return false;
         } else if (this.interval != ((AdConfigV320Model.ChapterAd)other).interval) {
            return false;
         } else if (this.minGapTime != ((AdConfigV320Model.ChapterAd)other).minGapTime) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         int beginIndexValue = this.beginIndex;
         int idsHash = this.androidAdmobUnitIds.hashCode();
         int requestTimeoutValue = this.requestTimeout;
         int enableValue = this.enable ? 1 : 0;
         if (enableValue != 0) {
            enableValue = 1;
         }

         return ((((beginIndexValue * 31 + idsHash) * 31 + requestTimeoutValue) * 31 + enableValue) * 31 + this.interval) * 31 + this.minGapTime;
      }

      @Override
      public String toString() {
         StringBuilder builder = AppUtils.newBuilderWithText("ChapterAd(beginIndex=");
         builder.append(this.beginIndex);
         builder.append(", androidAdmobUnitIds=");
         builder.append(this.androidAdmobUnitIds);
         builder.append(", requestTimeout=");
         builder.append(this.requestTimeout);
         builder.append(", enable=");
         builder.append(this.enable);
         builder.append(", interval=");
         builder.append(this.interval);
         builder.append(", minGapTime=");
         return AppUtils.buildIntChar(builder, this.minGapTime, ')');
      }
   }

   public static final class RewardAd {
      @SerializedName("begin_index")
      private final int beginIndex;
      @SerializedName("android_admob_unit_ids")
      private final List<String> androidAdmobUnitIds;
      @SerializedName("request_timeout")
      private final int requestTimeout;
      @SerializedName("enable")
      private final boolean enable;
      @SerializedName("free_ad_minutes")
      private final int freeAdMinutes;
      @SerializedName("interval")
      private final int interval;
      @SerializedName("min_gap_time")
      private final int minGapTime;

      public RewardAd() {
         // Mask 127 applies RewardAd's defaults: beginIndex 10, an empty list, requestTimeout 5,
         // enable false, freeAdMinutes 30, interval 0 and minGapTime 0.
         this(0, (List)null, 0, false, 0, 0, 0, 127);
      }

      // Each set bit of defaultMask replaces the matching argument with its default value.
      public RewardAd(int beginIndex, List androidAdmobUnitIds, int requestTimeout, boolean enable, int freeAdMinutes, int interval, int minGapTime, int defaultMask) {
         if ((defaultMask & 1) != 0) {
            beginIndex = 10;
         }

         if ((defaultMask & 2) != 0) {
            androidAdmobUnitIds = kotlin.collections.EmptyList.INSTANCE;
         }

         Intrinsics.checkNotNullParameter(androidAdmobUnitIds, "androidAdmobUnitIds");
         if ((defaultMask & 4) != 0) {
            requestTimeout = 5;
         }

         if ((defaultMask & 8) != 0) {
            enable = false;
         }

         // Bit 16 belongs to freeAdMinutes here, so interval and minGapTime sit on bits 32 and 64,
         // one step higher than in PageAd and ChapterAd. A mask therefore cannot be reused across
         // the three classes.
         if ((defaultMask & 16) != 0) {
            freeAdMinutes = 30;
         }

         if ((defaultMask & 32) != 0) {
            interval = 0;
         }

         if ((defaultMask & 64) != 0) {
            minGapTime = 0;
         }

         this.beginIndex = beginIndex;
         this.androidAdmobUnitIds = androidAdmobUnitIds;
         this.requestTimeout = requestTimeout;
         this.enable = enable;
         this.freeAdMinutes = freeAdMinutes;
         this.interval = interval;
         this.minGapTime = minGapTime;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof AdConfigV320Model.RewardAd)) {
            return false;
         } else if (this.beginIndex != ((AdConfigV320Model.RewardAd)other).beginIndex) {
            return false;
         } else if (!Intrinsics.areEqual(this.androidAdmobUnitIds, ((AdConfigV320Model.RewardAd)other).androidAdmobUnitIds)) {
            return false;
         } else if (this.requestTimeout != ((AdConfigV320Model.RewardAd)other).requestTimeout) {
            return false;
         } else if (this.enable != ((AdConfigV320Model.RewardAd)other).enable) {
            return false;
         } else if (this.freeAdMinutes != ((AdConfigV320Model.RewardAd)other).freeAdMinutes) {
            return false;
         } else if (this.interval != ((AdConfigV320Model.RewardAd)other).interval) {
            return false;
         } else if (this.minGapTime != ((AdConfigV320Model.RewardAd)other).minGapTime) {
            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Applies a seven-field 31 chain, which overflows with the defaults. The value after
         // interval is 287364916; times 31 that gives 8908312396, which wraps to 318377804, and
         // adding minGapTime 0 leaves 318377804.
         int beginIndexValue = this.beginIndex;
         int idsHash = this.androidAdmobUnitIds.hashCode();
         int requestTimeoutValue = this.requestTimeout;
         int enableValue = this.enable ? 1 : 0;
         if (enableValue != 0) {
            enableValue = 1;
         }

         return (((((beginIndexValue * 31 + idsHash) * 31 + requestTimeoutValue) * 31 + enableValue) * 31 + this.freeAdMinutes) * 31 + this.interval) * 31 + this.minGapTime;
      }

      @Override
      public String toString() {
         // Follows the same layout as PageAd's toString, with freeAdMinutes placed between enable
         // and interval.
         StringBuilder builder = AppUtils.newBuilderWithText("RewardAd(beginIndex=");
         builder.append(this.beginIndex);
         builder.append(", androidAdmobUnitIds=");
         builder.append(this.androidAdmobUnitIds);
         builder.append(", requestTimeout=");
         builder.append(this.requestTimeout);
         builder.append(", enable=");
         builder.append(this.enable);
         builder.append(", freeAdMinutes=");
         builder.append(this.freeAdMinutes);
         builder.append(", interval=");
         builder.append(this.interval);
         builder.append(", minGapTime=");
         return AppUtils.buildIntChar(builder, this.minGapTime, ')');
      }
   }
}
