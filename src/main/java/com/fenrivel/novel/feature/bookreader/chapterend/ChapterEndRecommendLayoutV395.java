/*
 * Shows a chapter-end module of recommended novels in a horizontal RecyclerView. bind() records
 * the source book, chapter and order, builds a new ChapterEndRecommendAdapter over the cell's book
 * list, and sets up the list, the title and the see-all click. The adapter binds each card with
 * shelf-icon state, trimmed recommend text, a detail-page click and an exposure listener, which
 * share one params object per card. The multiList flag of the "chapter_end_scroll_v395" config,
 * read in several places, switches the item layout, card and cover size, snapping and the book
 * list given to the detail page. ChapterEndReceiver and ShelfAddConsumer reach back into this
 * layout through recommendAdapter and outerLayout().
 */
package com.fenrivel.novel.feature.bookreader.chapterend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.book.model.ItemDataModel;
import app.talvetix.cell.BookListCell;
import app.common.util.CommonUtils;
import analytics.event.Params;
import app.image.ClickObservables;
import app.image.ScreenUtils;
import app.navigation.AppNavigator;
import app.reader.chapter.ReaderConfig;
import app.reader.chapterend2.ExposurePreDrawListenerV395;
import app.reader.chapterend2.ItemClickConsumerV395;
import app.reader.chapterend2.ReceiverAttachListenerV395;
import app.reader.core.ReaderContext;
import app.reader.report.ReaderMonitor;
import app.reader.skin.SkinHelper;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.AddShelfShowConfig;
import app.config.model.MultiListScrollConfig;
import app.share.util.ShareUtils;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.recycler.InnerScrollRecyclerView;
import com.fenrivel.novel.common.adapter.ReaderRecommendAdapter;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

/**
 * 章末推荐模块：横向书籍列表
 */
public class ChapterEndRecommendLayoutV395 extends BaseChapterEndRecommendLayout {
  
  // 是否显示书架标签
  public static final boolean isBookshelfTagEnabled;
  
  /**
   * Null until the first bind(), which replaces it with a new adapter each time. clear() and
   * ChapterEndReceiver check it for null.
   */
  public ChapterEndRecommendAdapter recommendAdapter;
  
  public String bookId;
  public String chapterId;
  
  public String tabName;
  
  public View rootView;
  public final TextView titleView;
  public final InnerScrollRecyclerView recyclerView;
  public final View titleLayout;
  
  /**
   * Holds order + 1 after bind(). Card clicks and exposure report this value as "order", while the
   * see-all click reports the raw order, so order 0 is reported as 1 and 0 respectively.
   */
  public int recommendOrder;
  
  public final int bookNameMaxWidth;
  
  public final ChapterEndItemDecoration itemDecoration;
  
  public final ChapterEndReceiver receiver;
  
  public int coverWidth;
  
  static {
    // Read once when the class is initialized, so every instance in the process shares the same
    // value of the "chapter_end_recommend_v370" setting.
    isBookshelfTagEnabled = SsConfigManager.getValue(
      "chapter_end_recommend_v370",
      new AddShelfShowConfig(false, false, 3)
    ).getAddShelfShow();
  }
  
