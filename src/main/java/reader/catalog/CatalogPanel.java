/*
 * Drives the reader's chapter-list section of a bottom dialog and its header. attachToDialog
 * inflates the body, creates the list adapter, and wires row taps and the return button.
 * bindTopView fills the header with book details and hooks up the sort toggle and the scroll and
 * first-draw callbacks. setCatalog then hands over the chapters, writes the chapter-count line and
 * jumps to the saved chapter. listView and catalogAdapter exist only after attachToDialog, so list
 * work asked for earlier is skipped. The sort icon and label follow the list's scroll position
 * through refreshSortState, and chapter taps go to the listener given at construction.
 */
package reader.catalog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.event.Params;
import app.anim.CubicBezierInterpolator;
import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.catalog.foot.AbsVolumeCatalogAdapter;
import app.common.ui.LayoutLoader;
import app.common.ui.dialog.AnimationBottomDialog;
import app.image.ClickObservables;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.reader.bookdetail.BookDetailPageLineModel;
import app.reader.catalog.ChapterListAdapter;
import app.reader.catalog2.NightModeCatalogMenu;
import app.reader.chapter.CatalogHolder;
import app.reader.layout.ReaderViewUtils;
import app.reader.skin.SkinHelper;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.theme.color.ThemeColors;
import app.ui.screen.UiUtils;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.list.PinnedHeaderListView;
import com.fenrivel.baselib.widget.shape.ShapeButton;
import com.fenrivel.novel.common.adapter.CatalogFootCommonView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.ShowCreationStatusV2;

import ebooks.reader.mytopia.R;

import detail.catalog.CatalogDialog;
import detail.catalog.CatalogDialog.DialogSection;
import io.reactivex.Observable;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import reader.page.data.PageData;

public final class CatalogPanel extends DialogSection {
  /**
   * May be null; bindTopView binds the header from it only when it is set.
   */
  public ApiBookInfo bookInfo;
  public List<Catalog> catalogList;
  /**
   * Null until attachToDialog creates it; every list path checks for null, so taps, the return
   * button and setCatalog leave the list alone before then.
   */
  public NightModeCatalogMenu catalogAdapter;
  public ReaderClient client;
  /**
   * Wraps the inflated body; its layout becomes bodyView and its background takes the theme accent
   * colour, and setCatalog starts its load.
   */
  public LayoutLoader dialogContainer;
  public CatalogFootCommonView footView;
  public ShapeButton returnButton;
  public View rootView;
  public PinnedHeaderListView listView;
  /**
   * May be null, in which case chapter taps are dropped.
   */
  public final OnChapterClickListener listener;
  public ImageView sortIcon;
  public TextView sortText;
  /**
   * Taken from the client at construction; every theme colour and tinted icon in the panel is
   * chosen from its theme.
   */
  public final ReaderStyle readerConfig;
  public View titleHotspot;

