/*
 * Resolves which live-audio chapter matches a reader chapter index and emits that chapter's ID as
 * an observable. On subscribe it reads the book's catalog from cache, falls back to a blocking
 * fetch when the cache is empty, picks the entry at the index, logs it beside the reader's own
 * chapter at the same index, and emits either the ID or an error.
 */
package app.reader.audiosync;

import app.book.data.BookDataRepository;
import app.image.LogUtils2;
import chapter.ChapterItem;
import com.belnevio.reader.lib.datalevel.model.Catalog;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.operators.observable.ObservableCreate;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class LiveAudioChapterSubscriber<T> implements ObservableOnSubscribe<String> {
    public final String $bookId;
    public final int $chapterIndex;
    public final AudioSyncController this$0;

    public LiveAudioChapterSubscriber(String bookId, int chapterIndex, AudioSyncController controller) {
        this.$bookId = bookId;
        this.$chapterIndex = chapterIndex;
        this.this$0 = controller;
    }

    @Override
    public final void subscribe(ObservableEmitter<String> emitter) {
        List catalogList;
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        BookDataRepository repository = BookDataRepository.INSTANCE;
        // An empty cached list triggers the fetch below, where blockingGet holds the subscribing
        // thread until the catalog arrives or the fetch fails.
        catalogList = BookDataRepository.getInstance().loadCatalogCache(this.$bookId);
        if (catalogList.isEmpty()) {
            Object fetched = BookDataRepository.getInstance().fetchCatalogList(this.$bookId).blockingGet();
            Intrinsics.checkNotNullExpressionValue(fetched, "BookDataManager.instance…udioBookId).blockingGet()");
            catalogList = (List) fetched;
        }
        String liveChapterId = null;
        // An out-of-range index leaves the ID null; for example, index 5 with a five-entry catalog
        // logs the error and then ends in onError.
        if (this.$chapterIndex < catalogList.size()) {
            liveChapterId = ((Catalog) catalogList.get(this.$chapterIndex)).getChapterId();
        } else {
            LogUtils2.errorLogAlt("AudioSyncController", "getLiveAudioChapter -> chapterIndex(" + this.$chapterIndex + ") >= cataLogList(" + catalogList.size() + ")!");
        }
        StringBuilder builder = new StringBuilder().append("findLiveAudioChapter, chapterIndex: ").append(this.$chapterIndex).append(", liveChapterId: ").append(liveChapterId).append(", ttsChapterId: ");
        ChapterItem chapterItem = this.this$0.client.chapterNavigator.getChapterAt(this.$chapterIndex);
        LogUtils2.infoLogAlt("AudioSyncController", builder.append(chapterItem != null ? chapterItem.getChapterId() : null).toString());
        // emitted stays null unless onNext ran, which sends the missing-ID case to onError.
        Unit emitted = null;
        if (liveChapterId != null) {
            ((io.reactivex.ObservableEmitter) emitter).onNext(liveChapterId);
            emitted = Unit.INSTANCE;
        }
        if (emitted == null) {
            ((io.reactivex.ObservableEmitter) emitter).onError(new Throwable());
        }
    }
}
