/*
 * Runs as a no-argument task that compares the related catalog held by AudioDataManager (logged as
 * the TTS catalog) with the live audio book's own catalog. It asks GlobalPlayManager to switch the
 * given book to TTS only when the related catalog has more entries. A toast is shown only when
 * that switch returns true, and with no related catalog loaded the task does nothing.
 */
package app.audio.livecatalog;

import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.image.LogUtils2;
import app.image.ToastUtils;

import com.belnevio.reader.lib.datalevel.model.Catalog;
import com.fenrivel.novel.feature.audio.global.GlobalPlayManager;

import ebooks.reader.mytopia.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckRemainingTtsTask extends Lambda<Unit> implements Function0<Unit> {
    public final AudioBookInfo audioBookInfo;
    public final GlobalPlayManager manager;
    public final String bookId;

    public CheckRemainingTtsTask(AudioBookInfo audioBookInfo, GlobalPlayManager globalPlayManager, String str) {
        super(0);
        this.audioBookInfo = audioBookInfo;
        this.manager = globalPlayManager;
        this.bookId = str;
    }

    @Override
    public Unit invoke() {
        List<Catalog> currentRelatedCatalog = AudioDataManager.getInstance().getCurrentRelatedCatalog();
        if (currentRelatedCatalog != null) {
            AudioBookInfo audioBookInfo = this.audioBookInfo;
            GlobalPlayManager globalPlayManager = this.manager;
            String str = this.bookId;
            LogUtils2.infoLogAlt("Audio-Live", "checkHasRemainingTtsContent > ttsCatalog=" + currentRelatedCatalog.size() + " liveAudioCatalog=" + audioBookInfo.catalogs.size());
            // Example: 120 related entries against 80 live ones attempts the switch; 80 against
            // 80, or fewer, does not.
            if (currentRelatedCatalog.size() > audioBookInfo.catalogs.size() && GlobalPlayManager.trySwitchToTts$default(globalPlayManager, str, true, 0.0f, 4)) {
                ToastUtils.showResToast(R.string.read_audio_book_popup_01);
            }
        }
        return Unit.INSTANCE;
    }
}
