/*
 * Base for the reader's frame controller. It holds the reader it was attached to and the recycler
 * view it drives. It turns the public entry points startLoading and updateFrame into the
 * subclass's loadCurrentProgress and seekToProgress. The client is set by onClientChanged when a
 * ComicReader is constructed. The recycler view must be assigned by the subclass, as
 * ComicChapterLoader does in its constructor.
 */
package app.comic.preload;

import app.comic.ComicReader;
import app.comic.event.PageMarker;
import app.comic.event.PageTurnMode;
import app.comic.event.ProgressData;
import app.comic.listener.ClientListener;

import com.belnevio.comic.lib.recycler.ComicRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseComicController implements ClientListener {

    public ComicRecyclerView comicRecyclerView;

    public ComicReader client;

    @Override
    public void onClientChanged(ComicReader comicClient) {
        this.client = comicClient;
    }

    /**
     * Throws UninitializedPropertyAccessException until onClientChanged has run.
     */
    public final ComicReader getClient() {
        ComicReader comicReader = this.client;
        if (comicReader != null) {
            return comicReader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("client");
        throw null;
    }

    public final ComicRecyclerView getComicRecyclerView() {
        ComicRecyclerView comicRecyclerView = this.comicRecyclerView;
        if (comicRecyclerView != null) {
            return comicRecyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("comicRecyclerView");
        throw null;
    }

    /**
     * The mode is stored on comicConfig before the view is checked. With no recycler view, the
     * config still changes and then the call throws.
     */
    public final void setPageTurnMode(PageTurnMode pageTurnMode) {
        Intrinsics.checkParameterIsNotNull(pageTurnMode, "pageTurnMode");
        getClient().comicConfig.setPageTurnMode(pageTurnMode);
        ComicRecyclerView comicRecyclerView = this.comicRecyclerView;
        if (comicRecyclerView != null) {
            comicRecyclerView.setPageTurnMode(pageTurnMode);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("comicRecyclerView");
            throw null;
        }
    }

    public abstract void loadCurrentProgress();

    public abstract void seekToProgress(ProgressData progressData, PageMarker iFrameChange);

    public final ComicRecyclerView getRecyclerView() {
        return getComicRecyclerView();
    }

    public final void updateFrame(ProgressData progressData, PageMarker frameChange) {
        seekToProgress(progressData, frameChange);
    }

    /** Starts loading the reader's data from the current progress. */
    public final void startLoading() {
        loadCurrentProgress();
    }
}
