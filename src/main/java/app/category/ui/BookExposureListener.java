package app.category.ui;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import analytics.event.Params;
import app.book.model.SerializableBase;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.util2.AppUtils;
import com.fenrivel.novel.pages.library.category.CategoryBookListAdapter;

import java.util.Locale;

/**
 * A [ViewTreeObserver.OnPreDrawListener] implementation for reporting book exposure events.
 * This listener tracks when a book item becomes visible in the RecyclerView and reports it to analytics.
 *
 * @property book The book data model associated with the view.
 * @property itemHolder The RecyclerView ViewHolder for the book item.
 * @property adapterHolder The custom BookViewHolder used in the adapter.
 * @property bookId The unique identifier of the book.
 * @property position The position of the book in the adapter list.
 */
public final class BookExposureListener implements ViewTreeObserver.OnPreDrawListener {
    public final SerializableBase book;
    public final RecyclerView.ViewHolder itemHolder;
    public final CategoryBookListAdapter.BookViewHolder adapterHolder;
    public final String bookId;
    public final int position;

    public BookExposureListener(SerializableBase serializableBase, RecyclerView.ViewHolder viewHolder, CategoryBookListAdapter.BookViewHolder bookViewHolder, String str, int i) {
        this.book = serializableBase;
        this.itemHolder = viewHolder;
        this.adapterHolder = bookViewHolder;
        this.bookId = str;
        this.position = i;
    }

    /**
     * Triggered before the view is drawn. Checks if the view is visible on screen.
     * If it is visible and hasn't been reported yet, it reports the exposure event.
     *
     * @return true to allow the drawing pass to proceed.
     */
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        // The shown flag lives on the book model, not on the listener. An exposure is therefore
        // reported at most once per model, even if a new listener is attached on rebind.
        if (!this.book.exposed) {
            Rect rect = new Rect();
            boolean globalVisibleRect = this.itemHolder.itemView.getGlobalVisibleRect(rect);
            int[] location = new int[2];
            this.itemHolder.itemView.getLocationOnScreen(location);
            // A screen position of exactly (0,0) suppresses the report, even when
            // getGlobalVisibleRect returns true.
            boolean atOrigin = location[0] == 0 && location[1] == 0;
            if (globalVisibleRect && !atOrigin) {
                CategoryBookListAdapter.BookViewHolder bookViewHolder = this.adapterHolder;
                String str = this.bookId;
                int i = this.position;
                CategoryBookListAdapter categoryBookListAdapter = bookViewHolder.adapter;
                String categoryId = categoryBookListAdapter.categoryId;
                String status = categoryBookListAdapter.filter;
                PageRecorder pageRecorder = categoryBookListAdapter.store;
                Params params = new Params();
                // The recorder extras go in first, so book_id, rank, classification and status put
                // afterwards overwrite any keys with the same names.
                if (pageRecorder != null) {
                    params.putAll(pageRecorder.extraInfo);
                }
                params.put("book_id", str);
                // Rank is 1-based: position 0 is reported as "1".
                params.put("rank", String.valueOf(i + 1));
                // Lowercasing uses Locale.ROOT, so the value does not depend on the device locale.
                // A null category id is reported as null.
                String lowerCase = categoryId != null ? AppUtils.toLowerCaseChecked(Locale.ROOT, "ROOT", categoryId, Locale.ROOT, "this as java.lang.String).toLowerCase(locale)") : null;
                params.put("classification", lowerCase);
                params.put("status", status);
                ReportManager.reportEvent("show_book", params);

                // The model is marked before the listener detaches, so any other listener on the
                // same model skips the report.
                this.book.exposed = true;
                this.itemHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
            }
        } else {
            // Already reported: detach without measuring visibility.
            this.itemHolder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        // Always returns true, so drawing is never cancelled. While the view is not visible, the
        // listener stays attached and checks again on the next frame.
        return true;
    }
}
