/*
 * Builds the RequestArgs for a book from its listen progress and wraps them in a Single.
 * Progress-derived ids replace the given ones when AudioUtils.createPlayInfoFromChapter yields
 * data, and hasListenBefore is filled from the book's listen records.
 */
package app.audio.playinfo.cache;

import app.audio.livecatalog.GlobalPlayInfoRecorder;
import app.audio.manager.AudioDataManager;
import app.audio.playinfo.cache.TtsPlayPreloadManager.RequestArgs;
import com.fenrivel.novel.feature.audio.AudioImpl;
import reader.audio.util.AudioUtils;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import kotlin.jvm.internal.Intrinsics;

public final class RequestArgsMapper implements Function<GlobalPlayInfoRecorder.ListenerProgress, SingleJust<? extends RequestArgs>> {
    public final String $bookId;
    public final String $chapterId;
    /**
     * Only passed to createPlayInfoFromChapter; the args' tone slot never takes this value.
     */
    public final int $toneId;

    public RequestArgsMapper(String bookId, String chapterId, int toneId) {
        this.$bookId = bookId;
        this.$chapterId = chapterId;
        this.$toneId = toneId;
    }

    @Override
    public SingleJust<? extends RequestArgs> apply(GlobalPlayInfoRecorder.ListenerProgress listenerProgress) {
        Intrinsics.checkNotNullParameter(listenerProgress, "it");
        // These defaults stand when createPlayInfoFromChapter returns null.
        RequestArgs requestArgs = new RequestArgs(this.$bookId, this.$chapterId, AudioUtils.getPlayableDuration(this.$bookId), false, 8);
        AudioImpl.GetBookProgressFlatMapData data = AudioUtils.createPlayInfoFromChapter(listenerProgress, this.$bookId, this.$toneId, null);
        if (data != null) {
            String bookId = data.listenProgress.bookId;
            Intrinsics.checkNotNullParameter(bookId, "<set-?>");
            requestArgs.bookId = bookId;
            String chapterId = data.listenProgress.chapterId;
            if (chapterId == null) {
                // A progress record without a chapter keeps the chapter id given to this mapper.
                chapterId = this.$chapterId;
            }
            Intrinsics.checkNotNullParameter(chapterId, "<set-?>");
            requestArgs.chapterId = chapterId;
            requestArgs.toneId = AudioUtils.getPlayableDuration(data.listenProgress.bookId);
        }
        AudioDataManager audioDataManager = AudioDataManager.INSTANCE;
        // Set here because mask 8 forced it to false in the constructor; any stored listen record
        // for the final book id makes it true, which afterGetVideoModel requires before preloading
        // off Wi-Fi.
        requestArgs.hasListenBefore = !AudioDataManager.getDataSource().getListenRecords(requestArgs.bookId).isEmpty();
        return new SingleJust<>(requestArgs);
    }
}
