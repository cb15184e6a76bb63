/*
 * Builds the end-of-book panel of the reader: a completed or ongoing title icon, either an
 * add-to-library row or an update-alert row, up to three recommended books in a grid, and an
 * optional comment view. bindBook is the entry point. It takes the book details from the caller or
 * fetches them, fills the rows, the grid and the comment slot, and finishes with
 * refreshReaderTheme. refreshReaderTheme queries shelf or alert state and recolors the panel when
 * the reader theme changes. While attached to a window, the view listens for local add-to-shelf
 * broadcasts and for bus events about alert changes. setCommentDispatcher and setActive must be
 * called before bindBook to affect what bindBook does.
 */
package com.fenrivel.novel.feature.bookreader.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.ss.android.messagebus.BusProvider;
import com.ss.android.messagebus.Subscriber;
import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.baselib.widget.decoration.DividerItemDecorationFixed;
import com.fenrivel.novel.feature.bookreader.R.id;
import com.fenrivel.novel.pages.base.widget.BookCoverView;
import com.fenrivel.novel.pages.library.bookshelf.decoration.FixedPaddingGridItemDecoration;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.rpc.model.NovelScene;
import com.fenrivel.novel.rpc.model.NovelShowType;

import app.common.lang.util.StringUtils;
import app.core.base.event.EventParams;
import share.sdk.util.Logger2;
import app.core.base.report.Analytics;
import app.core.base.report.ChannelInfo;
import app.core.novel.api.book.BookApiClient;
import app.core.novel.book.data.shelf.repository.BookRepository;
import app.core.novel.book.model.item.BookItem;
import app.core.novel.book.model.item.BookItemBase;
import app.core.novel.book.model.item.ReadStatusType;
import app.core.novel.book.model.recommend.BookListRecommend;
import app.core.novel.book.model.recommend.RecommendItem;
import app.core.novel.event.update.UpdateAlertEvent;
import app.book.history.draft.BookKey;
import app.core.novel.reader.comment.CommentDispatchable;
import app.core.novel.reader.comment.CommentView;
import app.core.novel.reader.page.config.ReaderSettings;
import app.core.novel.reader.page.recommend.BookItemClickListener;
import app.core.novel.reader.page.recommend.BookItemPreDrawListener;
import app.core.novel.reader.page.recommend.MoreClickListener;
import app.core.novel.reader.page.recommend.UpdateAlertClickListener;
import app.core.novel.reader.page.skin.ColorUtils2;
import app.settings.ssconfig.SsConfigManager;
import app.core.novel.settings.experiment.BookEndRecommendOptimizeExperiment;
import app.account.AccountManager;
import app.core.novel.user.BookshelfManager;
import app.core.novel.user.update.UpdateAlertManager;
import app.lib.common.utils.helper.ApiServiceLocator;
import app.support.text.builder.EventBuilder;
import app.theme.skin.core.SkinWrapper;
import app.ui.widget.Toaster;
import app.ui.widget.util.DensityUtils;

