/*
 * Adapts the shared book-end recommendation layout to the reader by taking colors, inflation and
 * icons from the reader's theme and skin helpers. The layout mode follows the reader config handed
 * in at construction, which may be null; in that case getTheme returns null and both isNightMode
 * and isCompactLayout return false. Theme number 5 is the night theme, and there a remote config
 * flag decides which pair of colors the two text-color getters return. bindBookEnd lets the
 * superclass bind the data, then sends at most one duration metric per instance, measured from
 * showStartTime.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.image.NetworkStateMonitor;
import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.book.model.BookCategory;
import app.talvetix.cell.BaseCellModel;
import app.reader.chapter.ReaderConfig;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EndPageConfig;
import app.config.model.VersionConfig;
import app.theme.color.ThemeColors;
import core.monitor.EventReporter;

import com.fenrivel.novel.widget.recommend.AbsBookEndRecommendLayout;

import ebooks.reader.mytopia.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ReaderBookEndRecommendLayout extends AbsBookEndRecommendLayout {
   /**
    * Lazy cache of findViewById results keyed by view id, filled only by getCachedView.
    */
   public Map<Integer, View> viewCache4;
   public final ReaderConfig readerConfig;
   /**
    * Set once the show-duration metric has been sent, so bindBookEnd reports at most once per
    * instance.
    */
   public boolean durationReported;
   /**
    * Start time in epoch milliseconds; -1 means no start was recorded, and bindBookEnd then skips
    * the metric.
    */
   public long showStartTime;
   public boolean isLoaded;

   /**
    * Mask 14 = 2 + 4 + 8, so attrs, defStyleAttr and readerConfig all take their defaults (null,
    * 0, null).
    */
   public ReaderBookEndRecommendLayout(Context context) {
      this(context, (AttributeSet)null, 0, (ReaderConfig)null, 14);
   }

   /**
    * Mask 12 = 4 + 8 keeps the given attrs and defaults defStyleAttr and readerConfig.
    */
   public ReaderBookEndRecommendLayout(Context context, AttributeSet attrs) {
      this(context, attrs, 0, (ReaderConfig)null, 12);
   }

   /**
    * Mask 8 keeps attrs and defStyleAttr and defaults only readerConfig to null.
    */
   public ReaderBookEndRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, (ReaderConfig)null, 8);
   }

   // bits of defaultMask select the default for attrs (2), defStyleAttr (4) and readerConfig (8)
   public ReaderBookEndRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, ReaderConfig readerConfig, int defaultMask) {
      super(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
      this.viewCache4 = new LinkedHashMap<>();
      this.readerConfig = (defaultMask & 8) != 0 ? null : readerConfig;
      this.showStartTime = -1L;
   }

   @Override
   public View getCachedView(int resId) {
      Map<Integer, View> cache = this.viewCache4;
      View view = cache.get(resId);
      if (view == null) {
         view = findViewById(resId);
         if (view != null) {
            cache.put(resId, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public int getDarkTextColor(int theme) {
      if (theme == 5) {
         Object defaultConfig = new VersionConfig(0, 1);
         // With the config manager disabled, the locally built VersionConfig(0, 1) is used without
         // a lookup.
         VersionConfig config = (VersionConfig)(SsConfigManager.isEnabled()
                 ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false)
                 : defaultConfig);
         if (config.getVersion() == 0) {
            return ThemeColors.instance.getAccentColor(theme);
         }
      }

      return ThemeColors.instance.getTextColorWithAlpha(theme, 1.0F);
   }

   @Override
   public int getLightTextColor(int theme) {
      if (theme == 5) {
         Object defaultConfig = new VersionConfig(0, 1);
         VersionConfig config = (VersionConfig)(SsConfigManager.isEnabled()
                 ? SsConfigManager.getValueWith("reader_night_mode_test_v452", defaultConfig, true, false)
                 : defaultConfig);
         if (config.getVersion() == 0) {
            return ThemeColors.instance.getTextColorWithAlpha(theme, 1.0F);
         }
      }

      return ThemeColors.instance.getBackgroundColorWithAlpha(theme, 1.0F);
   }

   @Override
   public int getBookGenre() {
      return BookCategory.NOVEL.getValue();
   }

   public final ReaderConfig getReaderConfig() {
      return this.readerConfig;
   }

   @Override
   public Integer getTheme() {
      ReaderConfig config = this.readerConfig;
      return config != null ? Integer.valueOf(config.getTheme()) : null;
   }

   @Override
   public LayoutInflater inflaterFor(Context context) {
      return SkinHelper.instance.getInflater(context);
   }

   @Override
   public int getColorWithAlpha(int theme, float alpha) {
      return ThemeColors.instance.getTextColorWithAlpha(theme, alpha);
   }

   @Override
   public boolean isNightMode() {
      ReaderConfig config = this.readerConfig;
      return config != null && config.getTheme() == 5;
   }

   @Override
   public int getAlertIconRes(boolean isComplete) {
      return isComplete ? R.drawable.icon_bookend_complete_skwhite : R.drawable.icon_bookend_ongoing_skwhite;
   }

   @Override
   public boolean isContinueReading() {
      return true;
   }

   @Override
   public boolean isCenteredLayout() {
      return false;
   }

   @Override
   public boolean isCompactLayout() {
      ReaderConfig config = this.readerConfig;
      return config != null && config.pageTurnMode == 4 || config != null && config.pageTurnMode == 5;
   }

   @Override
   public View inflateItemView(Context context, int layoutRes, ViewGroup parent, boolean attachToRoot) {
      return SkinHelper.instance.inflateWithSkin(context, layoutRes, parent, attachToRoot);
   }

   @Override
   public void setIconResource(ImageView imageView, int iconRes) {
      SkinHelper.instance.applySkinImage(imageView, iconRes);
   }

   @Override
   public boolean isRewardRecommendEnabled() {
      Object result = SsConfigManager.getValue("recommend_coin_text_v315", new EndPageConfig(false, false, false, 7));
      return ((EndPageConfig)result).getBookEnd();
   }

   @Override
   public void bindBookEnd(BookKey bookModel, List<? extends BaseCellModel> recommendList, Book preBook) {
      try {
         super.bindBookEnd(bookModel, recommendList, preBook);
         // All three must hold: no earlier report, getShowData() true, and a recorded start time.
         // For example, with showStartTime still -1 nothing is sent and durationReported stays
         // false, so a later bind can still report.
         if (!this.durationReported && this.getShowData() && this.showStartTime != -1L) {
            this.durationReported = true;
            // Elapsed milliseconds are narrowed to int, which is exact up to Integer.MAX_VALUE ms,
            // about 24.8 days.
            int duration = (int)(System.currentTimeMillis() - this.showStartTime);
            JSONObject metric = new JSONObject();
            // putOpt declares the checked JSONException, which is why the body is wrapped and
            // rethrown through sneakyThrow.
            metric.putOpt("duration", duration);
            JSONObject category = new JSONObject();
            category.putOpt("type", "novel");
            category.putOpt("network_type", app.report2.ReportManager.getNetworkType());
            // The duration goes in the metric slot, the content type and network type go in the
            // category slot, and the extra argument is null.
            EventReporter.monitorEvent("book_end_show_duration", category, metric, (JSONObject)null);
         }
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   // rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast does nothing and the original throwable propagates
      // unchanged. The RuntimeException return type only lets callers write "throw
      // sneakyThrow(...)".
      throw (T) thrown;
   }
}
