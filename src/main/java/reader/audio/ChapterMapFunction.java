/*
 * RxJava function that reads a book detail's TTS availability and wraps it in a
 * TtsAvailabilityState for the book id fixed at construction.
 */
package reader.audio;

import com.fenrivel.novel.rpc.model.MGetBookDetailData;
import com.fenrivel.novel.rpc.model.TtsAvailability;

import app.audio.model.TtsAvailabilityState;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterMapFunction implements Function {
    public final String bookId;

    public ChapterMapFunction(String str) {
        this.bookId = str;
    }

    @Override
    public Object apply(Object obj) {
        MGetBookDetailData data = (MGetBookDetailData) obj;
        Intrinsics.checkNotNullParameter(data, "it");
        TtsAvailability ttsAvailability = data.ttsAvailability;
        if (ttsAvailability != null) {
            Intrinsics.checkNotNullExpressionValue(ttsAvailability, "it.ttsAvailability");
            return new TtsAvailabilityState(this.bookId, ttsAvailability);
        }
        // No TTS availability gives null; RxJava 2 treats a null mapped value as a
        // NullPointerException in the stream.
        return null;
    }
}
