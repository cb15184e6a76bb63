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

/**
 * Writes per-chapter TTS availability into the manager's book info, then maps to the preload state
 * code for chapterId.
 */
public final class DirectoryItemsMapper<T, R> implements Function<GetDirectoryItemInfosData, ObservableSource<? extends Integer>> {
    public final String bookId;
    public final String chapterId;
    public final List<String> chapterIds;
    public final AudioDataManager manager;

    public DirectoryItemsMapper(AudioDataManager audioDataManager, String str, List<String> list, String str2) {
        this.manager = audioDataManager;
        this.bookId = str;
        this.chapterIds = list;
        this.chapterId = str2;
    }

    @Override
    public final Observable<? extends Integer> apply(GetDirectoryItemInfosData it) {
        int i;
        AudioBookInfo audioBookInfo = this.manager.bookInfo;
        // If the manager now holds another book or none, the response is dropped and 1003 is
        // emitted.
        if (Intrinsics.areEqual(audioBookInfo != null ? audioBookInfo.bookId : null, this.bookId)) {
            int i2 = 0;
            // When sizes differ, no chapter is updated, but the preload state is still checked and
            // emitted.
            if (this.chapterIds.size() != it.itemTtsTones.size()) {
                AudioDataManager.logger.log(6, "getAudioItemInfos size no right");
            } else {
                // Tone lists arrive in the same order as the requested chapter ids
                Iterator<String> iterator = this.chapterIds.iterator();
                while (iterator.hasNext()) {
                    int i3 = i2 + 1;
                    String itemChapterId = iterator.next();
                    List<Integer> list = (List<Integer>) it.itemTtsTones.get(i2);
                    AudioBookInfo audioBookInfo2 = this.manager.bookInfo;
                    if (audioBookInfo2 != null) {
                        // An empty tone list marks the chapter NoTtsData. A list holding one or
                        // more tones marks it Available.
                        boolean hasTts = !list.isEmpty();
                        ChapterInfo2 chapterInfo = audioBookInfo2.chapterInfos.get(itemChapterId);
                        if (chapterInfo == null) {
                            // A chapter not yet known gets a new entry, so every requested id ends
                            // up in chapterInfos.
                            chapterInfo = audioBookInfo2.new ChapterInfo2(itemChapterId);
                        }
                        chapterInfo.availability = hasTts ? ItemAudioAvailability.Available : ItemAudioAvailability.NoTtsData;
                        audioBookInfo2.chapterInfos.put(itemChapterId, chapterInfo);
                    }
                    i2 = i3;
                }
            }
            AudioBookInfo audioBookInfo3 = this.manager.bookInfo;
            if (audioBookInfo3 != null) {
                i = audioBookInfo3.checkPreloadState(this.chapterId);
            } else {
                // Book info cleared after the update also yields 1003.
                i = 1003;
            }
            return Observable.create(new IntValueSource<>(i));
        }
        return Observable.create(ErrorCodeSource.INSTANCE);
    }
}
