/*
 * Stores bookInfo from a successful book-detail response on the reader's comic provider. The
 * controller subscribes it on the main thread.
 */
package app.comic.reader.logic;

import app.comic.page.loader.ComicPageUtilsKt;

import com.fenrivel.novel.rpc.model.MGetBookDetailData;

import io.reactivex.functions.Consumer;

public final class DetailSubscriber<T> implements Consumer<MGetBookDetailData> {

    public final ComicLogicController owner;

    public DetailSubscriber(ComicLogicController owner) {
        this.owner = owner;
    }

    @Override
    public void accept(MGetBookDetailData mGetBookDetailData) {
        ComicPageUtilsKt.asComicProvider(owner.client).bookInfo = mGetBookDetailData.bookInfo;
    }
}
