/*
 * Runnable that calls notifyDataSetChanged on the given adapter, letting a full rebind be posted
 * for later.
 */
package app.library.bookshelf.listener;

import com.fenrivel.novel.pages.library.bookshelf.adapter.BaseBookShelfAdapter;

public final class NotifyAdapterRunnable implements Runnable {
    public final BaseBookShelfAdapter adapter;

    public NotifyAdapterRunnable(BaseBookShelfAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyDataSetChanged();
    }
}
