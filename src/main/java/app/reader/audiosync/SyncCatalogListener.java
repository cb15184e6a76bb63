package app.reader.audiosync;

import app.audio.callback.AutoSwitchCallback;
import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import reader.audio.AudioEventListener;

/**
 * The catalog callback of a playback the sync controller starts, under the names the controller
 * overrides: a chapter change is a loaded chapter, a catalog error a failed load, a play info
 * change a loaded play info.
 */
public abstract class SyncCatalogListener implements AutoSwitchCallback {

    public void onChapterLoaded(String chapterId) {
    }

    public void onLoadFinished(boolean success, String bookId, Throwable throwable) {
    }

    public void onPlayInfoLoaded(AudioEventListener.AudioPlayInfo audioPlayInfo) {
    }

    @Override
    public void onChapterChanged(String chapterId) {
        onChapterLoaded(chapterId);
    }

    @Override
    public void onCatalogLoaded(String bookId, List<Catalog> list) {
    }

    @Override
    public void onCatalogError(boolean isLive, String bookId, Throwable throwable) {
        onLoadFinished(false, bookId, throwable);
    }

    @Override
    public void onPlayInfoChanged(AudioEventListener.AudioPlayInfo audioPlayInfo) {
        onPlayInfoLoaded(audioPlayInfo);
    }
}
