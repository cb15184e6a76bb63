/*
 * Immutable, serializable value holding one book's reader display settings: theme, page-turn mode,
 * paragraph and title text sizes, line-spacing mode, and font file path and name. Every field is
 * public final and set once in the constructor, and toString prints them all on one line for logs.
 */
package app.reader.config2;

import java.io.Serializable;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderConfigSegment implements Serializable {
    public final String bookId;

    public final int theme;
    public final int pageTurnMode;
    public final int paraTextSize;
    public final int titleTextSize;
    public final int lineSpacingMode;

    public final String fontFilePath;
    public final String fontName;

    /**
     * Kept fixed so Java serialization accepts streams written with this same field layout.
     */
    private static final long serialVersionUID = 1L;

    public ReaderConfigSegment(String bookId, int theme, int pageTurnMode, int paraTextSize, int titleTextSize, int lineSpacingMode, String fontFilePath, String fontName) {
        // Only the three strings are checked and rejected when null; the int settings accept any
        // value, including zero or negative.
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(fontFilePath, "fontFilePath");
        Intrinsics.checkNotNullParameter(fontName, "fontName");
        this.bookId = bookId;
        this.theme = theme;
        this.pageTurnMode = pageTurnMode;
        this.paraTextSize = paraTextSize;
        this.titleTextSize = titleTextSize;
        this.lineSpacingMode = lineSpacingMode;
        this.fontFilePath = fontFilePath;
        this.fontName = fontName;
    }

    @Override
    public String toString() {
        // Produces text like "ReaderConfigSegment(bookId:b1, theme=2, pageTurnMode=0, ...": bookId
        // follows a colon, the other fields an equals sign, and the font path and name sit in
        // single quotes.
        StringBuilder append2 = AppUtils.newBuilderWithText("ReaderConfigSegment(bookId:").append(this.bookId).append(", theme=").append(this.theme).append(", pageTurnMode=").append(this.pageTurnMode).append(", paraTextSize=").append(this.paraTextSize).append(", titleTextSize=").append(this.titleTextSize).append(", lineSpacingMode=").append(this.lineSpacingMode).append(", fontFilePath='").append(this.fontFilePath).append("', fontName='");
        return AppUtils.buildTwoStrings(append2, this.fontName, "')");
    }
}
