/*
 * Emits one already-fetched play info to each subscriber, after logging the requested ids beside
 * the book id the server returned. isFirst appears only in that log, and no onComplete follows.
 */
package app.audio.manager;

import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class AudioPlayInfoSource2<T> implements ObservableOnSubscribe<AudioPlayInfoV2> {
    public final boolean isFirst;
    public final String bookId;
    public final String chapterId;
    public final AudioPlayInfoV2 info;

    public AudioPlayInfoSource2(boolean isFirst, String bookId, String chapterId, AudioPlayInfoV2 info) {
        this.isFirst = isFirst;
        this.bookId = bookId;
        this.chapterId = chapterId;
        this.info = info;
    }

    @Override
    public final void subscribe(ObservableEmitter<AudioPlayInfoV2> it) {
        AudioDataManager.logger.log(4, "getAudioPlayInfo isFirst:" + this.isFirst + " bookId:" + this.bookId + " chapterId:" + this.chapterId + " get from server bookId:" + this.info.bookId);
        it.onNext(this.info);
    }
}
