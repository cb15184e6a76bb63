/*
 * Shows a tabbed category browser. onCreate reads the fragment arguments into fields, and initData
 * styles the header, wraps the content in a CommonLayout and calls loadData. loadData sends a home
 * page request on an io thread and hands the view model to the result handlers. The observer built
 * in initObserver watches the view model's LiveData. On success it turns each returned dimension
 * into a CategoryFilterState and a MainCategoryDetailFragment, installs them in the ViewPager2 and
 * tab strip, and picks the first page. onPageSelected later reads fragmentDataList and dimItems
 * back to update the header icon and report an enter event. Region and privacy changes only set
 * needsReload, which onShow or onPrivacyChanged consume by reloading. instanceId keys per-instance
 * entries in shared caches, and onDestroy removes them.
 */
package com.fenrivel.novel.pages.library.category;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.player.callback.AppUtils;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.image.JsonUtils;
import app.image.ScreenUtils;
import app.channel.ChannelChecker;
import app.book.model.BookCategory;
import app.category.ui.MainCategoryRetryListener;
import app.category.ui.model.CategoryEventReporter;
import app.category.ui.model.CategoryFilterState;
import app.category.ui.model.CategoryPageState;
import app.category.ui.model.CategoryTabData;
import app.category.ui.model.CategoryTabFetcher;
import app.category.ui.model.RuleValueCache;
import app.category.ui.model.TabDataSuccessHandler;
import app.category.ui.model.TabDataErrorHandler;
import app.trace.scene.DataScene;
import app.trace.scene.NetworkQualityTracer;
import app.talvetix.cell2.NonParsingCellModel;
import app.resource.Resource;
import app.report2.PageRecorder;
import app.region.RegionChange;
import app.account.AccountManager2;
import app.navigation.AppNavigator;
import app.widget.scheme.ServiceLocator;
import app.reader.report.scene.SceneEventReport;
import bookstore.loadmetrics.CategoryTabLoadMetrics;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.AbsFragment;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.baselib.widget.tab.RoundIndicatorVp2SlidingTabLayout;
import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.feature.continueread.IContinueRead;
import com.fenrivel.novel.pages.library.category.data.CategoryTabViewModel;
import com.fenrivel.novel.pages.library.category.widget.TouchFrameLayout;
import com.fenrivel.novel.pages.main.AbsMainFragment;
import com.fenrivel.novel.platform.baseres.widget.textview.TypefaceTextView;
import com.fenrivel.novel.rpc.model.CategoryFilterRule;
import com.fenrivel.novel.rpc.model.CategoryItem;
import com.fenrivel.novel.rpc.model.DimItem;
import com.fenrivel.novel.rpc.model.FeatureSwitch;
import com.fenrivel.novel.rpc.model.GetTalveTixHomePageRequest;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.RuleValuePair;

import e.books.reading.apps.databinding.FragmentMainCategoryBinding;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Hosts one page per category dimension. The fields below are shared between the observer, the
 * page callback and the lifecycle methods.
 */
public final class MainCategoryFragment extends AbsMainFragment<FragmentMainCategoryBinding> {
    /**
     * Set by onRegionChanged and onPrivacyChanged. onShow and onPrivacyChanged clear it after
     * calling loadData(true).
     */
    public boolean needsReload;
    /**
     * Created in initListener. loadData sends no request while this is null, and initObserver
     * observes nothing.
     */
    public CategoryTabViewModel categoryTabViewModel;
    /**
     * Replaced by a new adapter on every successful result.
     */
    public RoundIndicatorVp2SlidingTabLayout.InnerPagerAdapter pagerAdapter;
    /**
     * Replaced by each successful result's dims after the pager is set up. onPageSelected reads it
     * by page index to pick the header icon, guarding against positions past its end.
     */
    public List<DimItem> dimItems;
    /**
     * Emptied in both onDestroyView and clearViewCache.
     */
    public Map<Integer, View> viewCache40;

    /**
     * Set to hashCode() in onCreate. It keys the RuleValueCache entry and the
     * CategoryEventReporter.instanceRecords entry that onDestroy removes, and is copied into each
     * state's tabIndex.
     */
    public int instanceId;
    /**
     * Any value other than "main_tab" lets the back icon finish the activity, uses the 16 title
     * style, hides the search icon, and takes enterType as each state's tabName.
     */
    public String showType;
    /**
     * -1 means no requested category. loadData sends it as an empty string and resets it to -1
     * when reloading.
     */
    public int categoryId;
    /**
     * Compared with each dimension's genre value during preselection, and sent as lastGenre.
     */
    public int genre;
    /**
     * Holds the states in page order, so position i of the pager maps to entry i here. The
     * observer clears and refills it.
     */
    public List<CategoryFilterState> fragmentDataList;
    public String enterType;
    /**
     * Set to false just before a new adapter is attached, and set back to true by the next
     * onPageSelected.
     */
    public boolean tabSwitchFlag;
    /**
     * Created in initData. loadData and the observer call setStatus on it without a null check, so
     * they must run after initData.
     */
    public CommonLayout commonLayout;

