/*
 * Shows one category dimension as a vertical tab strip of category items, linked to a ViewPager2
 * whose pages are CategoryBookListFragment instances built by the inner CategoryPagerAdapter.
 * onCreate reads a CategoryFilterState from the arguments and fills the shared fields
 * (categoryItems, filterList, subscribedIds, indices and ids). initData then builds the adapter
 * and layout from those fields, and onViewBound attaches the click, selection and scroll
 * listeners. A pick in the filter dropdown is stored in RuleValueCache under the tabIndex and
 * posted on the bus, so every registered fragment with the same tabIndex updates its filter text.
 * The "more" button assembles a CellViewData from the visible page, caches it and opens the detail
 * URL. Tab shows, tab entries and filter clicks are also reported as analytics events.
 */
package com.fenrivel.novel.pages.library.category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.debug.DebugSettings;
import analytics.event.Params;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.image.ClickObservable;
import app.image.JsonUtils;
import app.image.LogUtils2;
import app.tab.vertical.strip.TabStateHolder;
import app.tab.vertical.strip.TabStateSource;
import app.talvetix.cell.BookListCell;
import app.talvetix.cell.PageArgs;
import app.talvetix.cell.PageType;
import app.talvetix.cell.SceneType;
import app.page.cache.CellCache;
import app.book.model.ItemDataModel;
import app.category.ui.MainCategoryDetailVisibilityTask;
import app.category.ui.model.CategoryEventReporter;
import app.category.ui.model.CategoryFilterKey;
import app.category.ui.model.CategoryFilterState;
import app.category.ui.model.CategoryPageState;
import app.category.ui.model.RuleValueCache;
import app.library.filter.popup.CategoryFilterPopup;
import continueread.PresenterCallback;
import app.navigation.AppNavigator;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.SsConfigManager;
import app.core.novel.settings.ListUtils;
import app.core.novel.settings.model.HyphenGenreConfig;
import app.url.UrlUtils;
import app.lib.base.ext.ui.AppUtils;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.baselib.base.MBaseFragment;
import com.fenrivel.baselib.widget.tab.verticaltab.VerticalSlidingTabLayout;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.DimItem;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import e.books.reading.apps.databinding.FragmentMainCategoryDetailBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MainCategoryDetailFragment extends MBaseFragment<FragmentMainCategoryDetailBinding> {
    public static final int DUMMY_INDEX = 0;
    /**
     * Set from categoryGroupName in onCreate. It goes into each page's state, into the
     * CategoryFilterKey posted on the bus, into log lines, and into the "dimId-categoryId" key
     * that limits show reports to one per pair.
     */
    public String dimId;
    /**
     * Rule taken from the arguments. Its ruleValues seed filterList, and syncFilterValue reads it
     * by index. When it is null, no filter text is set in initData.
     */
    public CategoryFilterRule filterRule;
    /**
     * Rank from the arguments, 0 without data; setupWithViewPager selects this tab first.
     */
    public int defaultIndex;
    /**
     * Index of the tab whose title the switcher shows. showTabTitle compares a new index with it
     * to choose the animation direction, and the more button uses it as the key into the adapter's
     * fragmentCache.
     */
    public int currentIndex;
    /**
     * Position of the selected filter inside filterList and ruleValues, which hold the same
     * entries in the same order. indexOfFilterValue sets it and falls back to 0 when a value is
     * not found.
     */
    public int currentFilterIndex;
    /**
     * requestId and channelId are sent as recommend_info on category reports. They are also
     * copied, together with sourceId and extraInfo, into every page's CategoryFilterState.
     */
    public String requestId;
    public long sourceId;
    public long channelId;
    public String extraInfo;
    /**
     * Deserialized from the "category_data" argument and may be null, which is why nearly every
     * read of it is null-checked.
     */
    public CategoryFilterState categoryData;
    /**
     * Created in initData. Until then the more button's handler returns early because there is no
     * page fragment to read.
     */
    public CategoryPagerAdapter pagerAdapter;
    /**
     * The four title animations are loaded lazily by showTabTitle on first use and then reused for
     * every later tab change.
     */
    public Animation inFromBottomAnim;
    public Animation inFromTopAnim;
    public Animation outFromBottomAnim;
    public Animation outFromTopAnim;
    /**
     * Set by onShow and cleared by onHide. While it is false, tab clicks are queued in
     * pendingTabClicks instead of being reported.
     */
    public boolean isResumed;
    /**
     * The data's categoryName, passed to every page as that page's categoryName.
     */
    public String sourcePage;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Replaced in onCreate by the argument list, or by an empty list. The adapter wraps this same
     * list object, so tab count, page count and title lookups all follow it.
     */
    public List<CategoryItem> categoryItems = new ArrayList<>();
    /**
     * Numeric category ids from the arguments' categoryIds. isSubscribedId checks membership
     * against this list, and that result drives label_hot and isTabSelectable.
     */
    public List<Long> subscribedIds = new ArrayList<>();
    /**
     * Value of the selected filter rule. It stays empty until syncFilterValue runs or the user
     * picks a filter, and it is reported as category_book_status.
     */
    public String currentFilterValue = "";
    /**
     * Filled once in onCreate with the rule's values. The popup shows these entries and returns a
     * position that indexes this list.
     */
    public final List<RuleValuePair> filterList = new ArrayList<>();
    /**
     * Kept as NOVEL unless the arguments supply a genre. It is sent as the "genre" query parameter
     * and passed to each page.
     */
    public I18nNovelGenre genre = I18nNovelGenre.NOVEL;
    /**
     * Makes onTabSelected skip the category-enter report on its first call. No code sets it back
     * to true, so only one selection per fragment instance is skipped.
     */
    public boolean isFirstSelect = true;
    /**
     * Tab clicks made while the fragment is hidden. onShow reports them and then clears the list.
     */
    public final List<PendingTabClick> pendingTabClicks = new ArrayList<>();
    /** The bottom-bar callback of the current view; onDestroyView removes it. */
    public PresenterCallback bottomBarListener;

    /**
     * Attaches listeners to the bound views in this order: the filter dropdown, the throttled more
     * button, tab selection, tab clicks and tab-strip scroll offsets. Each block re-reads
     * viewBinding and skips its wiring when the binding or view is null.
     */
    @Override
    public void onViewBound() {
        FragmentMainCategoryDetailBinding binding = this.viewBinding;
        if (binding != null) {
            LinearLayout linearLayout = binding.filterLayout;
            if (linearLayout != null) {
                // Tapping the filter layout opens a CategoryFilterPopup anchored below it, turns
                // the arrow upward and reports the pre-filter click event.
                AppUtils.setClickWithFeedback(linearLayout, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ClickAgent.onClick(view);
                        CategoryFilterPopup popup = new CategoryFilterPopup(getActivity(),
                                new Function2<PopupWindow, Integer, Unit>() {
                                    @Override
                                    public Unit invoke(PopupWindow popUp, Integer selectPos) {
                                        int position = selectPos.intValue();
                                        int oldIndex = currentFilterIndex;
                                        if (position != oldIndex) {
                                            currentFilterValue = filterList.get(position).value;
                                            currentFilterIndex = position;
                                            FragmentMainCategoryDetailBinding popupBinding = viewBinding;
                                            TextView filterText = popupBinding != null ? popupBinding.filterText : null;
                                            if (filterText != null) {
                                                filterText.setText(filterList.get(position).name);
                                            }
                                            // The pick is cached under the tabIndex so that
                                            // syncFilterValue in any fragment with that tabIndex
                                            // can restore it. Nothing is cached when categoryData
                                            // is null.
                                            RuleValueCache cache = RuleValueCache.getInstance();
                                            CategoryFilterState data = categoryData;
                                            Integer key = data != null ? Integer.valueOf(data.tabIndex) : null;
                                            RuleValuePair pair = filterList.get(position);
                                            if (key != null) {
                                                cache.ruleValueMap.put(key, pair);
                                            }
                                            CategoryFilterState data2 = categoryData;
                                            // Every registered fragment whose tabIndex matches
                                            // handles this in onFilterChange. This instance
                                            // already holds the new value, so its own handler
                                            // finds no change and does nothing.
                                            BusProvider.post(new CategoryFilterKey(currentFilterValue, dimId,
                                                    data2 != null ? Integer.valueOf(data2.tabIndex) : null));
                                            // getOrNull keeps the report from throwing if either
                                            // index is outside filterList.
                                            RuleValuePair selected = CollectionsKt.getOrNull(filterList, position);
                                            RuleValuePair previous = CollectionsKt.getOrNull(filterList, oldIndex);
                                            reportFilterClick(true, selected != null ? selected.value : null,
                                                    previous != null ? previous.value : null);
                                        }
                                        popUp.dismiss();
                                        return Unit.INSTANCE;
                                    }
                                });
                        popup.setData(filterList, currentFilterIndex);
                        // Measuring with 0, which is MeasureSpec.UNSPECIFIED, gives the popup's
                        // natural width before it is shown.
                        popup.getContentView().measure(0, 0);
                        // The offset lines the popup's right edge up with the anchor's right edge,
                        // and 4dp more is added. For example, a 300px anchor, a 200px popup and
                        // density 2 give an x offset of 8 + 100 = 108px.
                        int offset = view.getWidth() - popup.getContentView().getMeasuredWidth();
                        popup.showAsDropDown(view, AppUtils.dpToPx(getContext(), 4.0F) + offset, 0);
                        // When the popup closes, the arrow rotates back down. The context check
                        // skips this if the fragment has lost its context, and fillAfter keeps the
                        // arrow at its end angle.
                        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                Context context = getContext();
                                if (context != null) {
                                    Animation animation = AnimationUtils.loadAnimation(context, R.anim.rotate_down);
                                    animation.setFillAfter(true);
                                    FragmentMainCategoryDetailBinding dismissBinding = viewBinding;
                                    if (dismissBinding != null) {
                                        ImageView arrow = dismissBinding.filterArrow;
                                        if (arrow != null) {
                                            arrow.startAnimation(animation);
                                        }
                                    }
                                }
                            }
                        });
                        // Opening turns the arrow upward and leaves it there through fillAfter
                        // until the dismiss listener turns it back.
                        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_up);
                        animation.setFillAfter(true);
                        FragmentMainCategoryDetailBinding clickBinding = viewBinding;
                        if (clickBinding != null) {
                            ImageView arrow = clickBinding.filterArrow;
                            if (arrow != null) {
                                arrow.startAnimation(animation);
                            }
                        }
                        // The popup opening is reported as "click_completed_filter_before" with no
                        // content values.
                        reportFilterClick(false, null, null);
                    }
                }, 0, 0.0F, 0, null, null, 60);
            }
        }
        FragmentMainCategoryDetailBinding binding2 = this.viewBinding;
        if (binding2 != null) {
            LinearLayout root = binding2.moreLayout;
            if (root != null) {
                View[] clickViews = {root};
                // Wraps clicks on moreLayout in an Observable. throttleFirst passes the first
                // click and drops any further clicks within the next 500 ms, so a double tap opens
                // only one page.
                Observable creat = Observable.create(new ClickObservable.ClickSource(0, -1.0F, -1, Arrays.copyOf(clickViews, clickViews.length)));
                creat.throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object ignored) {
                        CategoryFilterState data = categoryData;
                        if (data == null) {
                            return;
                        }
                        String detailUrl = data.detailUrl;
                        if (detailUrl == null) {
                            return;
                        }
                        int index = currentIndex;
                        CategoryPageState categoryPageState;
                        CategoryBookListFragment currentFragment;
                        // The current page may not have been created yet, in which case
                        // categoryPageState stays null and the page arguments' cell is used below.
                        if (pagerAdapter != null && (currentFragment = pagerAdapter.fragmentCache.get(index)) != null) {
                            categoryPageState = currentFragment.lastCategoryData;
                        } else {
                            categoryPageState = null;
                        }
                        CategoryPagerAdapter adapter = pagerAdapter;
                        if (adapter == null) {
                            return;
                        }
                        CategoryBookListFragment listFragment = adapter.fragmentCache.get(index);
                        CategoryFilterState bookData = listFragment != null ? listFragment.categoryData : null;
                        if (bookData == null) {
                            return;
                        }
                        String categoryGroupName = bookData.categoryGroupName;
                        if (categoryGroupName == null) {
                            return;
                        }
                        String categoryId = bookData.categoryId;
                        if (categoryId == null) {
                            categoryId = "";
                        }
                        List subCategoryIds = bookData.subCategoryIds;
                        if (subCategoryIds == null) {
                            subCategoryIds = EmptyList.INSTANCE;
                        }
                        String detailCategoryName = bookData.detailCategoryName;
                        CellViewData cellViewData;
                        // A cell already stored on the page state as extraCell is reused as it is.
                        // Otherwise one is built from the page state's cell, or else the cell in
                        // the page's arguments.
                        if (categoryPageState == null || (cellViewData = categoryPageState.extraCell) == null) {
                            CellViewData cellData;
                            if (categoryPageState == null || (cellData = categoryPageState.cell) == null) {
                                cellData = bookData.cell;
                            }
                            // A JSON round trip makes an independent copy, so the books and dims
                            // changes below do not alter the cell it came from. A null or failed
                            // parse ends the click.
                            cellViewData = cellData == null ? null
                                    : (CellViewData) JsonUtils.fromJsonSafeOptimized(JsonUtils.toJsonString(cellData), CellViewData.class);
                            if (cellViewData == null) {
                                return;
                            }
                            // Collects the first book of every BookCellData row in the page's
                            // list, in row order. Rows of other types, and rows without books, are
                            // skipped.
                            ArrayList<ApiBookInfo> bookList = null;
                            CategoryPagerAdapter adapter2 = pagerAdapter;
                            if (adapter2 != null) {
                                CategoryBookListFragment categoryBookListFragment = adapter2.fragmentCache.get(index);
                                if (categoryBookListFragment != null) {
                                    bookList = new ArrayList<>();
                                    RecyclerClient recyclerClient = categoryBookListFragment.adapterClient;
                                    for (Object row : recyclerClient.dataList) {
                                        BookListCell bookListCell;
                                        if (row instanceof CategoryBookListFragment.BookCellData) {
                                            bookListCell = (CategoryBookListFragment.BookCellData) row;
                                        } else {
                                            bookListCell = null;
                                        }
                                        if (bookListCell != null) {
                                            List<ItemDataModel> books = bookListCell.getBookList();
                                            if (books != null) {
                                                ItemDataModel firstBook = CollectionsKt.getOrNull(books, 0);
                                                if (firstBook != null) {
                                                    ApiBookInfo bookInfo = firstBook.bookInfo;
                                                    if (bookInfo != null) {
                                                        bookList.add(bookInfo);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Ensures books is never null even when the adapter or page fragment
                            // is missing.
                            if (bookList == null) {
                                bookList = new ArrayList<>();
                            }
                            cellViewData.books = bookList;
                            List<DimItem> dims = cellViewData.dims;
                            // Trims the dims to the open category. With subCategoryIds [s1, s2],
                            // categoryId c and group g: if the first dim's id is g, it keeps items
                            // s1, s2, c and dims becomes just that dim. Otherwise it keeps s1 and
                            // s2, and the dim with id g follows holding only c. If no dim has id
                            // g, only the first dim remains.
                            if (dims != null && !dims.isEmpty()) {
                                DimItem firstDim = cellViewData.dims.get(0);
                                // The LinkedHashSet drops duplicate ids and keeps insertion order.
                                // The kept items therefore follow subCategoryIds then categoryId,
                                // not their order in the dim, and ids missing from the dim are
                                // left out.
                                Set<String> categoryIdSet = new LinkedHashSet<>();
                                categoryIdSet.addAll(subCategoryIds);
                                if (Intrinsics.areEqual(firstDim.id, categoryGroupName)) {
                                    categoryIdSet.add(categoryId);
                                }
                                ArrayList<CategoryItem> firstDimItems = new ArrayList<>();
                                for (String id : categoryIdSet) {
                                    CategoryItem found = null;
                                    for (CategoryItem categoryItem : firstDim.categoryItems) {
                                        if (Intrinsics.areEqual(categoryItem.id, id)) {
                                            found = categoryItem;
                                            break;
                                        }
                                    }
                                    if (found != null) {
                                        firstDimItems.add(found);
                                    }
                                }
                                firstDim.categoryItems = firstDimItems;
                                if (!Intrinsics.areEqual(firstDim.id, categoryGroupName)) {
                                    ArrayList<DimItem> newDims = new ArrayList<>();
                                    newDims.add(firstDim);
                                    DimItem dimItem = null;
                                    for (DimItem candidate : dims) {
                                        if (Intrinsics.areEqual(candidate.id, categoryGroupName)) {
                                            dimItem = candidate;
                                            break;
                                        }
                                    }
                                    if (dimItem != null) {
                                        ArrayList<CategoryItem> dimItems = new ArrayList<>();
                                        CategoryItem found = null;
                                        for (CategoryItem categoryItem : dimItem.categoryItems) {
                                            if (Intrinsics.areEqual(categoryItem.id, categoryId)) {
                                                found = categoryItem;
                                                break;
                                            }
                                        }
                                        if (found != null) {
                                            dimItems.add(found);
                                        }
                                        dimItem.categoryItems = dimItems;
                                        newDims.add(dimItem);
                                    }
                                    cellViewData.dims = newDims;
                                } else {
                                    cellViewData.dims = ListUtils.listOf(firstDim);
                                }
                            }
                            // Storing the built cell on the page state lets later clicks on the
                            // same page skip the rebuild.
                            if (categoryPageState != null) {
                                categoryPageState.extraCell = cellViewData;
                            }
                        }
                        String scene = SceneType.CATEGORY.getScene();
                        CellCache cellCache = CellCache.getInstance();
                        // drop previously cached cells of the same scene before caching the new one
                        LinkedHashSet<CellCache.CellKey> staleKeys = new LinkedHashSet<>();
                        for (CellCache.CellKey key : cellCache.cellMap.keySet()) {
                            if (Intrinsics.areEqual(key.scene, scene)) {
                                staleKeys.add(key);
                            }
                        }
                        if (!staleKeys.isEmpty()) {
                            for (CellCache.CellKey key : staleKeys) {
                                cellCache.cellMap.remove(key);
                            }
                        }
                        // Stale cells for the CATEGORY scene have just been removed, so the cache
                        // holds only this cell for that scene.
                        cellCache.put(cellViewData, new PageArgs(PageType.CATEGORY, scene));
                        PageRecorder recorder = AppUtils.getPageRecordFromObject(getActivity());
                        Params params = new Params();
                        // tab_name and module_name come from the activity's recorder and fall back
                        // to "category". type may stay null.
                        params.putAll(recorder != null ? recorder.params : null);
                        String tabName = params.getString("tab_name", "category");
                        String moduleName = params.getString("module_name", "category");
                        String type = params.get("type", null);
                        PageRecorder pageRecorder = new PageRecorder();
                        pageRecorder.addParam("scene", scene);
                        pageRecorder.addParam("tab_name", tabName);
                        pageRecorder.addParam("module_name", moduleName);
                        pageRecorder.addParam("detail_category_name", detailCategoryName);
                        pageRecorder.addParam("type", type);
                        // The query always carries category_id, which is empty when the page has
                        // none, plus genre. dim_id is added only for a non-empty group name, and
                        // show_name only when the page has one. All of these are appended to
                        // detailUrl.
                        Map linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("category_id", categoryId);
                        if (categoryGroupName.length() > 0) {
                            linkedHashMap.put("dim_id", categoryGroupName);
                        }
                        linkedHashMap.put("genre", genre.getValue());
                        String showName = bookData.showName;
                        if (showName != null) {
                            linkedHashMap.put("show_name", showName);
                        }
                        AppNavigator.openPage(AppNavigator.INSTANCE, getContext(),
                                UrlUtils.appendParams(detailUrl, linkedHashMap), pageRecorder, null, false, 24);
                        // Opening the detail page is also reported as the pre-filter click event
                        // with no content values.
                        reportFilterClick(false, null, null);
                    }
                });
            }
        }
        FragmentMainCategoryDetailBinding binding3 = this.viewBinding;
        if (binding3 != null) {
            VerticalSlidingTabLayout tabLayout = binding3.tabLayout;
            if (tabLayout != null) {
                VerticalSlidingTabLayout.OnTabSelectedListener selectedListener = new VerticalSlidingTabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(int position, boolean byClick) {
                        showTabTitle(position);
                        FragmentMainCategoryDetailBinding selectBinding = viewBinding;
                        if (selectBinding != null) {
                            FrameLayout root = selectBinding.rootContainer;
                            if (root != null) {
                                // Posting to rootContainer runs the task on a later pass of the
                                // main thread, after the current selection work has finished.
                                root.post(new MainCategoryDetailVisibilityTask(MainCategoryDetailFragment.this, position));
                            }
                        }
                        if (isFirstSelect) {
                            isFirstSelect = false;
                        } else if (position < categoryItems.size()) {
                            CategoryItem item = categoryItems.get(position);
                            PageRecorder parent = AppUtils.getPageRecordFromObject(getActivity());
                            CategoryFilterState data = categoryData;
                            String categoryDimension = data != null ? data.categoryDimension : null;
                            int rank = position + 1;
                            String filterValue = currentFilterValue;
                            boolean isHot = isSubscribedId(item.id);
                            CategoryFilterState data2 = categoryData;
                            String source = data2 != null ? data2.source : null;
                            CategoryEventReporter.reportCategoryEnter(parent, categoryDimension, item, rank, filterValue, isHot, source,
                                    MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(channelId)), new Pair<>("request_id", requestId)),
                                    byClick);
                            LogUtils2.infoLog("MainCateFrag", "report category enter dimId:" + dimId + " category:" + item.name);
                        }
                    }
                };
                tabLayout.tabSelectedListeners.add(selectedListener);
            }
        }
        FragmentMainCategoryDetailBinding binding4 = this.viewBinding;
        if (binding4 != null) {
            VerticalSlidingTabLayout tabLayout = binding4.tabLayout;
            if (tabLayout != null) {
                tabLayout.setOnTabClickListener(new VerticalSlidingTabLayout.OnTabClickListener() {
                    @Override
                    public void onTabClick(int position, boolean byClick) {
                        CategoryItem item = categoryItems.get(position);
                        CategoryFilterState data = categoryData;
                        Integer tabIndex;
                        if (data != null) {
                            tabIndex = data.tabIndex;
                        } else {
                            tabIndex = null;
                        }
                        if (isResumed) {
                            reportCategoryShown(position, item, tabIndex, byClick);
                        } else {
                            // Queued clicks are reported in onShow with byClick set to false,
                            // whatever byClick was here.
                            pendingTabClicks.add(new PendingTabClick(position, item, tabIndex));
                        }
                    }

                    @Override
                    public void onTabReselected(int position) {}
                });
            }
        }
        FragmentMainCategoryDetailBinding binding5 = this.viewBinding;
        if (binding5 != null) {
            VerticalSlidingTabLayout tabLayout = binding5.tabLayout;
            if (tabLayout != null) {
                VerticalSlidingTabLayout.OnScrollOffsetListener scrollListener = new VerticalSlidingTabLayout.OnScrollOffsetListener() {
                    @Override
                    public void onScrollOffset(int offset) {
                        // Passes each scroll offset of the tab strip to the continue-read service.
                        ServiceLocator.getService(IContinueRead.class).onScrollChanged(1, 0, offset, 2);
                    }
                };
                tabLayout.scrollOffsetListeners.add(scrollListener);
            }
        }
    }

    @Override
    public void initData() {
        LogUtils2.infoLog("MainCateFrag", "MainCategoryDetailFragment initView dimId:" + this.dimId + ", mDefaultIndex:" + this.defaultIndex + ", catesiz:" + this.categoryItems.size());
        FragmentMainCategoryDetailBinding binding = this.viewBinding;
        if (binding != null) {
            VerticalSlidingTabLayout tabLayout = binding.tabLayout;
            if (tabLayout != null) {
                boolean enable;
                // The debug flag forces the scroll trigger on. Otherwise the flag comes from the
                // "hyph_genre_v445" config read as a HyphenGenreConfig.
                if (!DebugSettings.getInstance().forceScrollTrigger) {
                    Object config = SsConfigManager.getValue("hyph_genre_v445", new HyphenGenreConfig(false, 1));
                    enable = ((HyphenGenreConfig) config).isEnabled();
                } else {
                    enable = true;
                }
                tabLayout.scrollTriggerViewEnable = enable;
            }
        }
        FragmentMainCategoryDetailBinding binding2 = this.viewBinding;
        if (binding2 != null) {
            ViewPager2 viewPager2 = binding2.viewPager;
            if (viewPager2 != null) {
                // The adapter is stored before use because the more button and onTabClick rely on
                // pagerAdapter and categoryItems matching.
                CategoryPagerAdapter categoryPagerAdapter = new CategoryPagerAdapter(this.categoryItems);
                this.pagerAdapter = categoryPagerAdapter;
                viewPager2.setAdapter(categoryPagerAdapter);
                // With a limit of 1, ViewPager2 also keeps the page on each side of the current
                // one created.
                viewPager2.setOffscreenPageLimit(1);
                FragmentMainCategoryDetailBinding binding3 = this.viewBinding;
                if (binding3 != null) {
                    VerticalSlidingTabLayout tabLayout2 = binding3.tabLayout;
                    if (tabLayout2 != null) {
                        tabLayout2.setupWithViewPager(viewPager2, this.defaultIndex);
                    }
                }
            }
        }
        FragmentMainCategoryDetailBinding binding4 = this.viewBinding;
        // Runs only when there is a binding and the rule has values. Syncing again here picks up a
        // value cached for this tabIndex after onCreate, for example by another fragment's popup.
        if (!(binding4 == null || AppUtils.isNullOrEmpty(this.filterRule == null ? null : this.filterRule.ruleValues))) {
            syncFilterValue();
            LogUtils2.infoLog("MainCateFrag", "MainCategoryDetailFragment dimeId:" + this.dimId + ",,currentFilter:" + (this.filterRule.ruleValues.get(this.currentFilterIndex) == null ? null : this.filterRule.ruleValues.get(this.currentFilterIndex).name));
            binding4.filterText.setText(this.filterRule.ruleValues.get(this.currentFilterIndex) == null ? null : this.filterRule.ruleValues.get(this.currentFilterIndex).name);
        }
        FragmentMainCategoryDetailBinding binding5 = this.viewBinding;
        if (binding5 != null) {
            TextSwitcher titleSwitcher = binding5.titleSwitcher;
            if (titleSwitcher != null) {
                // The factory supplies the views TextSwitcher alternates between: single-line
                // TextViews that are ellipsized at the end and vertically centered.
                titleSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
                    @Override
                    public View makeView() {
                        Context context = MainCategoryDetailFragment.this.getSafeContext();
                        TextView view = new TypefaceTextView(context, null, 0, 6);
                        view.setSingleLine(true);
                        view.setEllipsize(TextUtils.TruncateAt.END);
                        view.setGravity(Gravity.CENTER_VERTICAL);
                        AppUtils.setTextStyle(view, R.style.TextStyle_OP_Medium_12, R.color.texticon_T2);
                        return view;
                    }
                });
            }
        }
        // currentIndex still equals itself at this point, so showTabTitle sets the text without
        // animating.
        showTabTitle(this.currentIndex);
        int i = this.currentIndex;
        FragmentMainCategoryDetailBinding binding6 = this.viewBinding;
        if (binding6 != null) {
            FrameLayout root = binding6.rootContainer;
            if (root != null) {
                root.post(new MainCategoryDetailVisibilityTask(this, i));
            }
        }
        FragmentMainCategoryDetailBinding binding7 = this.viewBinding;
        if (binding7 != null) {
            final VerticalSlidingTabLayout verticalSlidingTabLayout = binding7.tabLayout;
            if (verticalSlidingTabLayout != null) {
                ViewGroup.LayoutParams layoutParams = verticalSlidingTabLayout.getLayoutParams();
                // The margin handling below runs only when the tab strip's parent is a
                // ConstraintLayout. The pager's margins are changed only when its params are
                // MarginLayoutParams.
                final ConstraintLayout.LayoutParams layoutParams2 = layoutParams instanceof ConstraintLayout.LayoutParams ? (ConstraintLayout.LayoutParams) layoutParams : null;
                if (layoutParams2 != null) {
                    IContinueRead continueRead = ServiceLocator.getService(IContinueRead.class);
                    FragmentMainCategoryDetailBinding binding8 = this.viewBinding;
                    ViewGroup pager;
                    ViewGroup.LayoutParams layoutParams4 = (binding8 == null || (pager = binding8.viewPager) == null) ? null : pager.getLayoutParams();
                    final ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams4 instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams4 : null;
                    // If the bar is already showing, the 64dp and 8dp margins are applied now,
                    // because the listener only reacts to later changes.
                    if (continueRead.isBottomBarShowing()) {
                        layoutParams2.bottomMargin = AppUtils.dpToPx(verticalSlidingTabLayout.getContext(), 64.0F);
                        verticalSlidingTabLayout.setLayoutParams(layoutParams2);
                        FragmentMainCategoryDetailBinding binding9 = this.viewBinding;
                        if (binding9 != null) {
                            ViewGroup viewGroup3 = binding9.viewPager;
                            if (viewGroup3 != null && marginLayoutParams != null) {
                                marginLayoutParams.bottomMargin = AppUtils.dpToPx(viewGroup3.getContext(), 8.0F);
                                viewGroup3.setLayoutParams(marginLayoutParams);
                            }
                        }
                    }
                    // When the bar shows, the tab strip gets a 64dp bottom margin and the pager
                    // 8dp; when it hides, they get 16dp and 0. At density 3 that is 192px against
                    // 48px for the strip. The listener is kept in a field so onDestroyView can
                    // remove it.
                    continueRead.addBottomBarListener(this.bottomBarListener = new PresenterCallback() {
                        @Override
                        public void onResult(boolean barShown) {
                            float margin = barShown ? 64.0F : 16.0F;
                            layoutParams2.bottomMargin = AppUtils.dpToPx(verticalSlidingTabLayout.getContext(), margin);
                            verticalSlidingTabLayout.setLayoutParams(layoutParams2);
                            int pagerMargin = barShown ? AppUtils.dpToPx(verticalSlidingTabLayout.getContext(), 8.0F) : 0;
                            FragmentMainCategoryDetailBinding binding10 = MainCategoryDetailFragment.this.viewBinding;
                            if (binding10 != null) {
                                ViewGroup viewGroup3 = binding10.viewPager;
                                if (viewGroup3 != null && marginLayoutParams != null) {
                                    marginLayoutParams.bottomMargin = pagerMargin;
                                    viewGroup3.setLayoutParams(marginLayoutParams);
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        this.isResumed = true;
        for (PendingTabClick pendingTabClick : this.pendingTabClicks) {
            reportCategoryShown(pendingTabClick.position, pendingTabClick.item, pendingTabClick.tabIndex, false);
        }
        this.pendingTabClicks.clear();
    }

    @Override
    public void onHide() {
        super.onHide();
        this.isResumed = false;
    }

    /**
     * Looks up a cached pick for this tabIndex. If one exists, currentFilterIndex becomes its
     * position in filterList, or 0 when that value is absent. The value is then read from
     * ruleValues at that index, which assumes filterList already holds the same entries. For [all,
     * ongoing, done] with "done" cached, the index becomes 2.
     */
    public final void syncFilterValue() {
        CategoryFilterRule categoryFilterRule = this.filterRule;
        if (categoryFilterRule != null) {
            RuleValuePair ruleValuePair = RuleValueCache.getInstance().getRuleValue(this.categoryData != null ? Integer.valueOf(this.categoryData.tabIndex) : null);
            if (ruleValuePair != null) {
                this.currentFilterIndex = indexOfFilterValue(ruleValuePair.value);
            }
            this.currentFilterValue = categoryFilterRule.ruleValues.get(this.currentFilterIndex).value;
        }
    }

    /**
     * A linear scan that returns the first position whose value equals the argument, where null
     * matches null. A value that is not found gives 0, the first entry.
     */
    public final int indexOfFilterValue(String value) {
        int i = 0;
        for (RuleValuePair ruleValuePair : this.filterList) {
            if (Intrinsics.areEqual(value, ruleValuePair.value)) {
                return i;
            }
            i++;
        }
        return 0;
    }

    /**
     * A null id is never subscribed. An id that does not parse as a long logs the exception and is
     * looked up as -1.
     */
    public final boolean isSubscribedId(String id) {
        if (id == null) {
            return false;
        }
        long numericId = -1;
        try {
            numericId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return this.subscribedIds.contains(Long.valueOf(numericId));
    }

    /**
     * Reports "show_detail_category" at most once for each tab and category pair. The static
     * shownCategories map is keyed by tabIndex, or 0 when null, and holds "dimId-categoryId"
     * strings. With dimId "g" and id "12", the key is "g-12", and a second call for that tab does
     * nothing.
     */
    public final void reportCategoryShown(int position, CategoryItem categoryItem, Integer tabIndex, boolean byClick) {
        int key = tabIndex != null ? tabIndex : 0;
        PageRecorder parent = AppUtils.getPageRecordFromObject(getActivity());
        String dimIdValue = this.dimId;
        CategoryFilterState categoryFilterState = this.categoryData;
        String categoryDimension = categoryFilterState == null ? null : categoryFilterState.categoryDimension;
        // Ranks are 1-based in reports, while page state stores the 0-based position as
        // detailRank.
        int rank = position + 1;
        String bookStatus = this.currentFilterValue;
        int labelHot = isSubscribedId(categoryItem == null ? null : categoryItem.id) ? 1 : 0;
        CategoryFilterState categoryFilterState2 = this.categoryData;
        String source = categoryFilterState2 == null ? null : categoryFilterState2.source;
        Map recommendInfo = MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(this.channelId)), new Pair<>("request_id", this.requestId));
        String showKey = dimIdValue + '-' + (categoryItem != null ? categoryItem.id : null);
        // each dim/category pair is reported only once per tab
        Map<Integer, Set<String>> shownCategories = CategoryEventReporter.shownCategories;
        Set<String> set = shownCategories.get(key);
        if (set == null || !set.contains(showKey)) {
            // The set is created before the second lookup, so the add below always finds a set.
            if (set == null) {
                shownCategories.put(key, new LinkedHashSet<>());
            }
            Set<String> bucket = shownCategories.get(key);
            if (bucket != null) {
                bucket.add(showKey);
            }
            Params params = new Params();
            // The report starts from the params of the recorder returned by ensureRecorder and
            // then adds the category fields.
            params.putAll(CategoryEventReporter.ensureRecorder(parent).params);
            params.put("category_dimension", categoryDimension);
            params.put("detail_category_name", categoryItem != null ? categoryItem.starlingKey : null);
            params.put("detail_category_rank", rank);
            params.put("category_book_status", bookStatus);
            params.put("label_hot", labelHot);
            params.put("source", source);
            params.putOpt("category_id", categoryItem != null ? categoryItem.id : null);
            params.putOpt("category_group_id", categoryItem != null ? categoryItem.categoryGroupId : null);
            params.put("recommend_info", recommendInfo);
            // The action is derived from the source and from whether the show came from a click.
            params.put("action", CategoryEventReporter.getEnterAction(source, byClick));
            ReportManager.onReport("show_detail_category", params);
        }
    }

    /**
     * completed chooses "click_completed_filter" and otherwise "click_completed_filter_before".
     * detail_category_name comes from the item at currentIndex and is null when that index is
     * outside categoryItems.
     */
    public final void reportFilterClick(boolean completed, String clickedContent, String beforeClickedContent) {
        Params params = new Params();
        params.putOpt("tab_name", "category");
        params.putOpt("clicked_content", clickedContent);
        params.putOpt("before_clicked_content", beforeClickedContent);
        CategoryFilterState data = this.categoryData;
        params.putOpt("source", data != null ? data.source : null);
        CategoryFilterState data2 = this.categoryData;
        params.putOpt("category_dimension", data2 != null ? data2.categoryDimension : null);
        CategoryItem item = CollectionsKt.getOrNull(this.categoryItems, this.currentIndex);
        params.putOpt("detail_category_name", item != null ? item.starlingKey : null);
        ReportManager.onReport(completed ? "click_completed_filter" : "click_completed_filter_before", params);
    }

    /**
     * Ignores out-of-range indices. The same index sets the text without animation. A larger index
     * slides the title in from the bottom and a smaller one from the top, so going from 2 to 5
     * uses the bottom pair. currentIndex is updated last so the comparison uses the previous
     * value.
     */
    public final void showTabTitle(int index) {
        if (index < this.categoryItems.size()) {
            String title = this.categoryItems.get(index).name;
            int previousIndex = this.currentIndex;
            if (previousIndex == index) {
                FragmentMainCategoryDetailBinding binding = this.viewBinding;
                if (binding != null) {
                    TextSwitcher switcher = binding.titleSwitcher;
                    if (switcher != null) {
                        switcher.setCurrentText(title);
                    }
                }
                return;
            }
            if (previousIndex < index) {
                if (this.inFromBottomAnim == null) {
                    this.inFromBottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.operation_in_from_bottom);
                }
                if (this.outFromBottomAnim == null) {
                    this.outFromBottomAnim = AnimationUtils.loadAnimation(getContext(), R.anim.operation_out_from_bottom);
                }
                FragmentMainCategoryDetailBinding binding2 = this.viewBinding;
                TextSwitcher t = binding2 == null ? null : binding2.titleSwitcher;
                if (t != null) {
                    t.setInAnimation(this.inFromBottomAnim);
                }
                FragmentMainCategoryDetailBinding binding3 = this.viewBinding;
                TextSwitcher switcher = binding3 == null ? null : binding3.titleSwitcher;
                if (switcher != null) {
                    switcher.setOutAnimation(this.outFromBottomAnim);
                }
            } else {
                if (this.inFromTopAnim == null) {
                    this.inFromTopAnim = AnimationUtils.loadAnimation(getContext(), R.anim.operation_in_from_top);
                }
                if (this.outFromTopAnim == null) {
                    this.outFromTopAnim = AnimationUtils.loadAnimation(getContext(), R.anim.operation_out_from_top);
                }
                FragmentMainCategoryDetailBinding binding4 = this.viewBinding;
                TextSwitcher t2 = binding4 == null ? null : binding4.titleSwitcher;
                if (t2 != null) {
                    t2.setInAnimation(this.inFromTopAnim);
                }
                FragmentMainCategoryDetailBinding binding5 = this.viewBinding;
                TextSwitcher switcher = binding5 == null ? null : binding5.titleSwitcher;
                if (switcher != null) {
                    switcher.setOutAnimation(this.outFromTopAnim);
                }
            }
            FragmentMainCategoryDetailBinding binding6 = this.viewBinding;
            if (binding6 != null) {
                TextSwitcher switcher = binding6.titleSwitcher;
                if (switcher != null) {
                    switcher.setText(title);
                }
            }
            this.currentIndex = index;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        Serializable serializable = arguments != null ? arguments.getSerializable("category_data") : null;
        CategoryFilterState data = serializable instanceof CategoryFilterState ? (CategoryFilterState) serializable : null;
        this.categoryData = data;
        this.sourcePage = data != null ? data.categoryName : null;
        this.dimId = data != null ? data.categoryGroupName : null;
        if (data != null) {
            I18nNovelGenre dataGenre = data.genre;
            if (dataGenre != null) {
                this.genre = dataGenre;
            }
        }
        if (data != null) {
            String dataRequestId = data.requestId;
            if (dataRequestId != null) {
                this.requestId = dataRequestId;
            }
        }
        if (data != null) {
            this.sourceId = data.sourceId;
        }
        if (data != null) {
            this.channelId = data.channelId;
        }
        this.extraInfo = data != null ? data.extraInfo : null;
        ArrayList<CategoryItem> items;
        // A missing data object or list gives an empty list, so the adapter reports zero pages
        // instead of failing.
        if (data == null || (items = data.categoryItems) == null) {
            items = new ArrayList<>();
        }
        this.categoryItems = items;
        ArrayList<Long> ids;
        if (data == null || (ids = data.categoryIds) == null) {
            ids = new ArrayList<>();
        }
        this.subscribedIds = ids;
        CategoryFilterRule rule = data != null ? data.filterRule : null;
        this.filterRule = rule;
        if (rule != null) {
            this.filterList.addAll(rule.ruleValues);
            syncFilterValue();
        }
        // Both the default and the current index start at the data's rank.
        int index = data != null ? data.rank : 0;
        this.defaultIndex = index;
        this.currentIndex = index;
        AppUtils.getPageRecordFromObject(getActivity());
        BusProvider.register(this);
        LogUtils2.infoLog("MainCateFrag", "MainCategoryDetailFragment onCreate dimId:" + this.dimId + ", mDefaultIndex:" + this.defaultIndex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
        // The bottom-bar callback holds this view's tab strip and pager, so it leaves with them.
        if (this.bottomBarListener != null) {
            ServiceLocator.getService(IContinueRead.class).removeStateListener(this.bottomBarListener);
            this.bottomBarListener = null;
        }
    }

    @Subscriber
    public final void onFilterChange(CategoryFilterKey categoryFilterKey) {
        CategoryFilterState categoryFilterState = this.categoryData;
        if (Intrinsics.areEqual(categoryFilterState == null ? null : Integer.valueOf(categoryFilterState.tabIndex), categoryFilterKey.tabIndex)) {
            LogUtils2.infoLog("MainCateFrag", "onFilterChange,MainCategoryDetailFragment dimeId:" + this.dimId + ",newFilter:" + categoryFilterKey.filterValue + ",currentFilter:" + this.currentFilterValue);
            String newFilterValue = categoryFilterKey.filterValue;
            if (newFilterValue != null && !Intrinsics.areEqual(newFilterValue, this.currentFilterValue)) {
                this.currentFilterValue = categoryFilterKey.filterValue;
                int indexOfFilterValue = indexOfFilterValue(this.currentFilterValue);
                this.currentFilterIndex = indexOfFilterValue;
                FragmentMainCategoryDetailBinding binding = this.viewBinding;
                TextView filterText = binding == null ? null : binding.filterText;
                if (filterText != null) {
                    filterText.setText(this.filterList.get(indexOfFilterValue).name);
                }
            }
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_category_detail;
    }

    /**
     * Builds one CategoryBookListFragment per category item and keeps each in fragmentCache by
     * position, where the more button finds the current page. It also serves the tab strip its
     * count, selectability and tab state.
     */
    public final class CategoryPagerAdapter extends FragmentStateAdapter implements TabStateSource {
        public final List<CategoryItem> categoryList;
        public final Map<Integer, CategoryBookListFragment> fragmentCache;

        public CategoryPagerAdapter(List<CategoryItem> list) {
            super(MainCategoryDetailFragment.this);
            this.categoryList = list;
            this.fragmentCache = new LinkedHashMap<>();
        }

        @Override
        public Fragment createFragment(int position) {
            CategoryBookListFragment categoryBookListFragment = this.fragmentCache.get(position);
            if (categoryBookListFragment != null) {
                return categoryBookListFragment;
            }
            CategoryFilterState categoryFilterState = new CategoryFilterState();
            categoryFilterState.categoryName = MainCategoryDetailFragment.this.sourcePage;
            categoryFilterState.categoryGroupName = MainCategoryDetailFragment.this.dimId;
            categoryFilterState.genre = MainCategoryDetailFragment.this.genre;
            categoryFilterState.sourceId = MainCategoryDetailFragment.this.sourceId;
            categoryFilterState.channelId = MainCategoryDetailFragment.this.channelId;
            categoryFilterState.extraInfo = MainCategoryDetailFragment.this.extraInfo;
            categoryFilterState.requestId = MainCategoryDetailFragment.this.requestId;
            categoryFilterState.categoryId = this.categoryList.get(position).id;
            categoryFilterState.subCategoryIds = this.categoryList.get(position).subCategoryIds;
            categoryFilterState.cell = MainCategoryDetailFragment.this.categoryData == null ? null : MainCategoryDetailFragment.this.categoryData.cell;
            categoryFilterState.categoryGroupId = this.categoryList.get(position).categoryGroupId;
            categoryFilterState.showName = this.categoryList.get(position).name;
            categoryFilterState.detailCategoryName = this.categoryList.get(position).starlingKey;
            MainCategoryDetailFragment mainCategoryDetailFragment = MainCategoryDetailFragment.this;
            categoryFilterState.categoryDimension = mainCategoryDetailFragment.categoryData == null ? null : mainCategoryDetailFragment.categoryData.categoryDimension;
            categoryFilterState.detailRank = position;
            categoryFilterState.labelHot = mainCategoryDetailFragment.isSubscribedId(this.categoryList.get(position).id);
            CategoryFilterState parentData = MainCategoryDetailFragment.this.categoryData;
            String source;
            // A missing source becomes an empty string, so pages never receive null here.
            if (parentData == null || (source = parentData.source) == null) {
                source = "";
            }
            categoryFilterState.source = source;
            CategoryFilterState parentData2 = MainCategoryDetailFragment.this.categoryData;
            // The tabIndex defaults to 0 without parent data. It must equal the parent's value
            // because the filter cache and the bus events are keyed by it.
            categoryFilterState.tabIndex = parentData2 != null ? parentData2.tabIndex : 0;
            CategoryPageState pageData;
            String pageCategoryId;
            if (parentData2 != null && (pageData = parentData2.pageData) != null) {
                pageCategoryId = pageData.categoryId;
            } else {
                pageCategoryId = null;
            }
            // The parent's pageData is handed over only to the page whose categoryId matches the
            // one stored in pageData. All other pages get null pageData.
            if (Intrinsics.areEqual(pageCategoryId, categoryFilterState.categoryId)) {
                CategoryFilterState parentData3 = MainCategoryDetailFragment.this.categoryData;
                categoryFilterState.pageData = parentData3 != null ? parentData3.pageData : null;
            }
            CategoryBookListFragment fragment = new CategoryBookListFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("category_data", categoryFilterState);
            fragment.setArguments(arguments);
            // Caching the fragment here is what lets createFragment return the same instance later
            // and lets the more button reach the live page.
            this.fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return this.categoryList.size();
        }

        @Override
        public int getTabCount() {
            return this.categoryList.size();
        }

        @Override
        public boolean isTabSelectable(int position) {
            return MainCategoryDetailFragment.this.isSubscribedId(this.categoryList.get(position).id);
        }

        @Override
        public TabStateHolder getTabState(int position) {
            TabStateHolder.TabState tabState = new TabStateHolder.TabState();
            tabState.title = this.categoryList.get(position).name;
            tabState.width = R.style.TextStyle_OP_Bold_10;
            tabState.height = R.style.TextStyle_OP_Regular_10;
            tabState.startPos = R.color.texticon_T1;
            tabState.endPos = R.color.texticon_T2;
            return new TabStateHolder(tabState, null);
        }
    }

    /**
     * A snapshot of a tab click made while the fragment was hidden, holding the position, the item
     * and the tabIndex current at the time of the click.
     */
    public final class PendingTabClick {
        public final int position;
        public final CategoryItem item;
        public final Integer tabIndex;

        public PendingTabClick(int position, CategoryItem item, Integer tabIndex) {
            this.position = position;
            this.item = item;
            this.tabIndex = tabIndex;
        }
    }
}
