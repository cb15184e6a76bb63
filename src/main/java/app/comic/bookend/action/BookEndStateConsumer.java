/*
 * Forwards each Boolean the RxJava stream emits to the book-end layout's updateAlertIcon, so the
 * alert icon shows the latest state.
 */
package app.comic.bookend.action;

import com.fenrivel.novel.feature.comic.recommend.bookend.AbsComicBookEndLayout;

import io.reactivex.functions.Consumer;

public final class BookEndStateConsumer<T> implements Consumer<Boolean> {
    public final AbsComicBookEndLayout layout;

    public BookEndStateConsumer(AbsComicBookEndLayout layout) {
        this.layout = layout;
    }

    @Override
    public void accept(Boolean it) {
        layout.updateAlertIcon(it);
    }
}
