/*
 * Pairs a book's TTS availability with a selected index that starts at -1; bookId is null-checked
 * but not kept.
 */
package app.audio.model;

import com.fenrivel.novel.rpc.model.TtsAvailability;

import kotlin.jvm.internal.Intrinsics;

public final class TtsAvailabilityState {
    public final TtsAvailability ttsAvailability;
    public int selectedIndex;

    public TtsAvailabilityState(String bookId, TtsAvailability ttsAvailability) {
        super();
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(ttsAvailability, "ttsAvailability");
        this.ttsAvailability = ttsAvailability;
        this.selectedIndex = -1;
    }
}
