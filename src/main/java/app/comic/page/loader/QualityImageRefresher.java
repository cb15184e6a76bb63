/*
 * Handles the result of loading images for a quality. The Integer 1 redraws every item of the
 * RecyclerView through notifyDataSetChanged. Any other value, including null or a non-Integer, is
 * logged as an error.
 */
package app.comic.page.loader;

import androidx.recyclerview.widget.RecyclerView;

import app.image.LogUtils2;
import io.reactivex.functions.Consumer;

public final class QualityImageRefresher implements Consumer<Object> {
    public final RecyclerView recyclerView;

    public QualityImageRefresher(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Integer num;
        if (obj instanceof Integer) {
            num = (Integer) obj;
        } else {
            num = null;
        }
        if (num == null || num.intValue() != 1) {
            LogUtils2.errorLogAlt("ComicResolutionHelper", "load image for quality null");
        } else {
            RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
            // With no adapter attached there is nothing to redraw, and no log entry is written.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
