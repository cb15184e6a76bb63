/*
 * Stateless mapper, shared through INSTANCE, from a book's progress record to a count.
 */
package app.talvetix.shortvideo.bind;

import app.book.db.BookProgress;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * 将阅读进度转换为已看集数（章节下标加一）
 */
public final class ReadCountMapper<T, R> implements Function<BookProgress, Integer> {
    public static final ReadCountMapper INSTANCE = new ReadCountMapper();

    @Override // io.reactivex.functions.Function
    public Integer apply(BookProgress bookProgress) {
        BookProgress bookProgress2 = bookProgress;
        Intrinsics.checkNotNullParameter(bookProgress2, "it");
        // For example, chapterIndex 4 yields 5. A null progress fails the parameter check above.
        return Integer.valueOf(bookProgress2.chapterIndex + 1);
    }
}
