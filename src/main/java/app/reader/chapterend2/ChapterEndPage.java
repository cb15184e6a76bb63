/*
 * Builds a reader page that shows book recommendations after the chapter given by chapterId. The
 * constructor picks one of three recommendation layouts from remote config and binds it to the
 * book, the chapter index and the cell data. createView hands that same layout to the page,
 * drawContent places it, and getHeight measures and caches it. onEnter and onExit switch the
 * layout's active state, report one show_module event per page instance and record whether the
 * user clicked. onAttach and onDetach add and remove the page as a ReadProgressController
 * listener.
 */
package app.reader.chapterend2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;

import app.reader.chapter.ReaderConfig;
import app.config.model.AdFrequencyConfig;
import app.config.model.MultiListScrollConfig;
import app.settings.ssconfig.SsConfigManager;
import app.book.model.BookCategory;
import app.talvetix.cell.BookListCell;
import app.player.callback.AppUtils;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.ReaderPageView;
import app.reader.progress.ReadProgressController;
import app.reader.progress.ReadProgressListener;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import analytics.event.Params;
import reader.ReaderClient;
import alvenix.page.model.TaskInfo2;
import prepare.ChapterNavigator;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.bookreader.chapterend.BaseChapterEndRecommendLayout;
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayout;
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV370;
import com.fenrivel.novel.feature.bookreader.chapterend.ChapterEndRecommendLayoutV395;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterEndPage extends ReaderPageView<BaseChapterEndRecommendLayout>
    implements ReadProgressListener {

  public final String chapterId;

  /**
   * Created once in the constructor and returned unchanged by every createView call.
   */
  public BaseChapterEndRecommendLayout layout;

  public static final ChapterEndPage EMPTY = null;

  public static final int DEFAULT_HEIGHT = AppUtils.dpToPx(BaseApplication.getAppContext(), 250.0F);

  /**
   * Measured height, which stays 0 until a measurement gives a positive value.
   */
  public float cachedHeight;

  /**
   * Theme seen at the last drawContent. It starts at 0, so the first draw calls clear unless the
   * theme value is 0.
   */
  public int lastTheme;

  /**
   * Limits show_module to one report for this page instance, however often the page is entered.
   */
  public boolean hasReported;

  public ChapterEndPage(ReaderContext readerContext, String chapterId, BookListCell data) {
    super(readerContext);
    Intrinsics.checkNotNullParameter(readerContext, "readerContext");
    Intrinsics.checkNotNullParameter(chapterId, "chapterId");
    Intrinsics.checkNotNullParameter(data, "data");
    this.chapterId = chapterId;

    // With canScroll true the V395 layout is used. Otherwise useOriginalLayout chooses V370 when
    // false and the original layout when true. The style is passed only when bookInfo's style is a
    // ReaderConfig, and null otherwise.
    MultiListScrollConfig canScroll = SsConfigManager.getValue(
        "chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
    Intrinsics.checkNotNullExpressionValue(canScroll, "getABValue(CONFIG_KEY, getDefault())");
    if (canScroll.getCanScroll()) {
      this.layout = new ChapterEndRecommendLayoutV395(readerContext, null, 0,
          readerContext.bookInfo != null && readerContext.bookInfo.style instanceof ReaderConfig
              ? (ReaderConfig) readerContext.bookInfo.style : null, 6);
    } else {
      MultiListScrollConfig canScroll2 = SsConfigManager.getValue(
          "chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
      Intrinsics.checkNotNullExpressionValue(canScroll2, "getABValue(CONFIG_KEY, getDefault())");
      if (!canScroll2.getUseOriginalLayout()) {
        this.layout = new ChapterEndRecommendLayoutV370(readerContext, null, 0,
            readerContext.bookInfo != null && readerContext.bookInfo.style instanceof ReaderConfig
                ? (ReaderConfig) readerContext.bookInfo.style : null, 6);
      } else {
        this.layout = new ChapterEndRecommendLayout(readerContext, null, 0,
            readerContext.bookInfo != null && readerContext.bookInfo.style instanceof ReaderConfig
                ? (ReaderConfig) readerContext.bookInfo.style : null, 6);
      }
    }
    BaseChapterEndRecommendLayout baseChapterEndRecommendLayout = this.layout;
    String str = readerContext.bookId;
    ReaderClient readerClient = readerContext.bookInfo;
    ChapterNavigator chapterNavigator;
    // The chapter index comes from the book's chapter navigator, or is -1 when bookInfo or its
    // navigator is missing.
    baseChapterEndRecommendLayout.bind(str, chapterId,
        readerClient != null && (chapterNavigator = readerClient.chapterNavigator) != null
            ? chapterNavigator.indexOfChapter(chapterId)
            : -1, data);
  }

  @Override
  public BaseChapterEndRecommendLayout createView() {
    return layout;
  }

  @Override
  public void drawContent(FrameLayout layout, Canvas canvas,
      Paint paint) {
    // Each draw re-adds the content view at the page bounds. A theme change since the previous
    // draw clears the layout once.
    ReaderViewUtils.addViewWithTopMargin(layout, getContentView(), getBounds2(),
        false);
    if (lastTheme != client.style.getTheme()) {
      lastTheme = client.style.getTheme();
      this.layout.clear();
    }
  }

  @Override
  public float getHeight() {
    float f = cachedHeight;
    // A positive cache is returned directly. A zero result is not kept as final, so a page
    // measured before layout tries again on the next call.
    if (f > 0) {
      return f;
    }
    FrameLayout layout = getContentView();
    if (layout == null) {
      return 0f;
    }
    // The view is measured only when it has no height yet. For example, measuredHeight 0 leads to
    // measureViewToScreen, and the new value, say 600, is then cached.
    if (layout.getMeasuredHeight() <= 0) {
      ReaderViewUtils.measureViewToScreen(layout);
    }
    return (cachedHeight =
        layout.getMeasuredHeight());
  }

  @Override
  public void onAttach() {
    ReadProgressController controller;
    // pageModel may be null, and then the page never listens for progress.
    if ((controller = readerContext.pageModel) != null) {
      controller.addListener(this);
    }
  }

  @Override
  public void onDetach() {
    ReadProgressController controller;
    if ((controller = readerContext.pageModel) != null) {
      controller.removeListener(this);
    }
  }

  @Override
  public void onEnter() {
    super.onEnter();
    layout.setActive(true);
    if (hasReported) {
      return;
    }
    PageRecorder recorder = readerContext.logger;
    // tab is null without a logger and "" when the logger has no tab_name extra. order is null
    // when the chapter index can't be looked up.
    String tab = recorder != null ? recorder.getExtraAs("tab_name", "") : null;
    String bookId = readerContext.bookId;
    String groupId = chapterId;
    Integer category = BookCategory.NOVEL.getValue();
    ReaderClient readerClient;
    ChapterNavigator navigator;
    Integer index = (readerClient = readerContext.bookInfo) != null &&
        (navigator = readerClient.chapterNavigator) != null
            ? Integer.valueOf(navigator.indexOfChapter(chapterId)) : null;
    Intrinsics.checkNotNullParameter(bookId, "bookId");
    Params params = new Params();
    params.put("tab_name", tab);
    params.put("module_name", "chapter_end");
    params.put("from_book_id", bookId);
    params.put("from_group_id", groupId);
    params.put("order", index);
    params.put("from_genre", category);
    ReportManager.reportEvent("show_module", params);
    // Set after reporting, so a later onEnter only reactivates the layout.
    hasReported = true;
  }

  @Override
  public void onExit() {
    super.onExit();
    layout.setActive(false);
    ChapterEndHelper.Companion helper = ChapterEndHelper.Companion;
    String id = chapterId;
    // layout.clicked is saved against this chapter. With chapter_end_v395 enabled it goes to the
    // no-click data, and nothing is recorded if that data is null. Otherwise it goes to the
    // recommend config.
    boolean clicked = layout.clicked;
    Intrinsics.checkNotNullParameter(id, "chapterId");
    AdFrequencyConfig config = SsConfigManager.getValue("chapter_end_v395",
        new AdFrequencyConfig(0, 0, false, 0, 0, 0, 0, 127));
    Intrinsics.checkNotNullExpressionValue(config, "getABValue(CONFIG_KEY, getDefault())");
    if (config.getEnabled()) {
      ChapterEndNoClickData noClickData = ChapterEndHelper.getNoClickData();
      if (noClickData != null) {
        noClickData.updateNoClickTime(id, clicked);
      }
    } else {
      ChapterEndHelper.getRecommendConfig().updateNoClickTime(id, clicked);
    }
  }

  @Override
  public void onProgressChanged(TaskInfo2 taskInfo2, Long l) {

  }
}
