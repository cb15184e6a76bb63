/*
 * Handles a play info fetched from the network. It first hands the result to the manager under the
 * response's book id and the requested chapter id, then posts a ChapterIdValidator for that
 * chapter on the bus. Last, it emits the info, so the manager already holds it when subscribers
 * react.
 */
package app.audio.manager;

import app.audio.playinfo.chapter.ChapterIdValidator;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class AudioPlayInfoSuccessConsumer implements Consumer<AudioPlayInfoV2> {
    public final String chapterId;
    public final ObservableEmitter<AudioPlayInfoV2> emitter;
    public final AudioDataManager manager;

    public AudioPlayInfoSuccessConsumer(AudioDataManager manager, String chapterId, ObservableEmitter<AudioPlayInfoV2> emitter) {
        this.manager = manager;
        this.chapterId = chapterId;
        this.emitter = emitter;
    }

    @Override
    public void accept(AudioPlayInfoV2 audioPlayInfoData) {
        AudioDataManager.logger.log(4, "requestAudioPlayInfo, afterRequestAudioPlayInfo");
        AudioDataManager audioDataManager = this.manager;
        String responseBookId = audioPlayInfoData.bookId;
        String requestChapterId = this.chapterId;
        audioDataManager.onAudioPlayInfoReceived(responseBookId, requestChapterId, audioPlayInfoData);
        BusProvider.post(new ChapterIdValidator(this.chapterId));
        this.emitter.onNext(audioPlayInfoData);
    }
}
