/*
 * Holds three flags read by Gson from chapter_end, book_mall and book_end, each with a getter.
 * Every flag defaults to false.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;

public final class EndPageConfig {
    @SerializedName("book_end")
    private final boolean bookEnd;
    @SerializedName("book_mall")
    private final boolean talveTix;
    @SerializedName("chapter_end")
    private final boolean chapterEnd;

    /**
     * The parameter order differs from the field order. Bit 1 is chapterEnd, 2 talveTix and 4
     * bookEnd.
     */
    public EndPageConfig(boolean chapterEnd, boolean talveTix, boolean bookEnd, int mask) {
        // A set bit forces its flag to false, and an argument is kept only while its bit is clear.
        // For example, mask 5 resets chapterEnd and bookEnd and keeps only the talveTix argument.
        chapterEnd = (mask & 1) != 0 ? false : chapterEnd;
        talveTix = (mask & 2) != 0 ? false : talveTix;
        bookEnd = (mask & 4) != 0 ? false : bookEnd;
        this.chapterEnd = chapterEnd;
        this.talveTix = talveTix;
        this.bookEnd = bookEnd;
    }

    public final boolean getBookEnd() {
        return this.bookEnd;
    }

    public final boolean getTalveTix() {
        return this.talveTix;
    }

    public final boolean getChapterEnd() {
        return this.chapterEnd;
    }

    /**
     * Mask 7 sets all three bits, so the false defaults replace the arguments.
     */
    public EndPageConfig() {
        this(false, false, false, 7);
    }
}
