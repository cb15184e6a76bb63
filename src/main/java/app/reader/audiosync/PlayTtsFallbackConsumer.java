/*
 * Falls back to TTS playback of the book when no live-audio chapter matches the page, and it
 * ignores the value it receives. It shows the loading icon when showLoading is false, stores the
 * novel tone for this book, records the page position as pending sync, and then starts the book's
 * audio with the book info from the reader client.
 */
package app.reader.audiosync;

import app.book.model.BookCategory;
import app.image.LogUtils2;
import app.reader.layout.ReaderViewUtils;
import app.ui.span.render.RangeSpanRenderer;
import app.widget.scheme.ServiceLocator;
import com.fenrivel.novel.feature.audio.IAudio;
import io.reactivex.functions.Consumer;
import reader.audio.AudioService;

public final class PlayTtsFallbackConsumer<T> implements Consumer {
    public final boolean $showLoading;
    public final AudioSyncController $playAudioSyncController;
    public final RangeSpanRenderer $position;

    public PlayTtsFallbackConsumer(boolean showLoading, AudioSyncController audioSyncController, RangeSpanRenderer position) {
        this.$showLoading = showLoading;
        this.$playAudioSyncController = audioSyncController;
        this.$position = position;
    }

    @Override
    public void accept(Object obj) {
        LogUtils2.errorLogAlt("AudioSyncController", "playFromThisPage, can not find live audio chapter, play tts!");
        if (!this.$showLoading) {
            this.$playAudioSyncController.showLoadingIcon();
        }
        AudioService player = ServiceLocator.getApi(IAudio.class).getPlayer();
        if (player != null) {
            player.saveToneId(this.$playAudioSyncController.bookId, BookCategory.NOVEL.getValue());
        }
        // The position is stored on the controller before startAudioForBook runs.
        this.$playAudioSyncController.setPendingSync(this.$position);
        this.$playAudioSyncController.startAudioForBook(ReaderViewUtils.getBookProvider(this.$playAudioSyncController.client).getBookInfo());
    }
}
