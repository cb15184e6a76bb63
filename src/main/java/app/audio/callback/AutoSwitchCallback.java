package app.audio.callback;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import reader.audio.AudioEventListener;

/**
 * Told about the catalog fetch and the play info of the book that the global player switches to.
 */
public interface AutoSwitchCallback {

    void onChapterChanged(String chapterId);

    void onCatalogLoaded(String bookId, List<Catalog> list);

    void onCatalogError(boolean isLive, String bookId, Throwable throwable);

    void onPlayInfoChanged(AudioEventListener.AudioPlayInfo audioPlayInfo);
}
