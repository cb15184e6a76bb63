/*
 * Handles chapter-changed events for a ComicLogicController. It first forwards every event to the
 * controller's callback when one is set. Then, if the event carries a catalog with a chapter id,
 * it saves that chapter as the book's read chapter in the repository. It also points the comment
 * service's reply target at that chapter.
 */
package app.comic.reader.logic;

import com.belnevio.comic.lib.model.ComicCatalog;

import app.book.data.BookDataRepository;
import app.comic.callback.EventListener;
import app.comic.event.ChapterChangedArgs;
import app.comic.loader.BaseComicLoader;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogChangeListener<T> implements EventListener<ChapterChangedArgs> {

    public final ComicLogicController owner;

    public CatalogChangeListener(ComicLogicController owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ChapterChangedArgs chapterChangedArgs) {
        Intrinsics.checkNotNullParameter(chapterChangedArgs, "it");
        ComicLogicController owner = this.owner;
        ComicLogicController.ComicLogicCallback comicLogicCallback = owner.listener;
        // The callback is notified even when the event has no catalog, so it must handle a null
        // comicCatalog.
        if (comicLogicCallback != null) {
            comicLogicCallback.onCatalogChanged(chapterChangedArgs);
        }
        BaseComicLoader comicProvider = owner.client.comicProvider;
        ComicCatalog catalog = chapterChangedArgs.comicCatalog;
        if (catalog != null) {
            String chapterId = catalog.getChapterId();
            // If there is no catalog or no chapter id, both the saved read chapter and the reply
            // target stay as they were.
            if (chapterId != null) {
                BookDataRepository.getInstance().saveSingleReadChapter(comicProvider.bookId, chapterId);
                owner.socialService.setReplyTarget(chapterId);
            }
        }
    }
}
