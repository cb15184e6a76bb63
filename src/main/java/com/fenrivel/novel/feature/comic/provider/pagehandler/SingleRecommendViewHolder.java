/*
 * View holder for a full-page recommendation list shown inside a CommonLayout status container.
 * The constructor fixes the item height, sets up retry, and at once fetches the book's
 * recommendation plan. The fetch runs on the io scheduler and its result is handled on the main
 * thread. The status goes to 1 while loading, then 2 when a single or double layout is bound, or 3
 * when the cells are unusable or the fetch fails. A page-change observer is registered with the
 * reader only while the holder is attached.
 */
package com.fenrivel.novel.feature.comic.provider.pagehandler;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.bookend.plan.CommonPlanRepository;
import app.bookend.plan.PlanSource;
import app.book.history.draft.BookKey;
import app.book.model.BookKind;
import app.comic.callback.EventListener;
import app.comic.event.PageChangedArgs;
import app.comic.reader.viewholder.SingleRecommendEventObserver;
import app.comic.reader.viewholder.SingleRecommendRetryListener;
import app.comic.recommend.singlepage.listener.CellType2;
import app.comic.ComicReader;
import app.talvetix.cell.BaseCellModel;
import app.image.LogUtils2;

import com.belnevio.comic.lib.recycler.ComicViewHolder;
import com.fenrivel.baselib.widget.CommonLayout;
import com.fenrivel.novel.feature.comic.recommend.singlepage.ComicSingleRecommendLayoutV2;
import com.fenrivel.novel.rpc.model.I18nNovelGenre;
import com.fenrivel.novel.rpc.model.NovelShowType;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SingleRecommendViewHolder extends ComicViewHolder {
    @NonNull
    public static final List<Integer> recommendShowTypes = CollectionsKt.listOf(Integer.valueOf(NovelShowType.WD_THREE_TWO.getValue()), Integer.valueOf(NovelShowType.WD_ONE_N.getValue()), Integer.valueOf(NovelShowType.WD_HORIZONTAL.getValue()), Integer.valueOf(NovelShowType.WD_MIX_GENRE_LIST.getValue()));
    public final ComicReader client;
    @NonNull
    public final CommonLayout commonLayout;
    public final int height;
    /**
     * Built in the constructor but registered with rawDataObservable only between onAttached and
     * onDetached.
     */
    public final EventListener<PageChangedArgs> recommendObserver;
    public final ComicSingleRecommendLayoutV2 recommendLayout;

    /**
     * height is the fixed item height. When the mask bit is set, the passed commonLayout is ignored and
     * a default wrapper with a no-op retry is built. The parameter is reassigned inline, so the
     * super call and the field below use the same layout.
     */
    public SingleRecommendViewHolder(@NonNull ComicReader client, @NonNull ComicSingleRecommendLayoutV2 recommendLayout, int height, CommonLayout commonLayout,int defaultsMask) {
        // Bit 8 of the mask selects the default layout wrapping the recommend view
        super(commonLayout = (defaultsMask & 8) != 0 ? CommonLayout.createInstance(recommendLayout, NoOpRetryListener.instance, false) : commonLayout, client, false);
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(recommendLayout, "view");
        Intrinsics.checkNotNullParameter(commonLayout, "commonLayout");
        this.client = client;
        this.recommendLayout = recommendLayout;
        this.height = height;
        this.commonLayout = commonLayout;
        this.recommendObserver = new SingleRecommendEventObserver<>(this);
        // Replaces any earlier error listener, including the no-op one set on the default wrapper.
        this.commonLayout.setOnErrorClickListener(new SingleRecommendRetryListener(this));
        // The height is always forced to the height argument. Missing params default to match_parent in both
        // directions before that.
        ViewGroup.LayoutParams layoutParams = this.commonLayout.getLayoutParams();
        if (this.commonLayout.getLayoutParams() == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -1);
        }
        layoutParams.height = height;
        this.commonLayout.setLayoutParams(layoutParams);
        // Each new holder starts its own fetch, before it is attached.
        loadRecommendData();
    }

    public final boolean isSupportedCell(BaseCellModel baseCellModel) {
        return recommendShowTypes.contains(Integer.valueOf(baseCellModel.getCellType()));
    }

    @SuppressLint("CheckResult")
    public final void loadRecommendData() {
        LogUtils2.infoLogAlt("SingleRecommendViewHolder", "loadRecommendData");
        PlanSource planSource = PlanSource.COMIC_BOOK_END_ONE_N;
        String bookId = this.client.comicProvider.bookId;
        // Loading status is set before subscribing, so it shows until one of the two callbacks
        // runs.
        this.commonLayout.setStatus(1);
        // The returned subscription is not stored, so it is not tied to onAttached or onDetached.
        CommonPlanRepository.getInstance().fetchCommonPlan(bookId, planSource, I18nNovelGenre.COMIC).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object data) {
                List cells = (List) data;
                LogUtils2.infoLogAlt("SingleRecommendViewHolder", "receive, data = %s", cells);
                SingleRecommendViewHolder singleRecommendViewHolder = SingleRecommendViewHolder.this;
                Intrinsics.checkNotNullExpressionValue(cells, "it");
                Objects.requireNonNull(singleRecommendViewHolder);
                // Example: one WD_ONE_N cell binds single; three cells whose first two are
                // supported bind double; an empty list, or two cells with an unsupported second,
                // give status 3.
                if (cells.size() == 1 && singleRecommendViewHolder.isSupportedCell((BaseCellModel) cells.get(0))) {
                    singleRecommendViewHolder.commonLayout.setStatus(2);
                    singleRecommendViewHolder.recommendLayout.bind(new BookKey(bookId, BookKind.READ), CellType2.SINGLE_CELL_TYPE, cells);
                } else if (cells.size() < 2 || !singleRecommendViewHolder.isSupportedCell((BaseCellModel) cells.get(0)) || !singleRecommendViewHolder.isSupportedCell((BaseCellModel) cells.get(1))) {
                    singleRecommendViewHolder.commonLayout.setStatus(3);
                } else {
                    singleRecommendViewHolder.commonLayout.setStatus(2);
                    singleRecommendViewHolder.recommendLayout.bind(new BookKey(bookId, BookKind.READ), CellType2.DOUBLE_CELL_TYPE, cells);
                }
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public final void accept(Object error) {
                LogUtils2.infoLogAlt("SingleRecommendViewHolder", "onerror:" + ((Throwable) error));
                // Any fetch error ends in the same status 3 as unusable data.
                SingleRecommendViewHolder.this.commonLayout.setStatus(3);
            }
        });
    }

    @Override // com.belnevio.comic.lib.recycler.ComicViewHolder
    public void onAttached() {
        // Registers the observer created in the constructor; onDetached removes the same instance.
        this.client.rawDataObservable.register(this.recommendObserver);
    }

    @Override // com.belnevio.comic.lib.recycler.ComicViewHolder
    public void onDetached() {
        this.client.rawDataObservable.unregister(this.recommendObserver);
    }
}
