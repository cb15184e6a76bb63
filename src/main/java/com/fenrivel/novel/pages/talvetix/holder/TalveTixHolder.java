/*
 * Base view holder for the feed's module cards. The constructor wraps the inflated layout in a
 * FrameLayout, takes tab context from a parent RecyclerView whose adapter is a
 * TalveTixRecyclerClient, and listens to the page fragment's show and hide. bindData fills the
 * title and more button; subclasses bind items through bindItemClick, bindCoverView and
 * addPreDrawListener, which lead to handleItemClick and reportBookShow. Reports carry the
 * bookstore id, module name, rank from getModulePosition, card id and channel/request ids, and go
 * out through ReportManager.onReport. The static $default methods take a bitmask whose set bits
 * replace arguments with defaults.
 */
package com.fenrivel.novel.pages.talvetix.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import analytics.event.VisibilityController;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.SceneType;
import app.book.model.ItemDataModel;
import app.book.model.SerializableBase;
import app.referral.recommend.ReferralRecommendHelper;
import app.talvetix.discover.TalveTixEventReporter;
import app.talvetix.discover.TabLoadReason;
import app.talvetix.model.CategoryDataModel;
import app.talvetix.model.VideoDataModel;
import app.talvetix.cell2.NonParsingCellModel;
import app.talvetix.cell2.PostModel;
import app.talvetix.listeners.BookCellPreDrawListener;
import app.talvetix.listeners.TalveTixSlideAction;
import app.talvetix.listeners.TalveTixCardClickListener;
import app.talvetix.listeners.ShowAlphaAction;
import app.talvetix.listeners.BookLongPressListener;
import app.talvetix.listeners.TalveTixClickListener;
import app.talvetix.listeners.BookCellRefreshAction;
import app.navigation.AppNavigator;
import app.recommend.RecommendInfoHelper;
import app.widget.scheme.ServiceLocator;
import app.settings.ssconfig.AppUtilsKt;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.TalveTixFpsConfig;
import app.config4.EnableConfig;
import app.config.model.ReadStyleConfig;
import app.consent.ui.ViewInflater;
import core.common.ui.ext.view.AppUtils;
import core.generated.outline.support.OutlineSupport;
import core.image.loader.request.ImageDecodeOptions;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.squareup.wire.internal.Internal;
import com.fenrivel.baselib.adapter.recycler.AbsRecyclerViewHolder;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.talvetix.AbsTalveTixFragment;
import com.fenrivel.novel.pages.talvetix.TalveTixRecyclerClient;
import com.fenrivel.novel.pages.talvetix.tab.AbsTalveTixTabFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.NovelShowType;
import com.fenrivel.novel.rpc.model.TabScene;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * T is the cell model type that bindData receives and that the click, alpha and dislike hooks are
 * given.
 */
public abstract class TalveTixHolder<T extends BaseCellModel> extends AbsRecyclerViewHolder<T> {
    public static final TalveTixHolder NULL_INSTANCE = null;
    public static long lastRecordedTime;
    /**
     * Shared by every holder: the ids of shown books, newest first. reportBookShow keeps it for
     * cells whose view data asks for a record filter and caps it at 60.
     */
    public static final List<String> recentBookIds = new ArrayList<>();

    /**
     * When set, the next click handled by handleItemClick or SeeMoreClickListener is reported with
     * click type "slide", and the flag is cleared.
     */
    public boolean pendingSlide;

    @Nullable
    public RecyclerView.ItemDecoration itemDecoration;

    /**
     * Replaced on each bindMoreButton call with an action that reports a "slide_arrow" module
     * click. bindModuleClick$default also replaces it with a TalveTixSlideAction when its url is
     * empty.
     */
    @Nullable
    public Function0<Unit> slideArrowAction;

    /**
     * Stays "Novels" unless the constructor finds a tab fragment. It is sent as category_name in
     * book and module reports.
     */
    @NotNull
    public String categoryName;

    @NotNull
    public TabScene tabScene;
    /**
     * Cleared by onHidden and set by onShown; subclasses that override those hooks must call super
     * to keep it in step.
     */
    public boolean isVisible;

    /**
     * Each of these views is looked up in itemView on first use only. The value is null when the
     * inflated layout has no view with that id.
     */
    @NotNull
    public final Lazy marginTopView$delegate;

    @NotNull
    public final Lazy marginBottomView$delegate;

    @NotNull
    public final Lazy titleView$delegate;

    @NotNull
    public final Lazy showMoreView$delegate;
    /**
     * Follows the page fragment's visibility as reported to the listener registered in the
     * constructor; it starts as true.
     */
    public boolean isFragmentActive;

    /**
     * Together with tabFragment, this stays null unless the parent is a RecyclerView whose adapter
     * is a TalveTixRecyclerClient.
     */
    @Nullable
    public TalveTixRecyclerClient recyclerClient;

    @Nullable
    public AbsTalveTixTabFragment tabFragment;

    /**
     * Set only when the context is a MainFragmentActivity that has a talvetix fragment.
     * handleItemClick opens pages for unlimited cells only when it is set.
     */
    @Nullable
    public AbsTalveTixFragment<?> pageFragment;

    /**
     * The item view is a new FrameLayout, not the inflated layout itself; subclasses find their
     * views inside it.
     */
    public TalveTixHolder(int layoutId, @NotNull ViewGroup parent) {
        super(createLayout(layoutId, parent));
        this.categoryName = "Novels";
        this.tabScene = TabScene.Unkown;
        this.isVisible = true;
        final int marginTopId = R.id.item_margin_top;
        this.marginTopView$delegate = AppUtilsKt.lazyUnsafe(new Function0<View>() {
            @Override
            public View invoke() {
                return TalveTixHolder.this.itemView.findViewById(marginTopId);
            }
        });
        final int marginBottomId = R.id.item_margin_bottom;
        this.marginBottomView$delegate = AppUtilsKt.lazyUnsafe(new Function0<View>() {
            @Override
            public View invoke() {
                return TalveTixHolder.this.itemView.findViewById(marginBottomId);
            }
        });
        final int titleId = R.id.tv_title;
        this.titleView$delegate = AppUtilsKt.lazyUnsafe(new Function0<TextView>() {
            @Override
            public TextView invoke() {
                return (TextView) TalveTixHolder.this.itemView.findViewById(titleId);
            }
        });
        final int showMoreId = R.id.layout_show_more;
        this.showMoreView$delegate = AppUtilsKt.lazyUnsafe(new Function0<View>() {
            @Override
            public View invoke() {
                return TalveTixHolder.this.itemView.findViewById(showMoreId);
            }
        });
        this.isFragmentActive = true;
        // Tab context only exists when the parent is a RecyclerView whose adapter is a
        // TalveTixRecyclerClient. Otherwise tabScene stays Unkown and getBookstoreId returns "".
        RecyclerView recyclerView = parent instanceof RecyclerView ? (RecyclerView) parent : null;
        RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
        TalveTixRecyclerClient talveTixRecyclerClient = adapter instanceof TalveTixRecyclerClient ? (TalveTixRecyclerClient) adapter : null;
        if (talveTixRecyclerClient != null) {
            this.recyclerClient = talveTixRecyclerClient;
            AbsTalveTixTabFragment absTalveTixTabFragment = talveTixRecyclerClient.fragment;
            this.tabFragment = absTalveTixTabFragment;
            // tabScene and categoryName are read once here and are not refreshed by later binds.
            this.tabScene = absTalveTixTabFragment.getTabScene();
            this.categoryName = absTalveTixTabFragment.getTabName();
        }
        // This runs from the constructor, so a subclass override of getBottomPaddingDp or
        // getTopPaddingDp runs before that subclass's own fields are set and sees only their
        // default values.
        applyDefaultPaddings();
        Context context = getContext2();
        MainFragmentActivity owner = context instanceof MainFragmentActivity ? (MainFragmentActivity) context : null;
        if (owner != null) {
            AbsTalveTixFragment<?> fragment = owner.getTalveTixFragment();
            if (fragment != null) {
                this.pageFragment = fragment;
                // onShow calls onShown before setting isFragmentActive, and onHide calls onHidden
                // before clearing it, so overrides of those hooks still see the previous value.
                VisibilityController.Listener listener = new VisibilityController.Listener() {
                    @Override
                    public void onShow() {
                        TalveTixHolder.this.onShown();
                        TalveTixHolder.this.isFragmentActive = true;
                    }

                    @Override
                    public void onHide() {
                        TalveTixHolder.this.onHidden();
                        TalveTixHolder.this.isFragmentActive = false;
                    }
                };
                // The listener is added straight into the fragment's dispatcher list, one for each
                // holder constructed.
                fragment.visibilityDispatcher.listeners.listeners.add(listener);
            }
        }
    }

