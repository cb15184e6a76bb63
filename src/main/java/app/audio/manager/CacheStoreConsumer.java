/*
 * Stores the TTS availability fetched for a book in the manager's ttsAvailabilityMap under that
 * book's id. A null state is skipped, so an earlier entry for the book stays.
 */
package app.audio.manager;

import app.audio.model.TtsAvailabilityState;

import io.reactivex.functions.Consumer;

public final class CacheStoreConsumer implements Consumer<TtsAvailabilityState> {
    public final AudioDataManager manager;
    public final String bookId;

    public CacheStoreConsumer(AudioDataManager audioDataManager, String str) {
        this.manager = audioDataManager;
        this.bookId = str;
    }

    @Override
    public void accept(TtsAvailabilityState ttsAvailabilityState) {
        if (ttsAvailabilityState != null) {
            this.manager.ttsAvailabilityMap.put(this.bookId, ttsAvailabilityState);
        }
    }
}
