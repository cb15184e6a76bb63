package app.audio.callback;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import reader.audio.AudioEventListener;

/**
 * Told about the catalog fetch and the play info of the book that the global player switches to.
 */
public interface AutoSwitchCallback extends reader.audio.AudioPlayer.AutoSwitchCallback {

    void onChapterChanged(String chapterId);

    void onCatalogLoaded(String bookId, List<Catalog> list);

    void onCatalogError(boolean isLive, String bookId, Throwable throwable);

    void onPlayInfoChanged(AudioEventListener.AudioPlayInfo audioPlayInfo);

    /* The player's names for the same four events (AudioPlayer.AutoSwitchCallback), handed on. */
    @Override
    default void autoSwitchBook(String toBookId) {
        onChapterChanged(toBookId);
    }

    @Override
    default void blockAutoSwitchBook(String bookId, List<Catalog> list) {
        onCatalogLoaded(bookId, list);
    }

    @Override
    default void switchBookFailed(boolean isAuthorBanned, String bannedMessage, Throwable authorBannedTipBannerRsp) {
        onCatalogError(isAuthorBanned, bannedMessage, authorBannedTipBannerRsp);
    }

    @Override
    default void switchBookSuccess(AudioEventListener.AudioPlayInfo audioPlayInfo) {
        onPlayInfoChanged(audioPlayInfo);
    }
}
