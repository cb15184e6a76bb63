/*
 * A flatMap step used after a server refetch that saves the fetched ChapterInfo to a file through
 * the provider and then returns the Single that decrypts it.
 */
package app.reader.chapter;

import app.book.data.BookDataRepository;
import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterPersister<T, R> implements Function {
    public final ChapterInfoProvider provider;

    public ChapterPersister(ChapterInfoProvider chapterInfoProvider) {
        this.provider = chapterInfoProvider;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ChapterInfo chapterInfo = (ChapterInfo) obj;
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        // The chapter is saved before decryption starts, so it is written to file even if the
        // later decryption fails.
        ChapterInfoProvider.saveChapterInfoToFile(this.provider, chapterInfo);
        BookDataRepository file = BookDataRepository.INSTANCE;
        return BookDataRepository.getInstance().decryptChapter(chapterInfo);
    }
}
