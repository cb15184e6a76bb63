/*
 * A reader page shown at the end of a book. It fetches recommendation cells for the book and shows
 * them in a SingleRecommendLayoutV2, wrapped by a CommonLayout that switches between statuses. The
 * constructor starts loadRecommend straight away and the result arrives asynchronously, so every
 * status change null-checks the content view. Between onAttach and onDetach the page listens to
 * read progress and forwards it to the layout's coin subtitle. onEnter and onExit turn the layout
 * on and off; onEnter also reports one show event per visible section once the layout is bound.
 * notifyTheme reapplies colours and rebinds the visible sections.
 */
package reader.recommend.singlepage;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.book.history.draft.BookKey;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.talvetix.cell.BaseCellModel;
import app.image.AppLog2;
import reader.ReaderClient;
import app.reader.api.ReaderStyle;
import app.reader.core.ReaderContext;
import app.reader.layout.ReaderViewUtils;
import app.reader.paging.ReaderPageView;
import app.reader.progress.ReadProgressController;
import app.reader.progress.ReadProgressListener;
import alvenix.page.model.TaskInfo2;
import app.report2.ReportManager;

import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.bookreader.recommend.singlepage.SingleRecommendLayoutV2;
import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.util.List;
import java.util.Objects;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SingleRecommendLine extends ReaderPageView<CommonLayout> implements ReadProgressListener {
    /**
     * The cell types this page can show. isSupportedCell tests a cell against these three
     * show-type values; any other type leads to the error status.
     */
    public static final List<Integer> SUPPORTED_CELL_TYPES = CollectionsKt.listOf(new Integer[]{NovelShowType.WD_THREE_TWO.getValue(), NovelShowType.WD_ONE_N.getValue(), NovelShowType.WD_HORIZONTAL.getValue()});

    /**
     * Null until createView runs. Read by the retry listener and by notifyTheme.
     */
    public CommonLayout commonLayout;

    /**
     * Built in the constructor with the reader config of the book's client, or with a null config
     * when the context has no client.
     */
    public final SingleRecommendLayoutV2 recommendLayout;

    public final String bookId;

    /**
     * Read once from the client at construction and null when there is no client. In that case
     * notifyTheme leaves the error text colour unchanged.
     */
    public final ReaderStyle theme;

    public SingleRecommendLine(ReaderContext readerContext, ApiBookInfo apiBookInfo) {
        super(readerContext);
        Intrinsics.checkNotNullParameter(readerContext, "readerContext");
        ReaderClient client = readerContext.bookInfo;
        this.recommendLayout = new SingleRecommendLayoutV2(readerContext, client != null ? ReaderViewUtils.getReaderConfig(client) : null);
        this.bookId = readerContext.bookId;
        ReaderClient readerClient = readerContext.bookInfo;
        this.theme = readerClient != null ? readerClient.readerStyle : null;
        // The fetch starts before any view exists, which is why the result handlers null-check the
        // content view.
        loadRecommend();
    }

    @Override
    public CommonLayout createView() {
        CommonLayout wrap = CommonLayout.wrap(this.recommendLayout, new LayoutRetryListener(this));
        // A colour value of 0 is fully transparent, so the reader background shows through.
        wrap.setBackgroundColor(0);
        // Stays in status 1 until the result of loadRecommend sets 2 or 3; a retry sets 1 again.
        wrap.setStatus(1);
        this.commonLayout = wrap;
        Intrinsics.checkNotNullExpressionValue(wrap, "commonLayout");
        return wrap;
    }

    @Override
    public void drawContent(FrameLayout frameLayout, Canvas canvas, Paint paint) {
        // Adds the wrapped layout as a child view below the top margin. Canvas and paint are
        // unused because the content is a view.
        ReaderViewUtils.addViewWithTopMargin(frameLayout, getContentView(), getTopMargin(), true);
    }

    public final boolean isSupportedCell(BaseCellModel baseCellModel) {
        return SUPPORTED_CELL_TYPES.contains(baseCellModel.getCellType());
    }

    @SuppressLint("CheckResult")
    public final void loadRecommend() {
        PlanSource planSource = PlanSource.BOOK_END;
        CommonPlanRepository commonPlanRepository = CommonPlanRepository.EMPTY;
        // Fetches the book-end plan for the NOVEL genre on the IO scheduler. The result and any
        // error are handled on the main thread, where views can be touched.
        CommonPlanRepository.getInstance().fetchCommonPlan(this.bookId, planSource, I18nNovelGenre.NOVEL).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {

            @Override
            public final void accept(Object obj) {
                List list = (List) obj;
                AppLog2.infoLogAlt("SingleRecommendLineV2", "receive, data = %s", list);
                SingleRecommendLine outer = SingleRecommendLine.this;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                Objects.requireNonNull(outer);
                // Example: one supported cell binds as SINGLE_CELL_TYPE. Three cells whose first
                // two are supported bind as DOUBLE_CELL_TYPE, with all three passed. An empty
                // list, or one whose first cell is unsupported, falls through to status 3.
                if (list.size() == 1 && SingleRecommendLine.this.isSupportedCell((BaseCellModel) list.get(0))) {
                    CommonLayout commonLayout = SingleRecommendLine.this.getContentView();
                    if (commonLayout != null) {
                        commonLayout.setStatus(2);
                    }
                    SingleRecommendLine.this.recommendLayout.bindBookModel(new BookKey(SingleRecommendLine.this.bookId, BookKind.READ), RecommendCellType.SINGLE_CELL_TYPE, list);
                } else if (list.size() >= 2 && SingleRecommendLine.this.isSupportedCell((BaseCellModel) list.get(0)) && SingleRecommendLine.this.isSupportedCell((BaseCellModel) list.get(1))) {
                    CommonLayout commonLayout2 = SingleRecommendLine.this.getContentView();
                    if (commonLayout2 != null) {
                        commonLayout2.setStatus(2);
                    }
                    // Only the first two cells are checked; any later cells reach the layout
                    // unchecked.
                    SingleRecommendLine.this.recommendLayout.bindBookModel(new BookKey(SingleRecommendLine.this.bookId, BookKind.READ), RecommendCellType.DOUBLE_CELL_TYPE, list);
                } else {
                    CommonLayout commonLayout3 = SingleRecommendLine.this.getContentView();
                    if (commonLayout3 != null) {
                        commonLayout3.setStatus(3);
                    }
                }
            }
        }, new Consumer() {

            @Override
            public final void accept(Object obj) {
                Throwable th = (Throwable) obj;
                // A fetch error gives the same status 3 as an unsupported result, and the retry
                // listener can start the fetch again.
                AppLog2.i("SingleRecommendLineV2", "onError:" + th);
                CommonLayout commonLayout = SingleRecommendLine.this.getContentView();
                if (commonLayout != null) {
                    commonLayout.setStatus(3);
                }
            }
        });
    }

    @Override
    public float getHeight() {
        Rect contentRect;
        // The page takes the full height of the client's content rect.
        ReaderClient readerClient = this.readerContext.bookInfo;
        // Returns 0 when the client, its layout config or the content rect is missing.
        return (readerClient == null || readerClient.layoutConfig == null || (contentRect = readerClient.layoutConfig.getContentRect()) == null) ? 0.0f : (float) contentRect.height();
    }

    @Override
    public void onAttach() {
        ReadProgressController readProgressController = this.readerContext.pageModel;
        if (readProgressController != null) {
            // Paired with removeListener in onDetach, so progress reaches the page only while it
            // is attached.
            readProgressController.addListener(this);
        }
        // Refreshes the coin text each time the page is attached.
        this.recommendLayout.refreshCoinText();
    }

    @Override
    public void onDetach() {
        ReadProgressController readProgressController = this.readerContext.pageModel;
        if (readProgressController != null) {
            readProgressController.removeListener(this);
        }
    }

    @Override
    public void onExit() {
        super.onExit();
        // Deactivated after the base exit handling; onEnter activates it again.
        this.recommendLayout.setActive(false);
    }

    @Override
    public void notifyTheme(int theme) {
        super.notifyTheme(theme);
        // At draw level 5 the loading indicator is drawn at half opacity; at any other level it is
        // fully opaque.
        boolean dimmed = this.drawLevel == 5;
        CommonLayout commonLayout = this.commonLayout;
        if (commonLayout != null) {
            CommonLayout commonLayout2 = commonLayout;
            commonLayout2.setLoadingAlpha(dimmed ? 0.5f : 1.0f);
            ReaderStyle readerStyle = this.theme;
            if (readerStyle != null) {
                commonLayout2.setErrorTextColor(readerStyle.getDefaultColor());
            }
        }
        SingleRecommendLayoutV2 singleRecommendLayoutV2 = this.recommendLayout;
        Objects.requireNonNull(singleRecommendLayoutV2);
        AppLog2.i("SingleRecommendLayoutV2", "updateTheme()");
        for (SingleRecommendModelV2 singleRecommendModel : singleRecommendLayoutV2.sectionHolders) {
            // Only visible sections are rebound, so hidden ones keep their old
            // theme until shown.
            if (singleRecommendModel.root.getVisibility() == View.VISIBLE) {
                RecyclerView.Adapter adapter = singleRecommendModel.adapter;
                if (adapter != null) {
                    // Rebinding the whole adapter makes its cells redraw with the new theme.
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Redraws the coin subtitle from the last source data and id the layout holds, so it
        // follows the new theme without waiting for new progress.
        singleRecommendLayoutV2.updateCoinSubtitle(singleRecommendLayoutV2.lastSourceData, singleRecommendLayoutV2.lastSourceId);
    }

    @Override
    public void onEnter() {
        super.onEnter();
        this.recommendLayout.setActive(true);
        final SingleRecommendLayoutV2 singleRecommendLayoutV2 = this.recommendLayout;
        // Until the layout is bound, entering only activates it and reports nothing.
        if (!singleRecommendLayoutV2.bound) {
            return;
        }
        for (SingleRecommendModelV2 singleRecommendModel : singleRecommendLayoutV2.sectionHolders) {
            if (singleRecommendModel.root.getVisibility() == View.VISIBLE) {
                BaseCellModel baseCellModel = singleRecommendModel.recommendCellModel;
                String moduleName = null;
                if (baseCellModel != null) {
                    moduleName = baseCellModel.getCellEngName();
                }
                Intrinsics.checkNotNullParameter(singleRecommendLayoutV2.bookId, "bookId");
                String recommendReason = singleRecommendModel.recommendReason;
                // Throws if a visible section's recommend reason is null. The section
                // constructor's default reason is "common".
                Intrinsics.checkNotNullParameter(recommendReason, "recommendReason");
                Params params = new Params();
                params.put("book_id", singleRecommendLayoutV2.bookId);
                params.put("recommend_reason", recommendReason);
                // The module name is left out when the section has no cell model or the model has
                // no English name.
                if (moduleName != null) {
                    params.put("reader_end_module_name", moduleName);
                }
                params.put("genre", BookCategory.NOVEL.getValue());
                // Sends one show_recommend_module event per visible section, each time the page is
                // entered.
                ReportManager.reportEvent("show_recommend_module", params);
            }
        }
    }

    @Override
    public void onProgressChanged(TaskInfo2 taskInfo, Long progress) {
        SingleRecommendLayoutV2 singleRecommendLayoutV2 = this.recommendLayout;
        // Each progress change updates the coin subtitle with the task and its progress. The
        // progress is a boxed Long and may be null.
        singleRecommendLayoutV2.updateCoinSubtitle(taskInfo, progress);
    }
}