  /**
   * context, bookId and client must be non-null or the Kotlin checks throw; bookInfo and listener
   * may be null.
   */
  public CatalogPanel(Context context, String bookId, ApiBookInfo bookInfo, int sceneType,
      ReaderClient client, OnChapterClickListener listener) {
    super(context, bookId, sceneType);
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookId, "bookId");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(client, "client");
    this.bookInfo = bookInfo;
    this.client = client;
    this.listener = listener;
    // The client's reader config must also be non-null, and it is kept in a final field for all
    // later theme lookups.
    ReaderStyle config = client.readerConfig;
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(config, "client.readerConfig");
    this.readerConfig = config;
    new CubicBezierInterpolator(0.25d, 0.1d, 0.25d, 1.0d);
  }

  @Override
  public void bindTopView(View topView) {
    // Stored first because bindBookInfo and the sort views are all found through rootView; a null
    // topView leaves every header view null.
    this.rootView = topView;
    ApiBookInfo apiBookInfo = this.bookInfo;
    if (apiBookInfo != null) {
      bindBookInfo(apiBookInfo);
    }
    this.sortIcon = topView != null ? (ImageView) topView.findViewById(
        R.id.title_chapter_sort) : null;
    this.sortText = topView != null ? (TextView) topView.findViewById(
        R.id.tv_chapter_sort) : null;
    // Sets the initial icon and label from the list position; before attachToDialog there is no
    // list and both stay as inflated.
    refreshSortState();
    // One handler serves both the icon and the label, so a tap on either runs the same toggle.
    final UnderlineClickListener sortClickHandler = new UnderlineClickListener(this);
    PinnedHeaderListView pinnedHeaderListView = this.listView;
    if (pinnedHeaderListView != null) {
      pinnedHeaderListView.setFastScrollEnabled(true);
      // When scrolling stops the listener posts a refresh, keeping the sort label in step with
      // where the list comes to rest.
      pinnedHeaderListView.setOnScrollListener(new CatalogScrollListener(pinnedHeaderListView, this));
      // Posted so the pre-draw hook is installed from the list's message queue; the hook rechecks
      // the sort state once the adapter first has rows.
      pinnedHeaderListView.post(new CatalogPreDrawInstaller(pinnedHeaderListView, this));
    }
    // throttleFirst passes the first click in each 300 ms window and drops the rest, so a quick
    // double tap toggles once.
    ClickObservables.clicksOf(sortIcon).throttleFirst(300L,
        TimeUnit.MILLISECONDS).subscribe(new SortClickConsumer(sortClickHandler, this));
    ClickObservables.clicksOf(sortText).throttleFirst(300L,
        TimeUnit.MILLISECONDS).subscribe(new UnderlineClickConsumer(sortClickHandler, this));
  }

  @Override
  public void attachToDialog(CatalogDialog dialog) {
    // Kept so the header hotspot can dismiss the dialog after opening the book detail.
    this.owner = dialog;
    // The dialog container, when there is one, supplies layout params, but the body is not
    // attached to it here because attachToRoot is false.
    View bodyView = LayoutInflater.from(this.context).inflate(
        ebooks.reader.mytopia.bookreader.R.layout.layout_detail_catalog_reader,
        dialog != null ? dialog.getLayoutContainer() : null, false);
    this.listView = (PinnedHeaderListView) bodyView.findViewById(
        ebooks.reader.mytopia.bookreader.R.id.catalog_list);
    this.footView = (CatalogFootCommonView) bodyView.findViewById(
        ebooks.reader.mytopia.bookreader.R.id.catalog_foot_layout);
    this.returnButton = (ShapeButton) bodyView.findViewById(
        ebooks.reader.mytopia.bookreader.R.id.tv_catalog_return);
    LayoutLoader loader = new LayoutLoader(bodyView);
    this.dialogContainer = loader;
    if (loader != null) {
      ThemeColors themeColors = ThemeColors.instance;
      loader.layout.setBgColor(themeColors.getAccentColor(this.readerConfig.getTheme()));
    }
    LayoutLoader dialogLoader = this.dialogContainer;
    // bodyView is the loader's layout rather than the raw inflated view.
    this.bodyView = dialogLoader != null ? dialogLoader.layout : null;
    ListView listView = this.listView;
    if (listView != null) {
      listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          ListView listView = CatalogPanel.this.listView;
          // ListView positions count header rows, so subtracting them gives the adapter index.
          // With one header, position 5 maps to index 4, and a tap on a header gives a negative
          // value and is ignored.
          int headerCount = position - (listView != null ? listView.getHeaderViewsCount() : 0);
          if (headerCount >= 0) {
            AbsVolumeCatalogAdapter volumeAdapter = CatalogPanel.this.catalogAdapter;
            // Rows the adapter does not count as chapters are ignored.
            if (volumeAdapter != null && volumeAdapter.isChapterPosition(headerCount)) {
              ChapterListAdapter adapter = CatalogPanel.this.catalogAdapter;
              Catalog catalog = adapter != null ? adapter.getCatalog(headerCount) : null;
              OnChapterClickListener onChapterClickListener =
                  CatalogPanel.this.listener;
              if (onChapterClickListener != null) {
                String chapterId;
                // A missing catalog or chapter id is sent as an empty string, so the listener
                // never gets null.
                if (catalog == null || (chapterId = catalog.getChapterId()) == null) {
                  chapterId = "";
                }
                onChapterClickListener.onChapterClick(headerCount, chapterId);
              }
            }
          }
        }
      });
    }
    // Built around the foot view found above, so those lookups must come first.
    this.catalogAdapter = new NightModeCatalogMenu(this.footView, this.bookId,
        this.readerConfig);
    PinnedHeaderListView pinnedListView = this.listView;
    if (pinnedListView != null) {
      pinnedListView.setAdapter(this.catalogAdapter);
    }
    ShapeButton shapeButton = this.returnButton;
    if (shapeButton != null) {
      shapeButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view1) {
          CatalogPanel this_ = CatalogPanel.this;
          ChapterListAdapter adapter = this_.catalogAdapter;
          Objects.requireNonNull(this_);
          if (adapter != null) {
            ListView listView = this_.listView;
            if (listView != null) {
              // Centres the current chapter by placing the row's top at half the list height minus
              // half of 50 dp. For a 1000 px list at 3x density, 50 dp is 150 px and the offset is
              // 500 - 75 = 425 px.
              int position = adapter.indexOfChapter(this_.getCurrentChapterId());
              int headerCount = listView.getHeaderViewsCount() + position;
              // The scroll is skipped when the header-adjusted position is negative or the index
              // is not below the adapter count.
              if (headerCount >= 0 && position < adapter.getCount()) {
                listView.setSelectionFromTop(
                    headerCount, (listView.getHeight() / 2) - (UiUtils.dpToPx(BaseApplication.getAppContext(), 50.0f) / 2));
              }
            }
          }
          // The report runs whenever an adapter exists, even when the scroll was skipped.
          String currentChapterId = this_.getCurrentChapterId();
          ChapterListAdapter reportAdapter = this_.catalogAdapter;
          if (reportAdapter != null) {
            String reportBookId = this_.bookId;
            // order is the 1-based chapter index, so index 4 is reported as 5.
            int count = reportAdapter.indexOfChapter(currentChapterId) + 1;
            int genre = BookCategory.NOVEL.getValue();
            Params params = new Params();
            params.put("book_id", reportBookId);
            params.put("order", Integer.valueOf(count));
            params.put("genre", Integer.valueOf(genre));
            params.put("detail_type", (Object) null);
            ReportManager.reportEvent("click_catalogue_return", params);
          }
        }
      });
    }
  }

  /**
   * Prefers the chapter of the page on screen and falls back to the saved progress id. That
   * fallback is checked non-null, so the method returns a non-null id or throws.
   */
  public final String getCurrentChapterId() {
    String chapterId = null;
    PageData currentPage = this.client.pageManager.getCurrentPage();
    if (currentPage != null) {
      chapterId = currentPage.chapterId;
    }
    if (chapterId == null) {
      chapterId = ((CatalogHolder) ReaderViewUtils.getProgressTracker(this.client)).bookInfoState.dataId;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(chapterId, "client.getProgressProvider().getProgress().id");
    }
    return chapterId;
  }

  /**
   * Null input returns at once and leaves the header untouched. Every view is looked up through
   * rootView, so bindTopView must have stored it first.
   */
  public final void bindBookInfo(final ApiBookInfo bookInfo) {
    if (bookInfo == null) {
      return;
    }
    View view = this.rootView;
    TextView bookName = view != null ? (TextView) view.findViewById(
        R.id.title_book_name) : null;
    View view2 = this.rootView;
    TextView author = view2 != null ? (TextView) view2.findViewById(
        R.id.title_book_author) : null;
    View view3 = this.rootView;
    SimpleDraweeView cover = view3 != null ? (SimpleDraweeView) view3.findViewById(
        R.id.title_origin_book_cover) : null;
    View findViewById = this.rootView;
    this.titleHotspot = findViewById != null ? findViewById.findViewById(
        R.id.title_hotspot_area) : null;
    View hotspot = this.titleHotspot;
    if (hotspot != null) {
      // A hotspot tap opens the book detail page, tagged enter_from=reader when a page record
      // exists. It then reports click_reader and dismisses the owning dialog.
      hotspot.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          AppNavigator instance = AppNavigator.INSTANCE;
          Context context = CatalogPanel.this.context;
          String id = bookInfo.id;
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(id, "bookInfo.id");
          PageRecorder pageRecordFromObject = AppUtils.getPageRecordFromObject(CatalogPanel.this.context);
          if (pageRecordFromObject != null) {
            pageRecordFromObject.extraInfo.put("enter_from", "reader");
          }
          AppNavigator.openBookDetail$default(instance, context, id, pageRecordFromObject, null, 0, 0, false,
              BookCategory.NOVEL.getValue(), null, null,
              false, null, AppUtilsKt.singletonListOf(
                  bookInfo), null, null, null,
              null, null, 257912);
          String reportBookId = bookInfo.id;
          // is_new_detail_page is sent as 1 only when the reader's current page is a
          // BookDetailPageLineModel, and is left out otherwise.
          boolean is_new_detail_page =
              CatalogPanel.this.client.pageManager.getCurrentPage() instanceof BookDetailPageLineModel;
          kotlin.jvm.internal.Intrinsics.checkNotNullParameter("photo", "clickContent");
          Params params = new Params();
          params.put("book_id", reportBookId);
          params.put("clicked_content", "photo");
          params.put("genre", BookCategory.NOVEL.getValue());
          if (is_new_detail_page) {
            params.put("is_new_detail_page", 1);
          }
          ReportManager.reportEvent("click_reader", params);
          // owner is null if attachToDialog never ran, and then nothing is dismissed.
          AnimationBottomDialog dialog = CatalogPanel.this.owner;
          if (dialog != null) {
            dialog.dismiss();
          }
        }
      });
    }
    if (bookName != null) {
      ViewGroup.LayoutParams layoutParams = bookName.getLayoutParams();
      ConstraintLayout.LayoutParams constraintParams = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
      // The margin is applied only when the title sits in a ConstraintLayout; other parents keep
      // their margins.
      if (constraintParams != null) {
        constraintParams.setMarginEnd(AppUtils.dpToPx(this.context, 20.0f));
      }
    }
    View view7 = this.rootView;
    View arrow = view7 != null ? view7.findViewById(R.id.title_right_arrow) : null;
    if (arrow != null) {
      // The arrow also gives up its space.
      arrow.setVisibility(View.GONE);
    }
    if (author != null) {
      ThemeColors themeColors = ThemeColors.instance;
      // Author text uses the theme text colour at 40% alpha, so it reads lighter than the book
      // name.
      int textColor = themeColors.getTextColorWithAlpha(this.readerConfig.getTheme(), 0.4f);
      author.setTextColor(textColor);
    }
    if (bookName != null) {
      bookName.setText(bookInfo.name);
    }
    if (author != null) {
      author.setText(bookInfo.author);
    }
    if (bookName != null) {
      ThemeColors themeColors2 = ThemeColors.instance;
      int textColor2 = themeColors2.getTextColor(this.readerConfig.getTheme());
      bookName.setTextColor(textColor2);
    }
    if (cover != null) {
      cover.setImageURI(bookInfo.thumbUrl);
    }
  }

  /**
   * catalist and bookProgress must be non-null; a null bookInfo only skips the chapter-count line.
   */
  public final void setCatalog(List<Catalog> catalist, ApiBookInfo bookInfo, BookProgress bookProgress) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(catalist, "catalist");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookProgress, "bookProgress");
    this.catalogList = catalist;
    LayoutLoader loader = this.dialogContainer;
    if (loader != null) {
      loader.setSourceAndLoad(Observable.just(Integer.valueOf(1)));
    }
    NightModeCatalogMenu nightModeCatalogMenu = this.catalogAdapter;
    if (nightModeCatalogMenu != null) {
      // Headers are pinned only when the adapter's callback reports true.
      AbsVolumeCatalogAdapter.HasVolumeCallback hasVolumeCallback = new AbsVolumeCatalogAdapter.HasVolumeCallback() {
        @Override
        public void onHasVolumeResult(boolean result) {
          PinnedHeaderListView listView = CatalogPanel.this.listView;
          if (listView != null) {
            listView.setPinHeaders(result);
          }
        }
      };
      // Set before bindCatalog, so the binding already sees this call's progress.
      nightModeCatalogMenu.currentChapter = bookProgress;
      nightModeCatalogMenu.bindCatalog(catalist, bookInfo, hasVolumeCallback);
      CatalogFootCommonView catalogFootCommonView = nightModeCatalogMenu.footView2;
      if (catalogFootCommonView != null) {
        // The foot view is re-themed after each bind, if the adapter has one.
        catalogFootCommonView.refreshTheme();
      }
    }
    if (bookInfo != null) {
      int size = catalist.size();
      View view = this.rootView;
      TextView textView = view != null ? (TextView) view.findViewById(
          R.id.title_total_chapters) : null;
      // A book counts as completed when isStatusZero is true for its creation status.
      boolean completed = AppUtilsKt.isStatusZero(bookInfo.creationStatus);
      ShowCreationStatusV2 showCreationStatus = AppUtils.getShowCreationStatus(bookInfo);
      String frequencyScene = showCreationStatus != null ? showCreationStatus.frequencyOtherScene : null;
      String sceneText;
      // Uses the frequency scene only for an ongoing book with non-empty frequency text; otherwise
      // it uses the plain other scene, which may be null.
      if (!(frequencyScene == null || frequencyScene.length() == 0) && !completed) {
        sceneText = showCreationStatus != null ? showCreationStatus.frequencyOtherScene : null;
      } else {
        sceneText = showCreationStatus != null ? showCreationStatus.otherScene : null;
      }
      // The default line is the completed or ongoing description with the chapter count filled in.
      int descRes = completed ? R.string.read_catelogue_desc_completed :
          R.string.read_catelogue_desc_ongoing;
      CharSequence text = context.getResources().getString(descRes, Integer.valueOf(size));
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "context.resources.getStr…    chapterSize\n        )");
      // A non-empty scene replaces the default line. When frequency text exists the count comes
      // first, so 120 chapters give table_chapter(120) + " | " + scene. Otherwise the scene comes
      // first, followed by common_book_chapter_num with the count passed as the string "120". The
      // frequency text is tested again here, so a completed book that has frequency text still
      // gets the count-first form.
      if (!(sceneText == null || sceneText.length() == 0)) {
        String currentFrequencyScene = showCreationStatus != null ? showCreationStatus.frequencyOtherScene : null;
        if (!(currentFrequencyScene == null || currentFrequencyScene.length() == 0)) {
          StringBuilder sb = new StringBuilder(context.getResources().getString(R.string.table_chapter, Integer.valueOf(size)));
          sb.append(" | ");
          sb.append(sceneText);
          text = sb.toString();
        } else {
          text = new StringBuilder(sceneText).append(" | ").append(
              context.getResources().getString(R.string.common_book_chapter_num,
              String.valueOf(size))).toString();
        }
      }
      if (textView != null) {
        textView.setText(text);
      }
    }
    // Jumps only when the progress names a book and a non-negative chapter. The index goes to
    // setSelection as is, with no header count added.
    boolean hasBook = !TextUtils.isEmpty(bookProgress.bookId);
    if (hasBook) {
      int chapterIndex = bookProgress.chapterIndex;
      if (chapterIndex >= 0) {
        ListView listView = this.listView;
        if (listView != null) {
          listView.setSelection(chapterIndex);
        }
      }
    }
  }

  /**
   * With every row already visible the label shows descending. Otherwise it shows ascending only
   * when the list sits at its bottom, and with no list nothing changes.
   */
  public final void refreshSortState() {
    PinnedHeaderListView pinnedHeaderListView = this.listView;
    if (pinnedHeaderListView != null) {
      if (AppUtils.isAllItemsVisible(pinnedHeaderListView)) {
        setSortAscending(false);
        return;
      }
      setSortAscending(AppUtils.isListAtBottom(pinnedHeaderListView));
    }
  }

  /**
   * true shows the up icon and ascend text, false the down icon and descend text; the icon is
   * tinted and the text coloured for the current theme.
   */
  public final void setSortAscending(boolean ascending) {
    ImageView imageView = this.sortIcon;
    if (imageView != null) {
      SkinHelper skinHelper = SkinHelper.instance;
      Drawable tinted = skinHelper.getTintedDrawable(
          ascending ? R.drawable.icon24_sortby_up_light :
              R.drawable.icon24_sortby_down_light, this.readerConfig.getTheme());
      imageView.setImageDrawable(tinted);
    }
    TextView textView = this.sortText;
    if (textView != null) {
      ThemeColors themeColors = ThemeColors.instance;
      int textColor = themeColors.getTextColor(this.readerConfig.getTheme());
      textView.setTextColor(textColor);
      int stringRes = R.string.catalogue_order_ascend;
      if (!ascending) {
        stringRes = R.string.catalogue_order_descend;
      }
      textView.setText(stringRes);
    }
  }

  /**
   * chapterIndex is the adapter index with header rows removed, and chapterId is empty when the
   * row has no id.
   */
  public interface OnChapterClickListener {
    void onChapterClick(int chapterIndex, String chapterId);
  }
}
