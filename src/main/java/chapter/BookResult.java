/*
 * Carries a successful book load: its id, name, cover URL and author. The constructor requires all
 * four strings to be non-null, and toString, equals and hashCode are all based on those four
 * values.
 */
package chapter;

import app.util2.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class BookResult extends LoadResult {

    public final String bookId;

    public final String bookName;

    public final String bookCoverUrl;

    public final String authorName;

    /**
     * Passes true to LoadResult so this counts as a success, and rejects any null argument before
     * storing it.
     */
    public BookResult(String bookId, String bookName, String bookCoverUrl, String authorName) {
        super(true);
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(bookName, "bookName");
        Intrinsics.checkNotNullParameter(bookCoverUrl, "bookCoverUrl");
        Intrinsics.checkNotNullParameter(authorName, "authorName");
        this.bookId = bookId;
        this.bookName = bookName;
        this.bookCoverUrl = bookCoverUrl;
        this.authorName = authorName;
    }

    /**
     * Prints all four fields quoted, for example BookResult(bookId='7', bookName='X',
     * bookCoverUrl='', authorName='Y').
     */
    public String toString() {
        return AppUtils.appendAndToString(AppUtils.newBuilderWithText("BookResult(bookId='").append(this.bookId).append("', bookName='").append(this.bookName).append("', bookCoverUrl='").append(this.bookCoverUrl).append("', authorName='"), this.authorName, "')");
    }

    /**
     * Folds the four fields in declaration order with multiplier 31, so results holding equal
     * strings hash alike. The null branches add 0 for a field, but the constructor never stores a
     * null.
     */
    public int hashCode() {
        String bookId = this.bookId;
        int i = 0;
        int result = (bookId != null ? bookId.hashCode() : 0) * 31;
        String bookName = this.bookName;
        int result2 = (result + (bookName != null ? bookName.hashCode() : 0)) * 31;
        String bookCoverUrl = this.bookCoverUrl;
        int result3 = (result2 + (bookCoverUrl != null ? bookCoverUrl.hashCode() : 0)) * 31;
        String authorName = this.authorName;
        if (authorName != null) {
            i = authorName.hashCode();
        }
        return result3 + i;
    }

    /**
     * True for the same instance, or for another BookResult whose four fields all match by value.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BookResult) {
                BookResult bookResult = (BookResult) obj;
                if (Intrinsics.areEqual(this.bookId, bookResult.bookId) && Intrinsics.areEqual(this.bookName, bookResult.bookName) && Intrinsics.areEqual(this.bookCoverUrl, bookResult.bookCoverUrl) && Intrinsics.areEqual(this.authorName, bookResult.authorName)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
