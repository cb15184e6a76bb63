/*
 * A stateless flatMap step that turns a ChapterInfo into the BookDataRepository Single that
 * decrypts it. ChapterContentLoader uses the shared INSTANCE on its server path.
 */
package app.reader.chapter;

import app.book.data.BookDataRepository;
import com.fenrivel.novel.reader.data.ChapterInfo;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterMapper<T, R> implements Function {
    public static final ChapterMapper INSTANCE = new ChapterMapper<>();

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        ChapterInfo chapterInfo = (ChapterInfo) obj;
        // Null input fails here and is not passed on to decryption.
        Intrinsics.checkNotNullParameter(chapterInfo, "it");
        BookDataRepository book2 = BookDataRepository.INSTANCE;
        return BookDataRepository.getInstance().decryptChapter(chapterInfo);
    }
}
