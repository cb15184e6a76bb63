/*
 * Describes a picture by width, height and url as an immutable value. equals and hashCode cover
 * all three fields, so equal sizes with equal url strings compare and hash alike. toString lists
 * the three fields.
 */
package app.comic.event;

import app.util2.AppUtils;

public final class PicMessage {
    /**
     * Width and height are not checked, so zero or negative sizes are stored as given; url must be
     * non-null.
     */
    public PicMessage(int width, int height, String url) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(url, "url");
        this.width = width;
        this.height = height;
        this.url = url;
    }

    public final int width;
    public final int height;
    public final String url;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PicMessage) {
                PicMessage picMessage = (PicMessage) other;
                // Sizes are compared by value and the url by string equality, so two different
                // String objects with the same text match.
                if (this.width == picMessage.width && this.height == picMessage.height && kotlin.jvm.internal.Intrinsics.areEqual(this.url, picMessage.url)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int i = this.width;
        // For example, width 2, height 3 and a url hashing to 7 give (2*31 + 3)*31 + 7 = 2022.
        int result = i * 31;
        result += this.height;
        result *= 31;
        String temp2 = this.url;
        result += (temp2 != null ? temp2.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = AppUtils.newBuilderWithText("PicMessage(width=");
        StringBuilder localBuilder = builder.append(this.width).append(", height=").append(this.height).append(", url=");
        return AppUtils.buildTwoStrings(localBuilder, this.url, ")");
    }
}