  public ChapterEndRecommendLayoutV395(
    ReaderContext readerContext,
    AttributeSet attrs,
    int defStyleAttr,
    ReaderConfig readerConfig,
    int defaultsMask
  ) {
    // Bit 4 of defaultsMask replaces defStyleAttr with 0 and bit 8 replaces readerConfig with
    // null; a mask of 12 applies both. The attrs argument is never forwarded.
    super(readerContext, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr,
      (defaultsMask & 8) != 0 ? null : readerConfig);
    // The layout is inflated attached to this view, so the child lookups that follow search
    // rootView once inflation has finished.
    rootView = SkinHelper.instance.inflateWithSkin(
      getContext(), R.layout
      .layout_recommend_v395, this, true
    );
    titleView = rootView.findViewById(R.id.textViewRecommend);
    recyclerView = rootView.findViewById(R.id.recyclerRecommend);
    titleLayout = rootView.findViewById(R.id.layout_title);
    
    recommendOrder = -1;
    
    // Pixel width available for the recommend-info line. With 3 px per dp on a 1080 px screen this
    // is 1080 - 318 - 120 = 642, or 486 when the shelf tag takes another 156.
    bookNameMaxWidth = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(106f) -
      ScreenUtils.dp2px(40.0f) - (isBookshelfTagEnabled ? ScreenUtils.dp2px(52f) : 0);
    
    itemDecoration = new ChapterEndItemDecoration();
    
    receiver = new ChapterEndReceiver(this);
    
    MultiListScrollConfig config =
      SsConfigManager.getValue("chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
    // Card root width applied in ViewHolderV370. It is 80dp per card in multi-list mode, otherwise
    // the screen width minus 64dp so one card fills the row; 1080 px at 3 px per dp gives 888.
    coverWidth = config.getMultiList() ? ScreenUtils.dp2px(80f) :
      ShareUtils.getScreenWidth(BaseApplication.getAppContext()) - ScreenUtils.dp2px(40f) -
        ScreenUtils.dp2px(24f);
    
    addOnAttachStateChangeListener(new ReceiverAttachListenerV395(this));
  }
  
  String getTabName() {
    // Filled from the "tab_name" page extra on the first call and then cached. An absent or
    // non-String value caches "", so the extras are not read again for this instance.
    if (tabName == null) {
      Map<String, Serializable> pageExtras = CommonUtils.getExtra(getContext());
      tabName = "";
      Serializable value = pageExtras.get("tab_name");
      if (value instanceof String) {
        tabName = (String) value;
      }
    }
    String name = tabName;
    return name != null ? name : "";
  }

  /** The layout's tab name (getTabName), for the chapter-end actions outside this package. */
  public static String tabNameOf(ChapterEndRecommendLayoutV395 layout) {
    return layout.getTabName();
  }
  
  @Override
  @SuppressLint("CheckResult")
  public void bind(
    final String bookId,
    final String chapterId,
    final int order,
    BookListCell recommendData
  ) {
    // Card clicks and exposure reporting read bookId and chapterId from these fields when the
    // cards are later bound, so they are set before the adapter is attached.
    this.bookId = bookId;
    this.chapterId = chapterId;
    this.recommendOrder = order + 1;
    
    int layoutItem;
    MultiListScrollConfig config =
      SsConfigManager.getValue("chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
    if (config.getMultiList()) {
      layoutItem = R.layout.item_reader_bookend_recommend;
    } else {
      layoutItem = R.layout.item_reader_bookend_recommend_v395_no_scroll;
    }
    
    // A new adapter is built on every bind, with this config's item layout and the cell's book
    // list. It is stored in recommendAdapter before the RecyclerView receives it.
    ReaderRecommendAdapter.setData$default(
      recommendAdapter = new ChapterEndRecommendAdapter(layoutItem),
      recommendData.getBookList(),
      recommendData,
      false,
      4,
      null
    );
    recyclerView.setAdapter(recommendAdapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
    // Removing before adding keeps a rebind from stacking the same decoration and doubling its
    // offsets.
    recyclerView.removeItemDecoration(itemDecoration);
    recyclerView.addItemDecoration(itemDecoration);
    
    ReaderConfig readerConfig = getReaderConfig();
    // Inner scrolling is enabled only when a reader config exists and the reader does not turn
    // pages by scrolling vertically.
    if (readerConfig != null && !readerConfig.isVerticalScroll()) {
      recyclerView.canScrollHorizontal = true;
      recyclerView.canScrollVertical = true;
    }
    
    MultiListScrollConfig xConfig =
      SsConfigManager.getValue("chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
    // The fling-listener check keeps a rebind from attaching a second PagerSnapHelper, which
    // attachToRecyclerView rejects with an IllegalStateException when a fling listener is already
    // set. Snapping is used only in single-card mode.
    if (!xConfig.getMultiList() && recyclerView.getOnFlingListener() == null) {
      // Scroll snap to center
      PagerSnapHelper snapHelper = new PagerSnapHelper();
      snapHelper.attachToRecyclerView(recyclerView);
    }
    
    String cellName = recommendData.getCellName();
    // Uses getCellEngName() when getCellName() is null or matches kotlin.text.StringsKt.isBlank.
    String title = cellName == null || kotlin.text.StringsKt.isBlank(cellName) ? recommendData.getCellEngName() :
      cellName;
    titleView.setText(title);
    // This listener is replaced on every bind. It captures that bind's bookId, chapterId and raw
    // order for both the navigation and the "click_module" report.
    rootView.findViewById(R.id.layout_show_more).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 打开更多推荐
        PageRecorder objectRecorder = CommonUtils.getPageRecordFromObject(getContext());
        // The page recorder taken from the context, or a new one, is filtered to the keys in
        // withFilterParams before the source fields are added.
        PageRecorder pageRecorder = withFilterParams(objectRecorder == null ? new PageRecorder() : objectRecorder);
        Context context = getContext();
        ReaderConfig currentConfig = getReaderConfig();
        Integer theme = currentConfig != null ? Integer.valueOf(currentConfig.getTheme()) : null;
        pageRecorder.params.put("from_book_id", bookId);
        pageRecorder.params.put("from_group_id", chapterId);
        Integer orderValue = order;
        pageRecorder.params.put("order", orderValue);
        AppNavigator.instance.openChapterEndRecommend(context, bookId, theme, pageRecorder);
        // 点击跳更多推荐列表事件
        String currentTabName = getTabName();
        Integer fromGenre = BookCategory.NOVEL.getValue();
        Params params = new Params();
        params.put("tab_name", currentTabName);
        params.put("module_name", "chapter_end");
        params.put("from_book_id", bookId);
        params.put("from_group_id", chapterId);
        params.put("order", order);
        params.put("click_to", "see_all");
        params.put("from_genre", fromGenre);
        ReportManager.onReport("click_module", params);
        setClicked(true);
      }
    });
    
    // Module exposure is reported once per bind, and only if the base class's active flag is
    // already set at that time.
    if (active) {
      int genre = BookCategory.NOVEL.getValue();
      Params params = new Params();
      params.put("book_id", bookId);
      params.put("recommend_reason", "common");
      params.put("genre", genre);
      ReportManager.onReport("show_recommend_module", params);
    }
  }
  
  @Override
  public void clear() {
    // Only asks the current adapter to redraw; its data and the RecyclerView setup stay in place
    // until the next bind().
    RecyclerView.Adapter adapter = recommendAdapter;
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }
  
  public final PageRecorder addFilterParams(PageRecorder pageRecorder) {
    // withFilterParams under the name the V370 listeners call it by.
    return withFilterParams(pageRecorder);
  }

  public final PageRecorder withFilterParams(PageRecorder pageRecorder) {
    // Passes this fixed key list to the page recorder's getFilterParams and returns the result.
    // The same filtering feeds the see-all navigation and the card click report.
    return pageRecorder.getFilterParams(
      "category_book_status",
      "from_book_id",
      "from_group_id",
      "order",
      "show_rank",
      // 分类排行榜-需要上报： category_dimension、detail_category_name、detail_category_rank
      "category_dimension",
      "detail_category_name",
      "detail_category_rank",
      "source",
      "label_hot"
    );
  }
  
  public final int getBookNameMaxWidth() {
    return bookNameMaxWidth;
  }
  
  @Override
  public void setTitleMarginTop(int titleMarginTop) {
    // The margin is written into the existing params without a setLayoutParams call or a layout
    // request. Views whose params are not MarginLayoutParams are left unchanged.
    ViewGroup.LayoutParams layoutParams = titleLayout.getLayoutParams();
    ViewGroup.MarginLayoutParams params =
      layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
    if (params != null) {
      params.topMargin = titleMarginTop;
    }
  }
  
  /**
   * An inner class, so each holder reads coverWidth from its layout. Both onBind paths cast every
   * holder to this type, and onCreateViewHolder always creates it.
   */
  public final class ViewHolderV370 extends ReaderRecommendAdapter.ViewHolder {
    
    // 添加书架相关
    public ImageView addShelfIcon;
    public View clickAreaView;
    
    // 右箭头、末尾蒙层
    public ImageView arrowIcon;
    public View endMaskView;
    
    public ViewHolderV370(View itemView) {
      super(itemView);
      addShelfIcon = itemView.findViewById(R.id.iv_add_shelf);
      clickAreaView = itemView.findViewById(R.id.view_click_area);
      arrowIcon = itemView.findViewById(R.id.iv_unlimited_right_arrow);
      endMaskView = itemView.findViewById(R.id.view_end_mask);
      
      ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
      if (layoutParams == null) {
        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
      }
      layoutParams.width = coverWidth;
      
      // 多本列表时固定封面尺寸
      MultiListScrollConfig config =
        SsConfigManager.getValue("chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
      // In multi-list mode the inherited bookCover is fixed at 80 by 114dp, matching the 80dp card
      // width.
      if (config.getMultiList()) {
        FrameLayout cover = bookCover;
        ViewGroup.LayoutParams coverParams = cover != null ? cover.getLayoutParams() : null;
        if (coverParams == null) {
          coverParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
            .WRAP_CONTENT);
        }
        coverParams.width = ScreenUtils.dp2px(80f);
        coverParams.height = ScreenUtils.dp2px(114f);
      }
    }
  }
  
  // 章节尾页Adapter
  public final class ChapterEndRecommendAdapter extends ReaderRecommendAdapter {
    
    // The layout this adapter belongs to, for the exposure listeners.
    public final ChapterEndRecommendLayoutV395 layout = ChapterEndRecommendLayoutV395.this;

    public ChapterEndRecommendAdapter(int layoutId) {
      super(layoutId);
    }
    
    @SuppressLint("CheckResult")
    public final void bindBookshelfState(ViewHolderV370 holder, ItemDataModel item) {
      // 书架标签：添加入架点击事件
      ImageView shelfIcon = holder.addShelfIcon;
      // When config disables the tag, the icon is hidden and no shelf query or click handler is
      // set up.
      if (!isBookshelfTagEnabled) {
        if (shelfIcon != null) {
          shelfIcon.setVisibility(View.GONE);
        }
        return;
      }
      Object previousTag = shelfIcon != null ? CommonUtils.getViewTag(shelfIcon, R.id.chapter_end_bookshelf_tag) : null;
      io.reactivex.disposables.Disposable subscription = previousTag instanceof io.reactivex.disposables.Disposable ? (io.reactivex.disposables.Disposable) previousTag : null;
      // A recycled holder may still have a pending shelf query for the book it showed before.
      // Disposing it keeps that old result from setting this icon's selected state.
      if (subscription != null && !subscription.isDisposed()) {
        subscription.dispose();
      }
      // 已在架状态
      io.reactivex.disposables.Disposable shelfStateSubscription =
        BookShelfManager.getInstance().isInLocalBookShelf2(item.bookId, BookKind.READ)
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .subscribe(new ShelfStateConsumer<>(shelfIcon), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);
      // 点击添加入架
      ClickObservables.clicks(shelfIcon)
        .throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe(new ShelfAddConsumer(shelfIcon, this, item));
      // Only the state query is stored under this key, so the next bind of this holder can dispose
      // it. Its results arrive on the main thread and go to ShelfStateConsumer, while throttled
      // clicks go to ShelfAddConsumer.
      if (shelfIcon != null) {
        shelfIcon.setTag(R.id.chapter_end_bookshelf_tag, shelfStateSubscription);
      }
    }
    
    @Override
    public int getBookType() {
      return BookCategory.NOVEL.getValue();
    }
    
    @Override
    public boolean isNightMode() {
      ReaderConfig readerConfig = ChapterEndRecommendLayoutV395.this.getReaderConfig();
      return readerConfig != null && readerConfig.getTheme() == 5;
    }
    
    @Override
    public View createItemView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot) {
      return SkinHelper.instance.inflateWithSkin(context, layoutId, parent, attachToRoot);
    }
    
    @Override
    public void onBindViewHolder(ReaderRecommendAdapter.ViewHolder holder, final int position) {
      super.onBindViewHolder(holder, position);
      Map<String, Serializable> pageExtras = CommonUtils.getExtra(ChapterEndRecommendLayoutV395.this.getContext());
      final String tabName = getTabName();
      final ItemDataModel item = items.get(position);
      final int realGenre = item.genre;
      ViewHolderV370 vh = (ViewHolderV370) holder;
      
      // 书架按钮状态
      bindBookshelfState(vh, item);
      
      // 书籍简介
      TextView bookDesc = vh.bookDesc;
      if (bookDesc != null) {
        bookDesc.setText(item.abstractInfo);
      }
      
      // 展示：右箭头、末尾蒙层、点击区域
      ImageView arrowIcon = vh.arrowIcon;
      if (arrowIcon != null) {
        arrowIcon.setVisibility(View.VISIBLE);
      }
      View endMaskView = vh.endMaskView;
      if (endMaskView != null) {
        endMaskView.setVisibility(View.VISIBLE);
      }
      View clickAreaView = vh.clickAreaView;
      if (clickAreaView != null) {
        clickAreaView.setVisibility(View.VISIBLE);
        // A new throttled subscription is made on each bind. Only the first click in any 500 ms
        // window reaches ItemClickConsumerV395.
        Observable.create(new ClickObservables.ViewClickOnSubscribe(clickAreaView))
          .throttleFirst(500L, TimeUnit.MILLISECONDS)
          .subscribe(new ItemClickConsumerV395(vh));
      }
      
      // 推荐信息
      TextView bookInfo = vh.bookInfo;
      if (bookInfo != null) {
        bookInfo.setText(item.recommendInfo);
        String info = item.recommendInfo;
        float paintWidth = bookInfo.getPaint().measureText(info);
        // The text width is measured in px with the TextView's own paint and compared with
        // bookNameMaxWidth. If it is too wide, the text becomes the part of firstRecommend before
        // its first comma, then " | ", then secondRecommend; for example "Romance,CEO" and "2M
        // reads" give "Romance | 2M reads".
        if (paintWidth <= ChapterEndRecommendLayoutV395.this.getBookNameMaxWidth()) {
          bookInfo.setText(info);
        } else {
          // 超出最大宽度时改用首个推荐项 | 第二推荐项
          String firstRecommend = item.firstRecommend;
          String firstTerm;
          if (firstRecommend == null
            || (firstTerm = StringsKt.split(firstRecommend, new String[]{","}, false, 0).get(0)) == null) {
            firstTerm = "";
          }
          String secondTerm = item.secondRecommend;
          bookInfo.setText(new StringBuilder(firstTerm).append(" | ").append(secondTerm).toString());
        }
      }
      
      // 统一埋点参数
      final PageRecorder miniParams = new PageRecorder();
      miniParams.params.putAll(pageExtras);
      miniParams.params.put("from_id", ChapterEndRecommendLayoutV395.this.bookId);
      miniParams.params.put("recommend_reason", "common");
      Integer genreValue = realGenre;
      miniParams.params.put("genre", genreValue);
      miniParams.params.put("from_book_id", ChapterEndRecommendLayoutV395.this.bookId);
      miniParams.params.put("from_group_id", ChapterEndRecommendLayoutV395.this.chapterId);
      Integer orderValue = ChapterEndRecommendLayoutV395.this.recommendOrder;
      miniParams.params.put("order", orderValue);
      miniParams.params.put("rank", String.valueOf(position + 1));
      miniParams.params.put("module_name", "chapter_end");
      
      // 点击书籍
      final ChapterEndRecommendLayoutV395 layout = ChapterEndRecommendLayoutV395.this;
      CommonUtils.setClickWithFeedback$default(holder.itemView, new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          Object directTag = CommonUtils.getViewTag(view, R.id.item_view_click_unlimited_direct_go_detail);
          Boolean goDirectValue = directTag instanceof Boolean ? (Boolean) directTag : null;
          // A missing or non-Boolean tag counts as false.
          boolean goDirect = goDirectValue != null ? goDirectValue : false;
          
          // 多本列表时传递全部书籍
          MultiListScrollConfig config =
            SsConfigManager.getValue("chapter_end_scroll_v395", new MultiListScrollConfig(false, false, 3));
          // Multi-list mode passes the whole list to the detail page; single-card mode passes only
          // this item.
          List list = config.getMultiList() ? ChapterEndRecommendAdapter.this.items : AppUtilsKt.singletonListOf(item);
          
          // 打开详情页
          AppNavigator.openReaderBookDetail$default(AppNavigator.instance, layout.getContext(),
            item.bookId, miniParams, null, 0, 0, false, item.genre, null, null, goDirect, list,
            null, null, null, null, null, null, 258936);
          
          // 点击埋点
          ChapterEndRecommendAdapter adapter = ChapterEndRecommendAdapter.this;
          // The reports receive "" instead of a null source book id.
          String sourceBookId = layout.bookId;
          if (sourceBookId == null) {
            sourceBookId = "";
          }
          ReaderMonitor monitor = ReaderMonitor.instance;
          // position is the value captured at bind time. It is used both to look up the reported
          // book and as the reported position.
          ReaderMonitor.reportClickBook$default(monitor, adapter.items.get(position).bookId, realGenre, position,
            "chapter_end", sourceBookId, tabName, "common",
            adapter.outerLayout().withFilterParams(miniParams), adapter.recommendInfo, null, 512);
          ChapterEndRecommendLayoutV395 owner = adapter.outerLayout();
          monitor.logClickModule(
            sourceBookId,
            tabName,
            "chapter_end",
            owner.chapterId,
            owner.recommendOrder,
            "book",
            BookCategory.NOVEL.getValue()
          );
          adapter.outerLayout().setClicked(true);
        }
      }, 1, 0.0F, 0, null, null, 60);
      
