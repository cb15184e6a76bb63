/*
 * Holds one chapter's paging result: the chapter id and its ordered pages, exposed under two field
 * names that point to the same list object.
 */
package reader.paging.layout;

import androidx.annotation.NonNull;

import reader.page.data.PageData;

import java.util.List;

public class ChapterPages {
    @NonNull
    public final String chapterId;
    @NonNull
    public final List<PageData> pages;
    // pages under the name the chapter-end processors read it by.
    @NonNull
    public final List<PageData> pageList;

    public ChapterPages(@NonNull String chapterId, @NonNull List<PageData> pages) {
        this.chapterId = chapterId;
        this.pages = pages;
        this.pageList = pages;
    }

}
