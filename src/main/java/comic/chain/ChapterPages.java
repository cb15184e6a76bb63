/*
 * Holds the page list that a chain run returns to the caller of ChapterInterceptors.execute.
 */
package comic.chain;

import androidx.annotation.NonNull;

import app.comic.event.PageData;

import java.util.List;

public class ChapterPages {

    @NonNull
    public final List<PageData> pages;

    public ChapterPages(@NonNull String chapterId, @NonNull List<PageData> pages) {
        this.pages = pages;
    }
}