      // 曝光埋点
      String currentBookId = ChapterEndRecommendLayoutV395.this.bookId;
      String sourceId = currentBookId == null ? "" : currentBookId;
      // The exposure listener from this view's previous bind is removed first, so a recycled view
      // does not report the book it showed before.
      Object tag = holder.itemView.getTag(R.id.item_on_preDraw_listener);
      if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
        holder.itemView.getViewTreeObserver()
          .removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
      }
      // Items with flag set get no exposure listener. Otherwise the listener is kept in the view
      // tag so the next rebind can remove it.
      if (!item.flag) {
        ExposurePreDrawListenerV395 listener =
          new ExposurePreDrawListenerV395(item, holder, this, sourceId, realGenre, position, tabName, miniParams);
        holder.itemView.setTag(R.id.item_on_preDraw_listener, listener);
        holder.itemView.getViewTreeObserver().addOnPreDrawListener(listener);
      }
    }
    
    @Override
    public ReaderRecommendAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Context context = parent.getContext();
      // Inflated through SkinHelper with the adapter's item layout and not attached. The holder
      // type created here is what both bind methods cast to.
      View itemView = SkinHelper.instance.inflateWithSkin(context, itemLayoutId, parent, false);
      return new ViewHolderV370(itemView);
    }
    
    @Override
    public void onBindViewHolder(ReaderRecommendAdapter.ViewHolder holder, int position, List<Object> payloads) {
      // getOrNull yields null for an empty payload list, which falls through to a full bind. Only
      // a leading Boolean.TRUE, as sent by ChapterEndReceiver, limits the update to the shelf
      // icon.
      Object firstPayload = kotlin.collections.CollectionsKt.getOrNull(payloads, 0);
      if (Boolean.TRUE.equals(firstPayload instanceof Boolean ? (Boolean) firstPayload : null)) {
        // 仅更新书架按钮状态
        ItemDataModel item = items.get(position);
        bindBookshelfState((ViewHolderV370) holder, item);
      } else {
        onBindViewHolder(holder, position);
      }
    }
    
    final ChapterEndRecommendLayoutV395 outerLayout() {
      return ChapterEndRecommendLayoutV395.this;
    }
  }
}
