/*
 * Shows a three-column grid of recommended novels at the end of a chapter, with a title, an
 * optional subtitle and a change button that steps through the recommendation list three books at
 * a time. bind() stores the book, chapter and position, builds a fresh adapter, picks the first
 * batch with pickRecommendBooks, then prefetches the next batch's covers with preloadCovers. Both
 * methods use rotateIndex, so the pick must run before the preload. Each change click repeats that
 * pair and increases changeCount, which the inner adapter writes into every row's report data.
 * When the remote config enables it for chapter ends, the subtitle shows coin text, and the last
 * coin values are kept so clear() can redraw it.
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.ui.util.AppUtils;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.novel.base.util.LogUtils;
import app.image.ScreenUtils;
import app.reader.core.ReaderContext;
import app.reader.progress.ReadProgressController;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.navigation.AppNavigator;
import alvenix.page.model.TaskInfo2;
import app.reader.chapterend2.ExposurePreDrawListener;
import app.reader.chapterend2.ReceiverAttachListener;
import app.reader.chapter.ReaderConfig;
import app.reader.skin.SkinHelper;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.EndPageConfig;
import app.theme.color.ThemeColors;

import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;

import ebooks.reader.mytopia.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class ChapterEndRecommendLayout extends BaseChapterEndRecommendLayout {
   public View rootView;
   public final TextView titleView;
   public final RecyclerView recyclerView;
   public final View titleLayout;
   public final TextView subtitleView;
   public final TextView moreView;
   public String bookId;
   public String chapterId;
   public int position;
   /**
    * Counts change clicks since this layout was built. bind() does not reset it, and every row
    * reports it as show_rank.
    */
   public int changeCount;
   /**
    * Index in the book list of the next book to pick. It survives rebinds, so a new bind carries
    * on the rotation from where the last batch stopped.
    */
   public int rotateIndex;
   public ChapterEndRecommendLayout.ChapterEndRecommendAdapter adapter;
   /**
    * Null until getTabName() first runs; after that it holds the tab name or an empty string.
    */
   public String tabNameCache;
   public final NormalChangeItemAnimator itemAnimator;
   public final ChapterEndRecommendLayout$receiver$1 receiver;
   /**
    * lastCoinInfo and lastCoinTime are the last values accepted by updateSubtitle, kept so clear()
    * can redraw the subtitle.
    */
   public TaskInfo2 lastCoinInfo;
   public Long lastCoinTime;

   /**
    * Static accessor that lets the inner adapter and its click handlers read the private, cached
    * tab name.
    */
   public static final String getLayoutTabName(ChapterEndRecommendLayout layout) {
      return layout.getTabName();
   }

   private final RecyclerView.ItemDecoration getGridItemDecoration() {
      // Builds the spacing decoration for a three-column grid; each dp value is converted to
      // pixels for the current context.
      return new FixedPaddingGridItemDecoration(
         3,
         AppUtils.dpToPx(this.getContext(), 24.0F),
         ScreenUtils.getScreenWidth(this.getContext()),
         AppUtils.dpToPx(this.getContext(), 90.0F),
         AppUtils.dpToPx(this.getContext(), 24.0F),
         AppUtils.dpToPx(this.getContext(), 7.0F),
         0,
         64
      );
   }

   private final String getTabName() {
      // The page extras are read only on the first call. If tab_name is missing or is not a
      // String, the cache becomes an empty string, so the lookup is still not repeated.
      if (this.tabNameCache == null) {
         Map<String, Serializable> pageExtras = AppUtils.getPageExtras(this.getContext());
         Intrinsics.checkNotNullExpressionValue(pageExtras, "getExtra(context)");
         this.tabNameCache = "";
         Serializable tabName = pageExtras.get("tab_name");
         if (tabName instanceof String) {
            this.tabNameCache = (String) tabName;
         }
      }

      String cached = this.tabNameCache;
      return cached != null ? cached : "";
   }

   private final int getTheme() {
      ReaderConfig readerConfig = this.getReaderConfig();
      // Falls back to theme 1 when there is no reader config; clear() uses the same fallback.
      return readerConfig != null ? readerConfig.getTheme() : 1;
   }

   @SuppressLint({"CheckResult"})
   @Override
   public void bind(String bookId, String chapterId, int position, BookListCell recommendData) {
      Intrinsics.checkNotNullParameter(bookId, "bookId");
      Intrinsics.checkNotNullParameter(chapterId, "chapterId");
      Intrinsics.checkNotNullParameter(recommendData, "recommendData");
      this.bookId = bookId;
      this.chapterId = chapterId;
      this.position = position;
      // A new adapter is built on each bind, so rows from the previous chapter are dropped.
      // rotateIndex is not reset, so this batch continues the rotation.
      this.adapter = new ChapterEndRecommendLayout.ChapterEndRecommendAdapter(R.layout.item_reader_bookend_recommend);
      List<ItemDataModel> books = this.pickRecommendBooks(recommendData);
      ChapterEndRecommendLayout.ChapterEndRecommendAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         ReaderRecommendAdapter.setData$default(currentAdapter, books, recommendData, false, 4, null);
      }

      // This must follow the pick: preloadCovers starts at rotateIndex, which pickRecommendBooks
      // has just moved to the first book of the next batch.
      this.preloadCovers(recommendData);
      this.recyclerView.setAdapter(this.adapter);
      this.recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
      // The decoration is added only when none exists, so repeated binds do not stack extra
      // spacing on the same RecyclerView.
      if (this.recyclerView.getItemDecorationCount() == 0) {
         this.recyclerView.addItemDecoration(this.getGridItemDecoration());
      }
      String cellName = recommendData.getCellName();
      // Uses cellName unless it is null or blank; otherwise falls back to the English cell name.
      String title = cellName != null && !StringsKt.isBlank(cellName) ? cellName : recommendData.getCellEngName();
      this.titleView.setText(title);

      EndPageConfig config = SsConfigManager.getValue("recommend_coin_text_v315", new EndPageConfig(false, false, false, 7));
      Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
      // With the chapter-end coin flag on, the subtitle shows coin progress read from the reader's
      // page model. With the flag off, the data's own subtitle is shown instead.
      if (config.getChapterEnd()) {
         EndPageConfig currentConfig = SsConfigManager.getValue("recommend_coin_text_v315", new EndPageConfig(false, false, false, 7));
         Intrinsics.checkNotNullExpressionValue(currentConfig, "getABValue(CONFIG_KEY, getDefault())");
         if (currentConfig.getChapterEnd()) {
            ReadProgressController controller = this.getReaderContext().pageModel;
            // A missing page model gives null coin info and a null time; updateSubtitle hides the
            // subtitle if the text built from them is empty.
            TaskInfo2 coinInfo = controller != null ? controller.getProgress() : null;
            ReadProgressController timeController = this.getReaderContext().pageModel;
            this.updateSubtitle(coinInfo, timeController != null ? Long.valueOf(timeController.getUpdateTime()) : null);
         }
      } else {
         CharSequence subTitle = recommendData.getSubTitle();
         // A null or empty subtitle leaves the view's visibility as it was.
         if (subTitle != null && subTitle.length() != 0) {
            this.subtitleView.setVisibility(View.VISIBLE);
            this.subtitleView.setText(subTitle);
         }
      }

      View showMoreLayout = this.rootView.findViewById(R.id.layout_show_more);
      View changeLayout = this.rootView.findViewById(R.id.layout_change);
      // The see-all entry is hidden and the change button is shown.
      if (showMoreLayout != null) {
         showMoreLayout.setVisibility(View.GONE);
      }

      if (changeLayout != null) {
         changeLayout.setVisibility(View.VISIBLE);
      }

      showMoreLayout.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clickedView) {
            ChapterEndRecommendLayout layout = ChapterEndRecommendLayout.this;
            PageRecorder recorder = AppUtils.getPageRecordFromObject(layout.getContext());
            PageRecorder filteredRecorder = layout.filterPageParams(recorder == null ? new PageRecorder() : recorder);
            AppNavigator navigator = AppNavigator.INSTANCE;
            Context context = ChapterEndRecommendLayout.this.getContext();
            ReaderConfig readerConfig = ChapterEndRecommendLayout.this.getReaderConfig();
            Integer theme = readerConfig != null ? Integer.valueOf(readerConfig.getTheme()) : null;
            // The source book, chapter and position go into the recorder that is handed to the
            // opened page.
            filteredRecorder.extraInfo.put("from_book_id", bookId);
            filteredRecorder.extraInfo.put("from_group_id", chapterId);
            filteredRecorder.extraInfo.put("order", Integer.valueOf(position));
            navigator.openChapterEndRecommend(context, bookId, theme, filteredRecorder);
            String tabName = ChapterEndRecommendLayout.getLayoutTabName(ChapterEndRecommendLayout.this);
            // The click_module event records see_all as the destination, with the novel category
            // as from_genre.
            Integer fromGenre = BookCategory.NOVEL.getValue();
            Intrinsics.checkNotNullParameter(bookId, "bookId");
            Intrinsics.checkNotNullParameter("see_all", "clickTo");
            Params clickModuleParams = new Params();
            clickModuleParams.put("tab_name", tabName);
            clickModuleParams.put("module_name", "chapter_end");
            clickModuleParams.put("from_book_id", bookId);
            clickModuleParams.put("from_group_id", chapterId);
            clickModuleParams.put("order", position);
            clickModuleParams.put("click_to", "see_all");
            clickModuleParams.put("from_genre", fromGenre);
            ReportManager.reportEvent("click_module", clickModuleParams);
            ChapterEndRecommendLayout.this.setClicked(true);
         }
      });
      final ImageView changeIcon = (ImageView) this.rootView.findViewById(R.id.iv_change);
      Intrinsics.checkNotNullExpressionValue(changeLayout, "layoutChange");
      AppUtils.bindPressFeedback$default(changeLayout, new Function0<Unit>() {
         @Override
         public Unit invoke() {
            ChapterEndRecommendLayout layout = ChapterEndRecommendLayout.this;
            // changeCount goes up before the report and before the rows rebind, so the rows
            // rebound by this click report the new show_rank.
            layout.changeCount++;
            String fromBookId = layout.bookId;
            String fromGroupId = layout.chapterId;
            int order = layout.position;
            Intrinsics.checkNotNullParameter("chapter_end", "moduleName");
            Params clickChangeBookParams = new Params();
            clickChangeBookParams.put("module_name", "chapter_end");
            clickChangeBookParams.put("from_book_id", fromBookId);
            clickChangeBookParams.put("from_group_id", fromGroupId);
            clickChangeBookParams.put("order", order);
            ReportManager.reportEvent("click_change_book", clickChangeBookParams);
            // Resetting to 0 before animating to 360 makes every click spin the icon a full turn.
            // Without the reset, the rotation would already sit at 360 after the first click and
            // the icon would not move.
            changeIcon.setRotation(0.0F);
            changeIcon.animate().setDuration(300L).rotation(360.0F);
            ReaderRecommendAdapter recommendAdapter = layout.adapter;
            if (recommendAdapter != null) {
               // pickRecommendBooks moves rotateIndex on by three, so each click shows the next
               // three books, wrapping at the end of the list.
               recommendAdapter.setData(layout.pickRecommendBooks(recommendData), recommendData, false);
            }

            // The change animator is set here, while the bookshelf receiver clears it, so only
            // rows rebound by a change click animate.
            layout.recyclerView.setItemAnimator(layout.itemAnimator);
            RecyclerView.Adapter changedAdapter = layout.adapter;
            if (changedAdapter != null) {
               // Rows 0 to 2 are refreshed with no payload, which means a full bind of the three
               // books in the batch.
               changedAdapter.notifyItemRangeChanged(0, 3);
            }

            // Prefetches covers for the batch after the one now shown.
            layout.preloadCovers(recommendData);
            return Unit.INSTANCE;
         }
      }, 0, 0.0F, 0, null, null, 60);
      // The module-shown event is sent only while the layout is active.
      if (this.active) {
         int genre = BookCategory.NOVEL.getValue();
         Intrinsics.checkNotNullParameter(bookId, "bookId");
         Intrinsics.checkNotNullParameter("common", "recommendReason");
         Params showRecommendModuleParams = new Params();
         showRecommendModuleParams.put("book_id", bookId);
         showRecommendModuleParams.put("recommend_reason", "common");
         showRecommendModuleParams.put("genre", genre);
         ReportManager.reportEvent("show_recommend_module", showRecommendModuleParams);
      }

   }

   @Override
   public void clear() {
      // Rebinds all rows, applies the theme text colour again to the title and the more label, and
      // redraws the subtitle from the last stored coin values.
      RecyclerView.Adapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.notifyDataSetChanged();
      }

      ThemeColors themeColors = ThemeColors.instance;
      ReaderConfig readerConfig = this.getReaderConfig();
      int textColor = themeColors.getTextColor(readerConfig != null ? readerConfig.getTheme() : 1);
      TextView title = this.titleView;
      if (title != null) {
         title.setTextColor(textColor);
      }

      TextView more = this.moreView;
      if (more != null) {
         more.setTextColor(textColor);
      }

      // If the coin flag is off, updateSubtitle returns at once and the subtitle is left alone.
      this.updateSubtitle(this.lastCoinInfo, this.lastCoinTime);
   }

   public final PageRecorder filterPageParams(PageRecorder pageRecorder) {
      Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
      // Passes a fixed set of ten keys to pick. The result must be non-null, or the check below
      // throws.
      PageRecorder filtered = pageRecorder.pick("category_book_status", "from_book_id", "from_group_id", "order", "show_rank", "category_dimension", "detail_category_name", "detail_category_rank", "source", "label_hot");
      Intrinsics.checkNotNullExpressionValue(filtered, "pageRecorder.getFilterPa\u2026eporter.KEY_HOT\n        )");
      return filtered;
   }

   // Takes the next three books, wrapping around the list.
   public final List<ItemDataModel> pickRecommendBooks(BookListCell recommendData) {
      List<ItemDataModel> bookList = recommendData.getBookList();
      // A list that is null or has fewer than three books gives an empty list rather than a
      // partial batch.
      if (bookList != null && !bookList.isEmpty() && bookList.size() >= 3) {
         int size = bookList.size();
         List<ItemDataModel> picked = new ArrayList<>();

         while (picked.size() < 3) {
            // Example: with 5 books and rotateIndex 4, this picks 4, 0 and 1 and leaves
            // rotateIndex at 2.
            picked.add(bookList.get(this.rotateIndex));
            if (++this.rotateIndex >= size) {
               this.rotateIndex = 0;
            }
         }

         return picked;
      }

      return (List) EmptyList.INSTANCE;
   }

   // Prefetches the covers of the batch shown on the next change.
   public final void preloadCovers(BookListCell recommendData) {
      List<ItemDataModel> bookList = recommendData.getBookList();
      List<String> picList;
      // Preloads indices rotateIndex up to rotateIndex+2, wrapping around the list. Example:
      // 10 books, rotateIndex 3 after a pick, so covers 3, 4, 5 are fetched.
      // With rotateIndex 8, covers 8, 9, 0 are fetched.
      if (bookList != null && !bookList.isEmpty() && bookList.size() >= 3) {
         int size = bookList.size();
         ArrayList<String> covers = new ArrayList<>();
         picList = covers;
         int preloadStartIndex = this.rotateIndex;
         // A rotateIndex past the end of the list, which can happen when the list is shorter than
         // it was at the last pick, means no preload, only a log line.
         if (preloadStartIndex >= size) {
            LogUtils.infoLogAlt("ChapterEndRecommend", "[getPreloadPicList]preloadStartIndex = " + preloadStartIndex + ",size = " + size + ",no need to preload");
            picList = (List) EmptyList.INSTANCE;
         } else {
            int preloadEndIndex = preloadStartIndex + 3;

            for (int i = preloadStartIndex; i < preloadEndIndex; ++i) {
               covers.add(bookList.get(i % size).thumbUrl);
            }

            LogUtils.infoLogAlt("ChapterEndRecommend", "[getPreloadPicList]preloadStartIndex = " + preloadStartIndex + ",preloadEndIndex = " + preloadEndIndex + ",size = " + size);
         }
      } else {
         picList = (List) EmptyList.INSTANCE;
      }

      // Each cover URL is prefetched into Fresco's bitmap cache with no caller context; an empty
      // list prefetches nothing.
      for (String url : picList) {
         com.facebook.imagepipeline.request.ImageRequest request = com.facebook.imagepipeline.request.ImageRequest.fromUri(url);
         com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline().prefetchToBitmapCache(request, null);
      }

   }

   public void updateSubtitle(TaskInfo2 coinInfo, Long coinTime) {
      EndPageConfig config = SsConfigManager.getValue("recommend_coin_text_v315", new EndPageConfig(false, false, false, 7));
      Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
      // With the flag off, the method returns before storing anything, so lastCoinInfo and
      // lastCoinTime keep their older values.
      if (!config.getChapterEnd()) {
         return;
      }

      int theme = this.getTheme();
      ThemeColors themeColors = ThemeColors.instance;
      int alphaColor = themeColors.getTextColorWithAlpha(theme, 0.6F);
      // Theme 5 uses alpha 0.8 and all other themes 1.0; the adapter's isNightMode also treats
      // theme 5 as night mode.
      float alpha = this.getTheme() == 5 ? 0.8F : 1.0F;
      int textColor = themeColors.getTextColor(theme);
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      CharSequence coinText = AppUtilsKt.getCoinText(context, coinInfo, coinTime, alphaColor, textColor, alpha, "ChapterEndRecommendLayout");
      // Empty coin text hides the subtitle instead of leaving a blank line.
      if (coinText.length() > 0) {
         TextView subtitle = this.subtitleView;
         if (subtitle != null) {
            subtitle.setVisibility(View.VISIBLE);
         }

         subtitle = this.subtitleView;
         if (subtitle != null) {
            subtitle.setText(coinText);
         }
      } else {
         TextView subtitle = this.subtitleView;
         if (subtitle != null) {
            subtitle.setVisibility(View.GONE);
         }
      }

      // Stored after drawing, so clear() can redraw with the same values.
      this.lastCoinInfo = coinInfo;
      this.lastCoinTime = coinTime;
   }

   @Override
   public void setTitleMarginTop(int top) {
      ViewGroup.LayoutParams layoutParams = this.titleLayout.getLayoutParams();
      // Only margin-based layout params get the new top margin; other kinds are left unchanged.
      // The params object is changed in place, so the new margin takes effect on the next layout
      // pass.
      ViewGroup.MarginLayoutParams marginParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
      if (marginParams != null) {
         marginParams.topMargin = top;
      }

   }

   // Bit 4 of defaultsMask selects the default style, bit 8 the default config; attrs is never passed on.
   public ChapterEndRecommendLayout(ReaderContext readerContext, AttributeSet attrs, int defStyleAttr, ReaderConfig data, int defaultsMask) {
      super(readerContext, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? null : data);
      SkinHelper skinHelper = SkinHelper.instance;
      Context context = this.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "context");
      this.rootView = skinHelper.inflateWithSkin(context, R.layout.layout_recommend, this, true);
      this.titleView = (TextView) this.rootView.findViewById(R.id.textViewRecommend);
      this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerRecommend);
      this.titleLayout = this.rootView.findViewById(R.id.layout_title);
      this.subtitleView = (TextView) this.rootView.findViewById(R.id.tv_subtitle);
      this.moreView = (TextView) this.rootView.findViewById(R.id.tv_more);
      // position stays at -1 until bind sets it.
      this.position = -1;
      this.itemAnimator = new NormalChangeItemAnimator();
      // The receiver is built here and reaches the attach-state listener only through this layout.
      this.receiver = new ChapterEndRecommendLayout$receiver$1(this);
      this.addOnAttachStateChangeListener(new ReceiverAttachListener(this));
   }

   public final class ChapterEndRecommendAdapter extends ReaderRecommendAdapter {

      // The layout this adapter belongs to, for the exposure listeners.
      public final ChapterEndRecommendLayout layout = ChapterEndRecommendLayout.this;

      public ChapterEndRecommendAdapter(int layoutId) {
         super(layoutId);
      }

      @Override
      public int getBookType() {
         // Every row is reported as a novel.
         return BookCategory.NOVEL.getValue();
      }

      @Override
      public boolean isNightMode() {
         ReaderConfig readerConfig = ChapterEndRecommendLayout.this.getReaderConfig();
         // Theme 5 counts as night mode; with no reader config, the adapter reports day mode.
         return readerConfig != null && readerConfig.getTheme() == 5;
      }

      @Override
      public View createItemView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
         Intrinsics.checkNotNullParameter(context, "context");
         // Row views are inflated through the skin helper, just as the layout itself is.
         return SkinHelper.instance.inflateWithSkin(context, layoutId, parent, attachToRoot);
      }

      @Override
      public void onBindViewHolder(ReaderRecommendAdapter.ViewHolder holder, int position) {
         Intrinsics.checkNotNullParameter(holder, "holder");
         super.onBindViewHolder(holder, position);
         Map<String, Serializable> pageExtras = AppUtils.getPageExtras(ChapterEndRecommendLayout.this.getContext());
         Intrinsics.checkNotNullExpressionValue(pageExtras, "getExtra(context)");
         // The tab name is wrapped in a Ref that the click listener shares.
         Ref.ObjectRef<String> tabName = new Ref.ObjectRef<>();
         tabName.element = ChapterEndRecommendLayout.getLayoutTabName(ChapterEndRecommendLayout.this);
         ItemDataModel item = this.items.get(position);
         int genre = item.genre;
         // Each bind builds a fresh recorder holding the page extras plus the module's context.
         // rank is 1-based, so row 0 reports rank 1, and show_rank is the current changeCount.
         PageRecorder recorder = new PageRecorder();
         recorder.extraInfo.putAll(pageExtras);
         recorder.extraInfo.put("from_id", ChapterEndRecommendLayout.this.bookId);
         recorder.extraInfo.put("recommend_reason", "common");
         recorder.extraInfo.put("genre", Integer.valueOf(genre));
         recorder.extraInfo.put("from_book_id", ChapterEndRecommendLayout.this.bookId);
         recorder.extraInfo.put("from_group_id", ChapterEndRecommendLayout.this.chapterId);
         recorder.extraInfo.put("from_genre", Integer.valueOf(BookCategory.NOVEL.getValue()));
         recorder.extraInfo.put("order", Integer.valueOf(ChapterEndRecommendLayout.this.position));
         recorder.extraInfo.put("rank", String.valueOf(position + 1));
         recorder.extraInfo.put("show_rank", Integer.valueOf(ChapterEndRecommendLayout.this.changeCount));
         recorder.extraInfo.put("module_name", "chapter_end");
         View itemView = holder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
         // The click listener captures the bound item, this recorder and the row position.
         AppUtils.setClickWithFeedback(itemView, new ChapterEndRecommendLayout$ChapterEndRecommendAdapter$RecommendClickListener(ChapterEndRecommendLayout.this, item, recorder, this, genre, position, tabName), 1, 0.0F, 0, null, null, 60);
         String fromBookId = ChapterEndRecommendLayout.this.bookId;
         String exposureBookId = fromBookId == null ? "" : fromBookId;
         String tabNameValue = tabName.element;
         Intrinsics.checkNotNullExpressionValue(recorder, "recorder");
         // A recycled view may still carry the listener from an earlier bind. Removing it first
         // keeps one exposure listener per view, and none for an earlier item.
         Object previousListener = holder.itemView.getTag(R.id.item_on_preDraw_listener);
         if (previousListener instanceof ViewTreeObserver.OnPreDrawListener) {
            holder.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) previousListener);
         }
         // An exposure listener is added only while the item's flag is false. A flagged item gets
         // none, and any older listener has already been removed above.
         if (!item.flag) {
            ExposurePreDrawListener exposureListener = new ExposurePreDrawListener(item, holder, this, exposureBookId, genre, position, tabNameValue, recorder);
            holder.itemView.setTag(R.id.item_on_preDraw_listener, exposureListener);
            holder.itemView.getViewTreeObserver().addOnPreDrawListener(exposureListener);
         }

      }

      @Override
      public void onBindViewHolder(ReaderRecommendAdapter.ViewHolder holder, int position, List<Object> payloads) {
         Intrinsics.checkNotNullParameter(holder, "holder");
         Intrinsics.checkNotNullParameter(payloads, "payloads");
         // Only the first payload is examined. A TRUE payload, which the bookshelf receiver sends,
         // skips the full rebind; any other payload, or none at all, falls back to the full bind.
         Object payload = CollectionsKt.getOrNull(payloads, 0);
         if (Intrinsics.areEqual(payload instanceof Boolean ? (Boolean) payload : null, Boolean.TRUE)) {
            ItemDataModel item = this.items.get(position);
         } else {
            this.onBindViewHolder(holder, position);
         }

      }
   }
}
