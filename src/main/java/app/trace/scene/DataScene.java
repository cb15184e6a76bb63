/*
 * Fixed set of data-loading scenes, each pairing an integer type with a text description read
 * through getters. Types 1 to 9 are plain scenes, while 201 and 401 carry descriptions that extend
 * ChapterContent and BookDetail with a suffix.
 */
package app.trace.scene;

public enum DataScene {
    BOOK_CATALOG(1, "BookCatalog"),
    BOOK_CHAPTER(2, "ChapterContent"),
    BOOK_MALL(3, "TalveTix"),
    BOOK_DETAIL(4, "BookDetail"),
    AUDIO_PLAY_INFO(5, "AudioPlayInfo"),
    SEARCH_BOOK(6, "BookSearch"),
    CATEGORY_TAB(7, "CategoryMain"),
    CATEGORY_SUB(8, "CategorySub"),
    COMIC_CHAPTER(9, "ComicChapterContent"),
    PRELOAD_CHAPTER_IN_BOOK_DETAIL(201, "ChapterContent-Preload"),
    BOOK_DETAIL_COMMENT_DATA(401, "BookDetail-CommentData");

    public final int getType() {
        return this.type;
    }

    private final int type;

    public final String getDes() {
        return this.des;
    }

    private final String des;

    private DataScene(int type, String des) {
        this.type = type;
        this.des = des;
    }
}
