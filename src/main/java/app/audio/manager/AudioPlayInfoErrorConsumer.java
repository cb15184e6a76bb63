/*
 * Forwards a failure of the network fetch started in AudioPlayInfoSource to that source's emitter,
 * so the outer observable ends with onError.
 */
package app.audio.manager;

import com.fenrivel.novel.rpc.model.AudioPlayInfoV2;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

public final class AudioPlayInfoErrorConsumer implements Consumer<Throwable> {
    public final ObservableEmitter<AudioPlayInfoV2> emitter;

    public AudioPlayInfoErrorConsumer(ObservableEmitter<AudioPlayInfoV2> observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override
    public void accept(Throwable e) {
        this.emitter.onError(e);
    }
}
