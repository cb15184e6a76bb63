/*
 * Turns server cell descriptions (CellViewData) into the list of display models the page adapters
 * render. buildCellHolders is the hub, and parseCells, createCategoryCellItems and the static
 * entry points all lead to it. For each cell it first takes search cells that have a lynxConfig
 * url as raw items. It then drops cells without usable content and switches on showType, refined
 * by cellStyle, tab scene and remote config flags, to pick a holder or one of the create* helpers.
 * It caches every contentful cell in CellCache and finally stamps the request id on everything
 * returned. PageArgs is shared, mutable state: retryCount acts as a running position counter that
 * buildCellHolders writes back and the helpers read as their starting number. Callers must pass
 * non-null args, and search args need a non-null source.
 */
package app.talvetix.cell;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.talvetix.category.preference.CellChangeCache;
import app.talvetix.cell2.TagCell;
import app.talvetix.cell2.ItemListCellModel;
import app.talvetix.cell2.ColumnCellModel;
import app.talvetix.cell2.FollowedPostListCellModel;
import app.talvetix.cell2.GroupListCellModel;
import app.talvetix.cell2.GroupPostModel;
import app.talvetix.cell2.HotPostListCellModel;
import app.talvetix.cell2.LatestPostListCellModel;
import app.talvetix.cell2.NonParsingCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.cell2.RecommendedPostListCellModel;
import app.talvetix.cell2.ShortVideoListModel;
import app.talvetix.cell2.TopicPostListCellModel;
import app.talvetix.cell3.CellItem;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.PictureDataModel;
import app.category.ui.model.CategoryTabData;
import app.config.model.AppReportOptConfig;
import app.config.model.MallFluencyOptConfig;
import app.config.model.OptEnableConfig2;
import app.config.model.EndPageConfig;
import app.consent.ui.CellViewConverter;
import app.module.ConfigHost;
import app.page.cache.CellCache;
import app.player.callback.AppUtils;
import app.search.highlight.SearchCellHighlight;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.ui.anim.CategoryPreferenceModel;
import app.ui.anim.CollectPreferences;
import app.widget.scheme.ServiceLocator;
import app.image.LogUtils2;
import alvenix.page.model.TaskInfo2;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.feature.series.ISeries;
import com.fenrivel.novel.feature.ug.alvenix.lite.IAlveNixLiteService;
import com.fenrivel.novel.pages.talvetix.holder.AudioListHolder;
import com.fenrivel.novel.pages.talvetix.holder.BannerHolder;
import com.fenrivel.novel.pages.talvetix.holder.GenreListHolder;
import com.fenrivel.novel.pages.talvetix.holder.GridFourColumnHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonCyclicListItemHolder;
import com.fenrivel.novel.pages.talvetix.holder.HorizonListItemHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteDoubleColumnsHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteHeaderHolder;
import com.fenrivel.novel.pages.talvetix.holder.InfiniteTripleColumnsHolder;
import com.fenrivel.novel.pages.talvetix.holder.category.CategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.talvetix.holder.category.RankWithTagsHolder;
import com.fenrivel.novel.pages.talvetix.holder.grid.GridBookHolder;
import com.fenrivel.novel.pages.talvetix.holder.rank.RankHolder;
import com.fenrivel.novel.pages.talvetix.holder.shortvideo.ShortVideoInfiniteDoubleColumnsHolder;
import com.fenrivel.novel.pages.library.category.CategoryBookListFragment;
import com.fenrivel.novel.pages.search.holder.HotTrendingHolder;
import com.fenrivel.novel.pages.search.holder.SearchCategoryHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHorizonListItemHolder;
import com.fenrivel.novel.pages.search.holder.SearchHotRankHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookHolder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteBookV2Holder;
import com.fenrivel.novel.pages.search.holder.SearchInfiniteHeaderHolder;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellStyle;
import com.fenrivel.novel.rpc.model.CellType;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.HotSearchData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.PictureData;
import com.fenrivel.novel.rpc.model.Post;
import com.fenrivel.novel.rpc.model.PostGroup;
import com.fenrivel.novel.rpc.model.TabScene;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 将文档rpc的cellView转换为书城页面的cell_item。
 */
public final class CellHolderFactory {

    /**
     * Shared instance used by the static entry points; apart from this field the class keeps no
     * state of its own, so everything it changes lives in PageArgs, CellChangeCache, CellCache and
     * one static holder flag.
     */
    public static final CellHolderFactory INSTANCE = new CellHolderFactory();

    /** buildCellHolders with a fresh PageArgs, as the reader's chapter-end recommendation calls it. */
    public static List buildCellHolders(List cellViewList, String requestId) {
        // Mask 4 sets the only bit the defaults helper tests, so null is safe here and numbering
        // restarts from whatever retryCount the new PageArgs starts with, not from an earlier
        // call.
        return buildCellHoldersWithDefaults(INSTANCE, cellViewList, requestId, null, 4);
    }

    /**
     * mask第3位置位时使用默认的PageArgs
     */
    public static List buildCellHoldersWithDefaults(CellHolderFactory factory, List cellViewList, String requestId, PageArgs args, int mask) {
        // When the bit is clear the given args pass through untouched and must be non-null,
        // because buildCellHolders reads args.retryCount before anything else; other mask bits
        // have no effect.
        return factory.buildCellHolders(cellViewList, requestId, (mask & 4) != 0 ? new PageArgs(null, null, 3) : args);
    }

    // region talvetix page

