/*
 * Builds the comic book-end screen with two recommendation blocks, each loaded by its own plan
 * fetch. When reader book distribution is off, nothing is fetched and only the back-to-discover
 * button is shown. Otherwise one fetch uses the fixed continue-read source and the other uses a
 * book-end source picked from a remote config value. Both results go to consumer classes that draw
 * the blocks through the public wrappers here. Entering the screen records enterTime and sends an
 * enter event. A show-duration event is then sent at most once, and only after enterTime is set
 * and both recommendVisible and recommendReady are true.
 */
package com.fenrivel.novel.feature.comic.recommend.bookend;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import core.monitor.EventReporter;
import app.book.db.Book;
import app.book.history.draft.BookKey;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.OptTypeConfig;
import app.comic.bookend.action.DoubleRecommendErrorConsumer;
import app.comic.bookend.action.DoubleRecommendSuccessConsumer;
import app.comic.bookend.action.SingleRecommendErrorConsumer;
import app.comic.bookend.action.SingleRecommendSuccessConsumer;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.image.LogUtils2;
import app.image.NetworkStateMonitor;

import com.fenrivel.novel.config.IDistributionFlavorConfig;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ComicBookEndDoubleRecommendLayout extends AbsComicBookEndLayout {
    public static final int ENTRY_CONSTANT_ZERO = 0;
    /**
     * Plan source for the first fetch. It never changes after construction.
     */
    public final PlanSource continueReadType;
    /**
     * Plan source for the second fetch. It is replaced in showRecommendItems by the config result
     * before that fetch starts.
     */
    public PlanSource bookEndType;
    /**
     * Milliseconds of the first entry into the screen, or -1 until then; reportShowDuration will
     * not report while it is -1.
     */
    public long enterTime;
    public BaseCellModel lastRecommendModel;
    public BaseCellModel recommendModel;
    /**
     * recommendReady and recommendVisible must both be true before is_recommend_show is 1 and
     * before a duration can be reported.
     */
    public boolean recommendReady;
    public boolean recommendVisible;
    /**
     * Set once the duration event is sent, so later calls to reportShowDuration do nothing.
     */
    public boolean durationReported;
    /**
     * Lookup cache used by findCachedView, keyed by view id.
     */
    public Map<Integer, View> viewCache;

    public ComicBookEndDoubleRecommendLayout(Context context) {
        this(context, null,0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public ComicBookEndDoubleRecommendLayout(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Default-argument form: bit 2 drops attrs, bit 4 drops defStyleAttr
    public ComicBookEndDoubleRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr, int defaultMask) {
        // Example: mask 2 gives (context, null, defStyleAttr), and mask 6 gives (context, null,
        // 0); other bits of the mask are ignored.
        this(context, (defaultMask & 2) != 0 ? null : attrs, (defaultMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ComicBookEndDoubleRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.viewCache = new LinkedHashMap<>();
        this.continueReadType = PlanSource.COMIC_CONTINUE_READ;
        this.bookEndType = PlanSource.COMIC_BOOK_END_THREE_TWO;
        // -1 marks "not yet entered" and is checked in reportShowDuration.
        this.enterTime = -1L;
    }

    /**
     * Does the same as the distribution-off branch of showRecommendItems: it places the
     * back-to-discover button between the blocks and makes it visible.
     */
    public static final void showBetweenLayout(ComicBookEndDoubleRecommendLayout layout) {
        layout.applyBackToDiscoverRule(AbsComicBookEndLayout.Placement.BETWEEN);
        TextView btnBackToDiscover = layout.btnBackToDiscover;
        if (btnBackToDiscover != null) {
            btnBackToDiscover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindBook(BookKey bookModel, Book bookInfo, String comicType) {
        Intrinsics.checkNotNullParameter(bookModel, "bookModel");
        Intrinsics.checkNotNullParameter(bookInfo, "bookInfo");
        Intrinsics.checkNotNullParameter(comicType, "comicType");
        super.bindBook(bookModel, bookInfo, comicType);

        // Runs when the whole layout enters the screen. It stamps enterTime, sends the enter
        // event, then tries the duration report in case both blocks were already ready and
        // visible.
        addIntoScreenListener(this, new Function0<Unit>() {

            @Override
            public Unit invoke() {
                try {
                    LogUtils2.debugLog(getTAG(), "first enter");
                    enterTime = System.currentTimeMillis();
                    int isBlank = isTitleHidden() ? 1 : 0;
                    // The boxed value is built from two primitives and is never null, so
                    // is_recommend_show is always 1 or 0.
                    Boolean isRecommendShow = recommendVisible && recommendReady;

                    JSONObject object = new JSONObject();
                    object.putOpt("type", "comic");
                    object.putOpt("is_blank", isBlank);
                    object.putOpt("is_recommend_show", isRecommendShow != null ? Integer.valueOf(isRecommendShow ? 1 : 0) : null);
                    object.putOpt("network_type", app.report2.ReportManager.getNetworkType());
                    EventReporter.report("book_end_enter_event", object, null, null);
                    reportShowDuration();

                    return Unit.INSTANCE;
                } catch (JSONException e) {
                    // putOpt declares JSONException, which invoke cannot throw, so it is rethrown
                    // unchanged as an unchecked throw.
                    throw sneakyThrow(e);
                }
            }
        });

    }

    @Override
    public void showRecommendItems(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // With distribution off, no fetch runs, so the blocks stay as the layout file defines
        // them.
        boolean isReaderBookDistributionEnable = IDistributionFlavorConfig.Companion.impl.isReaderBookDistributionEnable();
        if (!isReaderBookDistributionEnable) {
            applyBackToDiscoverRule(AbsComicBookEndLayout.Placement.BETWEEN);
            TextView btnBackToDiscover = this.btnBackToDiscover;
            if (btnBackToDiscover != null) {
                btnBackToDiscover.setVisibility(View.VISIBLE);
            }
        } else {
            // Mask 3: both constructor values take their defaults
            OptTypeConfig optTypeConfig = SsConfigManager.getValue("comic_book_end_opt_v350", new OptTypeConfig(false, 0, 3));
            Intrinsics.checkNotNullExpressionValue(optTypeConfig, "getABValue(CONFIG_KEY, getDefault())");
            int type = optTypeConfig.getOptType();
            // Only opt type 2 picks the horizontal plan; 1, 0, 3 or any other value picks the
            // three-two plan.
            this.bookEndType = (type == 1 || type != 2) ? PlanSource.COMIC_BOOK_END_THREE_TWO : PlanSource.COMIC_BOOK_END_HORIZONTAL;

            // The two fetches run on the io scheduler and report on the main thread with no order
            // between them. Each consumer pair gets this layout and handles its own block, success
            // or error.
            CommonPlanRepository.getInstance().fetchCommonPlan(bookId, this.continueReadType, I18nNovelGenre.COMIC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleRecommendSuccessConsumer<>(this), new SingleRecommendErrorConsumer<>(this));

            CommonPlanRepository.getInstance().fetchCommonPlan(bookId, this.bookEndType, I18nNovelGenre.COMIC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DoubleRecommendSuccessConsumer<>(this), new DoubleRecommendErrorConsumer<>(this));
        }
    }

    @Override
    public View findCachedView(int id) {
        // A view that is not found is not cached, so a later call looks it up again.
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

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    /** addIntoScreenListener, as the recommend consumers watch a block come into view. */
    public final void observeShow(View view, Function0<Unit> callback) {
        addIntoScreenListener(view, callback);
    }

    /** bindSeeAll, as the recommend consumers bind a block's show-more button. */
    public final void bindShowMore(View view, BaseCellModel cell, PlanSource planSource) {
        bindSeeAll(view, cell, planSource);
    }

    /** setupRecommendList, as the recommend consumers fill a block's list. */
    public final void bindRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView, int showType, java.util.List<app.book.model.ItemDataModel> list, BaseCellModel cell, int count) {
        setupRecommendList(recyclerView, showType, list, cell, count);
    }

    /** A block title: the cell name, which the server may send with html markup. */
    public final CharSequence formatCellName(String cellName) {
        return formatHtml(cellName);
    }

    @Override
    public int getLayoutId() {
        return ebooks.reader.mytopia.comic.R.layout.layout_comic_bookend_double_recommend;
    }


    /**
     * The duration is the time from first entry to the moment both flags are true and this is
     * called. Example: enterTime 10 000 and a call at 12 500 give 2500.
     */
    public final void reportShowDuration() {
        try {
            if (this.recommendVisible && this.recommendReady && !this.durationReported) {
                long currentTimeMillis = System.currentTimeMillis();
                long j = this.enterTime;
                final int duration = (int) (currentTimeMillis - j);
                // Returning here leaves durationReported false, so a later call made after
                // entering can still send the event.
                if (j == -1L) {
                    return;
                }
                this.durationReported = true;
                JSONObject object = new JSONObject();
                object.putOpt("duration", duration);
                JSONObject object2 = new JSONObject();
                object2.putOpt("type", "comic");
                object2.putOpt("network_type", app.report2.ReportManager.getNetworkType());
                // The duration goes in the second JSON object, separate from the type and network
                // fields.
                EventReporter.report("book_end_show_duration", object2, object, null);
            }
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
