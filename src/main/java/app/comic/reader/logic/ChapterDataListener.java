/*
 * Forwards each chapter-data placeholder event from the reader's event registry to the
 * controller's callback. The controller registers it, and an event arriving while no callback is
 * set is dropped.
 */
package app.comic.reader.logic;

import app.comic.placeholder.ComicPlaceholder;
import app.comic.callback.EventListener;

import kotlin.jvm.internal.Intrinsics;

public final class ChapterDataListener<T> implements EventListener<ComicPlaceholder> {

    public final ComicLogicController owner;

    public ChapterDataListener(ComicLogicController owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ComicPlaceholder comicPlaceholder) {
        Intrinsics.checkNotNullParameter(comicPlaceholder, "it");
        ComicLogicController.ComicLogicCallback comicLogicCallback = owner.listener;
        if (comicLogicCallback != null) {
            comicLogicCallback.onChapterDataLoaded(comicPlaceholder);
        }
    }
}