    public final List<PostModel> createPostItems(CellViewData cellView) {
        // Iterates cellView.postList without a null check, so callers need a cell with a post
        // list; buildCellHolders only reaches here for WD_POST_LIST cells whose postList passed
        // its non-empty check.
        ArrayList<PostModel> postItems = new ArrayList<>();
        for (Post post : cellView.postList) {
            // 只要有一本书未被过滤，就保留该帖子
            boolean filtered = true;
            // A post with a null or empty bookInfoList keeps filtered true and is dropped. A book
            // counts only if its status fails both isStatusThreeOrTwo and isStatusFour and it is
            // not filteredByPelneFen; for example, books [status four, normal] still keep the post
            // because the second clears all three checks.
            if (post.bookInfoList != null) {
                for (ApiBookInfo bookInfo : post.bookInfoList) {
                    ItemDataModel item = new ItemDataModel(bookInfo, null);
                    if (!AppUtilsKt.isStatusThreeOrTwo(item.bookStatus)
                            && !AppUtilsKt.isStatusFour(item.bookStatus)
                            && !item.filteredByPelneFen) {
                        filtered = false;
                    }
                }
            }
            if (!filtered) {
                // Kept posts stay in server order and each becomes one PostModel wrapping the
                // whole post, including any books that failed the checks.
                PostModel postModel = new PostModel(post);
                postItems.add(postModel);
            }
        }
        return postItems;
    }

    public final NonParsingCellModel setSingleBook(NonParsingCellModel cellModel, ItemDataModel bookHolder, int pinIndex) {
        // Replaces whatever list the model held with a fresh one-element list, so a second call
        // leaves only the second book; the same object is returned, which is why the column loops
        // can ignore the result.
        cellModel.setBookList(new ArrayList<>());
        cellModel.getBookList().add(bookHolder);
        cellModel.pinned = pinIndex;
        return cellModel;
    }

    /**
     * 将bookInfo转换为Books
     */
    public final List<ItemDataModel> toBookHolders(List<? extends ApiBookInfo> list, BaseCellModel cell) {
        // A null list gives an empty result; null entries and books with an empty id are skipped
        // and the rest keep server order. Every caller in this class passes a null cell.
        ArrayList<ItemDataModel> result = new ArrayList<>();
        if (list != null) {
            for (ApiBookInfo bookInfo : list) {
                if (bookInfo != null && !TextUtils.isEmpty(bookInfo.id)) {
                    result.add(new ItemDataModel(bookInfo, cell));
                }
            }
        }
        return result;
    }

    public final BaseCellModel createDefaultHolder(CellViewData cell, String reqId) {
        // Shared by WD_THREE_TWO, WD_MIX_GENRE_LIST and non-search WD_ONE_N; a null reqId becomes
        // the empty string, the rule every setRequestId call here follows.
        BaseCellModel cellData = new BookListCell(cell);
        cellData.setRequestId(reqId == null ? "" : reqId);
        return cellData;
    }

    @SuppressWarnings("unchecked")
    public final BaseCellModel createCategoryHolder(CellViewData cell, String reqId, PageArgs args) {
        TagCell cellData;
        // Search mode builds the search variant and gives it the query from args.getSource();
        // elsewhere the holder takes cell.showCategorySetting instead and no query.
        boolean isSearch = args.isSearch();
        String query = args.getSource();
        if (isSearch) {
            SearchCategoryHorizonListItemHolder.CategoryData2 cellData2 = new SearchCategoryHorizonListItemHolder.CategoryData2(cell.tags, cell);
            cellData2.query = query;
            cellData = cellData2;
        } else {
            cellData = new CategoryHorizonListItemHolder.CategoryCellData(cell.tags, cell, cell.showCategorySetting);
        }
        cellData.setRequestId(reqId == null ? "" : reqId);
        // Only holders whose selectedIndex is zero or above are registered with CellChangeCache; a
        // negative index leaves the holder unregistered. createRankWithTagsHolder applies the same
        // rule.
        if (cellData.selectedIndex >= 0) {
            CellChangeCache.INSTANCE.register(cellData);
        }
        return cellData;
    }

    public final List<NonParsingCellModel> createCategoryBookItems(String reqId, CellViewData cell, int start) {
        List<NonParsingCellModel> items = new ArrayList<>();
        // Positions run upward from start, one per usable book; for example, start 0 with three
        // books gives pinned 0, 1, 2, and books dropped by toBookHolders take no number.
        int index = start;
        for (ItemDataModel item : toBookHolders(cell.books, null)) {
            NonParsingCellModel bookHolder = new CategoryBookListFragment.BookCellData(cell);
            bookHolder = setSingleBook(bookHolder, item, index);
            items.add(bookHolder);
            index++;
        }
        // Request ids are applied in a second pass once every item exists.
        for (NonParsingCellModel bookHolder : items) {
            bookHolder.setRequestId(reqId == null ? "" : reqId);
        }
        return items;
    }

    /**
     * 将rpc获取到的cellView数据转成List<BaseCellModel>，其中BaseCellModel是展示到adapter上的数据结构
     *
     * @param cellViewList 从rpc获取到的cellView数据
     * @return List<BaseCellModel>
     */
    /** buildCellHolders under the name the search results parse their cells by. */
    public final List<BaseCellModel> parseCells(List<? extends CellViewData> cellViewList, String requestId, PageArgs args) {
        // Pure alias, so it carries the same side effects: it advances args.retryCount and stores
        // cells in CellCache.
        return buildCellHolders(cellViewList, requestId, args);
    }

    /** buildCellHolders under the name the category tabs build their cells by. */
    public final List<BaseCellModel> createCategoryCellItems(List<? extends CellViewData> cellViewList, String requestId, PageArgs args) {
        // Same alias with the same side effects on args and CellCache.
        return buildCellHolders(cellViewList, requestId, args);
    }

