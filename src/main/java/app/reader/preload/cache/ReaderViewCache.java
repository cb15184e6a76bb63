package app.reader.preload.cache;

import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Reader views inflated ahead of the reader for one book, kept in PreloadHelper until the reader takes
 * them: the "add to bookshelf" button and spare bottom layout views.
 */
public class ReaderViewCache {
    public volatile View addBookshelfView;
    public final ConcurrentLinkedQueue<View> bottomLayoutViews = new ConcurrentLinkedQueue<>();
    /** The reader menu's content layout and its top bar (inflated from topLayoutId), taken by the menu. */
    public volatile View menuLayout;
    public volatile View topLayout;
    public volatile int topLayoutId;
}
