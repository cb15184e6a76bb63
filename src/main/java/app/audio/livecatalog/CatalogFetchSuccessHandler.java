/*
 * Consumes the pair of catalog lists from a combined fetch: the first list is for the live audio
 * book and the second for the TTS book. Each non-empty list is saved to the repository cache and
 * stored in AudioDataManager. The sizes of both lists are then logged, and the callback receives
 * the live audio list.
 */
package app.audio.livecatalog;

import app.audio.callback.AutoSwitchCallback;
import app.audio.manager.AudioDataManager;
import app.book.data.BookDataRepository;
import core.log.AppLog2;

import com.belnevio.reader.lib.datalevel.model.Catalog;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlin.Pair;

public final class CatalogFetchSuccessHandler<T> implements Consumer<Pair<? extends List<? extends Catalog>, ? extends List<? extends Catalog>>> {

    public final String liveAudioBookId;

    public final String ttsBookId;

    public final AutoSwitchCallback callback;

    public CatalogFetchSuccessHandler(String liveAudioBookId, String ttsBookId, AutoSwitchCallback callback) {
        this.liveAudioBookId = liveAudioBookId;
        this.ttsBookId = ttsBookId;
        this.callback = callback;
    }

    @Override
    public void accept(Pair<? extends List<? extends Catalog>, ? extends List<? extends Catalog>> catalogs) {
        // An empty list is neither cached nor stored, so any earlier data for that book stays as
        // it was.
        if (!catalogs.getFirst().isEmpty()) {
            BookDataRepository.getInstance().saveCatalogCache(this.liveAudioBookId, (List) catalogs.getFirst());
            AudioDataManager.getInstance().putBookCatalog(this.liveAudioBookId, (List) catalogs.getFirst());
        }
        if (!catalogs.getSecond().isEmpty()) {
            BookDataRepository.getInstance().saveCatalogCache(this.ttsBookId, (List) catalogs.getSecond());
            // The TTS list goes through setBookCatalog, while the live list above goes through
            // putBookCatalog.
            AudioDataManager.getInstance().setBookCatalog(this.ttsBookId, (List) catalogs.getSecond());
        }
        AppLog2.infoLogAlt("Audio-Live", "fetchRemoteCatalogList success, liveAudioSize:" + ((List) catalogs.getFirst()).size() + " bid:" + this.liveAudioBookId + ", ttsSize:" + ((List) catalogs.getSecond()).size() + " bid:" + this.ttsBookId);
        AutoSwitchCallback callback = this.callback;
        if (callback != null) {
            // This runs even when the live list is empty: sizes 0 and 12 still pass the empty live
            // list here.
            callback.onCatalogLoaded(this.liveAudioBookId, (List) catalogs.getFirst());
        }
    }
}
