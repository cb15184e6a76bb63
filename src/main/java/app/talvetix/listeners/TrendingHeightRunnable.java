/*
 * Copies the trending root's current measured height into the book data as its expand height.
 */
package app.talvetix.listeners;

import com.fenrivel.novel.pages.talvetix.holder.InfiniteBookHolder;

public final class TrendingHeightRunnable implements Runnable {
    public final InfiniteBookHolder.InfiniteBookData $callback;
    public final InfiniteBookHolder this$0;

    public TrendingHeightRunnable(InfiniteBookHolder.InfiniteBookData infiniteBookData, InfiniteBookHolder infiniteBookHolder) {
        this.$callback = infiniteBookData;
        this.this$0 = infiniteBookHolder;
    }

    @Override
    public final void run() {
        // This stores whatever the last measure pass produced, so it must run after the view has
        // been measured to get the wrapped height.
        this.$callback.setExpandHeight(this.this$0.getTrendingRoot().getMeasuredHeight());
    }
}