    public final List<BaseCellModel> buildCellHolders(List<? extends CellViewData> cellViewList, String requestId, PageArgs args) {
        List<BaseCellModel> result = new ArrayList<>();
        // Counter seeded from the shared args, so a second call with the same PageArgs continues
        // numbering where the previous call stopped.
        int index = args.retryCount;
        for (CellViewData cell : cellViewList) {
            // Only WD_SEARCH_BOOK cells advance the counter, and they do so before any filtering,
            // so a search-book cell that is later sent raw or dropped for lacking content still
            // uses a number.
            if (NovelShowType.WD_SEARCH_BOOK == cell.showType) {
                index += 1; // 每个搜索结果位置都+1
            }
            // 搜索页中配置了lynx地址的cell直接交给lynx展示
            boolean rawDataMode = false;
            // Raw mode exists only on search pages: a non-empty lynxConfig url sends the cell
            // straight through as a CellItem. The content checks below are skipped, so such a cell
            // appears even with no books.
            if (args.isSearch()) {
                CharSequence url = cell.lynxConfig != null ? cell.lynxConfig.url : null;
                if (url != null && url.length() != 0) {
                    rawDataMode = true;
                }
            }
            if (rawDataMode) {
                result.add(new CellItem(cell));
                // Raw cells are cached like parsed ones, but continue jumps past the write-back
                // below; the next cell that reaches that write stores the counter including this
                // cell's increment.
                CellCache.getInstance().store(cell, args);
                continue;
            }
            // Writes the counter into the shared args so that WD_SEARCH_BOOK and the infinite-feed
            // builders, which read args.retryCount as their start, see this cell's position. The
            // value also remains after the call returns.
            args.retryCount = index;

            // Holders produced by this one cell: zero when a case declines, one for most types,
            // many for infinite feeds, plus an optional survey.
            final List<BaseCellModel> cellHolders = new ArrayList<>();

            //筛选掉无数据情况
            boolean hasCellContent = false;
            // A null showType counts as empty, so such cells produce nothing and are not cached.
            // WD_HORIZONTAL_WTIH_CATEGORY needs tags, and WD_RANKLIST_WTIH_TAG needs a first
            // sub-cell that has tags; when either check fails, no other field is consulted.
            if (cell.showType != null) {
                boolean missingTags = false;
                if (cell.showType == NovelShowType.WD_HORIZONTAL_WTIH_CATEGORY) {
                    if (cell.tags == null || cell.tags.isEmpty()) {
                        missingTags = true;
                    }
                }
                if (cell.showType == NovelShowType.WD_RANKLIST_WTIH_TAG) {
                    if (cell.subCells == null || cell.subCells.isEmpty()) {
                        missingTags = true;
                    } else if (cell.subCells.get(0).tags == null || cell.subCells.get(0).tags.isEmpty()) {
                        missingTags = true;
                    }
                }
                // Every other type passes if any one of books, pictures, categories,
                // hotSearchWord, subCells, dims or videoData is non-empty, or if the cell is a
                // SHORT_PLAY_HISTORY_CARD. A cell can therefore pass on a field its own case never
                // reads.
                if (missingTags) {
                    hasCellContent = false;
                } else if (cell.showType == NovelShowType.WD_POST_LIST) {
                    // Post-list cells count only postList; books or pictures on such a cell do not
                    // make it contentful.
                    hasCellContent = cell.postList != null && !cell.postList.isEmpty();
                } else {
                    //其他类型
                    hasCellContent = !AppUtils.isNullOrEmpty(cell.books)
                            || cell.cellType == CellType.SHORT_PLAY_HISTORY_CARD // 影片历史cell无books时也要显示
                            || !AppUtils.isNullOrEmpty(cell.pictures)
                            || !AppUtils.isNullOrEmpty(cell.categories)
                            || !AppUtils.isNullOrEmpty(cell.hotSearchWord)
                            || !AppUtils.isNullOrEmpty(cell.subCells)
                            || !AppUtils.isNullOrEmpty(cell.dims)
                            || !AppUtils.isNullOrEmpty(cell.videoData);
                }
            }
            // Only contentful cells reach the switch and the cache. A show type with no case, or a
            // case whose own checks fail, still caches the cell but adds no holder.
            if (hasCellContent) {
                switch (cell.showType) {
                    // 首页横屏布局
                    case WD_HORIZONTAL: {
                        // Stays null when the short-play series config is disabled, and then this
                        // cell adds nothing.
                        BookListCell item = null;
                        if (args.isSearch()) {
                            // The discarded length() call dereferences the source, so search args
                            // must carry a non-null source on this path.
                            args.getSource().length();
                            // Header text comes from cell.cid and the subtitle from
                            // categoryGroupId, as in createSearchHorizonHolder, but this branch
                            // does not store the search query.
                            SearchHorizonListItemHolder.SearchFrontCellData cellData = new SearchHorizonListItemHolder.SearchFrontCellData(cell);
                            item = cellData;
                            cellData.headerText = cell.cid;
                            cellData.subtitle = cell.categoryGroupId;
                            cellData.initHighlight(cell);
                        } else if (args.tabScene == TabScene.ShortPlay) {
                            ISeries iSeries = ServiceLocator.getService(ISeries.class);
                            // On the short-play tab a short-video row is built only while the
                            // series config is not disabled.
                            if (!AppUtils.getSeriesConfig(iSeries, false, false, 3, null).isDisabled()) {
                                ShortVideoListModel cellData = new ShortVideoListModel(cell);
                                item = cellData;
                            }
                        } else {
                            // The two booleans mark continue-reading and newcomer cells by their
                            // cellType.
                            item = new HorizonListItemHolder.HorizonCellData(cell, cell.cellType == CellType.CONTINUE_READING, cell.cellType == CellType.NEWCOMERS);
                        }
                        // 新人书城集合特殊处理
                        if (cell.cellType == CellType.NEWCOMERS) {
                            // The static flag is set for every newcomer cell, even one that is
                            // then dropped. With fewer than six books the break leaves the switch
                            // without adding the item; five books, for example, give no row,
                            // though the cell is still cached below.
                            HorizonCyclicListItemHolder.sInitialized = true;
                            if (cell.books.size() < 6) {
                                break;
                            }
                        }
                        if (item != null) {
                            cellHolders.add(item);
                        }
                    }
                    break;
                    // 新人环形书籍布局
                    case WD_NEWCOMER_BOOK: {
                        // Uses the same six-book minimum as the newcomer branch above, so shorter
                        // or missing lists add nothing.
                        if (cell.books != null && cell.books.size() >= 6) {
                            HorizonCyclicListItemHolder.sInitialized = true;
                            BaseCellModel item = new HorizonCyclicListItemHolder.HorizonCyclicData(cell);
                            cellHolders.add(item);
                        }
                    }
                    break;
                    case WD_HORIZONTAL_WTIH_CATEGORY: {
                        BaseCellModel item = createCategoryHolder(cell, requestId, args);
                        cellHolders.add(item);
                    }
                    break;
                    // 排行榜-分组+tag
                    case WD_RANKLIST_WTIH_TAG: {
                        // Returns null only when there is no first sub-cell, which the content
                        // check already rules out for this type.
                        BaseCellModel item = createRankWithTagsHolder(cell, requestId);
                        if (item != null) {
                            cellHolders.add(item);
                        }
                    }
                    break;
                    // 排行榜
                    case WD_RANKLIST: {
                        final MallFluencyOptConfig config;
                        // The mall fluency config is read only when this flag is on. With the flag
                        // off, a locally built default is used whatever the remote value is, and
                        // that default's rank flag chooses between the rank layout and the
                        // four-column grid.
                        OptEnableConfig2 fizzoQualityReversalConfig = SsConfigManager.getValue("fizzo_quality_reversal_2024", new OptEnableConfig2(false, 1));
                        if (!fizzoQualityReversalConfig.getOptEnabled()) {
                            config = new MallFluencyOptConfig(false, false, false, 7);
                        } else {
                            config = SsConfigManager.getValue("mall_fluency_opt_v425", new MallFluencyOptConfig(false, false, false, 7));
                        }
                        if (config.getRankOptEnable()) {
                            BaseCellModel item = new RankHolder.RankCellData(cell);
                            cellHolders.add(item);
                        } else {
                            GridFourColumnHolder.DefaultBookListData item = new GridFourColumnHolder.DefaultBookListData(cell);
                            cellHolders.add(item);
                        }
                    }
                    break;
                    // Banner
                    case WD_BANNER: {
                        // The banner is added even when pictures are null or empty, and it then
                        // carries an empty bookItems list.
                        BannerHolder.BannerData item = new BannerHolder.BannerData(cell);

                        List<PictureData> pictures = cell.pictures;

                        ArrayList<PictureDataModel> list = new ArrayList<>();
                        PictureDataModel pictureModel;
                        if (!AppUtils.isNullOrEmpty(pictures)) {
                            for (PictureData pictureData : pictures) {
                                // Each picture is copied field by field into a new
                                // PictureDataModel in server order; no entry is skipped.
                                pictureModel = new PictureDataModel();
                                pictureModel.title = pictureData.title;
                                pictureModel.subTitle = pictureData.subTitle;

                                String url = pictureData.url;
                                pictureModel.url = url;

                                pictureModel.backgroundColor = pictureData.backColor;
                                pictureModel.landPagePicture = pictureData.landpagePicture;
                                pictureModel.book = pictureData.book;

                                String picture = pictureData.picture;
                                pictureModel.picture = picture;
                                list.add(pictureModel);
                            }
                        }

                        item.bookItems = list;
                        item.setCellEngName("banner");
                        cellHolders.add(item);
                    }
                    break;
                    // 无限书籍
                    case WD_UNLIMITED: {
                        // Includes the header. Numbering starts at args.retryCount, which this
                        // helper reads but does not advance.
                        List<NonParsingCellModel> items = createInfiniteBookHolders(cell, true, args);
                        cellHolders.addAll(items);

                        // 用户偏好调查问卷，插入到第insertPosition个列书籍之后
                        if (cell.surveyInfo != null) {
                            CollectPreferences preferences = CollectPreferences.getInstance();
                            boolean allowShow;
                            if (preferences.hasCommitted) {
                                LogUtils2.info("CategoryCollectHelper", "allowShow: hasCommit");
                                allowShow = false;
                            } else if (cell.surveyInfo.surveyTags == null || cell.surveyInfo.surveyTags.isEmpty()) {
                                LogUtils2.info("CategoryCollectHelper", "allowShow: tags list is empty");
                                allowShow = false;
                            } else {
                                // When neither of those hides it, the survey is hidden only if all
                                // three hold: minShowTimes is at least 1 and showCount has reached
                                // it, minLimitDays is positive, and minLimitDays is at most
                                // showDays. For example, minShowTimes 3, showCount 3, minLimitDays
                                // 2 and showDays 5 hide it, while showCount 2 shows it.
                                long minShowTimes = cell.surveyInfo.minShowTimes;
                                long minLimitDays = cell.surveyInfo.minLimitDays;
                                LogUtils2.info("CategoryCollectHelper", "allowShow: hasShowCount = " + preferences.showCount
                                        + ", hasShowDays = " + preferences.showDays);
                                allowShow = !(1L <= minShowTimes && minShowTimes <= preferences.showCount)
                                        || minLimitDays <= 0L || minLimitDays > preferences.showDays;
                            }
                            if (allowShow) {
                                // Only ColumnCellModel entries are counted. At the
                                // insertPosition-th one, posInList takes that entry's 1-based
                                // place in cellHolders, so inserting at that index puts the survey
                                // right after it. For example, [X, A, B] where only A and B are
                                // column models, with insertPosition 2, gives posInList 3, and the
                                // survey follows B.
                                ColumnCellModel firstColumnHolder = null;
                                int maxCount = 0;
                                int posInList = -1;
                                int count = 0;
                                for (BaseCellModel model : cellHolders) {
                                    count++;
                                    if (posInList < 0 && model instanceof ColumnCellModel) {
                                        maxCount++;
                                        if (maxCount == (int) cell.surveyInfo.insertPosition) {
                                            firstColumnHolder = (ColumnCellModel) model;
                                            posInList = count;
                                        }
                                    }
                                }
                                // An insertPosition of 0, a negative one, or one larger than the
                                // number of column entries never matches, so no survey is
                                // inserted.
                                if (posInList > 0 && firstColumnHolder != null) {
                                    // The survey model keeps a reference to the column holder it
                                    // follows, along with the survey info.
                                    BaseCellModel cellModel = new CategoryPreferenceModel(cell, firstColumnHolder, cell.surveyInfo);
                                    cellHolders.add(posInList, cellModel);
                                }
                            }
                        }
                    }
                    break;
                    // 分类
                    case WD_CATEGORY: {
                        ItemListCellModel item = new GenreListHolder.GenreListData(cell);
                        List<CategoryItem> categories = cell.categories;
                        // With null categories the GenreListData keeps whatever items its
                        // constructor set. Otherwise each entry becomes a CategoryDataModel that
                        // copies id, group id, name and starlingKey only when they are non-null,
                        // while icon is copied as is.
                        if (categories != null) {
                            ArrayList<CategoryDataModel> categoryModels = new ArrayList<>();
                            if (!AppUtils.isNullOrEmpty(categories)) {
                                for (CategoryItem category : categories) {
                                    CategoryDataModel categoryModel = new CategoryDataModel(false, 1);
                                    if (category.id != null) {
                                        categoryModel.setCategoryId(category.id);
                                    }

                                    if (category.categoryGroupId != null) {
                                        categoryModel.setGroupId(category.categoryGroupId);
                                    }

                                    if (category.name != null) {
                                        categoryModel.categoryName = category.name;
                                    }

                                    categoryModel.thumbUrl = category.icon;
                                    if (category.starlingKey != null) {
                                        categoryModel.englishName = category.starlingKey;
                                    }

                                    categoryModels.add(categoryModel);
                                }
                            }

                            item.items = categoryModels;
                        }

                        cellHolders.add(item);
                    }
                    break;
                    case WD_COMMON_FLAT_LIST: {
                        // Only the FOUR_TWO style yields a holder; other styles of this type add
                        // nothing, though the cell is still cached.
                        if (cell.cellStyle == CellStyle.COMMON_FLAT_LIST_FOUR_TWO) {
                            GridFourColumnHolder.CompactBookListData cellData = new GridFourColumnHolder.CompactBookListData(cell);
                            cellHolders.add(cellData);
                        }
                    }
                    break;
                    case WD_COMMON_COMPACT_LIST: {
                        // Likewise only the TWO_THREE style yields a holder.
                        if (cell.cellStyle == CellStyle.COMMON_COMPACT_LIST_TWO_THREE) {
                            GridBookHolder.GridBookCellData cellData = new GridBookHolder.GridBookCellData(cell);
                            cellHolders.add(cellData);
                        }
                    }
                    break;
                    case WD_AUTHOR_BOOK: {
                        // 作者作品
                        BaseCellModel cellData = new BookListCell(cell);
                        // Built directly rather than through createDefaultHolder; the final loop
                        // of this method sets its request id anyway.
                        cellHolders.add(cellData);
                    }
                    break;
                    case WD_THREE_TWO: {
                        BaseCellModel defaultCellData = createDefaultHolder(cell, requestId);
                        cellHolders.add(defaultCellData);
                    }
                    break;
                    case WD_MIX_GENRE_LIST: {
                        BaseCellModel defaultCellData = createDefaultHolder(cell, requestId);
                        cellHolders.add(defaultCellData);
                    }
                    break;
                    // 热搜热词
                    case WD_HOT_SEARCH_WORD: {

                        BaseCellModel cellData = null;

                        // The new-view style hands the whole cell to the rank holder. Otherwise
                        // each hot word is wrapped in its own HotWordData, in server order.
                        if (cell.cellStyle == CellStyle.SEARCH_HOT_WORDS_IS_NEW_VIEW) {
                            cellData = new SearchHotRankHolder.HotRankData(cell);
                        } else {
                            HotTrendingHolder.HotTrendingData cellData2 = new HotTrendingHolder.HotTrendingData(cell);
                            cellData = cellData2;

                            List<HotSearchData> hotSearchList = cell.hotSearchWord;

                            ArrayList<HotTrendingHolder.HotWordData> items2 = new ArrayList<>();
                            for (HotSearchData hotSearchData : hotSearchList) {
                                HotTrendingHolder.HotWordData item2 = new HotTrendingHolder.HotWordData();
                                item2.searchData = hotSearchData;
                                items2.add(item2);
                            }
                            cellData2.items = items2;
                        }

                        cellHolders.add(cellData);
                    }
                    break;
                    case WD_SEARCH_CATEGORY: {
                        // Search-category and similar-book cells share the search horizontal
                        // holder, which also carries the query.
                        BaseCellModel cellData = createSearchHorizonHolder(cell, args);
                        cellHolders.add(cellData);
                    }
                    break;
                    case WD_SEARCH_SIMILAR_BOOK: {
                        BaseCellModel cellData = createSearchHorizonHolder(cell, args);
                        cellHolders.add(cellData);
                    }
                    break;
                    case WD_SEARCH_BOOK: {
                        // 搜索结果页-当前cell只使用第一本书的信息作为结果
                        String strgenre = cell.books.get(0).genre;
                        // Comic is decided by comparing the first book's genre string with the
                        // COMIC category value written as a string; a null genre means novel.
                        boolean isComic = strgenre != null ? strgenre.equals(String.valueOf(BookCategory.COMIC.getValue())) : false;
                        AppReportOptConfig conf = SsConfigManager.getValue("search_result_page_opt_v430", new AppReportOptConfig());
                        // Only an enable value of exactly 1 selects the V2 holders, which gives
                        // four holder choices: comic or novel, V2 or not.
                        boolean useV2 = conf.getEnable() == 1;
                        SearchCellHighlight cell2 = null;
                        if (isComic) {
                            if (useV2) {
                                cell2 = new SearchInfiniteBookV2Holder.ComicBookItemData(cell);
                            } else {
                                cell2 = new SearchInfiniteBookHolder.ComicBookCellData(cell);
                            }
                        } else {
                            if (useV2) {
                                cell2 = new SearchInfiniteBookV2Holder.NovelBookItemData(cell);
                            } else {
                                cell2 = new SearchInfiniteBookHolder.NovelBookCellData(cell);
                            }
                        }
                        // Only non-V2 holders get an explicit one-book list and highlights here;
                        // V2 holders are built from the cell alone.
                        if (!useV2) {
                            cell2.setBookList(kotlin.collections.CollectionsKt.mutableListOf(new ItemDataModel[]{new ItemDataModel(cell.books.get(0), null)}));
                            cell2.applyHighlights(cell);
                        }
                        // args.retryCount was set to this cell's counter above, so consecutive
                        // search-book cells get consecutive positions, such as 1, 2, 3 from a
                        // starting retryCount of 0.
                        cell2.pinned = args.retryCount;
                        cellHolders.add(cell2);
                    }
                    break;
                    // 书籍布局
                    case WD_ONE_N: {
                        // Search pages expand the cell into a header plus one row per book;
                        // elsewhere it stays a single default row.
                        if (args.isSearch()) {
                            List<NonParsingCellModel> items2 = createSearchInfiniteHolders(cell, true, args);
                            cellHolders.addAll(items2);
                        } else {
                            BaseCellModel defaultCellData = createDefaultHolder(cell, requestId);
                            cellHolders.add(defaultCellData);
                        }
                    }
                    break;
                    case WD_BOTTOM_CATEGORY: {
                        CategoryTabData cellData3 = new CategoryTabData(cell);
                        cellData3.dims = cell.dims;
                        cellData3.ids = cell.hotCategoryIds;
                        cellData3.hasMore = cell.hasMore;
                        // total takes nextOffset, and bookItems are numbered from 0 regardless of
                        // args.retryCount.
                        cellData3.total = cell.nextOffset;
                        cellData3.books = cell.books;
                        cellData3.bookItems.addAll(createCategoryBookItems(requestId, cell, 0));
                        // Only the first filter entry is kept.
                        if (!AppUtils.isNullOrEmpty(cell.categoryFilter)) {
                            cellData3.filterRule = cell.categoryFilter.get(0);
                        }

                        cellData3.selectCategoryId = cell.selectCategoryId;
                        cellData3.selectCategoryDim = cell.selectCategoryDim;
                        cellHolders.add(cellData3);
                    }
                    break;
                    case WD_POST_LIST: {
                        BaseCellModel cellData3 = null;
                        if (cell.cellStyle == CellStyle.POSTLIST_COMPACT_GROUP_TWO) {
                            if (cell.postGroupList != null && !cell.postGroupList.isEmpty()) {
                                // LinkedHashMap keeps groups in server order. A repeated groupId
                                // keeps its first position but holds the later group model, so
                                // posts attach to that later model.
                                Map<String, GroupPostModel> postGroupMap = new LinkedHashMap<>();
                                for (PostGroup postGroup : cell.postGroupList) {
                                    GroupPostModel groupPostModel =
                                            new GroupPostModel(postGroup.groupId, postGroup.groupName);
                                    postGroupMap.put(postGroup.groupId, groupPostModel);
                                }
                                // Posts without books, or whose groupId matches no group, are
                                // dropped. Unlike createPostItems, book status is not checked
                                // here, and groups that receive no posts still stay in the list.
                                for (Post post : cell.postList) {
                                    GroupPostModel groupPostModel = postGroupMap.get(post.groupId);
                                    if (post.bookInfoList != null && !post.bookInfoList.isEmpty()) {
                                        if (groupPostModel != null && groupPostModel.groupPosts != null) {
                                            groupPostModel.groupPosts.add(new PostModel(post));
                                        }
                                    }
                                }
                                ArrayList<GroupPostModel> postModelList = new ArrayList<>();
                                for (GroupPostModel value : postGroupMap.values()) {
                                    postModelList.add(value);
                                }
                                // Because every group is kept, this is non-empty whenever
                                // postGroupList was non-empty.
                                if (!postModelList.isEmpty()) {
                                    GroupListCellModel cellData2 = new GroupListCellModel(postModelList, cell);
                                    cellData3 = cellData2;
                                }
                            }
                        } else if (cell.cellStyle == CellStyle.POSTLIST_COMPACT_USER_INFO) {
                            List<PostModel> postItems = createPostItems(cell);
                            if (!postItems.isEmpty()) {
                                FollowedPostListCellModel cellData2 = new FollowedPostListCellModel(postItems, cell);
                                cellData3 = cellData2;
                            }
                        } else if (cell.cellStyle == CellStyle.POSTLIST_COMPACT_USER_INFO_TEXT_EXTRA) {
                            List<PostModel> postItems = createPostItems(cell);
                            if (!postItems.isEmpty()) {
                                LatestPostListCellModel cellData2 = new LatestPostListCellModel(postItems, cell);
                                cellData3 = cellData2;
                            }
                        } else if (cell.cellStyle == CellStyle.POSTLIST_COMPACT_USER_INFO_WITH_BOOK) {
                            List<PostModel> postItems = createPostItems(cell);
                            if (!postItems.isEmpty()) {
                                TopicPostListCellModel cellData2 = new TopicPostListCellModel(postItems, cell);
                                cellData3 = cellData2;
                            }
                        } else if (cell.cellStyle == CellStyle.POSTLIST_MORE_BOOK_DETAIL_INFO) {
                            List<PostModel> postItems = createPostItems(cell);
                            if (!postItems.isEmpty()) {
                                RecommendedPostListCellModel cellData2 = new RecommendedPostListCellModel(postItems, cell);
                                cellData3 = cellData2;
                            }
                        } else {
                            // Any other style, including null, falls back to the hot-post list.
                            List<PostModel> postItems = createPostItems(cell);
                            if (!postItems.isEmpty()) {
                                HotPostListCellModel cellData2 = new HotPostListCellModel(postItems, cell);
                                cellData3 = cellData2;
                            }
                        }
                        // A style whose post list came out empty adds nothing for this cell.
                        if (cellData3 != null) {
                            cellData3.setRequestId(requestId == null ? "" : requestId);
                            cellHolders.add(cellData3);
                        }
                        break;
                    }

                    // 短视频推荐列表
                    case WD_VIDEO_LIST: {
                        // The converter may return null, in which case this cell adds nothing.
                        BaseCellModel cellData3 = CellViewConverter.instance.toCellModel(cell, requestId, null, true);
                        if (cellData3 != null) {
                            cellHolders.add(cellData3);
                        }
                        break;
                    }

                    // 有声书
                    case WD_AUDIO_LIST: {
                        BaseCellModel cellData = new AudioListHolder.AudioListData(cell);
                        cellHolders.add(cellData);
                    }
                    break;

                    default:
                        break;
                }
                // Stored once per contentful cell after its holders are built, whether or not any
                // holder was produced.
                CellCache.getInstance().store(cell, args);
            }
            result.addAll(cellHolders);
        }
        // Overwrites the request id of every returned holder, raw CellItem entries included, so
        // ids set by the helpers above end up as this same value.
        for (BaseCellModel cellHolder : result) {
            cellHolder.setRequestId(requestId == null ? "" : requestId);
        }
        return result;
    }

