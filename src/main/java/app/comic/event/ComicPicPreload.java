/*
 * Reports the outcome of preloading one page's image as a success flag, the page and a message,
 * the last two required non-null. Two reports are equal only when all three match.
 */
package app.comic.event;

import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ComicPicPreload {
    public final String message;
    public final PageData pageData;
    public final boolean success;

    public ComicPicPreload(boolean success, PageData pageData, String message) {
        Intrinsics.checkParameterIsNotNull(pageData, "pageData");
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.success = success;
        this.pageData = pageData;
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ComicPicPreload) {
                ComicPicPreload comicPicPreload = (ComicPicPreload) other;
                if (this.success == comicPicPreload.success && Intrinsics.areEqual(this.pageData, comicPicPreload.pageData) && Intrinsics.areEqual(this.message, comicPicPreload.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag folds in as 1 or 0, giving (flag * 31 + pageHash) * 31 + messageHash. For a
        // success with page hash 5 and message hash 2: (31 + 5) * 31 + 2 = 1118.
        boolean isSuccess = this.success;
        if (isSuccess) {
            isSuccess = true;
        }
        int successBit = isSuccess ? 1 : 0;
        int result = successBit * 31;
        PageData pageData = this.pageData;
        int messageHash = 0;
        int hashCode = (result + (pageData != null ? pageData.hashCode() : 0)) * 31;
        String text = this.message;
        if (text != null) {
            messageHash = text.hashCode();
        }
        return hashCode + messageHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilder("ComicPicPreload(isSuccess=");
        builder.append(this.success);
        builder.append(", pageData=");
        builder.append(this.pageData);
        builder.append(", message=");
        return AppUtils.appendAndBuild(builder, this.message, ")");
    }
}
