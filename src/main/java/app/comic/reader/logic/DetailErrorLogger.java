/*
 * Logs a failed book-detail request with the error message. The controller subscribes with the
 * shared INSTANCE.
 */
package app.comic.reader.logic;

import app.image.LogUtils2;

import io.reactivex.functions.Consumer;

public final class DetailErrorLogger<T> implements Consumer<Throwable> {

    public static final DetailErrorLogger INSTANCE = new DetailErrorLogger<>();

    @Override
    public void accept(Throwable error) {
        LogUtils2.e("ComicLogicController", "[requestDetail]failed,msg = " + error.getMessage());
    }
}