    /**
     * 创建无限书籍布局BookHolder对象
     */
    public final List<NonParsingCellModel> createInfiniteBookHolders(CellViewData cellView, boolean showHeader, PageArgs args) {
        // Starting position taken from the shared args; this method reads retryCount but never
        // writes it.
        int index = args.retryCount;

        InfiniteHeaderHolder.InfiniteHeaderData infinityHeader = null;

        ArrayList<NonParsingCellModel> results = new ArrayList<>();
        if (showHeader) {
            infinityHeader = new InfiniteHeaderHolder.InfiniteHeaderData(cellView);
            // The coin subtitle is added only when this remote flag is on. It is built from the
            // lite service's task config and interval, using two fixed colors.
            EndPageConfig config2 = SsConfigManager.getValue("recommend_coin_text_v315", new EndPageConfig(false, false, false, 7));
            if (config2.getTalveTix()) {
                IAlveNixLiteService service = ServiceLocator.getService(IAlveNixLiteService.class);
                ConfigHost configHost = service.getConfigHost();
                TaskInfo2 config = configHost.getConfig();
                long time = configHost.getInterval();
                Context app = BaseApplication.getAppContext();
                infinityHeader.setSubTitle(AppUtilsKt.getCoinText(app, config, time, ContextCompat.getColor(app, R.color.color_888888), ContextCompat.getColor(app, R.color.color_000000), 1f, "InfiniteHeaderHolder"));
            }
            // The header is added before any book, so it comes first even when no book passes
            // toBookHolders.
            results.add(infinityHeader);
        }

        List<ItemDataModel> bookHolders = toBookHolders(cellView.books, null);
        if (!AppUtils.isNullOrEmpty(bookHolders)) {
            CellStyle cellStyle = cellView.cellStyle;
            // Layout follows cellStyle: two per row, three per row, compact single rows, or the
            // default single row for any other style, including null.
            if (cellStyle == CellStyle.BOOKFEED_TWO_ROW) {
                boolean isVideo = args.tabScene == TabScene.ShortPlay;
                if (isVideo) {
                    // On the short-play tab books go in pairs, and each pair's pinned is the
                    // position of its first book. For example, start 10 with five books gives rows
                    // at 10 and 12 and a last single-book row at 14.
                    for (int i = 0; i < bookHolders.size(); i += 2) {
                        ArrayList<ItemDataModel> dataList = new ArrayList<>();
                        for (int j = 0; j < 2; j++) {
                            if (i + j < bookHolders.size()) {
                                ItemDataModel itemData = bookHolders.get(i + j);
                                dataList.add(itemData);
                            }
                        }
                        ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData item2 = new ShortVideoInfiniteDoubleColumnsHolder.ShortVideoData(cellView, dataList);
                        item2.pinned = index + i;

                        // extraInfo is overwritten on every row, so it ends pointing at the last
                        // row built; with no books it is never set.
                        if (infinityHeader != null) infinityHeader.extraInfo = item2;
                        results.add(item2);
                    }
                } else {
                    // Each row holds up to two ColumnCellModel entries with their own positions
                    // index+i+j, while the row itself takes the first entry's position.
                    for (int i = 0; i < bookHolders.size(); i += 2) {
                        InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData item2 = new InfiniteDoubleColumnsHolder.InfiniteDoubleColumnsData(cellView);
                        for (int j = 0; j < 2; j++) {
                            if (i + j < bookHolders.size()) {
                                ItemDataModel itemData = bookHolders.get(i + j);
                                ColumnCellModel bookCell = new ColumnCellModel(cellView);
                                setSingleBook(bookCell, itemData, index + i + j);
                                item2.pinned = index + i;
                                item2.items.add(bookCell);
                            }
                        }

                        if (infinityHeader != null) infinityHeader.extraInfo = item2;
                        results.add(item2);
                    }
                }
            } else if (cellStyle == CellStyle.BOOKFEED_THREE_ROW) {
                // The same grouping in threes: start 0 with seven books gives rows pinned 0, 3 and
                // 6, the last holding one book.
                for (int i = 0; i < bookHolders.size(); i += 3) {
                    InfiniteTripleColumnsHolder.TripleColumnsGroup item2 = new InfiniteTripleColumnsHolder.TripleColumnsGroup(cellView);
                    for (int j = 0; j < 3; j++) {
                        if (i + j < bookHolders.size()) {
                            ItemDataModel itemData = bookHolders.get(i + j);
                            ColumnCellModel bookCell = new ColumnCellModel(cellView);
                            setSingleBook(bookCell, itemData, index + i + j);
                            item2.pinned = index + i;
                            item2.cellList.add(bookCell);
                        }
                    }
                    if (infinityHeader != null) infinityHeader.extraInfo = item2;
                    results.add(item2);
                }
            } else if (cellStyle == CellStyle.COMPACT) {
                // One holder per book, with consecutive positions counted from index.
                int order = 0;
                for (ItemDataModel item : bookHolders) {
                    NonParsingCellModel bookCell = new InfiniteBookHolder.InfiniteBookDataSecond(cellView);
                    bookCell = setSingleBook(bookCell, item, index + order);
                    if (infinityHeader != null) infinityHeader.extraInfo = (ColumnCellModel) bookCell;
                    results.add(bookCell);
                    order++;
                }
            } else {
                int order2 = 0;
                for (ItemDataModel item : bookHolders) {
                    NonParsingCellModel bookCell = new InfiniteBookHolder.InfiniteBookDataFirst(cellView);
                    bookCell = setSingleBook(bookCell, item, index + order2);
                    if (infinityHeader != null) infinityHeader.extraInfo = (ColumnCellModel) bookCell;
                    results.add(bookCell);
                    order2++;
                }
            }
        }
        return results;
    }