    /**
     * Static because it runs inside the super() call, before the holder exists. The frame is
     * match_parent wide (-1) and wrap_content tall (-2), and the layout is inflated into it with
     * attach set.
     */
    private static FrameLayout createLayout(int layoutId, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        FrameLayout frameLayout = new FrameLayout(parent.getContext());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
        ViewInflater.inflateView(parent.getContext(), layoutId, frameLayout, true);
        return frameLayout;
    }

    /**
     * Mask bits: 16 uses the holder's categoryName, 32 drops clickArea and 64 drops buttonName.
     * The PageRecorder gets the discover tab, bookstore id, module name, card id, 1-based module
     * rank and page_type "landing_page", and is handed to the click listener.
     */
    public static void bindModuleClick$default(TalveTixHolder talveTixHolder, String url, BaseCellModel cell, View view, String clickTo, String categoryName, String clickArea, String buttonName, int mask, Object marker) {
        String category;
        if ((mask & 16) != 0) {
            category = talveTixHolder.categoryName;
        } else {
            category = categoryName;
        }
        String area = (mask & 32) != 0 ? null : clickArea;
        String button;
        if ((mask & 64) != 0) {
            button = null;
        } else {
            button = buttonName;
        }
        Objects.requireNonNull(talveTixHolder);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extras.put("tab_name", "discover");
        pageRecorder.extras.put("bookstore_id", talveTixHolder.getBookstoreId());
        pageRecorder.extras.put("module_name", cell.getCellEngName());
        pageRecorder.extras.put("card_id", cell.getCellId());
        pageRecorder.extras.put("module_rank", String.valueOf(talveTixHolder.getModulePosition()));
        pageRecorder.extras.put("page_type", "landing_page");
        Map<String, String> recommendInfo = kotlin.collections.MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(cell.getChannelId())), new Pair<>("request_id", cell.getRequestId()));
        // A null or empty url replaces slideArrowAction with a TalveTixSlideAction; a non-empty
        // url leaves the current action alone.
        if (url == null || url.length() == 0) {
            talveTixHolder.slideArrowAction = new TalveTixSlideAction(talveTixHolder, cell, clickTo, category, url, button, recommendInfo);
        }
        // With no view, no listener is set and only the slide action may change.
        if (view != null) {
            AppUtils.setClickWithFeedback(view, new TalveTixClickListener(talveTixHolder, url, pageRecorder, area, cell, clickTo, category, button, recommendInfo), null, 0.0f, 0, new ShowAlphaAction(view, talveTixHolder), null, 46);
        }
    }

    /**
     * Mask bits: 16 drops the list, 32 drops the category model, 64 and 128 use the
     * never-intercept callbacks, and 256 drops onClick. Example: bindItemView(view, data, cell,
     * position) passes 496, so every optional argument takes its default.
     */
    public static void bindItemClick$default(TalveTixHolder talveTixHolder, View view, ItemDataModel itemDataModel, BaseCellModel baseCellModel, int position, List list, CategoryDataModel categoryDataModel, Function0 interceptClick, Function0 interceptLongClick, Function0 onClick, int mask, Object marker) {
        List clickList = (mask & 16) != 0 ? null : list;
        CategoryDataModel category = (mask & 32) != 0 ? null : categoryDataModel;
        Function0 interceptClickAction;
        if ((mask & 64) != 0) {
            interceptClickAction = NoClickInterceptAction.INSTANCE;
        } else {
            interceptClickAction = interceptClick;
        }
        Function0 interceptLongClickAction;
        if ((mask & 128) != 0) {
            interceptLongClickAction = NoLongClickInterceptAction.INSTANCE;
        } else {
            interceptLongClickAction = interceptLongClick;
        }
        Function0 onClickAction = (mask & 256) != 0 ? null : onClick;
        Objects.requireNonNull(talveTixHolder);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(itemDataModel, "data");
        Intrinsics.checkNotNullParameter(baseCellModel, "cell");
        Intrinsics.checkNotNullParameter(interceptClickAction, "interceptClickAction");
        Intrinsics.checkNotNullParameter(interceptLongClickAction, "interceptLongClickAction");
        // The position is stored on the view on every bind, so a reused view carries the latest
        // position.
        view.setTag(R.id.item_view_position, Integer.valueOf(position));
        // A disabled item gets no click listener and has its touch listener cleared, but the
        // long-press listener below is still set.
        if (!itemDataModel.clickDisabled) {
            AppUtils.setClickWithFeedback(view, new TalveTixCardClickListener(talveTixHolder, itemDataModel, view, baseCellModel, position, clickList, category, interceptClickAction, interceptLongClickAction, onClickAction), null, 0.0f, 0, new ShowAlphaAction(view, talveTixHolder), new BookCellRefreshAction(talveTixHolder, view, itemDataModel, baseCellModel, position), 14);
        } else {
            view.setOnTouchListener(null);
        }
        view.setOnLongClickListener(new BookLongPressListener(interceptLongClickAction, talveTixHolder, baseCellModel, itemDataModel, position));
    }

    // The names the holders call the cover, item-click and pre-draw helpers by.
    public static void bindCoverView$default(TalveTixHolder talveTixHolder, BookCoverView coverView, ItemDataModel data, boolean enableBookRank, boolean showLabel, ImageDecodeOptions options, int mask, Object marker) {
        bindBookCover$default(talveTixHolder, coverView, data, enableBookRank, showLabel, options, mask, marker);
    }

    public static void bindCoverView(TalveTixHolder talveTixHolder, BookCoverView coverView, ItemDataModel data, boolean enableBookRank, boolean showLabel, ImageDecodeOptions options, int mask, Object marker) {
        bindBookCover$default(talveTixHolder, coverView, data, enableBookRank, showLabel, options, mask, marker);
    }

    public final void bindCoverView(BookCoverView coverView, ItemDataModel data, boolean enableBookRank) {
        // Mask 24 forces showLabel to false and options to null.
        bindBookCover$default(this, coverView, data, enableBookRank, false, null, 24, null);
    }

    public final void bindCoverView(BookCoverView coverView, ItemDataModel data, boolean enableBookRank, ImageDecodeOptions options) {
        // Mask 8 forces showLabel to false and keeps the given options.
        bindBookCover$default(this, coverView, data, enableBookRank, false, options, 8, null);
    }

    /** Binds the item click with the list to open and an action run after each click. */
    public final void bindItemClick(View view, ItemDataModel data, BaseCellModel cell, int position, List list, Function0<Unit> onClickAction) {
        // Mask 224 passes no category model and uses both never-intercept callbacks; list and
        // onClickAction are passed through.
        bindItemClick$default(this, view, data, cell, position, list, null, null, null, onClickAction, 224, null);
    }

    /** Reports a click on the module cell that leads to clickTo, with every optional argument at its default. */
    public final void reportModuleClick(BaseCellModel cell, String clickTo) {
        reportModuleClick$default(this, cell, clickTo, null, null, null, null, null, null, null, null, null, 0, 4092, null);
    }

    /** Reports a click on data at position of cell, with the holder's category and clickArea. */
    public final void reportBookClick(BaseCellModel cell, ItemDataModel data, int position, String clickArea) {
        // Mask 88 uses the holder's category name, no category model and a fresh Params; clickArea
        // is passed through.
        reportBookClick$default(this, cell, data, position, null, null, clickArea, null, 88, null);
    }

    public static void bindItemView$default(TalveTixHolder talveTixHolder, View view, ItemDataModel itemDataModel, BaseCellModel baseCellModel, int position, List list, CategoryDataModel categoryDataModel, Function0 interceptClick, Function0 interceptLongClick, Function0 onClick, int mask, Object marker) {
        bindItemClick$default(talveTixHolder, view, itemDataModel, baseCellModel, position, list, categoryDataModel, interceptClick, interceptLongClick, onClick, mask, marker);
    }

    public final void bindItemView(View view, ItemDataModel data, BaseCellModel cell, int position) {
        // Mask 496 gives every optional argument its default.
        bindItemClick$default(this, view, data, cell, position, null, null, null, null, null, 496, null);
    }

    public final void bindItemView(View view, ItemDataModel data, BaseCellModel cell, int position, List list) {
        // Mask 480 keeps the list and defaults the rest.
        bindItemClick$default(this, view, data, cell, position, list, null, null, null, null, 480, null);
    }

    public final void bindItemView(View view, ItemDataModel data, BaseCellModel cell, int position, List list, CategoryDataModel categoryDataModel) {
        // Mask 448 keeps the list and the category model and defaults the rest.
        bindItemClick$default(this, view, data, cell, position, list, categoryDataModel, null, null, null, 448, null);
    }

    public static void bindPreDrawTracking$default(TalveTixHolder talveTixHolder, RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel baseCellModel, int position, CategoryDataModel categoryDataModel, int mask, Object marker) {
        addPreDrawListener$default(talveTixHolder, viewHolder, data, baseCellModel, position, categoryDataModel, mask, marker);
    }

    public static void bindPreDrawTracking(TalveTixHolder talveTixHolder, RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel baseCellModel, int position, CategoryDataModel categoryDataModel, int mask, Object marker) {
        addPreDrawListener$default(talveTixHolder, viewHolder, data, baseCellModel, position, categoryDataModel, mask, marker);
    }

    public final void bindPreDrawTracking(RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel cell, int position) {
        // Calls addPreDrawListener directly with no category model.
        addPreDrawListener(viewHolder, data, cell, position, null);
    }

    public static void addPreDrawListener$default(TalveTixHolder talveTixHolder, RecyclerView.ViewHolder viewHolder, SerializableBase data, BaseCellModel baseCellModel, int position, CategoryDataModel categoryDataModel, int mask, Object marker) {
        // Mask bit 16 passes a null category model.
        talveTixHolder.addPreDrawListener(viewHolder, data, baseCellModel, position, (mask & 16) != 0 ? null : categoryDataModel);
    }

    /**
     * Only REFERRAL_DEDUPLICATION_REFRESH yields ids; any other reason, or no ids, gives "". The
     * ids are joined with commas and the trailing comma is deleted: ids a and b build "a," then
     * "a,b," and return "a,b".
     */
    public static final String joinReferralTags(TabLoadReason tabLoadReason) {
        StringBuilder sb = new StringBuilder();
        if (tabLoadReason == TabLoadReason.REFERRAL_DEDUPLICATION_REFRESH) {
            ReferralRecommendHelper referralRecommendHelper = ReferralRecommendHelper.INSTANCE;
            Iterator idIterator = Internal.copyOf(ReferralRecommendHelper.recommendedIds).iterator();
            while (idIterator.hasNext()) {
                sb.append((String) idIterator.next());
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        String joined = sb.toString();
        Intrinsics.checkNotNullExpressionValue(joined, "sb.toString()");
        return joined;
    }

    /**
     * Mask bit 8 forces showLabel to false and bit 16 clears options. A null coverView binds
     * nothing, but data must still be non-null. The label flag goes into the cover extras as
     * enabled.
     */
    public static void bindBookCover$default(TalveTixHolder talveTixHolder, BookCoverView coverView, ItemDataModel data, boolean enableBookRank, boolean showLabel, ImageDecodeOptions options, int mask, Object marker) {
        if ((mask & 8) != 0) {
            showLabel = false;
        }
        if ((mask & 16) != 0) {
            options = null;
        }
        Objects.requireNonNull(talveTixHolder);
        Intrinsics.checkNotNullParameter(data, "data");
        if (coverView != null) {
            BookCoverView.ExtrasData coverConfig = new BookCoverView.ExtrasData("talvetix", null, 2);
            coverConfig.enabled = showLabel;
            coverView.bindBook(data, coverConfig, enableBookRank, options);
        }
    }

    /**
     * Mask bits: 8 sets category_name to the holder's categoryName (without it the value is null),
     * 16 drops the category model, 32 drops clickArea, and 64 builds a fresh Params. Without bit
     * 64 the caller's args is filled in place. Sends a click_book event.
     */
    public static void reportBookClick$default(TalveTixHolder talveTixHolder, BaseCellModel baseCellModel, ItemDataModel itemDataModel, int position, String givenCategoryName, CategoryDataModel categoryDataModel, String givenClickArea, Params params, int mask, Object marker) {
        String categoryName = (mask & 8) != 0 ? talveTixHolder.categoryName : null;
        CategoryDataModel category;
        if ((mask & 16) != 0) {
            category = null;
        } else {
            category = categoryDataModel;
        }
        String clickArea = (mask & 32) != 0 ? null : givenClickArea;
        Params args;
        if ((mask & 64) != 0) {
            args = new Params();
        } else {
            args = params;
        }
        Objects.requireNonNull(talveTixHolder);
        Intrinsics.checkNotNullParameter(baseCellModel, "cell");
        Intrinsics.checkNotNullParameter(itemDataModel, "data");
        Intrinsics.checkNotNullParameter(args, "args");
        String bookId = itemDataModel.bookId;
        int genre = itemDataModel.genre;
        String cellId = baseCellModel.getCellId();
        String bookstoreId = talveTixHolder.getBookstoreId();
        String cellEngName = baseCellModel.getCellEngName();
        int modulePosition = talveTixHolder.getModulePosition();
        Map<String, ? extends Object> recommendInfo = kotlin.collections.MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(baseCellModel.getChannelId())), new Pair<>("request_id", baseCellModel.getRequestId()));
        boolean isFeatured = itemDataModel.isFeatured;
        Intrinsics.checkNotNullParameter("", "status");
        Intrinsics.checkNotNullParameter("", "classification");
        Intrinsics.checkNotNullParameter(args, "args");
        args.put("tab_name", "discover");
        args.put("bookstore_id", bookstoreId);
        args.put("module_name", cellEngName);
        args.put("module_rank", String.valueOf(modulePosition));
        OutlineSupport.putTwoValues(args, "book_id", bookId, genre, "genre");
        args.put("category_name", categoryName);
        args.put("card_id", cellId);
        // rank is 1-based: position 0 is sent as "1".
        args.put("rank", String.valueOf(position + 1));
        args.put("page_type", "home_page");
        args.put("recommend_info", recommendInfo);
        // The category fields use putNonEmpty, so a null model leaves them out.
        args.putNonEmpty("button_name", category != null ? category.englishName : null);
        args.putNonEmpty("category_id", category != null ? category.categoryId : null);
        args.putNonEmpty("category_group_id", category != null ? category.groupId : null);
        args.putNonEmpty("click_area", clickArea);
        if (!TextUtils.isEmpty("")) {
            args.put("status", "");
        }
        if (!TextUtils.isEmpty("")) {
            args.put("classification", "");
        }
        // if_tag_show is "1" for a featured item and "0" otherwise.
        args.put("if_tag_show", isFeatured ? "1" : "0");
        ReportManager.onReport("click_book", args);
    }

    /**
     * Mask bits 4 to 2048 default, in order: bookId and bannerName to "", category name to the
     * holder's, then buttonName, categoryId, categoryGroupId, recommendInfo, clickType and
     * pressBookId to null, and pressBookRank to -1. Mask 4092 sets them all. Sends a click_module
     * event.
     */
    public static void reportModuleClick$default(TalveTixHolder talveTixHolder, BaseCellModel cell, String clickTo, String givenBookId, String givenBannerName, String givenCategoryName, String givenButtonName, String givenCategoryId, String givenCategoryGroupId, Map givenRecommendInfo, String givenClickType, String givenPressBookId, int pressBookRank, int mask, Object marker) {
        String bannerName = "";
        String bookId;
        if ((mask & 4) != 0) {
            bookId = "";
        } else {
            bookId = givenBookId;
        }
        if ((mask & 8) == 0) {
            bannerName = givenBannerName;
        }
        String categoryName = (mask & 16) != 0 ? talveTixHolder.categoryName : givenCategoryName;
        String pressBookId = null;
        String buttonName = (mask & 32) != 0 ? null : givenButtonName;
        String categoryId = (mask & 64) != 0 ? null : givenCategoryId;
        String categoryGroupId = (mask & 128) != 0 ? null : givenCategoryGroupId;
        Map recommendInfo;
        if ((mask & 256) != 0) {
            recommendInfo = null;
        } else {
            recommendInfo = givenRecommendInfo;
        }
        String clickType = (mask & 512) != 0 ? null : givenClickType;
        if ((mask & 1024) == 0) {
            pressBookId = givenPressBookId;
        }
        if ((mask & 2048) != 0) {
            pressBookRank = -1;
        }
        Objects.requireNonNull(talveTixHolder);
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        String moduleType = talveTixHolder.getModuleType();
        String cellEngName = cell.getCellEngName();
        int modulePosition = talveTixHolder.getModulePosition();
        String bookstoreId = talveTixHolder.getBookstoreId();
        String cellId = cell.getCellId();
        Params args = new Params();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bannerName, "bannerName");
        Intrinsics.checkNotNullParameter(args, "args");
        // putNonEmpty drops null or empty values, so defaulted fields do not appear in the event.
        args.putNonEmpty("tab_name", "discover");
        args.putNonEmpty("bookstore_id", bookstoreId);
        args.putNonEmpty("module_name", cellEngName);
        args.putNonEmpty("module_type", moduleType);
        args.putNonEmpty("module_rank", String.valueOf(modulePosition));
        args.putNonEmpty("click_to", clickTo);
        args.putNonEmpty("card_id", cellId);
        args.putNonEmpty("category_id", categoryId);
        args.putNonEmpty("category_group_id", categoryGroupId);
        // recommend_info is added only when a map was passed, that is, when mask bit 256 is clear.
        if (recommendInfo != null) {
            args.put("recommend_info", recommendInfo);
        }
        args.putNonEmpty("button_name", buttonName);
        args.putNonEmpty("book_id", bookId);
        args.putNonEmpty("banner_name", bannerName);
        args.putNonEmpty("category_name", categoryName);
        // A negative rank means no pressed book. A rank of 2 is sent as "3", and only then is
        // page_type "home_page" added.
        if (pressBookRank >= 0) {
            pressBookRank++;
            args.putNonEmpty("press_book_rank", String.valueOf(pressBookRank));
            args.putNonEmpty("page_type", "home_page");
        }
        args.putNonEmpty("click_type", clickType);
        args.putNonEmpty("press_book_id", pressBookId);
        ReportManager.onReport("click_module", args);
    }

    /**
     * Bit 8 passes no category model and bit 16 a fresh Params. The call goes through the instance
     * method, so subclass overrides of reportBookShow apply.
     */
    public static void reportBookShow$default(TalveTixHolder talveTixHolder, BaseCellModel baseCellModel, SerializableBase serializableBase, int position, CategoryDataModel categoryDataModel, Params params, int mask, Object marker) {
        talveTixHolder.reportBookShow(baseCellModel, serializableBase, position, (mask & 8) != 0 ? null : categoryDataModel, (mask & 16) != 0 ? new Params() : params);
    }

    // With isBottom set the bottom padding is replaced, otherwise the top padding.
    public final void applyPadding(float marginDp, boolean isBottom) {
        int top = isBottom ? this.itemView.getPaddingTop() : AppUtils.dpToPx(getContext2(), marginDp);
        int bottom = isBottom ? AppUtils.dpToPx(getContext2(), marginDp) : this.itemView.getPaddingBottom();
        // Left and right padding are always reset to 0.
        this.itemView.setPadding(0, top, 0, bottom);
    }

    /**
     * Builds a landing-page PageRecorder for the more view and replaces slideArrowAction. When
     * moreButton is non-null, it binds SeeMoreClickListener with DimAndCollapseAction as the press
     * action.
     */
    public final void bindMoreButton(@Nullable String moreUrl, @NotNull final BaseCellModel cell, @Nullable View moreButton, @NotNull final String clickTo) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extras.put("tab_name", "discover");
        pageRecorder.extras.put("bookstore_id", getBookstoreId());
        String cellEngName = cell.getCellEngName();
        String moduleName;
        // module_name is the English cell name lowercased with the root locale, with spaces turned
        // into underscores: "Top Picks" becomes "top_picks". A null name gives "".
        if (cellEngName != null) {
            Locale locale = Locale.ROOT;
            moduleName = kotlin.text.StringsKt.replace(OutlineSupport.toLowerCaseChecked(locale, "ROOT", cellEngName, locale, "this as java.lang.String).toLowerCase(locale)"), " ", "_", false);
        } else {
            moduleName = "";
        }
        pageRecorder.extras.put("module_name", moduleName);
        pageRecorder.extras.put("card_id", cell.getCellId());
        pageRecorder.extras.put("module_rank", String.valueOf(getModulePosition()));
        pageRecorder.extras.put("page_type", "landing_page");
        pageRecorder.putExtra("scene", SceneType.TALVETIX.getScene());
        pageRecorder.putExtra("request_id", cell.getRequestId());
        pageRecorder.putExtra("module_type", getModuleType());
        pageRecorder.putExtra("category_name", this.categoryName);
        // Subclasses add or overwrite extras here, after the standard ones are in place.
        fillPageRecorder(pageRecorder);
        // Set even when moreButton is null. Mask 3580 reports with click type "slide_arrow".
        this.slideArrowAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                TalveTixHolder.reportModuleClick$default(TalveTixHolder.this, cell, clickTo, null, null, null, null, null, null, null, "slide_arrow", null, 0, 3580, null);
                return Unit.INSTANCE;
            }
        };
        if (moreButton != null) {
            AppUtils.setClickWithFeedback(moreButton, new SeeMoreClickListener(moreUrl, this, pageRecorder, cell, clickTo), null, 0.0f, 0, new DimAndCollapseAction(moreButton, this), null, 46);
        }
    }

    /**
     * Nothing is reported at bind time; this sets view's click listener. On a click the listener
     * opens the post detail with a 1-based rank and "home_page", reports a click_module with
     * recommendInfo (mask 3836 keeps it), then reports an impression through
     * TalveTixEventReporter.
     */
    public final void reportPostItemClick(@NotNull final PostModel data, @NotNull final BaseCellModel cell, @NotNull View view, @NotNull final String clickTo, final int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickTo, "clickTo");
        // postId, bookIds and backColor are read at bind time, while data.bookCount is read when
        // the click happens.
        final String postId = data.postId;
        final String bookIds = data.bookIds;
        final String backColor = data.backColor;
        final Map<String, ? extends Object> recommendInfo = kotlin.collections.MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(cell.getChannelId())), new Pair<>("request_id", cell.getRequestId()));
        final PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.extras.put("tab_name", "discover");
        pageRecorder.extras.put("bookstore_id", getBookstoreId());
        pageRecorder.extras.put("module_name", cell.getCellEngName());
        pageRecorder.extras.put("card_id", cell.getCellId());
        pageRecorder.extras.put("module_rank", String.valueOf(getModulePosition()));
        pageRecorder.extras.put("page_type", "discover");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ClickAgent.onClick(v);
                ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                app.player.callback.AppUtils.openPostDetail(serviceLocator.getService(ISocial.class).getCommentConfig(), TalveTixHolder.this.getContext2(), postId, null, null, backColor, position + 1L, "home_page", pageRecorder, null, 268, null);
                TalveTixHolder.reportModuleClick$default(TalveTixHolder.this, cell, clickTo, null, null, null, null, null, null, recommendInfo, null, null, 0, 3836, null);
                TalveTixEventReporter.reportImpression$default(TalveTixEventReporter.INSTANCE, position, postId, bookIds, cell.getCellEngName(), data.bookCount, recommendInfo, null, 64);
            }
        });
    }

    /**
     * Answers with the FPS config's reduce-bind flag rather than a fixed value.
     */
    @Override
    public boolean isSelectable() {
        return TalveTixFpsConfig.Companion.getConfig().isReduceBind();
    }

    /**
     * Adds nothing once the data has been reported (flag set). The itemView keeps at most one such
     * listener: the one stored in its tag is removed first, so a reused view does not also report
     * for old data.
     */
    public final void addPreDrawListener(@NotNull RecyclerView.ViewHolder viewHolder, @NotNull SerializableBase data, @NotNull BaseCellModel cell, int position, @Nullable CategoryDataModel categoryDataModel) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        // The old listener is removed before the flag check, so even data that was already
        // reported clears the listener left by the view's previous binding.
        Object tag = viewHolder.itemView.getTag(R.id.item_on_preDraw_listener);
        if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
            viewHolder.itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
        }
        if (data.flag) {
            return;
        }
        PreDrawListener preDrawListener = new PreDrawListener(data, viewHolder, this, cell, position, categoryDataModel);
        // The tag lets the next bind of this view find and remove this listener.
        viewHolder.itemView.setTag(R.id.item_on_preDraw_listener, preDrawListener);
        viewHolder.itemView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public final void addScrollListener(@Nullable RecyclerView recyclerView, @NotNull BaseCellModel cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        // A null recyclerView adds nothing.
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new TalveTixHolder$addOnScrollListener$1(recyclerView, this, cell));
        }
    }

    public final String getBookstoreId() {
        AbsTalveTixTabFragment absTalveTixTabFragment = this.tabFragment;
        // Returns "" when the holder is not inside a tab fragment.
        return absTalveTixTabFragment != null ? absTalveTixTabFragment.bookStoreId : "";
    }

    /** reportModuleClick$default under the name the category and post cards call it by. */
    public static void reportModuleClick(TalveTixHolder talveTixHolder, BaseCellModel cell, String clickTo, String givenBookId, String givenBannerName, String givenCategoryName, String givenButtonName, String givenCategoryId, String givenCategoryGroupId, Map givenRecommendInfo, String givenClickType, String givenPressBookId, int pressBookRank, int mask, Object marker) {
        reportModuleClick$default(talveTixHolder, cell, clickTo, givenBookId, givenBannerName, givenCategoryName, givenButtonName, givenCategoryId, givenCategoryGroupId, givenRecommendInfo, givenClickType, givenPressBookId, pressBookRank, mask, marker);
    }

    /** bindModuleClick$default under the name the genre list binds its clicks by. */
    public static void bindClickTracking$default(TalveTixHolder talveTixHolder, String url, BaseCellModel cell, View view, String clickTo, String categoryName, String clickArea, String buttonName, int mask, Object marker) {
        bindModuleClick$default(talveTixHolder, url, cell, view, clickTo, categoryName, clickArea, buttonName, mask, marker);
    }

    /** reportBookShow$default under the name the post cards call it by. */
    public static void reportBookShowDefault$default(TalveTixHolder talveTixHolder, BaseCellModel baseCellModel, SerializableBase serializableBase, int position, CategoryDataModel categoryDataModel, Params params, int mask, Object marker) {
        reportBookShow$default(talveTixHolder, baseCellModel, serializableBase, position, categoryDataModel, params, mask, marker);
    }

    /** reportPostItemClick under the name the post adapters bind a post item by. */
    public final void bindPostItem(@NotNull PostModel data, @NotNull BaseCellModel cell, @NotNull View view, @NotNull String clickTo, int position) {
        reportPostItemClick(data, cell, view, clickTo, position);
    }

    /** reportCategoryButton under the name the category cards report a tab change by. */
    public final void reportCategoryChange(boolean isClick, @NotNull CategoryDataModel categoryDataModule, int position, @Nullable BaseCellModel baseCellModel) {
        reportCategoryButton(isClick, categoryDataModule, position, baseCellModel);
    }

    /** getShowMoreView under the name the category cards read it by. */
    @Nullable
    public final View getMoreView() {
        return getShowMoreView();
    }

    @Nullable
    public final View getShowMoreView() {
        return (View) this.showMoreView$delegate.getValue();
    }

    // Cells inside the infinite feed are ranked by the position of the infinite header.
    public final int getModulePosition() {
        Object currentItem = this.currentItem;
        // Only NonParsingCellModel items use the header lookup; all other items rank as their
        // adapter position plus one.
        if ((currentItem instanceof NonParsingCellModel ? (NonParsingCellModel) currentItem : null) != null) {
            TalveTixRecyclerClient talveTixRecyclerClient = this.recyclerClient;
            if (talveTixRecyclerClient != null) {
                // A positive cached lastLoadIndex on the shared client is returned at once, so the
                // list is scanned only until a header has been found and cached.
                int lastLoadIndex = talveTixRecyclerClient.lastLoadIndex;
                if (lastLoadIndex > 0) {
                    return lastLoadIndex;
                }
                Iterable dataList = talveTixRecyclerClient.dataList;
                int headerPosition = 0;
                if (dataList != null) {
                    Intrinsics.checkNotNullExpressionValue(dataList, "dataList");
                    int index = 0;
                    for (Object next : dataList) {
                        int nextIndex = index + 1;
                        // Kotlin's guard against the index overflowing past Integer.MAX_VALUE.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        // The first InfiniteHeaderData wins, and its 1-based index is used.
                        // Example: a header at index 3 gives 4, which is cached on the client.
                        if (headerPosition <= 0 && next instanceof InfiniteHeaderHolder.InfiniteHeaderData) {
                            headerPosition = nextIndex;
                        }
                        index = nextIndex;
                    }
                }
                if (headerPosition > 0) {
                    talveTixRecyclerClient.lastLoadIndex = headerPosition;
                    return headerPosition;
                }
            }
        }
        // Used when there is no header or no client. An adapter position of -1 (no position) gives
        // 0.
        return getAdapterPosition() + 1;
    }

    @Override
    @CallSuper
    public void bindData(@NotNull T data, int position) {
        Intrinsics.checkNotNullParameter(data, "data");
        TextView textView = (TextView) this.titleView$delegate.getValue();
        if (textView != null) {
            textView.setText(data.getCellName());
        }
        View showMoreView = getShowMoreView();
        int visibility = 8;
        if (showMoreView != null) {
            // The more view is shown (0, VISIBLE) only for cell operation type 1; otherwise it is
            // gone (8).
            if (data.getCellOperationType() == 1) {
                visibility = 0;
            }
            showMoreView.setVisibility(visibility);
        }
        // Runs even when the more view is hidden or absent, so slideArrowAction always refers to
        // the newly bound cell.
        bindMoreButton(data.getUrl(), data, getShowMoreView(), "more");
        // Skipped for cells already marked shown and for holders whose shouldPreDraw is false.
        if (shouldPreDraw() && !data.isShown()) {
            String moduleType = getModuleType();
            this.itemView.getViewTreeObserver().addOnPreDrawListener(new BookCellPreDrawListener(data, this, moduleType));
        }
    }

    /**
     * The default only restores full opacity; subclasses can override it.
     */
    public void resetAlpha(@NotNull View view, @NotNull ItemDataModel data, @NotNull T cell, int position) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        view.setAlpha(1.0f);
    }

    /**
     * Overrides must call super, or isVisible stays true.
     */
    @CallSuper
    public void onHidden() {
        this.isVisible = false;
    }

    @CallSuper
    public void onShown() {
        this.isVisible = true;
    }

    /**
     * bookList is getDataList when that is non-empty, otherwise the list argument. Unlimited cells
     * (WD_UNLIMITED) choose a click area from view tags, open the reader or book detail only when
     * a page fragment exists, and never consult interceptClickAction. Other cells ask the
     * interceptor first. Both paths then run onClickAction and report the click.
     */
    public void handleItemClick(@NotNull View view, @NotNull ItemDataModel data, @NotNull T cell, int position, @Nullable List<ItemDataModel> list, @Nullable CategoryDataModel categoryDataModel, @NotNull Function0<Boolean> interceptClickAction, @NotNull Function0<Boolean> interceptLongClickAction, @Nullable Function0<Unit> onClickAction) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(interceptClickAction, "interceptClickAction");
        Intrinsics.checkNotNullParameter(interceptLongClickAction, "interceptLongClickAction");
        List<ItemDataModel> bookList = getDataList();
        if (bookList != null) {
            if (bookList.isEmpty()) {
                bookList = null;
            }
            if (bookList == null) {
                bookList = list;
            }
        } else {
            bookList = list;
        }
        String buttonName = categoryDataModel != null ? categoryDataModel.englishName : null;
        PageRecorder pageRecorder = new PageRecorder();
        pageRecorder.putExtra("button_name", buttonName);
        pageRecorder.extras.put("tab_name", "discover");
        pageRecorder.extras.put("detail_type", "page");
        pageRecorder.extras.put("book_id", data.bookId);
        pageRecorder.extras.put("genre", Integer.valueOf(data.genre));
        pageRecorder.extras.put("card_id", cell.getCellId());
        pageRecorder.extras.put("bookstore_id", getBookstoreId());
        pageRecorder.extras.put("module_name", cell.getCellEngName());
        pageRecorder.extras.put("module_rank", String.valueOf(getModulePosition()));
        pageRecorder.extras.put("page_type", "home_page");
        // rank is 1-based here and stored as a number, while the reports send it as a string.
        pageRecorder.extras.put("rank", Integer.valueOf(position + 1));
        pageRecorder.extras.put("is_inter_feed", "0");
        pageRecorder.extras.put("category_name", this.categoryName);
        pageRecorder.putExtra("module_type", getModuleType());
        pageRecorder.extras.put("if_tag_show", data.isFeatured ? "1" : "0");
        // Outside unlimited cells, this tagged click area reaches only the click_book report, not
        // this recorder.
        Object clickAreaTag = AppUtils.getTagSafely(view, R.id.infinite_card_click_area);
        String clickArea = clickAreaTag instanceof String ? (String) clickAreaTag : null;
        boolean isAbstractClick;
        if (cell.getCellType() == NovelShowType.WD_UNLIMITED.getValue()) {
            // alwaysAbstract forces goDetail and, when no area was tagged, "cover_more". Otherwise
            // goDetail comes from the direct-go-detail tag and gives "intro" when no area was
            // tagged.
            Object tag = view.getTag(R.id.item_view_click_always_abstract);
            Boolean alwaysAbstractTag = tag instanceof Boolean ? (Boolean) tag : null;
            boolean alwaysAbstract = alwaysAbstractTag != null ? alwaysAbstractTag : false;
            Object isAbstractTag = AppUtils.getTagSafely(view, R.id.item_view_click_is_abstract);
            Boolean isAbstract = isAbstractTag instanceof Boolean ? (Boolean) isAbstractTag : null;
            isAbstractClick = isAbstract != null ? isAbstract.booleanValue() : false;
            boolean goDetail;
            if (!alwaysAbstract) {
                Object directTag = AppUtils.getTagSafely(view, R.id.item_view_click_unlimited_direct_go_detail);
                Boolean directGoDetail = directTag instanceof Boolean ? (Boolean) directTag : null;
                goDetail = directGoDetail != null && directGoDetail.booleanValue();
            } else {
                goDetail = true;
            }
            String fallbackArea = "cover_more";
            if (alwaysAbstract && (clickArea == null || clickArea.length() == 0)) {
                clickArea = "cover_more";
            }
            if (goDetail && (clickArea == null || clickArea.length() == 0)) {
                clickArea = "intro";
            }
            // With still no area, the result depends on the expand setting (default enable 1).
            // When it is on, the area is "cover_more" only for an expanded InfiniteBookData and
            // null otherwise. When it is off, the area is "other".
            if (clickArea == null || clickArea.length() == 0) {
                EnableConfig defaultConfig = new EnableConfig();
                defaultConfig.setEnable(1);
                Object config = SsConfigManager.getSettings("infinite_allow_expand_v415", defaultConfig);
                Intrinsics.checkNotNullExpressionValue(config, "{\n                SsConf\u2026Y, default)\n            }");
                if (((EnableConfig) config).getEnable() == 1) {
                    InfiniteBookHolder.InfiniteBookData bookData = cell instanceof InfiniteBookHolder.InfiniteBookData ? (InfiniteBookHolder.InfiniteBookData) cell : null;
                    if (!(bookData != null && bookData.isExpanded())) {
                        fallbackArea = null;
                    }
                } else {
                    fallbackArea = "other";
                }
                clickArea = fallbackArea;
            }
            pageRecorder.putExtra("click_area", clickArea);
            Fragment fragment = this.pageFragment;
            if (fragment != null) {
                boolean openReader;
                // The reader opens directly only for a novel whose read-style setting is 1.
                // Everything else opens the detail page with source "trending", the goDetail flag
                // and bookList.
                if (data.isNovel()) {
                    Object styleConfig = SsConfigManager.getValue("mall_trending_card_read_style", new ReadStyleConfig(0, 1));
                    Intrinsics.checkNotNullExpressionValue(styleConfig, "getABValue(CONFIG_KEY, getDefault())");
                    openReader = ((ReadStyleConfig) styleConfig).getReadStyle() == 1;
                } else {
                    openReader = false;
                }
                if (openReader) {
                    AppNavigator.openReading$default(AppNavigator.INSTANCE, fragment.getContext(), data.bookId, pageRecorder, null, 0, 0, false, false, null, false, 2, data.bookInfo, null, null, 13304);
                } else {
                    AppNavigator.openBookDetail$default(AppNavigator.INSTANCE, fragment.getContext(), data.bookId, pageRecorder, "trending", -1, position, false, data.genre, null, null, goDetail, bookList, null, null, null, null, null, null, 258880);
                }
                // Recorded whichever page was opened; categoryId is null when there is no category
                // model.
                RecommendInfoHelper.INSTANCE.onBookClick(data.bookId, data.genre, String.valueOf(cell.getChannelId()), categoryDataModel != null ? categoryDataModel.categoryId : null);
            }
            // Runs even when no page fragment exists and nothing was opened.
            if (onClickAction != null) {
                onClickAction.invoke();
            }
        } else {
            // A true answer from the interceptor ends the click: no navigation, no callback and no
            // report.
            if (interceptClickAction.invoke().booleanValue()) {
                return;
            }
            // Ranking-list cells pass "talvetix_rank" as the source; others pass "".
            String source = cell.getCellType() != NovelShowType.WD_RANKLIST.getValue()
                    && cell.getCellType() != NovelShowType.RANK_LIST.getValue() ? "" : "talvetix_rank";
            // Opened with the holder's own context rather than the page fragment's, so it does not
            // depend on pageFragment.
            AppNavigator.openBookDetail$default(AppNavigator.INSTANCE, getContext2(), data.bookId, pageRecorder, source, 0, 0, false, data.genre, null, null, false, bookList, null, null, null, null, null, null, 259952);
            RecommendInfoHelper.INSTANCE.onBookClick(data.bookId, data.genre, String.valueOf(cell.getChannelId()), categoryDataModel != null ? categoryDataModel.categoryId : null);
            if (onClickAction != null) {
                onClickAction.invoke();
            }
            // Abstract clicks are recognised only for unlimited cells.
            isAbstractClick = false;
        }
        String clickType;
        // A pending slide is consumed here, whichever branch ran.
        if (this.pendingSlide) {
            this.pendingSlide = false;
            clickType = "slide";
        } else {
            clickType = null;
        }
        // A slide click sends no click_book. Mask 72 passes the category model and the click area
        // through.
        if (clickType == null || clickType.length() == 0) {
            reportBookClick$default(this, cell, data, position, null, categoryDataModel, clickArea, null, 72, null);
        }
        // Always sent: click_to is "book_info" for an abstract click and "book" otherwise, with
        // bookId and the click type (mask 3576).
        reportModuleClick$default(this, cell, isAbstractClick ? "book_info" : "book", data.bookId, null, null, null, null, null, null, clickType, null, 0, 3576, null);
    }

    /**
     * Sends the show event for one item, chosen by data's type. Books send show_book filled into
     * args; categories, posts and videos send show_classification, impr_post and show_video, each
     * with its own new Params. Any other type sends nothing. rank is always position + 1.
     */
    public void reportBookShow(@NotNull BaseCellModel cell, @NotNull SerializableBase data, int position, @Nullable CategoryDataModel categoryDataModel, @NotNull Params args) {
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(args, "args");
        String currentCategoryName = this.categoryName;
        Map<String, ? extends Object> recommendInfo = kotlin.collections.MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(cell.getChannelId())), new Pair<>("request_id", cell.getRequestId()));
        if (data instanceof ItemDataModel) {
            ItemDataModel itemDataModel = (ItemDataModel) data;
            String bookId = itemDataModel.bookId;
            int genre = itemDataModel.genre;
            String cellId = cell.getCellId();
            String bookstoreId = getBookstoreId();
            String cellEngName = cell.getCellEngName();
            int modulePosition = getModulePosition();
            boolean isFeatured = itemDataModel.isFeatured;
            Intrinsics.checkNotNullParameter("", "status");
            Intrinsics.checkNotNullParameter("", "classification");
            Intrinsics.checkNotNullParameter(args, "args");
            args.put("tab_name", "discover");
            args.put("bookstore_id", bookstoreId);
            args.put("module_name", cellEngName);
            args.put("module_rank", String.valueOf(modulePosition));
            OutlineSupport.putTwoValues(args, "book_id", bookId, genre, "genre");
            args.put("category_name", currentCategoryName);
            args.put("card_id", cellId);
            args.put("rank", String.valueOf(position + 1));
            args.put("page_type", "home_page");
            args.put("recommend_info", recommendInfo);
            args.putNonEmpty("button_name", categoryDataModel != null ? categoryDataModel.englishName : null);
            args.putNonEmpty("category_id", categoryDataModel != null ? categoryDataModel.categoryId : null);
            args.putNonEmpty("category_group_id", categoryDataModel != null ? categoryDataModel.groupId : null);
            if (!TextUtils.isEmpty("")) {
                args.put("status", "");
            }
            if (!TextUtils.isEmpty("")) {
                args.put("classification", "");
            }
            args.put("if_tag_show", isFeatured ? "1" : "0");
            ReportManager.onReport("show_book", args);
            CellViewData cellViewData = cell.getCell();
            if (cellViewData != null && cellViewData.needRecordFilter) {
                // recentBookIds keeps each id once, newest at index 0. With 60 ids and a new id,
                // index 59 is dropped and the new id is inserted at 0. An id already present is
                // removed first, so the size never grows past 60.
                List<String> list = recentBookIds;
                if (list.contains(itemDataModel.bookId)) {
                    list.remove(itemDataModel.bookId);
                }
                if (list.size() >= 60) {
                    list.remove(list.size() - 1);
                }
                list.add(0, itemDataModel.bookId);
            }
        } else if (data instanceof CategoryDataModel) {
            CategoryDataModel category = (CategoryDataModel) data;
            String englishName = category.englishName;
            String categoryId = category.categoryId;
            String groupId = category.groupId;
            Params params = new Params();
            params.put("rank", String.valueOf(position + 1));
            params.put("page_type", "home_page");
            // classification is lowercased with the root locale and only set for a non-empty
            // name. gid is only set for a non-empty category id.
            if (!TextUtils.isEmpty(englishName)) {
                String lowerCase;
                if (englishName != null) {
                    lowerCase = englishName.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
                } else {
                    lowerCase = null;
                }
                params.put("classification", lowerCase);
            }
            if (!TextUtils.isEmpty(categoryId)) {
                params.put("gid", categoryId);
            }
            // Unlike gid, these two are put whether or not they are empty.
            params.put("category_group_id", groupId);
            params.put("category_id", categoryId);
            params.put("recommend_info", recommendInfo);
            ReportManager.onReport("show_classification", params);
        } else if (data instanceof PostModel) {
            PostModel postModel = (PostModel) data;
            String postId = postModel.postId;
            String bookIds = postModel.bookIds;
            String cellEngName = cell.getCellEngName();
            int bookCount = postModel.bookCount;
            Params postParams = OutlineSupport.newFourPairEntry(postId, "postId", "detail", "clickedContent", "post_id", postId, "book_id", bookIds);
            postParams.put("book_num_real", bookCount);
            postParams.put("tab_name", "discover");
            postParams.put("module_name", cellEngName);
            postParams.put("rank", String.valueOf(position + 1));
            postParams.put("page_type", "home_page");
            postParams.put("recommend_info", recommendInfo);
            ReportManager.onReport("impr_post", postParams);
        } else if (data instanceof VideoDataModel) {
            String videoId = ((VideoDataModel) data).videoId;
            String cellEngName = cell.getCellEngName();
            Params params = new Params();
            // A null videoId or module name throws here, before anything is sent.
            Intrinsics.checkNotNullParameter(videoId, "videoId");
            Intrinsics.checkNotNullParameter(cellEngName, "moduleName");
            Intrinsics.checkNotNullParameter(params, "args");
            params.put("video_id", videoId);
            params.put("tab_name", "discover");
            params.put("module_name", cellEngName);
            params.put("rank", String.valueOf(position + 1));
            ReportManager.onReport("show_video", params);
        }
    }

    /**
     * A null cell sends nothing. channel_id comes from the cell's channel group id rather than its
     * channel id. button_rank is 1-based, and the event is click_category_button when isClick is
     * set, else show_category_button.
     */
    public final void reportCategoryButton(boolean isClick, @NotNull CategoryDataModel categoryDataModule, int position, @Nullable BaseCellModel baseCellModel) {
        Intrinsics.checkNotNullParameter(categoryDataModule, "categoryDataModule");
        if (baseCellModel == null) {
            return;
        }
        String cellEngName = baseCellModel.getCellEngName();
        String buttonName = categoryDataModule.englishName;
        String categoryId = categoryDataModule.categoryId;
        String categoryGroupId = categoryDataModule.groupId;
        Map<String, ? extends Object> recommendInfo = kotlin.collections.MapsKt.mapOf(new Pair<>("channel_id", String.valueOf(baseCellModel.getChannelGroupId())), new Pair<>("request_id", baseCellModel.getRequestId()));
        Intrinsics.checkNotNullParameter(cellEngName, "moduleName");
        Intrinsics.checkNotNullParameter("discover", "tabName");
        // buttonName, categoryId and categoryGroupId must be non-null, or this throws before
        // reporting.
        Intrinsics.checkNotNullParameter(buttonName, "buttonName");
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Intrinsics.checkNotNullParameter(categoryGroupId, "categoryGroupId");
        Intrinsics.checkNotNullParameter(recommendInfo, "recommendInfo");
        Params params = new Params();
        params.put("module_name", cellEngName);
        params.put("tab_name", "discover");
        params.put("button_name", buttonName);
        params.put("position", "card");
        params.put("button_rank", Integer.valueOf(position + 1));
        // A category id of "-1" leaves out category_id, recommend_info and category_group_id.
        if (!Intrinsics.areEqual("-1", categoryId)) {
            params.put("category_id", categoryId);
            params.put("recommend_info", recommendInfo);
            params.put("category_group_id", categoryGroupId);
        }
        params.putNonEmpty("type", null);
        ReportManager.onReport(isClick ? "click_category_button" : "show_category_button", params);
    }

    /**
     * Each applyPadding call keeps the other side's padding, so after both calls the item has the
     * default 16 dp bottom and 0 dp top unless a subclass overrides them.
     */
    public final void applyDefaultPaddings() {
        applyPadding(getBottomPaddingDp(), true);
        applyPadding(getTopPaddingDp(), false);
    }

    /**
     * Hook that bindMoreButton calls after the standard extras are set; the default adds nothing.
     */
    public void fillPageRecorder(@NotNull PageRecorder pageRecorder) {
        Intrinsics.checkNotNullParameter(pageRecorder, "pageRecorder");
    }

    /**
     * Returns null by default, so handleItemClick falls back to the list passed with the click.
     */
    @Nullable
    public List<ItemDataModel> getDataList() {
        return null;
    }

    public float getBottomPaddingDp() {
        return 16.0f;
    }

    public float getTopPaddingDp() {
        return 0.0f;
    }

    /**
     * Sent as module_type in module clicks, book clicks and more-view recorders, and given to
     * BookCellPreDrawListener. A null value is left out of click_module by putNonEmpty.
     */
    @Nullable
    public abstract String getModuleType();

    /**
     * False only for InfiniteDoubleColumnsHolder and its subclasses, which then get no
     * BookCellPreDrawListener from bindData.
     */
    public boolean shouldPreDraw() {
        return !(this instanceof InfiniteDoubleColumnsHolder);
    }

    /**
     * The default returns false and never calls onDislikeCallBack.
     */
    public boolean onDislike(@NotNull View itemView, @NotNull ItemDataModel data, @NotNull T cell, int position, @NotNull Function1<? super BookDislikeReason, Unit> onDislikeCallBack) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(cell, "cell");
        Intrinsics.checkNotNullParameter(onDislikeCallBack, "onDislikeCallBack");
        return false;
    }

    /**
     * Hook with no default behaviour; subclasses may override it.
     */
    public void onCellDetached(@NotNull BaseCellModel cell) {
        Intrinsics.checkNotNullParameter(cell, "cell");
    }
}
