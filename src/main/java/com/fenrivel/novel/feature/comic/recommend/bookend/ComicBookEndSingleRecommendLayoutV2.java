/*
 * Builds a comic book-end screen with a single recommendation block, loaded from the continue-read
 * plan and drawn by this class itself. When reader book distribution is off, or after any load
 * result, the back-to-discover button is placed at the top or bottom according to topRule. A
 * successful load fills the block only when the first cell is a book list with at least three
 * books; otherwise the block is hidden. The enter listener records enterTime and reports whether
 * the block was already shown. The success path may send one show-duration event, and only when
 * enterTime was set before the data arrived.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CollectionUtils;
import core.monitor.EventReporter;
import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.comic.bookend.action.SingleRecommendShownReporter;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;

import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.feature.comic.R;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComicBookEndSingleRecommendLayoutV2 extends AbsComicBookEndLayout {
    public static final int ENTRY_CONSTANT_ZERO = 0;
    /**
     * Chooses the back-to-discover placement: true gives TOP and false gives BOTTOM. The
     * one-argument constructor passes true.
     */
    public final boolean topRule;
    public final PlanSource continueReadType;
    public long enterTime;
    /**
     * Set only when the block is filled. The enter event reads it, so it shows whether the data
     * arrived before the first entry.
     */
    public boolean recommendShown;
    /**
     * Guards the duration event so it is sent at most once for this layout.
     */
    public boolean durationReported;
    /**
     * The cell that last filled the block, set only on a full fill.
     */
    public BaseCellModel lastRecommendModel;
    public Map<Integer, View> viewCache;

    public ComicBookEndSingleRecommendLayoutV2(Context context) {
        this(context, true);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ComicBookEndSingleRecommendLayoutV2(Context context, boolean topRule) {
        super(context, null, 0, 6);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap<>();
        this.topRule = topRule;
        this.continueReadType = PlanSource.COMIC_CONTINUE_READ;
        // -1 means the layout has not entered the screen yet, and no duration is sent while it
        // holds.
        this.enterTime = -1L;
    }

    @Override
    public void bindBook(BookKey bookModel, Book bookInfo, String comicType) {
        Intrinsics.checkNotNullParameter(bookModel, "bookModel");
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
        Intrinsics.checkNotNullParameter(comicType, "comicType");
        super.bindBook(bookModel, bookInfo, comicType);


        // Unlike the double layout, this listener does not try the duration report. That report
        // only comes from the load success path.
        addIntoScreenListener(this, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                try {
                    LogUtils2.debugLog(getTAG(), "first enter");
                    enterTime = System.currentTimeMillis();

                    int isBlank = isTitleHidden() ? 1 : 0;
                    // A primitive boxed here is never null, so is_recommend_show is always 1 or 0.
                    Boolean isRecommendShow = recommendShown;

                    JSONObject object = new JSONObject();
                    object.putOpt("type", "comic");
                    object.putOpt("is_blank", isBlank);
                    object.putOpt("is_recommend_show", isRecommendShow != null ? Integer.valueOf(isRecommendShow ? 1 : 0) : null);
                    object.putOpt("network_type", app.report2.ReportManager.getNetworkType());
                    EventReporter.report("book_end_enter_event", object, null, null);

                    return Unit.INSTANCE;
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        });
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = viewCache;
        View view = map.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                map.put(id, view);
            }
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        return ebooks.reader.mytopia.comic.R.layout.layout_comic_bookend_single_recommend_v2;
    }

    @SuppressLint("CheckResult")
    @Override
    public void showRecommendItems(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        boolean isReaderBookDistributionEnable = IDistributionFlavorConfig.Companion.impl.isReaderBookDistributionEnable();
        if (!isReaderBookDistributionEnable) {
            // No fetch runs here. The button is still placed and shown.
            applyRecommendRule();
        } else {
            // The result is delivered on the main thread, so the callbacks below may touch views
            // directly.
            CommonPlanRepository.getInstance().fetchCommonPlan(bookId, this.continueReadType, I18nNovelGenre.COMIC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<? extends BaseCellModel>>() {
                        @Override
                        public void accept(List<? extends BaseCellModel> list) throws JSONException {
                            boolean empty;
                            LogUtils2.infoLog(getTAG(), "loadRecommendData success");
                            // A null or empty list leaves the block untouched and goes straight to
                            // applyRecommendRule.
                            if (list == null) {
                                empty = true;
                            } else {
                                empty = list.isEmpty();
                            }
                            if (!empty) {
                                ComicBookEndSingleRecommendLayoutV2 layout = ComicBookEndSingleRecommendLayoutV2.this;
                                // Only the first cell of the list is used.
                                BaseCellModel baseCellModel = list.get(0);
                                if (baseCellModel != null && (baseCellModel instanceof BookListCell)) {
                                    BookListCell bookListCell = (BookListCell) baseCellModel;
                                    // The block needs at least three books. Example: a list of 2
                                    // books hides the block, and a list of 5 books shows it with 3
                                    // items.
                                    if (!CollectionUtils.isEmpty(bookListCell.getBookList()) && bookListCell.getBookList().size() >= 3) {
                                        int layoutRecommend = R.id.layoutRecommend;
                                        View findRecommend = layout.findCachedView(layoutRecommend);
                                        Intrinsics.checkNotNullExpressionValue(findRecommend, "layoutRecommend");
                                        // The shown reporter is attached before the block becomes
                                        // visible, so the first appearance is seen.
                                        layout.addIntoScreenListener(findRecommend, new SingleRecommendShownReporter(layout));
                                        layout.findCachedView(layoutRecommend).setVisibility(View.VISIBLE);
                                        ((TextView) layout.findCachedView(layoutRecommend).findViewById(ebooks.reader.mytopia.R.id.textViewRecommend)).setText(layout.formatHtml(bookListCell.getCellName()));
                                        View findViewById = layout.findCachedView(layoutRecommend).findViewById(ebooks.reader.mytopia.R.id.layout_show_more);
                                        Intrinsics.checkNotNullExpressionValue(findViewById, "layoutRecommend.findView…w>(R.id.layout_show_more)");
                                        layout.bindSeeAll(findViewById, baseCellModel, layout.continueReadType);
                                        View findViewById2 = layout.findCachedView(layoutRecommend).findViewById(ebooks.reader.mytopia.R.id.recyclerRecommend);
                                        Intrinsics.checkNotNullExpressionValue(findViewById2, "layoutRecommend.findView…>(R.id.recyclerRecommend)");
                                        // The final 3 is the item count passed for the list.
                                        layout.setupRecommendList((RecyclerView) findViewById2, bookListCell.getCellType(), bookListCell.getBookList(), baseCellModel, 3);
                                        layout.recommendShown = true;

                                        if (!layout.durationReported) {
                                            layout.durationReported = true;
                                            // Example: entering at 40 000 ms and data arriving at
                                            // 41 200 ms report a duration of 1200.
                                            long currentTimeMillis = System.currentTimeMillis();
                                            long j = layout.enterTime;
                                            final int duration = (int) (currentTimeMillis - j);
                                            // If the data arrived before the first entry,
                                            // enterTime is still -1 and no event is sent.
                                            if (j != -1L) {
                                                JSONObject object = new JSONObject();
                                                object.putOpt("duration", duration);
                                                JSONObject object2 = new JSONObject();
                                                object2.putOpt("type", "comic");
                                                object2.putOpt("network_type", app.report2.ReportManager.getNetworkType());
                                                EventReporter.report("book_end_show_duration", object2, object, null);
                                            }
                                        }
                                        layout.lastRecommendModel = baseCellModel;
                                    } else {
                                        // The first cell is a book list with fewer than three
                                        // books, so the block is hidden.
                                        layout.findCachedView(R.id.layoutRecommend).setVisibility(View.GONE);
                                    }
                                } else {
                                    // The first cell is null or not a book list, so the block is
                                    // hidden.
                                    layout.findCachedView(R.id.layoutRecommend).setVisibility(View.GONE);
                                }
                            }
                            // Runs after every success, whether the block was filled, hidden or
                            // left alone.
                            applyRecommendRule();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable th) {
                            LogUtils2.errorLogThrowable(getTAG(), "loadRecommendData", th);
                            // On a failed load the block is left as it was, but the button is
                            // still placed.
                            applyRecommendRule();
                        }
                    });
        }
    }

    @Override
    public boolean isDoubleRecommend() {
        return true;
    }

    /**
     * Places the back-to-discover button by topRule and makes it visible if the layout has one.
     */
    public final void applyRecommendRule() {
        AbsComicBookEndLayout.Placement placement;
        if (this.topRule) {
            placement = AbsComicBookEndLayout.Placement.TOP;
        } else {
            placement = AbsComicBookEndLayout.Placement.BOTTOM;
        }
        applyBackToDiscoverRule(placement);
        TextView btnBackToDiscover = this.btnBackToDiscover;
        if (btnBackToDiscover != null) {
            btnBackToDiscover.setVisibility(View.VISIBLE);
        }
    }

    /**
     * true clears all padding on the container and hides the top margin view. false sets a bottom
     * padding equal to getBTN_HEIGHT() plus getDP_24() and shows the margin. Each view is touched
     * only if it exists.
     */
    public final void applyContainerPadding(boolean hideRecommend) {
        if (hideRecommend) {
            RelativeLayout relativeLayout = (RelativeLayout) findCachedView(R.id.view_container);
            if (relativeLayout != null) {
                relativeLayout.setPadding(ENTRY_CONSTANT_ZERO, ENTRY_CONSTANT_ZERO, ENTRY_CONSTANT_ZERO, ENTRY_CONSTANT_ZERO);
            }
            View bookVerticalMargin = findCachedView(R.id.book_end_top_margin);
            if (bookVerticalMargin != null) {
                bookVerticalMargin.setVisibility(View.GONE);
            }
        } else {
            RelativeLayout relativeLayout2 = (RelativeLayout) findCachedView(R.id.view_container);
            if (relativeLayout2 != null) {
                relativeLayout2.setPadding(ENTRY_CONSTANT_ZERO, ENTRY_CONSTANT_ZERO, ENTRY_CONSTANT_ZERO, getBTN_HEIGHT() + getDP_24());
            }
            View bookVerticalMargin2 = findCachedView(R.id.book_end_top_margin);
            if (bookVerticalMargin2 != null) {
                bookVerticalMargin2.setVisibility(View.VISIBLE);
            }
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