    public final List<NonParsingCellModel> createInfiniteBookHoldersWithId(String reqId, CellViewData cellView, PageArgs args) {
        // Header is omitted; request ids are set afterwards, with null becoming the empty string.
        List<NonParsingCellModel> infinityBooks = createInfiniteBookHolders(cellView, false, args);
        for (NonParsingCellModel bookItem : infinityBooks) {
            bookItem.setRequestId(reqId == null ? "" : reqId);
        }
        return infinityBooks;
    }

    public final BaseCellModel createSearchHorizonHolder(CellViewData cell, PageArgs args) {
        // Search args must carry a non-null source, because the discarded length() call
        // dereferences it.
        String query = args.getSource();
        query.length();
        SearchHorizonListItemHolder.SearchFrontCellData cellData;
        cellData = new SearchHorizonListItemHolder.SearchFrontCellData(cell);
        cellData.headerText = cell.cid;
        cellData.subtitle = cell.categoryGroupId;
        cellData.initHighlight(cell);
        // Unlike the WD_HORIZONTAL search branch, this holder also stores the typed query.
        cellData.setSearchInputQuery(query);
        return cellData;
    }

    /**
     * 创建搜索页无限书籍布局BookHolder对象
     */
    public final List<NonParsingCellModel> createSearchInfiniteHolders(CellViewData cellView, boolean showHeader, PageArgs args) {
        int index = args.retryCount;
        ArrayList<NonParsingCellModel> results = new ArrayList<>();

        // Compact cells get the narrow HeaderCell; every other style, including null, gets the
        // wide one.
        if (showHeader) {
            NonParsingCellModel header;
            if (cellView.cellStyle == CellStyle.COMPACT) {
                SearchInfiniteHeaderHolder.HeaderCell headerCell = new SearchInfiniteHeaderHolder.HeaderCell(cellView);
                header = headerCell;
            } else {
                SearchInfiniteHeaderHolder.HeaderCellWide headerCell = new SearchInfiniteHeaderHolder.HeaderCellWide(cellView);
                header = headerCell;
            }
            results.add(header);
        }
        List<ItemDataModel> bookHolders = toBookHolders(cellView.books, null);
        if (!AppUtils.isNullOrEmpty(bookHolders)) {
            int order = 0;
            for (ItemDataModel item : bookHolders) {
                SearchInfiniteBookHolder.BookCellData bookCell;
                // The holder type is chosen per book by isComic, so one cell can mix comic and
                // novel rows.
                if (item.isComic()) {
                    bookCell = new SearchInfiniteBookHolder.ComicBookCellData(cellView);
                } else {
                    bookCell = new SearchInfiniteBookHolder.NovelBookCellData(cellView);
                }
                // Positions here start one above args.retryCount, unlike
                // createInfiniteBookHolders, which starts at retryCount itself; for example,
                // retryCount 4 with three books gives 5, 6, 7.
                setSingleBook(bookCell, item, index + order + 1);
                results.add(bookCell);
                order++;
            }
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    public final BaseCellModel createRankWithTagsHolder(CellViewData cell, String reqId) {
        // Only the first sub-cell matters. Its tags and showCategorySetting go into the holder,
        // while the parent cell is passed as the holder's cell data.
        CellViewData subCell = cell.subCells == null || cell.subCells.isEmpty() ? null : cell.subCells.get(0);
        if (subCell == null) return null;

        RankWithTagsHolder.RankWithTagsData cellData = new RankWithTagsHolder.RankWithTagsData(subCell.tags, cell, subCell.showCategorySetting);
        cellData.setRequestId(reqId == null ? "" : reqId);
        if (cellData.selectedIndex >= 0) {
            CellChangeCache.INSTANCE.register(cellData);
        }
        return cellData;
    }

    // endregion
}
