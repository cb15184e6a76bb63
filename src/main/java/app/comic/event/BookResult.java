/*
 * Carries one book's identity and display data (id, name, cover URL and author) as a Result, with
 * all four strings required non-null. The fields are final and public, so a built instance is read
 * directly and never changes. toString lists all four for logging.
 */
package app.comic.event;

import comic.model.extra.Result;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public class BookResult extends Result {
    public final String authorName;
    public final String comicId;
    public final String comicName;
    public final String coverUrl;

    /**
     * Passes true to Result's constructor first, then rejects a null in any argument before
     * storing it.
     */
    public BookResult(String comicId, String comicName, String coverUrl, String authorName) {
        super(true);
        Intrinsics.checkParameterIsNotNull(comicId, "comicId");
        Intrinsics.checkParameterIsNotNull(comicName, "comicName");
        Intrinsics.checkParameterIsNotNull(coverUrl, "coverUrl");
        Intrinsics.checkParameterIsNotNull(authorName, "authorName");
        this.comicId = comicId;
        this.comicName = comicName;
        this.coverUrl = coverUrl;
        this.authorName = authorName;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("BookResult(comicId='");
        builder.append(this.comicId);
        builder.append("', comicName='");
        builder.append(this.comicName);
        // The cover URL is printed under the label comicCoverUrl, not under its field name
        // coverUrl.
        builder.append("', comicCoverUrl='");
        builder.append(this.coverUrl);
        builder.append("', authorName='");
        return AppUtils.appendAndBuild(builder, this.authorName, "')");
    }
}
