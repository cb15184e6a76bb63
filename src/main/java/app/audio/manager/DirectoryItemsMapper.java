/*
 * Turns a directory response into a preload state code for one chapter. While the manager still
 * holds info for the requested book, each requested chapter is marked Available if it has at least
 * one TTS tone and NoTtsData if it has none. checkPreloadState for chapterId then gives the
 * emitted code. A response for another book, or book info that has become null, yields 1003.
 */
package app.audio.manager;

import app.audio.model.AudioBookInfo;
import app.audio.model.AudioBookInfo.ChapterInfo2;

import com.fenrivel.novel.rpc.model.GetDirectoryItemInfosData;
import com.fenrivel.novel.rpc.model.ItemAudioAvailability;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DirectoryItemsMapper<T, R> implements Function<GetDirectoryItemInfosData, ObservableSource<? extends Integer>> {
    public final String bookId;
    public final String chapterId;
    public final List<String> chapterIds;
    public final AudioDataManager manager;

    public DirectoryItemsMapper(AudioDataManager manager, String bookId, List<String> chapterIds, String chapterId) {
        this.manager = manager;
        this.bookId = bookId;
        this.chapterIds = chapterIds;
        this.chapterId = chapterId;
    }

    @Override
    public final Observable<? extends Integer> apply(GetDirectoryItemInfosData it) {
        int preloadState;
        AudioBookInfo audioBookInfo = this.manager.bookInfo;
        if (Intrinsics.areEqual(audioBookInfo != null ? audioBookInfo.bookId : null, this.bookId)) {
            int index = 0;
            // Tones are matched to chapters by position. On a length mismatch no chapter is
            // updated, but the preload state is still computed.
            if (this.chapterIds.size() != it.itemTtsTones.size()) {
                AudioDataManager.logger.log(6, "getAudioItemInfos size no right");
            } else {
                // Tone lists arrive in the same order as the requested chapter ids
                Iterator<String> iterator = this.chapterIds.iterator();
                while (iterator.hasNext()) {
                    int nextIndex = index + 1;
                    String itemChapterId = iterator.next();
                    // With chapterIds [a, b] and itemTtsTones [[3, 7], []], chapter a becomes
                    // Available and chapter b becomes NoTtsData.
                    List<Integer> tones = it.itemTtsTones.get(index);
                    // bookInfo is read again for each chapter, so if it becomes null partway
                    // through, the remaining chapters are skipped.
                    AudioBookInfo audioBookInfo2 = this.manager.bookInfo;
                    if (audioBookInfo2 != null) {
                        boolean hasTts = !tones.isEmpty();
                        ChapterInfo2 chapterInfo = audioBookInfo2.chapterInfos.get(itemChapterId);
                        if (chapterInfo == null) {
                            chapterInfo = audioBookInfo2.new ChapterInfo2(itemChapterId);
                        }
                        chapterInfo.availability = hasTts ? ItemAudioAvailability.Available : ItemAudioAvailability.NoTtsData;
                        audioBookInfo2.chapterInfos.put(itemChapterId, chapterInfo);
                    }
                    index = nextIndex;
                }
            }
            AudioBookInfo audioBookInfo3 = this.manager.bookInfo;
            if (audioBookInfo3 != null) {
                preloadState = audioBookInfo3.checkPreloadState(this.chapterId);
            } else {
                preloadState = 1003;
            }
            return Observable.create(new IntValueSource<>(preloadState));
        }
        return Observable.create(ErrorCodeSource.INSTANCE);
    }
}
