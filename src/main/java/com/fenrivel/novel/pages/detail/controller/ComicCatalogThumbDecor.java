/*
 * Shows a book's chapters as a horizontal row of text items inside a CommonLayout, which switches
 * between the loading, empty, success and error states. requestData starts two loads on the io
 * scheduler, one for the reading progress and one for the chapter list, and delivers their results
 * on the main thread. The chapter result fills catalogList, refreshes the adapter, sets the status
 * and passes the list on through CatalogDataConsumer. Detaching cancels any load still running and
 * marks it to be started again on the next attach.
 */
package com.fenrivel.novel.pages.detail.controller;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.book.db.BookProgress;
import app.book.model.BookKind;
import app.comic.page.loader.CatalogRepository;
import app.comic.reader.ComicCatalogItem;
import app.detail.presenter.CatalogDataConsumer;
import app.detail.presenter.CatalogThumbClickListener;
import app.detail.presenter.ProfileConsumer;
import app.detail.presenter.RetryListener;
import app.progress2.ReadProgressRepository;
import com.fenrivel.baselib.widget.CommonLayout;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The comic chapter strip of the book detail page: a horizontal list of the book's chapters
 * (loaded by requestData) with the reading progress; a click on a chapter, a scroll of the strip
 * and the finished load are handed to the CatalogListener.
 */
public class ComicCatalogThumbDecor extends FrameLayout {

    public interface CatalogListener {
        void onCatalogScrolled(RecyclerView recyclerView, int state);

        void onCatalogLoaded(List<ComicCatalogItem> list, BookProgress bookProgress);

        void onCatalogBookChanged(String chapterId);
    }

    /**
     * Never null, because requestData turns a null id into the empty string. The reload on attach
     * reuses this value.
     */
    public String bookId = "";
    /**
     * Null until the first chapter load succeeds, and until then the adapter reports zero items.
     */
    public List<ComicCatalogItem> catalogList;
    public BookProgress bookProgress;
    public CatalogListener listener;
    public final CommonLayout commonLayout;
    public final RecyclerView recyclerView;
    /**
     * The subscription of each load. It is disposed before a new request and on detach, so a late
     * result cannot reach the view.
     */
    private Disposable progressDisposable;
    private Disposable catalogDisposable;
    /**
     * Set on detach only when a load was still running. The next attach clears it and repeats
     * requestData.
     */
    private boolean reloadOnAttach;

    public ComicCatalogThumbDecor(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(new ThumbAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                // The listener may be null, and scroll states are then dropped.
                if (listener != null) {
                    listener.onCatalogScrolled(view, newState);
                }
            }
        });
        commonLayout = CommonLayout.wrap(recyclerView, new RetryListener(this));
        addView(commonLayout);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is cleared first, so a later attach reloads only if another detach finds a load
        // still running.
        if (reloadOnAttach) {
            reloadOnAttach = false;
            requestData(bookId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // This must be read before the disposals below, because a disposed subscription no longer
        // counts as pending. For example, a chapter load still running on detach gives true, and
        // two finished loads give false.
        reloadOnAttach = isPending(progressDisposable) || isPending(catalogDisposable);
        dispose(progressDisposable);
        dispose(catalogDisposable);
        super.onDetachedFromWindow();
    }

    private static boolean isPending(Disposable d) {
        // RxJava's lambda subscribers count as disposed once they have delivered a result or an
        // error, so only an unfinished load is pending.
        return d != null && !d.isDisposed();
    }

    private static void dispose(Disposable d) {
        if (d != null) {
            d.dispose();
        }
    }

    /** Loads the book's reading progress and chapters; the listener hears when both are in. */
    public void requestData(String bookId) {
        this.bookId = bookId == null ? "" : bookId;
        commonLayout.setStatus(CommonLayout.STATE_LOADING);
        // Cancelling the previous loads first keeps a result for an older book id from arriving
        // after the new request.
        dispose(progressDisposable);
        dispose(catalogDisposable);
        // Errors from the progress load are ignored, so only the chapter load sets the error
        // status.
        progressDisposable = ReadProgressRepository.getInstance().querySingleProgress(this.bookId, BookKind.READ)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileConsumer<>(this), error -> { });
        catalogDisposable = CatalogRepository.instance.fetchCatalogs(this.bookId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // The adapter reads this copy rather than the list the repository emitted.
                    catalogList = new ArrayList<>(list);
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // An empty list, such as a book with no chapters, shows the empty state, and
                    // the list is still passed to the consumer below.
                    commonLayout.setStatus(list.isEmpty() ? CommonLayout.STATE_EMPTY : CommonLayout.STATE_SUCCESS);
                    new CatalogDataConsumer<>(this).accept(list);
                }, error -> commonLayout.setStatus(CommonLayout.STATE_ERROR));
    }

    private final class ThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Called only for positions below getItemCount, so catalogList is non-null here.
            ComicCatalogItem item = catalogList.get(position);
            ((TextView) holder.itemView).setText(item.getCatalogName());
            // A new click listener is set on every bind because holders are reused, and it must
            // point at the item shown now.
            holder.itemView.setOnClickListener(new CatalogThumbClickListener(ComicCatalogThumbDecor.this, item));
        }

        @Override
        public int getItemCount() {
            return catalogList == null ? 0 : catalogList.size();
        }
    }
}