import ebooks.reader.mytopia.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BookEndRecommendLayout extends FrameLayout {
    /**
     * Show-type values used to pick recommendations: commonShowType selects the grid's item in
     * bindBook, and authorBookShowType switches an adapter's recommend_reason to same_author.
     */
    public static final int authorBookShowType = NovelShowType.WD_AUTHOR_BOOK.getValue();
    public static final int commonShowType = NovelShowType.WD_THREE_TWO.getValue();
    /**
     * Last theme applied by refreshReaderTheme. It starts at 0, so with no readerConfig (mode 0)
     * every refresh skips the recoloring.
     */
    public int themeMode;
    public CommonBookEndAdapter recommendAdapter;
    public ApiBookInfo bookInfo;
    /**
     * Set to true once bindBook shows the recommendation grid; nothing in this class resets it.
     */
    public boolean recommendShown;
    /**
     * Written by BookEndAlertConsumer mode 1 from the alert query result; the bus event path only
     * changes the icon, not this flag.
     */
    public boolean alertOn;
    /**
     * Must be set before bindBook, otherwise no comment view is created; refreshReaderTheme also
     * skips its theme callback while this is null.
     */
    public CommentDispatchable commentDispatcher;
    /**
     * Gates the show_recommend_module event in bindBook; only its value at bind time matters.
     */
    public boolean active;
    public HashMap viewCache;
    /**
     * May be null; then the theme mode counts as 0, the dark icons are never chosen and the
     * page-turn check in the constructor fails.
     */
    public final ReaderSettings readerConfig;
    /**
     * Starts empty, which makes refreshReaderTheme return early. bindBook sets it to the bookModel
     * id, and a pending detail request may later replace it with the fetched id. The shelf
     * receiver compares against it.
     */
    public String bookId;
    public final BroadcastReceiver receiver;
    public View itemView;

    /**
     * Default-arguments constructor: each set mask bit replaces one argument. Bit 2 makes attrs
     * null, bit 4 makes defStyleAttr 0, and bit 8 makes readerConfig null. For example, mask 12
     * keeps attrs but uses 0 and null for the other two.
     */
    public BookEndRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, ReaderSettings readerConfig, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? null : readerConfig);
    }

    /**
     * Divider decoration that draws the 36 drawable between items and the 16 drawables at the
     * start and end edges.
     */
    private final DividerItemDecorationFixed getGridHorizonItemDecoration() {
        DividerItemDecorationFixed dividerItemDecoration = new DividerItemDecorationFixed(this.getContext(), 0);
        dividerItemDecoration.dividerDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.horizontal_divider_transparent_36);
        dividerItemDecoration.setStartDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.horizontal_divider_transparent_16));
        dividerItemDecoration.setEndDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.horizontal_divider_transparent_16));
        dividerItemDecoration.drawStart = true;
        dividerItemDecoration.drawEnd = true;
        return dividerItemDecoration;
    }

    /**
     * Three-column grid spacing, with dp values converted to pixels for the display density.
     * bindBook adds it only when the recycler has no decoration yet, so repeated binds don't stack
     * spacing.
     */
    private final RecyclerView.ItemDecoration getGridItemDecoration() {
        return new FixedPaddingGridItemDecoration(3,
                DensityUtils.dpToPx(this.getContext(), 16.0F), ApiServiceLocator.getGridSpacing(this.getContext()), DensityUtils.dpToPx(this.getContext(), 90.0F),
                DensityUtils.dpToPx(this.getContext(), 24.0F), DensityUtils.dpToPx(this.getContext(), 12.0F), 0, 64);
    }

    /**
     * Single-drawable divider decoration that draws the 16 drawable between items and at both
     * edges.
     */
    private final DividerItemDecorationFixed getHorizonItemDecoration() {
        DividerItemDecorationFixed dividerItemDecoration = new DividerItemDecorationFixed(this.getContext(), 0);
        dividerItemDecoration.dividerDrawable = ContextCompat.getDrawable(this.getContext(), R.drawable.horizontal_divider_transparent_16);
        dividerItemDecoration.drawStart = true;
        dividerItemDecoration.drawEnd = true;
        return dividerItemDecoration;
    }

    /**
     * Fills the latest-update text for an unfinished book. When the book has both a last publish
     * time and a publish frequency, the next update time comes from ApiServiceLocator. Otherwise
     * the text describes how long ago the last chapter appeared. Numeric fields must hold decimal
     * integers or parsing throws NumberFormatException.
     */
    private final void setUpdateNewStyle(ApiBookInfo info) {
        Logger2.info("BookEndRecommendLayout",
                EventBuilder.buildMessage("setUpdateText->nextPublishTime=").append(info != null ? info.lastPublishTime : null)
                        .append(" publishFrequency=").append(info != null ? info.publishFrequency : null).toString());
        String updateText = "";
        if (info != null) {
            String lastPublishTime = info.lastPublishTime;
            if (lastPublishTime != null && lastPublishTime.length() != 0) {
                String publishFrequency = info.publishFrequency;
                if (publishFrequency != null && publishFrequency.length() != 0) {
                    long parseLong = Long.parseLong(info.lastPublishTime);
                    updateText = ApiServiceLocator.getNextUpdateTime(parseLong, Integer.parseInt(info.publishFrequency));
                }
            }
        }

        if (updateText.length() == 0) {
            // no next update time known: describe how long ago the last chapter came out
            long lastUpdateTime = Long.parseLong(info.lastChapterUpdateTime) * 1000L;
            long interval = System.currentTimeMillis() - lastUpdateTime;
            // Thresholds are one hour (3,600,000 ms), one day (86,400,000 ms) and 99 days
            // (8,553,600,000 ms, inclusive). For example, 9,000,000 ms is 2.5 hours, which
            // truncates to hours = 2 and picks the hour plural for 2.
            if (interval < 3600000L) {
                updateText = BaseApplication.getContext().getString(R.string.read_last_chapter_updatetime_desc_justnow);
            } else if (interval < 86400000L) {
                Resources resources = BaseApplication.getContext().getResources();
                int hours = (int) (interval / 3600000L);
                updateText = resources.getQuantityString(R.plurals.read_last_chapter_updatetime_desc_hour, hours, Integer.valueOf(hours));
            } else if (interval <= 8553600000L) {
                Resources resources = BaseApplication.getContext().getResources();
                // Truncated to whole days: 36 hours gives 1 day, and the largest value reachable
                // here is 99.
                int days = (int) (interval / 86400000L);
                updateText = resources.getQuantityString(R.plurals.read_last_chapter_updatetime_desc_day, days, Integer.valueOf(days));
            } else {
                updateText = BaseApplication.getContext().getString(R.string.read_last_chapter_updatetime_desc_toolong);
            }
        }

        String prefix = BaseApplication.getContext().getString(R.string.update_nextupdate_desc);
        // When the text begins with the next-update prefix, only the part after the prefix is
        // bolded. StyleSpan(1) is Typeface.BOLD, and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        if (DensityUtils.startsWith(updateText, prefix, false, 2)) {
            SpannableString styledText = new SpannableString(updateText);
            styledText.setSpan(new StyleSpan(1), prefix.length(), updateText.length(), 33);
            TextView textView = (TextView) this._$_findCachedViewById(id.textViewLatestUpdate);
            textView.setText(styledText);
        } else {
            TextView textView = (TextView) this._$_findCachedViewById(id.textViewLatestUpdate);
            textView.setText(updateText);
        }
    }

    /**
     * Fills the panel for one book. With apiBookInfo null, it requests the book detail and fills
     * the title and the library or alert row when the response arrives; otherwise it fills them
     * right away. It then builds the recommendation grid from the commonShowType item, installs
     * the comment view and calls refreshReaderTheme.
     */
    public final void bindBook(final BookKey bookModel, List<? extends RecommendItem> recommendList, ApiBookInfo apiBookInfo) {
        if (apiBookInfo == null) {
            BookApiClient apiClient = BookApiClient.INSTANCE;
            // On success, the callback shows the title, picks the complete or ongoing icon, and
            // stores bookId and bookInfo before updateAddLibraryState. On error, only a log line
            // is written and the title keeps its current visibility.
            BookApiClient.getService().getBookDetail(bookModel.bookId, NovelScene.READER).a(new Consumer() {
                @Override
                public void accept(Object data) {
                    ApiBookInfo info = ((MGetBookDetailData) data).bookInfo;
                    FrameLayout titleView = (FrameLayout) BookEndRecommendLayout.this._$_findCachedViewById(id.bookend_title);
                    titleView.setVisibility(View.VISIBLE);
                    boolean completed = ApiServiceLocator.isCompleted((Object) info.creationStatus);
                    ReaderSettings cfg = BookEndRecommendLayout.this.getReaderConfig();
                    // theme mode 5 is the dark reader theme
                    if (cfg != null && cfg.getThemeMode() == 5) {
                        ((ImageView) BookEndRecommendLayout.this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(completed ? R.drawable.icon_bookend_complete_dark : R.drawable.icon_bookend_ongoing_dark);
                    } else {
                        ((ImageView) BookEndRecommendLayout.this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(completed ? R.drawable.icon_bookend_complete : R.drawable.icon_bookend_ongoing);
                    }

                    BookEndRecommendLayout.this.bookId = info.id;
                    BookEndRecommendLayout.this.bookInfo = info;
                    BookEndRecommendLayout.this.updateAddLibraryState(completed, bookModel, info);
                }
            }, new Consumer() {
                @Override
                public void accept(Object error) {
                    Logger2.error("BookEndRecommendLayout", "getBookDetail " + error);
                }
            });
        } else {
            // Same steps as the success callback, run synchronously with the given info.
            FrameLayout titleView = (FrameLayout) this._$_findCachedViewById(id.bookend_title);
            titleView.setVisibility(View.VISIBLE);
            boolean completed = ApiServiceLocator.isCompleted((Object) apiBookInfo.creationStatus);
            ReaderSettings cfg = this.readerConfig;
            if (cfg != null && cfg.getThemeMode() == 5) {
                ((ImageView) this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(completed ? R.drawable.icon_bookend_complete_dark : R.drawable.icon_bookend_ongoing_dark);
            } else {
                ((ImageView) this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(completed ? R.drawable.icon_bookend_complete : R.drawable.icon_bookend_ongoing);
            }

            this.bookId = apiBookInfo.id;
            this.bookInfo = apiBookInfo;
            this.updateAddLibraryState(completed, bookModel, apiBookInfo);
        }

        // This runs right after the branch above, so bookId ends up as the bookModel id; in the
        // request branch, the later callback overwrites it with the fetched id.
        this.bookId = bookModel.bookId;
        // Indexes recommendations by type. LinkedHashMap.put replaces earlier values, so with
        // duplicate types the last item of that type wins.
        LinkedHashMap map = new LinkedHashMap<>();
        for (RecommendItem item : recommendList) {
            map.put(item.type, item);
        }

        RecommendItem recommendModel = (RecommendItem) map.get(commonShowType);
        // The grid is shown only for a BookListRecommend with a non-empty bookList; anything else
        // hides the whole section.
        if (recommendModel != null && recommendModel instanceof BookListRecommend && !StringUtils.isEmptyCollection((Collection) ((BookListRecommend) recommendModel).bookList)) {
            BookListRecommend bookListRecommend = (BookListRecommend) recommendModel;
            LinearLayout recommendLayout = (LinearLayout) this._$_findCachedViewById(id.layoutRecommend);
            recommendLayout.setVisibility(View.VISIBLE);
            TextView recommendTitle = (TextView) this._$_findCachedViewById(id.textViewRecommend);
            recommendTitle.setText(bookListRecommend.title);
            ((TextView) this._$_findCachedViewById(id.tv_more)).setOnClickListener(new MoreClickListener(this));
            boolean optimize;
            // Experiment value 1 shows the more link; any other value hides it.
            if (SsConfigManager.getValue("book_end_optimization_v210", new BookEndRecommendOptimizeExperiment()).value == 1) {
                optimize = true;
            } else {
                optimize = false;
            }

            Logger2.info("BookendRecommend", EventBuilder.buildFlagMessage("isBookEndRecommendOptimize result = ", optimize));
            if (optimize) {
                TextView moreText = (TextView) this._$_findCachedViewById(id.tv_more);
                moreText.setVisibility(View.VISIBLE);
                ImageView moreIcon = (ImageView) this._$_findCachedViewById(id.iv_more);
                moreIcon.setVisibility(View.VISIBLE);
            } else {
                TextView moreText = (TextView) this._$_findCachedViewById(id.tv_more);
                moreText.setVisibility(View.GONE);
                ImageView moreIcon = (ImageView) this._$_findCachedViewById(id.iv_more);
                moreIcon.setVisibility(View.GONE);
            }

            List<BookItem> bookList = bookListRecommend.bookList;
            // A new adapter is built on every bind and replaces the one from an earlier call.
            this.recommendAdapter = new CommonBookEndAdapter(ebooks.reader.mytopia.bookreader.R.layout.item_reader_bookend_recommend, commonShowType);
            List<BookItem> shownBooks;
            // At most the first three books are shown: 5 books give indices 0 to 2, 2 books give
            // both, and an empty list gives none. subList returns a view, but its items are copied
            // into the adapter's own list below.
            if (ApiServiceLocator.isEmptyList((Collection) bookList)) {
                shownBooks = new ArrayList<>();
            } else if (bookList.size() - 1 >= 0) {
                shownBooks = bookList.subList(Math.max(0, 0), Math.min(3, bookList.size()));
            } else {
                shownBooks = new ArrayList<>();
            }

            CommonBookEndAdapter adapter = this.recommendAdapter;
            if (adapter != null) {
                adapter.books.clear();
                adapter.books.addAll(shownBooks);
                adapter.notifyDataSetChanged();
            }

            RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(id.recyclerRecommend);
            recyclerView.setAdapter(this.recommendAdapter);
            RecyclerView recyclerView1 = (RecyclerView) this._$_findCachedViewById(id.recyclerRecommend);
            // Three spans match the three-book cap, so the books fit in a single row.
            recyclerView1.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            if (recyclerView1.getItemDecorationCount() == 0) {
                ((RecyclerView) this._$_findCachedViewById(id.recyclerRecommend)).addItemDecoration(this.getGridItemDecoration());
            }
            this.recommendShown = true;
            // The module event is sent only when setActive(true) was called before this bind.
            if (this.active) {
                EventBuilder.sendEvent(this.bookId, "bookId", "common", "recommendReason", "book_id",
                        this.bookId, "recommend_reason", "common", "show_recommend_module");
            }
        } else {
            LinearLayout recommendLayout = (LinearLayout) this._$_findCachedViewById(id.layoutRecommend);
            recommendLayout.setVisibility(View.GONE);
        }

        FrameLayout scoreView = (FrameLayout) this._$_findCachedViewById(id.layout_score_container);
        CommentDispatchable dispatcher = this.commentDispatcher;
        CommentView commentView;
        // The dispatcher builds its view with a context wrapped by the reader skin, so the comment
        // view picks up the skin.
        if (dispatcher != null) {
            Context ctx = this.getContext();
            ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
            Context ctx1 = this.getContext();
            SkinWrapper skinWrapper = ColorUtils2.proSkin;
            commentView = dispatcher.createView(ctx, skinWrapper.wrap(ctx1));
        } else {
            commentView = null;
        }

        if (commentView != null) {
            scoreView.setVisibility(View.VISIBLE);
            // A View can have only one parent, and addView throws IllegalStateException if it
            // already has one, so a reused comment view is detached first.
            ViewParent parent = commentView.getView().getParent();
            ViewGroup group = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (group != null) {
                group.removeView(commentView.getView());
            }

            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            scoreView.addView(commentView.getView(), new FrameLayout.LayoutParams(-1, -2));
        }

        CommentDispatchable dispatcher1 = this.commentDispatcher;
        if (dispatcher1 != null) {
            // attach runs whenever a dispatcher exists, even when createView returned null.
            dispatcher1.attach(this.getContext(), commentView);
        }

        // Runs last so the shelf or alert query and the theme colors apply to the views filled
        // above.
        this.refreshReaderTheme();
    }

    public final ReaderSettings getReaderConfig() {
        return this.readerConfig;
    }

    /**
     * Bus callback for alert changes; it only receives events between attach and detach, while the
     * layout is registered.
     */
    @Subscriber
    public final void onUpdateAlertStatusChanged(UpdateAlertEvent event) {
        this.setUpdateAlertIcon(event.enabled);
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final void setCommentDispatcher(CommentDispatchable commentDispatcher) {
        this.commentDispatcher = commentDispatcher;
    }

    /**
     * Main constructor: stores the reader settings, prepares the shelf broadcast receiver,
     * inflates the panel, and ties receiver and bus registration to window attachment.
     */
    public BookEndRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, ReaderSettings readerConfig) {
        super(context, attrs, defStyleAttr);
        this.readerConfig = readerConfig;
        this.bookId = "";
        // hides the add-to-library button once this book was added elsewhere in the reader
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                if (TextUtils.isEmpty(intent.getAction())) {
                    return;
                }
                String action = intent.getAction();
                if ("reader_add_bookshelf".equals(action)) {
                    String addedBookId = intent.getStringExtra("bookId");
                    // TextUtils.equals tolerates a null extra; only a broadcast for the book
                    // currently shown hides the row.
                    if (TextUtils.equals(BookEndRecommendLayout.this.bookId, addedBookId)) {
                        ConstraintLayout addLibraryLayout = (ConstraintLayout) BookEndRecommendLayout.this._$_findCachedViewById(id.layoutAddLibrary);
                        addLibraryLayout.setVisibility(View.GONE);
                    }
                }
            }
        };
        this.itemView = ColorUtils2.inflate$default(ColorUtils2.INSTANCE, context,
                ebooks.reader.mytopia.bookreader.R.layout.layout_reader_bookend_recommend, this, false, 8);
        ReaderSettings cfg = this.readerConfig;
        ReaderSettings cfg1 = this.readerConfig;
        // Page-turn modes 4 and 5 make the book_end_margin view visible; other modes and a null
        // config leave it as inflated.
        if ((cfg != null && cfg.getPageTurnMode() == 4) || (cfg1 != null && cfg1.getPageTurnMode() == 5)) {
            View margin = this.itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.book_end_margin);
            margin.setVisibility(View.VISIBLE);
        }

        // Registration follows window attachment: the receiver and the bus subscription are
        // dropped on detach and added again on each new attach.
        addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                BroadcastReceiver broadcastReceiver = BookEndRecommendLayout.this.receiver;
                String[] actions = {"reader_add_bookshelf"};
                if (broadcastReceiver != null) {
                    if (actions.length != 0) {
                        IntentFilter filter = new IntentFilter();
                        for (String action : actions) {
                            if (!TextUtils.isEmpty(action)) {
                                filter.addAction(action);
                            }
                        }
                        // Uses the application context's LocalBroadcastManager, which only
                        // delivers broadcasts sent in-process through that same manager.
                        LocalBroadcastManager.getInstance(BaseApplication.getContext()).registerReceiver(broadcastReceiver, filter);
                    }
                }
                // Registers this layout for its @Subscriber methods, such as
                // onUpdateAlertStatusChanged.
                BusProvider.register(BookEndRecommendLayout.this);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                BroadcastReceiver[] receivers = new BroadcastReceiver[1];
                receivers[0] = BookEndRecommendLayout.this.receiver;
                for (int i = 0; i < 1; i++) {
                    BroadcastReceiver registered = receivers[i];
                    if (registered != null) {
                        LocalBroadcastManager.getInstance(BaseApplication.getContext()).unregisterReceiver(registered);
                    }
                }
                BusProvider.unregister(BookEndRecommendLayout.this);
            }
        });
    }

    /**
     * Chooses between the two action rows. A completed book shows the add-to-library row, whose
     * click adds the book to the user's shelf. An unfinished book shows the update-alert row with
     * its update text and an UpdateAlertClickListener.
     */
    public final void updateAddLibraryState(boolean isCompleted, final BookKey bookModel, ApiBookInfo bookInfo) {
        if (isCompleted) {
            ConstraintLayout addLibraryLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutAddLibrary);
            addLibraryLayout.setVisibility(View.VISIBLE);
            ConstraintLayout updateAlertsLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutUpdateAlerts);
            updateAlertsLayout.setVisibility(View.GONE);
            ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
            ImageView addLibraryIcon = (ImageView) this._$_findCachedViewById(id.iconAddLibrary);
            colorUtils.setIcon(addLibraryIcon, R.drawable.icon_add_library);
            ((ConstraintLayout) this._$_findCachedViewById(id.layoutAddLibrary)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ClickAgent.onClick(it);
                    BookRepository repository = BookRepository.INSTANCE;
                    AccountManager accountManager = AccountManager.INSTANCE;
                    // The add request uses the current account's user id. Its result is handled on
                    // the main thread, and failures go to ToastErrorConsumer.
                    BookRepository.getInstance()
                            .addToShelf(AccountManager.getAccount().getUserId(), DensityUtils.toBookIds(bookModel))
                            .a(AndroidSchedulers.mainThread())
                            .a(new Action() {
                                @Override
                                public final void run() {
                                    BookshelfManager shelfManager = BookshelfManager.INSTANCE;
                                    // Which toast appears depends on the shelf check; only the
                                    // else branch calls addBook.
                                    if (BookshelfManager.getShelf().isInShelf()) {
                                        Toaster.show(R.string.common_book_add_library_success);
                                    } else {
                                        Toaster.show(R.string.read_added_succeed_toast_first);
                                        BookshelfManager.getShelf().addBook();
                                    }

                                    ConstraintLayout layout = (ConstraintLayout) BookEndRecommendLayout.this._$_findCachedViewById(id.layoutAddLibrary);
                                    // After success the row is hidden, as the reader_add_bookshelf
                                    // broadcast does.
                                    layout.setVisibility(View.GONE);
                                    ChannelInfo pageRecorder = ApiServiceLocator.getPageRecorder((Object) BookEndRecommendLayout.this.getContext());
                                    Serializable module = null;
                                    Map extra;
                                    Serializable tabName;
                                    if (pageRecorder != null && (extra = pageRecorder.extra) != null) {
                                        tabName = (Serializable) extra.get("tab_name");
                                    } else {
                                        tabName = null;
                                    }
                                    if (pageRecorder != null) {
                                        Map extra1 = pageRecorder.extra;
                                        if (extra1 != null) {
                                            module = (Serializable) extra1.get("module_name");
                                        }
                                    }

                                    String currentBookId = BookEndRecommendLayout.this.bookId;
                                    // The page recorder's extras are copied first, then tab_name,
                                    // module_name, book_id and position are set over them. Those
                                    // four keys therefore come from this code, with null tab and
                                    // module names when there is no recorder.
                                    EventParams params = EventBuilder.createParams("reader_tool", "addPos");
                                    if (pageRecorder != null) {
                                        params.putAll(pageRecorder.extra);
                                    }

                                    params.put("tab_name", tabName);
                                    params.put("module_name", module);
                                    params.put("book_id", currentBookId);
                                    params.put("position", "reader_tool");
                                    Analytics.track("add_bookshelf", params);
                                }
                            }, ToastErrorConsumer.INSTANCE);
                }
            });
        } else {
            ConstraintLayout addLibraryLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutAddLibrary);
            addLibraryLayout.setVisibility(View.GONE);
            ConstraintLayout updateAlertsLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutUpdateAlerts);
            updateAlertsLayout.setVisibility(View.VISIBLE);
            ConstraintLayout updateAlertsLayout1 = (ConstraintLayout) this._$_findCachedViewById(id.layoutUpdateAlerts);
            updateAlertsLayout1.setClickable(true);
            this.setUpdateNewStyle(bookInfo);
            ((ConstraintLayout) this._$_findCachedViewById(id.layoutUpdateAlerts)).setOnClickListener(new UpdateAlertClickListener(this, bookInfo, bookModel));
        }
    }

    /**
     * Refreshes row state and theme colors, and does nothing while bookId is empty. Otherwise it
     * runs the shelf query for completed books or the alert query for unfinished books. It
     * recolors only when the reader's theme mode differs from themeMode. For example, after a
     * switch to theme 5 the first call recolors, and later calls with theme 5 stop after the
     * query.
     */
    public final void refreshReaderTheme() {
        if (TextUtils.isEmpty(this.bookId)) {
            return;
        }
        ApiBookInfo info = this.bookInfo;
        boolean isCompleted = ApiServiceLocator.isCompleted(info != null ? (Object) info.creationStatus : (Object) null);
        int mode = 0;
        if (isCompleted) {
            BookRepository repository = BookRepository.INSTANCE;
            // Emits a Boolean that BookEndAlertConsumer mode 0 uses to hide the add row when the
            // book is on the shelf; SHELF_QUERY drops errors.
            BookRepository.getInstance().markRead(this.bookId, ReadStatusType.READ).a(AndroidSchedulers.mainThread())
                    .a(new BookEndAlertConsumer(0, this), ErrorIgnoringConsumer.SHELF_QUERY);
        } else {
            UpdateAlertManager alertManager = UpdateAlertManager.INSTANCE;
            // The Action makes the alerts row clickable, and the emitted Boolean goes to
            // BookEndAlertConsumer mode 1, which stores alertOn and sets the icon; ALERT_QUERY
            // drops errors.
            UpdateAlertManager.getInstance().enableAlert(this.bookId).a(AndroidSchedulers.mainThread()).a(new Action() {
                @Override
                public final void run() {
                    ConstraintLayout layout = (ConstraintLayout) BookEndRecommendLayout.this._$_findCachedViewById(id.layoutUpdateAlerts);
                    layout.setClickable(true);
                }
            }).a(new BookEndAlertConsumer(1, this), ErrorIgnoringConsumer.ALERT_QUERY);
        }

        ReaderSettings cfg = this.readerConfig;
        if (cfg != null) {
            mode = cfg.getThemeMode();
        }

        if (this.themeMode == mode) {
            return;
        }
        this.themeMode = mode;
        if (mode != 5) {
            ((ImageView) this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(isCompleted ? R.drawable.icon_bookend_complete : R.drawable.icon_bookend_ongoing);
        } else {
            ((ImageView) this._$_findCachedViewById(id.iv_bookend_title)).setImageResource(isCompleted ? R.drawable.icon_bookend_complete_dark : R.drawable.icon_bookend_ongoing_dark);
        }

        // Both action rows get a background built from the theme color for the current themeMode.
        int themeColor = ColorUtils2.INSTANCE.getThemeColor(this.themeMode);
        ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
        ConstraintLayout addLibraryLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutAddLibrary);
        colorUtils.applyBackground(addLibraryLayout, 255, themeColor);
        int themeColor1 = ColorUtils2.INSTANCE.getThemeColor(this.themeMode);
        ColorUtils2 colorUtils1 = ColorUtils2.INSTANCE;
        ConstraintLayout updateAlertsLayout = (ConstraintLayout) this._$_findCachedViewById(id.layoutUpdateAlerts);
        colorUtils1.applyBackground(updateAlertsLayout, 255, themeColor1);
        LinearLayout writerLayout = (LinearLayout) this._$_findCachedViewById(id.layoutWriter);
        writerLayout.getVisibility();
        LinearLayout recommendLayout = (LinearLayout) this._$_findCachedViewById(id.layoutRecommend);
        // Only a visible grid is refreshed. notifyDataSetChanged rebinds the items so cover alpha
        // and dark state follow the new theme, and the title and more text switch between black
        // and the 707070 gray used for theme 5.
        if (recommendLayout.getVisibility() == View.VISIBLE) {
            CommonBookEndAdapter adapter = this.recommendAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (this.themeMode != 5) {
                TextView textView = (TextView) this._$_findCachedViewById(id.textViewRecommend);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_black));
                }

                TextView moreText = (TextView) this._$_findCachedViewById(id.tv_more);
                if (moreText != null) {
                    moreText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_black));
                }
            } else {
                TextView textView = (TextView) this._$_findCachedViewById(id.textViewRecommend);
                if (textView != null) {
                    textView.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FF707070));
                }

                TextView moreText = (TextView) this._$_findCachedViewById(id.tv_more);
                if (moreText != null) {
                    moreText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_FF707070));
                }
            }
        }

        CommentDispatchable dispatcher = this.commentDispatcher;
        if (dispatcher != null) {
            // The comment view is told about the theme only when it changed, since the early
            // return above skips this otherwise.
            dispatcher.onThemeChanged(this.themeMode);
        }
    }

    /**
     * Copies six filter keys from the given recorder into a new ChannelInfo's extra. A key missing
     * from the source is still put, with whatever get returns for it.
     */
    public final ChannelInfo extractFilterParams(ChannelInfo pageRecorder) {
        String[] keys = {"category_book_status", "category_dimension", "detail_category_name", "detail_category_rank",
                "source", "label_hot"};
        ChannelInfo filterParams = new ChannelInfo();
        for (int i = 0; i < 6; i++) {
            String key = keys[i];
            Serializable value = pageRecorder.get(key);
            filterParams.extra.put(key, value);
        }
        return filterParams;
    }

    /**
     * Tracks update_remind_changed with on or off and a creation-update status. Both
     * lastPublishTime and publishFrequency are parsed unconditionally, so a null or non-numeric
     * value throws; the catch logs it and no event is sent.
     */
    public final void reportUpdateRemindClick(ApiBookInfo bookInfo, boolean isOn) {
        try {
            String clickContent;
            if (isOn) {
                clickContent = "on";
            } else {
                clickContent = "off";
            }

            String creationStatus = bookInfo.creationStatus;
            Long lastPublishTime = Long.parseLong(bookInfo.lastPublishTime);
            Integer frequency = Integer.parseInt(bookInfo.publishFrequency);
            String status;
            // Status order: completed first. Next, with a positive publish time and frequency, the
            // status is delay when the last publish time in seconds, scaled to ms, plus frequency
            // days is before now, else update_frequncy_ with the frequency. Any other case is
            // ongoing. For example, with frequency 3, a last publish four days ago gives
            // update_nextupdate_delay and one day ago gives update_frequncy_3.
            if (creationStatus != null && ApiServiceLocator.isCompleted((Object) creationStatus)) {
                status = "common_book_status_completed";
            } else if (lastPublishTime != null && frequency != null && lastPublishTime > 0L && frequency.intValue() > 0) {
                long curTime = System.currentTimeMillis();
                // frequency times 86400000L is computed as a long, so large frequencies do not
                // overflow int.
                if (lastPublishTime * 1000 + frequency.intValue() * 86400000L < curTime) {
                    status = "update_nextupdate_delay";
                } else {
                    status = String.format("update_frequncy_%s", Arrays.copyOf(new Object[]{frequency}, 1));
                }
            } else {
                status = "common_book_status_ongoing";
            }

            EventParams params = new EventParams();
            params.put("clicked_content", clickContent);
            params.put("position", "reader_end");
            params.put("creation_update_status", status);
            Analytics.track("update_remind_changed", params);
        } catch (Exception e) {
            Logger2.error("BookEndRecommendLayout", "reportRemindClick " + e);
        }
    }

    /**
     * Tracks popup_click for the open-push popup with the same status rules. Unlike
     * reportUpdateRemindClick, null info or null fields are tolerated and lead to the ongoing
     * status; non-numeric text still throws and is only logged.
     */
    public final void reportPopupOpenClick(boolean goOpen, ApiBookInfo info) {
        try {
            String clickedContent;
            if (goOpen) {
                clickedContent = "go_open";
            } else {
                clickedContent = "close";
            }

            Integer frequency = null;
            String creationStatus;
            if (info != null) {
                creationStatus = info.creationStatus;
            } else {
                creationStatus = null;
            }

            String lastPublishTimeText;
            Long lastPublishTime;
            if (info != null && (lastPublishTimeText = info.lastPublishTime) != null) {
                lastPublishTime = Long.parseLong(lastPublishTimeText);
            } else {
                lastPublishTime = null;
            }

            if (info != null) {
                String publishFrequency = info.publishFrequency;
                if (publishFrequency != null) {
                    frequency = Integer.parseInt(publishFrequency);
                }
            }

            String status;
            if (creationStatus != null && ApiServiceLocator.isCompleted((Object) creationStatus)) {
                status = "common_book_status_completed";
            } else if (lastPublishTime != null && frequency != null && lastPublishTime > 0L && frequency.intValue() > 0) {
                long curTime = System.currentTimeMillis();
                if (lastPublishTime * 1000 + frequency.intValue() * 86400000L < curTime) {
                    status = "update_nextupdate_delay";
                } else {
                    status = String.format("update_frequncy_%s", Arrays.copyOf(new Object[]{frequency}, 1));
                }
            } else {
                status = "common_book_status_ongoing";
            }

            EventParams params = new EventParams();
            params.put("popup_type", "open_push_from_update_remind");
            params.put("clicked_content", clickedContent);
            params.put("position", "reader_end");
            params.put("creation_update_status", status);
            Analytics.track("popup_click", params);
        } catch (Exception e) {
            Logger2.error("BookEndRecommendLayout", "reportRemindClick " + e);
        }
    }

    /**
     * The bus event also calls this, so alert changes made elsewhere update the icon while alertOn
     * keeps its earlier value.
     */
    public final void setUpdateAlertIcon(boolean onOff) {
        int icon = onOff ? R.drawable.icon_update_alerts_on : R.drawable.icon_update_alerts_off;
        ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
        ImageView alertIcon = (ImageView) this._$_findCachedViewById(id.iconUpdateAlerts);
        colorUtils.setIcon(alertIcon, icon);
    }

    /**
     * Mask 14 sets bits 2, 4 and 8, so attrs becomes null, defStyleAttr 0 and readerConfig null.
     */
    public BookEndRecommendLayout(Context context) {
        this(context, null, 0, null, 14, null);
    }

    /**
     * Mask 12 keeps attrs and defaults defStyleAttr to 0 and readerConfig to null.
     */
    public BookEndRecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null, 12, null);
    }

    /**
     * Mask 8 defaults only readerConfig to null.
     */
    public BookEndRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, null, 8, null);
    }

    /**
     * Looks up a child by id once and reuses it. A null result is stored too, but a stored null
     * reads back as a miss, so ids that are not found are searched again on every call. Found
     * views stay in the map for the life of this layout.
     */
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Grid adapter for the recommended books. It owns the books list, which bindBook clears and
     * refills, and it reads the outer layout's bookId and readerConfig while binding.
     */
    public final class CommonBookEndAdapter extends RecyclerView.Adapter {
        public final int viewLayoutRes;
        public final int recommendType;
        public final List<BookItem> books;

        public CommonBookEndAdapter(int viewLayoutRes, int recommendType) {
            this.viewLayoutRes = viewLayoutRes;
            this.recommendType = recommendType;
            this.books = new ArrayList<>();
        }

        @Override
        public int getItemCount() {
            return this.books.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            TextView nameView = viewHolder.nameView;
            if (nameView != null) {
                nameView.setText(this.books.get(position).name);
            }

            BookCoverView coverView = viewHolder.coverView;
            if (coverView != null) {
                BookCoverView.loadCover$default(coverView, this.books.get(position).coverUrl, null, 2);
            }

            BookCoverView coverView1 = viewHolder.coverView;
            if (coverView1 != null) {
                String coverKey = this.books.get(position).coverKey;
                boolean ongoing = this.books.get(position).ongoing;
                ReaderSettings cfg = BookEndRecommendLayout.this.getReaderConfig();
                // The last argument tells the cover whether the reader is in theme 5.
                coverView1.bindCoverState(coverKey, ongoing, true, cfg != null && cfg.getThemeMode() == 5);
            }

            TextView infoView = viewHolder.infoView;
            if (infoView != null) {
                infoView.setText(this.books.get(position).info);
            }

            ApiServiceLocator.bindView(viewHolder.itemView);
            // tab_name is taken from the page extras only when it is a String; otherwise the empty
            // string stays.
            Map<String, Serializable> extra = ApiServiceLocator.getPageExtra((Object) BookEndRecommendLayout.this.getContext());
            Ref.ObjectRef<String> tabNameRef = new Ref.ObjectRef<>();
            tabNameRef.element = "";
            Serializable tabNameValue = extra.get("tab_name");
            if (tabNameValue instanceof String) {
                tabNameRef.element = (String) tabNameValue;
            }

            // The reason is same_author only when this adapter's type equals authorBookShowType;
            // any other type reports common.
            String recommendReason = this.recommendType == BookEndRecommendLayout.authorBookShowType ? "same_author" : "common";
            ChannelInfo recorder = new ChannelInfo();
            recorder.extra.putAll(extra);
            String fromId = BookEndRecommendLayout.this.bookId;
            recorder.extra.put("from_id", fromId);
            recorder.extra.put("recommend_reason", recommendReason);
            // rank is 1-based: position 0 is reported as 1.
            String rank = String.valueOf(position + 1);
            recorder.extra.put("rank", rank);
            recorder.extra.put("module_name", "reader_end");
            viewHolder.itemView.setOnClickListener(new BookItemClickListener(this, position, recorder, tabNameRef, recommendReason));
            ReaderSettings cfg = BookEndRecommendLayout.this.getReaderConfig();
            // Covers are drawn at half opacity in theme 5 and at full opacity otherwise. Both
            // branches set alpha because a recycled holder keeps the last value.
            if (cfg != null && cfg.getThemeMode() == 5) {
                FrameLayout cover = viewHolder.coverView;
                if (cover != null) {
                    cover.setAlpha(0.5F);
                }
            } else {
                FrameLayout cover = viewHolder.coverView;
                if (cover != null) {
                    cover.setAlpha(1.0F);
                }
            }

            BookItemBase item = this.books.get(position);
            String localBookId = BookEndRecommendLayout.this.bookId;
            String tabName = tabNameRef.element;
            // report the exposure once, when the item is first drawn
            // Recycled holders keep the listener from an earlier bind in the tag. It is
            // removed first so each item view has at most one pending exposure listener, and
            // none for an earlier item.
            Object tag = viewHolder.itemView.getTag(R.id.item_on_preDraw_listener);
            if (tag instanceof ViewTreeObserver.OnPreDrawListener) {
                View itemView = viewHolder.itemView;
                itemView.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener) tag);
            }
            // Items already marked exposed get no new listener, so their exposure is not reported
            // again from this bind.
            if (!item.exposed) {
                BookItemPreDrawListener preDrawListener = new BookItemPreDrawListener(this, item, viewHolder, localBookId, position, tabName, recorder);
                // Storing the listener in the tag lets a later bind of this holder find and remove
                // it.
                viewHolder.itemView.setTag(R.id.item_on_preDraw_listener, preDrawListener);
                View itemView = viewHolder.itemView;
                itemView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ColorUtils2 colorUtils = ColorUtils2.INSTANCE;
            Context context = parent.getContext();
            View view = colorUtils.inflate(context, this.viewLayoutRes, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the three child views found by id. Any of them is null when the layout lacks that
         * id, which is why onBindViewHolder checks each one.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public BookCoverView coverView;
            public TextView infoView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.nameView = (TextView) itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_book_name);
                this.coverView = (BookCoverView) itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.book_cover);
                this.infoView = (TextView) itemView.findViewById(ebooks.reader.mytopia.bookreader.R.id.tv_book_info);
            }
        }
    }
}
