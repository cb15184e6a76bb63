/*
 * Lists the placements for which a plan can be requested or cached, each paired with the string
 * that getValue supplies for requests.
 */
package app.bookend.plan;

public enum PlanSource {
    BOOK_END_HORIZONTAL("book_end_horizontal"),
    BOOK_END_ONE_N("book_end_one_n"),
    BOOK_END_THREE_TWO("book_end_three_two"),
    CONTINUE_READ("continue_read"),
    COMIC_CONTINUE_READ("comic_continue_read"),
    COMIC_BOOK_END_HORIZONTAL("comic_book_end_horizontal"),
    COMIC_BOOK_END_THREE_TWO("comic_book_end_three_two"),
    COMIC_BOOK_END_ONE_N("comic_book_end_one_n"),
    BOOK_END("book_end"),
    CHAPTER_END_RECOMMEND_PAGE_COMIC("chapter_end_recommend_page_comic"),
    CHAPTER_END_RECOMMEND_STRIP_COMIC("chapter_end_recommend_strip_comic");

    /**
     * In every constant this is the lower-case form of the constant's name, e.g.
     * COMIC_BOOK_END_ONE_N maps to "comic_book_end_one_n".
     */
    private final String value;

    PlanSource(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
