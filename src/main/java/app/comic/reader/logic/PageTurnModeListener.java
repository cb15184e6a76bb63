/*
 * Handles the reader-init event. After an init that succeeded and is no longer loading, a book
 * whose key is "1" is switched to vertical TURN_UP_DOWN paging. The switch happens in the config,
 * whose mode listeners are told, and in the frame controller. Any other book has animation turned
 * off instead. Whatever the outcome, the callback then receives the event and the comment for the
 * comic id is removed.
 */
package app.comic.reader.logic;

import comic.chapter.ComicReaderConfig;
import app.comic.page.loader.ComicPageUtilsKt;
import app.comic.ComicReader;
import app.comic.callback.EventListener;
import comic.engine.config.ReaderSettings;
import app.comic.event.PageTurnMode;
import app.comic.event.ReaderInitArgs;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;

public final class PageTurnModeListener<T> implements EventListener<ReaderInitArgs> {

    public final ComicLogicController owner;

    public PageTurnModeListener(ComicLogicController owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(ReaderInitArgs readerInitArgs) {
        Intrinsics.checkNotNullParameter(readerInitArgs, "it");
        ComicLogicController owner = this.owner;
        Objects.requireNonNull(owner);
        // A still-loading or failed init skips the paging setup but still reaches the callback and
        // the comment removal below.
        if (!readerInitArgs.isLoading && readerInitArgs.isInitSuccess) {
            ComicReader reader = owner.client;
            int width = ComicPageUtilsKt.targetWidth;
            Intrinsics.checkNotNullParameter(reader, "<this>");
            if (Intrinsics.areEqual(ComicPageUtilsKt.getBookKey(reader), "1")) {
                ReaderSettings settings = owner.client.comicConfig;
                ComicReaderConfig config;
                // Only a ComicReaderConfig exposes the mode field and listener list. Other
                // settings skip straight to the frame controller.
                if (settings instanceof ComicReaderConfig) {
                    config = (ComicReaderConfig) settings;
                } else {
                    config = null;
                }
                if (config != null) {
                    // The field is written directly, so each mode listener is notified by hand
                    // below. Any PageTurnModeAdapter among them then hides the toolbar.
                    config.pageTurnMode2 = PageTurnMode.TURN_UP_DOWN;
                    Iterator<ReaderSettings.OnPageTurnModeChangeListener> iterator = config.pageTurnModeListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onPageTurnModeChanged(config.pageTurnMode2);
                    }
                }
                // The frame controller is switched even when the config is not a
                // ComicReaderConfig.
                owner.client.frameController.setPageTurnMode(PageTurnMode.TURN_UP_DOWN);
            } else {
                owner.client.comicConfig.setAnimated(false);
            }
        }
        ComicLogicController.ComicLogicCallback comicLogicCallback = owner.listener;
        if (comicLogicCallback != null) {
            comicLogicCallback.onComicLoaded(readerInitArgs);
        }
        // This runs after every init event, so the provider's comic must be present even when init
        // failed.
        owner.socialService.removeComment(owner.client.comicProvider.comic.comicId);
    }
}