    /**
     * The no-argument form passes false to the main constructor.
     */
    public MainCategoryFragment() {
        this(false);
    }

    /**
     * These defaults only hold until onCreate overwrites showType, categoryId, genre and enterType
     * from the arguments.
     */
    public MainCategoryFragment(boolean isVertical) {
        super(isVertical);
        this.viewCache40 = new LinkedHashMap<>();
        this.dimItems = new ArrayList<>();
        this.showType = "main_tab";
        this.categoryId = -1;
        this.genre = BookCategory.NOVEL.getValue();
        this.fragmentDataList = new ArrayList<>();
        this.enterType = "click_page_category";
        this.tabSwitchFlag = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_category;
    }

    /**
     * Attaches the click listeners and the page-change callback. Each binding field is read
     * through a null check, so a missing binding just skips that listener.
     */
    @Override
    public void onViewBound() {
        ImageView imageView3;
        FragmentMainCategoryBinding fragmentMainCategoryBinding = binding;
        if (fragmentMainCategoryBinding != null) {
            imageView3 = fragmentMainCategoryBinding.iconBack;
        } else {
            imageView3 = null;
        }

        if (imageView3 != null) {
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickAgent.onClick(view);
                    // On the main tab the back icon does nothing, and initData also hides it
                    // there.
                    if (!Objects.equals(MainCategoryFragment.this.showType, "main_tab")) {
                        Activity activity = MainCategoryFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            });
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding2 = binding;
        TextView textView2;
        if (fragmentMainCategoryBinding2 != null) {
            textView2 = fragmentMainCategoryBinding2.tvLogo;
        } else {
            textView2 = null;
        }

        if (textView2 != null) {
            textView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickAgent.onClick(view);
                    // The logo only triggers a manual load in debug or local channels, and it
                    // keeps the current categoryId because it passes false.
                    if (ChannelChecker.isDebugOrLocalChannel(MainCategoryFragment.this.getContext())) {
                        ToastUtils.showTextToast("debug getData!");
                        MainCategoryFragment.this.loadData(false);
                    }
                }
            });
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding3 = binding;
        ImageView imageView4;
        if (fragmentMainCategoryBinding3 != null) {
            imageView4 = fragmentMainCategoryBinding3.searchIcon;
        } else {
            imageView4 = null;
        }

        if (imageView4 != null) {
            AppUtils.setClickWithFeedback(imageView4, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickAgent.onClick(view);
                    // The recorder is tagged tab_name=category before the search page is opened
                    // with it.
                    PageRecorder pageRecorder = new PageRecorder();
                    pageRecorder.extraInfo.put("tab_name", "category");
                    AppNavigator.INSTANCE.openSearch(MainCategoryFragment.this.getActivity(), null, pageRecorder);
                }
            }, 0, 0.0F, 0, null, null, 60);
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding4 = binding;
        ViewPager2 vp2;
        if (fragmentMainCategoryBinding4 != null) {
            vp2 = fragmentMainCategoryBinding4.vpCategoryList;
        } else {
            vp2 = null;
        }

        if (vp2 != null) {
            vp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int i) {
                    List<RuleValuePair> rv;
                    LogUtils2.infoLogAlt("MainCateFrag", app.util2.AppUtils.concatInt("MainCategoryFragment onPageSelected:", i));
                    MainCategoryFragment fragment = MainCategoryFragment.this;
                    // false only for the selection made while the adapter is being set up
                    CategoryEventReporter.switchEnabled = fragment.tabSwitchFlag;
                    fragment.tabSwitchFlag = true;
                    // Bounds check, because the callback can fire before dimItems has been filled
                    // from a result.
                    if (i < MainCategoryFragment.this.dimItems.size()) {
                        FragmentMainCategoryBinding access$getBinding$p = MainCategoryFragment.this.binding;
                        SimpleDraweeView simpleDraweeView;
                        if (access$getBinding$p != null) {
                            simpleDraweeView = access$getBinding$p.ivCategory;
                        } else {
                            simpleDraweeView = null;
                        }

                        if (simpleDraweeView != null) {
                            simpleDraweeView.setImageURI(MainCategoryFragment.this.dimItems.get(i).icon);
                        }

                    }

                    // fragmentDataList can be empty before the first success, so the position is
                    // checked against its size too.
                    if (i < MainCategoryFragment.this.fragmentDataList.size()) {
                        CategoryFilterState categoryFilterState = MainCategoryFragment.this.fragmentDataList.get(i);
                        if (categoryFilterState != null) {
                            int rank = categoryFilterState.rank;
                            CategoryFilterRule categoryFilterRule = categoryFilterState.filterRule;
                            if (categoryFilterRule != null) {
                                rv = categoryFilterRule.ruleValues;
                            } else {
                                rv = null;
                            }

                            // Falls back to an empty string when the filter rule, its value list
                            // or its first entry is missing.
                            String firstRuleValue = rv != null && rv.size() > 0 ? rv.get(0).value : "";
                            // rank is the index of the preselected item inside this dimension. The
                            // event is only reported when that index is within categoryItems.
                            if (rank < categoryFilterState.categoryItems.size()) {
                                PageRecorder pageRecorder = AppUtils.getPageRecordFromBundle(MainCategoryFragment.this.getArguments());
                                String categoryDimension = categoryFilterState.categoryDimension;
                                CategoryItem categoryItem = categoryFilterState.categoryItems.get(rank);
                                // The report is one-based, so rank 0 is sent as 1.
                                int reportRank = rank + 1;
                                String id = categoryFilterState.categoryItems.get(rank).id;
                                boolean isHot;
                                if (id != null) {
                                    // An id that does not parse stays -1 and is looked up as such.
                                    // numericId is a long, so contains boxes it to a Long, which can equal
                                    // the Long entries in categoryIds.
                                    long numericId = -1;
                                    try {
                                        numericId = Long.parseLong(id);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    isHot = categoryFilterState.categoryIds.contains(numericId);
                                } else {
                                    isHot = false;
                                }

                                // totalCount and bookStatus hold the channel group id and the
                                // request id copied in the observer, and they are sent back as
                                // channel_id and request_id.
                                Pair[] check = new Pair[2];
                                check[0] = new Pair<>("channel_id", String.valueOf(categoryFilterState.totalCount));
                                check[1] = new Pair<>("request_id", categoryFilterState.bookStatus);
                                CategoryEventReporter.reportCategoryEnter(pageRecorder, categoryDimension, categoryItem, reportRank, firstRuleValue, isHot, categoryFilterState.tabName, MapsKt.mapOf(check), false);
                            }

                        }
                    }

                }
            });
        }

    }

    /**
     * The main tab hides the back icon and uses the 24 bold title with a 16dp start margin. Other
     * show types use the 16 bold title. Both push the logo row down by the status bar height.
     */
    @Override
    public void initData() {
        ViewGroup.MarginLayoutParams layoutParams;
        super.initData();
        if (Objects.equals(showType, "main_tab")) {
            FragmentMainCategoryBinding fragmentMainCategoryBinding = binding;
            ImageView imageView2;
            if (fragmentMainCategoryBinding != null) {
                imageView2 = fragmentMainCategoryBinding.iconBack;
            } else {
                imageView2 = null;
            }

            if (imageView2 != null) {
                imageView2.setVisibility(View.GONE);
            }

            FragmentMainCategoryBinding fragmentMainCategoryBinding2 = binding;
            TypefaceTextView textView;
            if (fragmentMainCategoryBinding2 != null) {
                textView = fragmentMainCategoryBinding2.tvLogo;
            } else {
                textView = null;
            }

            if (textView != null) {
                AppUtils.applyTextStyle(textView, R.style.TextStyle_OP_Bold_24, R.color.texticon_T5);
            }

            FragmentMainCategoryBinding fragmentMainCategoryBinding3 = binding;
            TextView tv = null;
            if (fragmentMainCategoryBinding3 != null) {
                tv = fragmentMainCategoryBinding3.tvLogo;
            }

            if (tv != null) {
                ViewGroup.LayoutParams layoutParams2 = tv.getLayoutParams();
                layoutParams = null;
                if ((layoutParams2 instanceof ViewGroup.MarginLayoutParams)) {
                    layoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }

                if (layoutParams != null) {
                    // The margin is changed on the existing params object in place; dpToPx
                    // converts 16dp for the current density.
                    layoutParams.setMarginStart(AppUtils.dpToPx(BaseApplication.getAppContext(), 16));
                    tv.getLayoutParams();
                }

            }
        } else {
            FragmentMainCategoryBinding fragmentMainCategoryBinding4 = binding;
            TypefaceTextView textView2;
            if (fragmentMainCategoryBinding4 != null) {
                textView2 = fragmentMainCategoryBinding4.tvLogo;
            } else {
                textView2 = null;
            }

            if (textView2 != null) {
                AppUtils.applyTextStyle(textView2, R.style.TextStyle_OP_Bold_16, R.color.texticon_T5);
            }

        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding5 = binding;
        RelativeLayout logoLayout;
        ViewGroup.LayoutParams layoutParams2;
        if (fragmentMainCategoryBinding5 != null && (logoLayout = fragmentMainCategoryBinding5.layoutLogo) != null) {
            layoutParams2 = logoLayout.getLayoutParams();
        } else {
            layoutParams2 = null;
        }

        if ((layoutParams2 instanceof ConstraintLayout.LayoutParams)) {
            layoutParams = (ConstraintLayout.LayoutParams) layoutParams2;
        } else {
            layoutParams = null;
        }

        if (layoutParams != null) {
            // Using the status bar height as the top margin keeps the logo row out from under the
            // status bar.
            layoutParams.topMargin = ScreenUtils.getStatusBarHeight(getContext());
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding6 = binding;
        RelativeLayout logoLayout2 = null;
        if (fragmentMainCategoryBinding6 != null) {
            logoLayout2 = fragmentMainCategoryBinding6.layoutLogo;
        }

        if (logoLayout2 != null) {
            // Setting the params again makes the logo row lay out with the new top margin.
            logoLayout2.setLayoutParams(layoutParams);
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding7 = binding;
        TouchFrameLayout root;
        if (fragmentMainCategoryBinding7 != null) {
            root = fragmentMainCategoryBinding7.root;

            if (root != null) {
                FragmentMainCategoryBinding fragmentMainCategoryBinding8 = binding;
                ViewPager2 controlledViewPager2;
                if (fragmentMainCategoryBinding8 != null) {
                    controlledViewPager2 = fragmentMainCategoryBinding8.vpCategoryList;
                } else {
                    controlledViewPager2 = null;
                }

                // The root touch layout is given the pager it controls.
                root.setControlledViewPager(controlledViewPager2);
            }
        }

        FragmentMainCategoryBinding fragmentMainCategoryBinding9 = binding;
        // The content view is wrapped in a CommonLayout that calls back into this fragment through
        // MainCategoryRetryListener. The wrapper is added to the root and kept in commonLayout.
        CommonLayout wrap = CommonLayout.wrap(fragmentMainCategoryBinding9 != null ? fragmentMainCategoryBinding9.content : null,
                new MainCategoryRetryListener(this));
        commonLayout = wrap;
        FragmentMainCategoryBinding fragmentMainCategoryBinding10 = binding;
        if (fragmentMainCategoryBinding10 != null) {
            root = fragmentMainCategoryBinding10.root;
        } else {
            root = null;
        }

        if (root != null) {
            root.addView(wrap);
        }

        // The first load passes false, so a categoryId taken from the arguments is sent.
        loadData(false);
    }

    @Override
    public void onShow() {
        // The status bar is switched with setStatusBarDarkMode(false) each time the page is shown.
        super.onShow();
        ScreenUtils.setStatusBarDarkMode(getActivity(), false);
        // A reload asked for while hidden runs here. It resets categoryId, so the request carries
        // no last category.
        if (needsReload) {
            loadData(true);
            needsReload = false;
        }

        AppUtils.dismissContinueRead(ServiceLocator.getService(IContinueRead.class), 2, null, 2, null);
    }

    @Override
    public void initListener() {
        // The view model must exist before initObserver and loadData use it.
        categoryTabViewModel = createViewModel(CategoryTabViewModel.class);
    }

    /**
     * Observes categoriesLiveData with this fragment as lifecycle owner. Each value either
     * rebuilds all pages or marks the layout as failed.
     */
    @Override
    public void initObserver() {
        CategoryTabViewModel categoryTabViewModel;
        LiveData categories;
        Observer<Resource<CategoryTabData>> observer;
        categoryTabViewModel = this.categoryTabViewModel;
        if (categoryTabViewModel != null) {
            categories = categoryTabViewModel.categoriesLiveData;
        } else {
            categories = null;
        }

        if (categories != null) {
            observer = new Observer<Resource<CategoryTabData>>() {
                @Override
                public final void onChanged(Resource<CategoryTabData> resource) {
                    // Success rebuilds the pages only when data and dims are both present, but the
                    // status update and report further down run either way.
                    if (resource.isSuccess()) {
                        MainCategoryFragment mainCategoryFragment = MainCategoryFragment.this;
                        CategoryTabData categoryTabData = resource.data;
                        List<DimItem> dims;
                        if (categoryTabData != null && (dims = categoryTabData.dims) != null) {
                            ArrayList<String> strings = new ArrayList<>();
                            // Keeping dims.size() - 1 pages off screen keeps every page alive, for
                            // example a limit of 3 for 4 dims. A single dim is skipped because
                            // ViewPager2 rejects a limit of 0.
                            if (dims.size() > 1) {
                                FragmentMainCategoryBinding categoryBinding = mainCategoryFragment.binding;
                                ViewPager2 viewPager2;
                                if (categoryBinding != null) {
                                    viewPager2 = categoryBinding.vpCategoryList;
                                } else {
                                    viewPager2 = null;
                                }

                                if (viewPager2 != null) {
                                    viewPager2.setOffscreenPageLimit(dims.size() - 1);
                                }
                            }

                            CategoryPageState categoryPageState;
                            // A page state is only built when the result carries book items. It is
                            // later attached to at most one dimension.
                            if (AppUtils.isNullOrEmpty(categoryTabData.bookItems)) {
                                categoryPageState = null;
                            } else {
                                categoryPageState = new CategoryPageState();
                            }

                            if (categoryPageState != null) {
                                List<NonParsingCellModel> bookItems = categoryTabData.bookItems;
                                categoryPageState.bookList = bookItems;
                                categoryPageState.hasMore = categoryTabData.hasMore;
                                // nextOffset starts at the result's total.
                                categoryPageState.nextOffset = categoryTabData.total;
                                categoryPageState.cell = categoryTabData.getCell();
                                categoryPageState.cacheEnabled = true;
                            }

                            ArrayList<CategoryFilterState> fragmentDataList = new ArrayList<>();
                            ArrayList<Fragment> fragments = new ArrayList<>();
                            // rank here is the index of the dimension that holds the preselected
                            // item, and it stays -1 until a match is found. Each state's own rank
                            // is the item index i.
                            int rank = -1;
                            int dimIndex = 0;
                            // dimIndex follows the loop, so dims.get(dimIndex) is the same element
                            // as dimItem.
                            for (DimItem dimItem : dims) {
                                int nextDimIndex = dimIndex + 1;
                                ArrayList<CategoryItem> categoryItems = new ArrayList<>();
                                List<CategoryItem> actualItemList = dims.get(dimIndex).categoryItems;
                                if (actualItemList != null) {
                                    categoryItems.addAll(actualItemList);
                                }

                                int i;
                                // Looks for the item to preselect; on a match i keeps its position
                                search:
                                {
                                    // Only the first matching dimension is preselected. Once rank
                                    // is set, later dims skip the search and get item index 0.
                                    if (rank == -1) {
                                        // Without a requested category, an item matches only if
                                        // its id and its dimension id both equal the server's
                                        // selectCategoryId and selectCategoryDim.
                                        if (mainCategoryFragment.categoryId == -1) {
                                            i = 0;
                                            for (CategoryItem categoryItem : categoryItems) {
                                                if (Objects.equals(categoryItem.id, categoryTabData.selectCategoryId) && Objects.equals(dimItem.id, categoryTabData.selectCategoryDim)) {
                                                    if (categoryPageState != null) {
                                                        categoryPageState.setTabName(categoryItem.id);
                                                    }

                                                    rank = dimIndex;
                                                    break search;
                                                }

                                                i++;
                                            }
                                        } else {
                                            i = 0;
                                            for (CategoryItem categoryItem : categoryItems) {
                                                // With a requested category, the item may match
                                                // either that id or the server's selection, but the
                                                // dimension's genre must also equal the fragment's
                                                // genre.
                                                if (Objects.equals(categoryItem.id, String.valueOf(mainCategoryFragment.categoryId))
                                                        || Objects.equals(categoryItem.id, categoryTabData.selectCategoryId) && Objects.equals(dimItem.id, categoryTabData.selectCategoryDim)) {
                                                    I18nNovelGenre dimGenre = dimItem.genre;
                                                    if (dimGenre != null && dimGenre.getValue() == mainCategoryFragment.genre) {
                                                        if (categoryPageState != null) {
                                                            categoryPageState.setTabName(categoryItem.id);
                                                        }

                                                        rank = dimIndex;
                                                        break search;
                                                    }
                                                }

                                                i++;
                                            }
                                        }
                                    }

                                    // Reached when this dim has no match or the search was
                                    // skipped. For example, with dims A(x, y) and B(p, q) and the
                                    // selection q in B, A gets 0, then B breaks out with i = 1 and
                                    // rank = 1.
                                    i = 0;
                                }

                                // Every dimension gets its own copy of the same result-level id
                                // list. onPageSelected checks item ids against it to set isHot.
                                ArrayList<Long> filterValues = new ArrayList<>();
                                List<Long> cids = categoryTabData.ids;
                                if (cids != null) {
                                    filterValues.addAll(cids);
                                }

                                CategoryFilterState dimState = new CategoryFilterState();
                                String enterSource;
                                // Main-tab states carry "switch" as tabName; other show types
                                // carry the enterType argument.
                                if (Objects.equals(mainCategoryFragment.showType, "main_tab")) {
                                    enterSource = "switch";
                                } else {
                                    enterSource = mainCategoryFragment.enterType;
                                }

                                dimState.tabName = enterSource;
                                dimState.categoryName = categoryTabData.getCellId();
                                dimState.categoryGroupName = dimItem.id;
                                I18nNovelGenre genre = dimItem.genre;
                                if (genre != null) {
                                    dimState.genre = genre;
                                }

                                dimState.tabKey = categoryTabData.getUrl();
                                dimState.dims = categoryTabData.dims;
                                dimState.cell = categoryTabData.getCell();
                                // The channel id, channel group id, request id and session id are
                                // stored in offset, totalCount, bookStatus and recommendInfo.
                                // onPageSelected reads totalCount and bookStatus back.
                                dimState.offset = categoryTabData.getChannelId();
                                dimState.totalCount = categoryTabData.getChannelGroupId();
                                dimState.bookStatus = categoryTabData.getRequestId();
                                dimState.recommendInfo = categoryTabData.getSessionId();
                                dimState.categoryDimension = dimItem.starlingKey;
                                dimState.categoryItems = categoryItems;
                                dimState.categoryIds = filterValues;
                                dimState.filterRule = categoryTabData.filterRule;
                                dimState.rank = i;
                                dimState.tabIndex = mainCategoryFragment.instanceId;
                                // Only the preselected dimension gets the prefetched page data.
                                // The others are left without it.
                                if (rank == dimIndex) {
                                    dimState.pageData = categoryPageState;
                                }

                                strings.add(dimItem.name);
                                fragmentDataList.add(dimState);
                                dimIndex = nextDimIndex;
                            }

                            // The first rule value is cached under instanceId and removed again in
                            // onDestroy.
                            CategoryFilterRule categoryFilterRule = categoryTabData.filterRule;
                            if (categoryFilterRule != null) {
                                List<RuleValuePair> ruleValues = categoryFilterRule.ruleValues;
                                if (ruleValues != null && ruleValues.size() > 0) {
                                    RuleValueCache instance = RuleValueCache.getInstance();
                                    int cacheKey = mainCategoryFragment.instanceId;
                                    RuleValuePair ruleValuePair = ruleValues.get(0);
                                    instance.ruleValueMap.put(cacheKey, ruleValuePair);
                                }
                            }

                            // On the main tab, when the preselection set no tab name (no match, or
                            // no page state), the first dimension takes the page data and its
                            // first item's id. If the page state is null, this sets that
                            // dimension's pageData to null.
                            if (Objects.equals(mainCategoryFragment.showType, "main_tab") && TextUtils.isEmpty(categoryPageState != null ? categoryPageState.tabName : null) && fragmentDataList.size() > 0 && fragmentDataList.get(0).categoryItems.size() > 0) {
                                if (categoryPageState != null) {
                                    categoryPageState.setTabName(fragmentDataList.get(0).categoryItems.get(0).id);
                                }

                                fragmentDataList.get(0).pageData = categoryPageState;
                            }

                            // The member list is refilled in the same order as the fragments,
                            // keeping page i and fragmentDataList[i] aligned. Each state is passed
                            // to its detail fragment as the serializable "category_data" argument.
                            mainCategoryFragment.fragmentDataList.clear();
                            for (CategoryFilterState categoryFilterState : fragmentDataList) {
                                mainCategoryFragment.fragmentDataList.add(categoryFilterState);
                                AbsFragment abFragment = new MainCategoryDetailFragment();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("category_data", categoryFilterState);
                                abFragment.setArguments(bundle);
                                fragments.add(abFragment);
                            }

                            // With no preselection the first page is shown.
                            int pageIndex = rank;
                            if (rank == -1) {
                                pageIndex = 0;
                            }

                            RoundIndicatorVp2SlidingTabLayout.InnerPagerAdapter adapter = mainCategoryFragment.pagerAdapter = new RoundIndicatorVp2SlidingTabLayout.InnerPagerAdapter(mainCategoryFragment, fragments, strings.toArray(new String[0]));
                            // Cleared right before the adapter is attached, so the next
                            // onPageSelected call reports with switching disabled.
                            mainCategoryFragment.tabSwitchFlag = false;
                            FragmentMainCategoryBinding access$getBinding$p4 = mainCategoryFragment.binding;
                            ViewPager2 vp;
                            if (access$getBinding$p4 != null) {
                                vp = access$getBinding$p4.vpCategoryList;
                            } else {
                                vp = null;
                            }

                            if (vp != null) {
                                vp.setAdapter(adapter);
                            }

                            FragmentMainCategoryBinding fragmentMainCategoryBinding = mainCategoryFragment.binding;
                            if (fragmentMainCategoryBinding != null && (vp = fragmentMainCategoryBinding.vpCategoryList) != null) {
                                vp.setPageTransformer(mainCategoryFragment.new FadeTransformer());
                            }

                            FragmentMainCategoryBinding categoryBinding = mainCategoryFragment.binding;
                            if (categoryBinding != null) {
                                RoundIndicatorVp2SlidingTabLayout rotl2 = categoryBinding.tlCategory;
                                if (rotl2 != null) {
                                    ViewPager2 actualVp = categoryBinding.vpCategoryList;
                                    String[] titles = strings.toArray(new String[0]);
                                    // These checks throw IllegalStateException unless the adapter
                                    // is attached and the titles are non-empty and as many as the
                                    // pages. An empty dims list therefore fails here.
                                    if (actualVp == null || actualVp.getAdapter() == null) {
                                        throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
                                    }
                                    if (titles == null || titles.length == 0) {
                                        throw new IllegalStateException("Titles can not be EMPTY !");
                                    }
                                    if (titles.length != actualVp.getAdapter().getItemCount()) {
                                        throw new IllegalStateException("Titles length must be the same as the page count !");
                                    }
                                    rotl2.viewPager = actualVp;
                                    Collections.addAll(rotl2.titles = new ArrayList<>(), titles);
                                    // Unregistering first keeps a repeated success from
                                    // registering the same tab callback twice on the pager.
                                    rotl2.viewPager.unregisterOnPageChangeCallback(rotl2.pageChangeCallback);
                                    rotl2.viewPager.registerOnPageChangeCallback(rotl2.pageChangeCallback);
                                    rotl2.refreshTabs();
                                }
                            }

                            fragmentMainCategoryBinding = mainCategoryFragment.binding;
                            if (fragmentMainCategoryBinding != null) {
                                RoundIndicatorVp2SlidingTabLayout tabLayout = fragmentMainCategoryBinding.tlCategory;
                                if (tabLayout != null) {
                                    // The tab strip and the pager are both moved to pageIndex
                                    // without a scroll animation.
                                    tabLayout.currentTab = pageIndex;
                                    tabLayout.updateTabSelection(pageIndex);
                                    tabLayout.viewPager.setCurrentItem(pageIndex, false);
                                }
                            }

                            // The header icon starts as the icon of the preselected dimension.
                            LogUtils2.infoLogAlt("MainCateFrag", "setImageURI:" + dims.get(pageIndex).icon);
                            FragmentMainCategoryBinding fragmentMainCategoryBinding3 = mainCategoryFragment.binding;
                            SimpleDraweeView draweeView;
                            if (fragmentMainCategoryBinding3 != null) {
                                draweeView = fragmentMainCategoryBinding3.ivCategory;
                            } else {
                                draweeView = null;
                            }

                            if (draweeView != null) {
                                draweeView.setImageURI(dims.get(pageIndex).icon);
                            }

                            mainCategoryFragment.dimItems = dims;
                            ImageView view;
                            // The search icon is visible only on the main tab.
                            if (Objects.equals(mainCategoryFragment.showType, "main_tab")) {
                                FragmentMainCategoryBinding fragmentMainCategoryBinding4 = mainCategoryFragment.binding;
                                if (fragmentMainCategoryBinding4 != null) {
                                    view = fragmentMainCategoryBinding4.searchIcon;
                                } else {
                                    view = null;
                                }

                                if (view != null) {
                                    view.setVisibility(View.VISIBLE);
                                }
                            } else {
                                fragmentMainCategoryBinding = mainCategoryFragment.binding;
                                ImageView imageView;
                                if (fragmentMainCategoryBinding != null) {
                                    imageView = fragmentMainCategoryBinding.searchIcon;
                                } else {
                                    imageView = null;
                                }

                                if (imageView != null) {
                                    imageView.setVisibility(View.GONE);
                                }

                            }
                        }

                        CommonLayout layout = MainCategoryFragment.this.commonLayout;
                        // Success sets status 2. If the error field holds a SceneEventReport, it
                        // is reported with result 0.
                        layout.setStatus(2);
                        SceneEventReport sceneEventReport = null;
                        Object temp = resource.error;
                        if ((temp instanceof SceneEventReport)) {
                            sceneEventReport = (SceneEventReport) temp;
                        }

                        if (sceneEventReport != null) {
                            sceneEventReport.reportResult(0);
                        }

                    } else {
                        CommonLayout layout = MainCategoryFragment.this.commonLayout;
                        // Failure sets status 3, and any SceneEventReport in the error field goes
                        // through reportFailureWithDefaults.
                        layout.setStatus(3);
                        SceneEventReport sceneEventReport = null;
                        Object temp = resource.error;
                        if ((temp instanceof SceneEventReport)) {
                            sceneEventReport = (SceneEventReport) temp;
                        }

                        if (sceneEventReport != null) {
                            SceneEventReport.reportFailureWithDefaults(sceneEventReport, null, 1, null);
                        }

                    }

                }
            };
            categories.observe(this, observer);
        }

    }

    /** loadData with a mask of the arguments left at their defaults (bit 0: reload, false). */
    public static void loadDataWithDefaults$default(MainCategoryFragment fragment, boolean reload, int mask) {
        // Bit 0 of the mask forces reload to false. For example, mask 1 calls loadData(false)
        // whatever reload is, and mask 0 passes reload through.
        fragment.loadData((mask & 1) != 0 ? false : reload);
    }

    /**
     * Sets the layout to status 1 and sends one home page request whose results go to the two
     * handlers. Passing true clears categoryId first, so the server's own selection decides the
     * page.
     */
    public final void loadData(boolean reload) {
        if (reload) {
            categoryId = -1;
        }
        CommonLayout layout = commonLayout;
        layout.setStatus(1);
        CategoryTabViewModel categoryTabViewModel = this.categoryTabViewModel;
        if (categoryTabViewModel != null) {
            int categoryId = this.categoryId;
            int genre = this.genre;
            CategoryTabLoadMetrics loadPerformance = new CategoryTabLoadMetrics();

            String categoryIdText;
            // A negative id is sent as an empty string, so -1 becomes "" and 12 becomes "12".
            if (categoryId < 0) {
                categoryIdText = "";
            } else {
                categoryIdText = String.valueOf(categoryId);
            }
            DataScene scene = DataScene.CATEGORY_TAB;
            // The tracer records the CATEGORY_TAB scene and an elapsedRealtime start time, and is
            // passed to both handlers.
            NetworkQualityTracer networkQualityTracer = app.util2.AppUtils.newTypedWrapper(scene, "scene", scene, "scene", null);
            networkQualityTracer.scene = scene.getType();
            networkQualityTracer.des = scene.getDes();
            networkQualityTracer.vid = null;
            networkQualityTracer.startTime = SystemClock.elapsedRealtime();

            // Throws NullPointerException when the view model has no repository, before any
            // request is built.
            Objects.requireNonNull(categoryTabViewModel.repository);

            GetTalveTixHomePageRequest request = new GetTalveTixHomePageRequest();
            request.tabType = 1L;
            request.timeZone = AccountManager2.getInstance().getUserPhone();
            request.lastCategoryId = categoryIdText;
            // A genre value with no matching enum falls back to NOVEL.
            I18nNovelGenre i18nNovelGenre = I18nNovelGenre.findByValue(genre);
            if (i18nNovelGenre == null) {
                i18nNovelGenre = I18nNovelGenre.NOVEL;
            }

            request.lastGenre = i18nNovelGenre;
            FeatureSwitch featureSwitch = new FeatureSwitch();

            // The filter-page switch comes from the distribution flavor config and is sent as a
            // JSON string.
            featureSwitch.enableFilterPage = IDistributionFlavorConfig.Companion.impl.isCategoryFilterEnable();
            request.featureSwitch = JsonUtils.toJsonString(featureSwitch);

            // The response is mapped through CategoryTabFetcher on an io thread. Both handlers run
            // on the main thread and share the tracer, the view model and the load metrics.
            Observable tabDataObservable = AppUtils.talveTixApi().getTalveTixHomePageRxJava(request).map(CategoryTabFetcher.INSTANCE);
            tabDataObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new TabDataSuccessHandler(networkQualityTracer, categoryTabViewModel, loadPerformance), new TabDataErrorHandler(networkQualityTracer, loadPerformance, categoryTabViewModel));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String argument;
        super.onCreate(savedInstanceState);
        // hashCode gives each instance its key for the shared caches cleaned up in onDestroy.
        instanceId = hashCode();

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key yields "main_tab", and a null arguments bundle yields null, which
            // resolves to "main_tab" below.
            argument = arguments.getString("show_type", "main_tab");
        } else {
            argument = null;
        }

        String resolved;
        if (argument != null) {
            resolved = argument;
        } else {
            resolved = "main_tab";
        }
        showType = resolved;
        String enterTypeArgument = null;
        arguments = getArguments();
        if (arguments != null) {
            argument = arguments.getString("categoryId");
        } else {
            argument = null;
        }

        // categoryId and genre are parsed from string arguments, with -1 and NOVEL's value as the
        // fallbacks.
        categoryId = AppUtils.parseIntOr(argument, -1);
        arguments = getArguments();
        if (arguments != null) {
            argument = arguments.getString("genre");
        } else {
            argument = null;
        }

        genre = AppUtils.parseIntOr(argument, BookCategory.NOVEL.getValue());
        arguments = getArguments();
        if (arguments != null) {
            enterTypeArgument = arguments.getString("enter_type");
        }

        if (enterTypeArgument != null) {
            resolved = enterTypeArgument;
        } else {
            resolved = "click_page_category";
        }
        enterType = resolved;
        // Registration lets onRegionChanged receive RegionChange events until onDestroy
        // unregisters.
        BusProvider.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the per-instance entries keyed by instanceId, so shared maps do not keep entries
        // for destroyed fragments.
        CategoryEventReporter.instanceRecords.remove(Integer.valueOf(instanceId));
        RuleValueCache instance = RuleValueCache.getInstance();
        instance.ruleValueMap.remove(Integer.valueOf(instanceId));
        BusProvider.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view cache is emptied together with the view.
        viewCache40.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache40.clear();
    }

    @Subscriber
    public final void onRegionChanged(RegionChange event) {
        LogUtils2.infoLogAlt("MainCateFrag", "onRegionChanged, old " + event.oldRegion + " new " + event.newRegion + " isFake " + event.force);
        // The reload is only flagged here and runs on the next onShow or a later onPrivacyChanged.
        needsReload = true;
    }

    @Override
    public void onPrivacyChanged(Boolean bool, Boolean bool2, Boolean bool3, Boolean bool4, Boolean bool5, boolean z2, boolean z3, Boolean bool6, boolean z4) {
        Boolean bool34 = Boolean.TRUE;
        // Only the first, second and fourth Boolean arguments flag a reload; Objects.equals treats
        // null as not TRUE.
        if (Objects.equals(bool2, bool34) || Objects.equals(bool, bool34) || Objects.equals(bool4, bool34)) {
            needsReload = true;
        }
        // A flagged reload runs at once only while the page is visible and shown; otherwise it
        // waits for onShow.
        if (isVisibleAndShown() && needsReload) {
            loadData(true);
            needsReload = false;
        }
    }

    @Override
    public String getTabName() {
        return "category";
    }

    /**
     * Fades pages by distance from the centre, giving alpha 1 - |offset|. An offset of -0.25 gives
     * 0.75, and anything outside [-1, 1] is fully transparent.
     */
    public final class FadeTransformer implements ViewPager2.PageTransformer {
        public FadeTransformer() {
        }

        @Override
        public void transformPage(View view, float positionOffset) {
            if (positionOffset < -1.0F || positionOffset > 1.0F) {
                view.setAlpha(0.0F);
            } else {
                view.setAlpha(1.0F - Math.abs(positionOffset));
            }
        }
    }
}
