package app.widget.scheme;

import kotlin.jvm.internal.Intrinsics;

public final class SchemeUri {
    public static final SchemeUri INSTANCE = new SchemeUri();
    /**
     * Mutable and read at the start of every builder, so reassigning it changes the prefix of
     * every URI built afterwards.
     */
    public static String scheme = "novelapp8481";

    // Bit 2 of mask set means fromAnchor was left at its default (false)
    public static String mainTabUri$default(SchemeUri target, String tab, boolean fromAnchor, int mask) {
        if ((mask & 2) != 0) {
            fromAnchor = false;
        }

        // Runs after the mask is applied, so a null tab throws whatever the mask holds.
        Intrinsics.checkNotNullParameter(tab, "tab");
        StringBuilder builder = new StringBuilder(scheme);
        builder.append(":").append("//main").append("?").append("tabName");
        builder.append("=").append("talvetix").append("&").append("switchtab");
        builder.append("=").append(tab).append("&").append("fromAnchor");
        String result = builder.append("=").append(fromAnchor ? "1" : "0").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
        return result;
    }

    public final String mainTabUriWithTab(String tabName, boolean fromAnchor) {
        StringBuilder builder = new StringBuilder(scheme);
        builder.append(":").append("//main").append("?");
        if (!(tabName == null || tabName.length() == 0)) {
            builder.append("tabName").append("=").append(tabName).append("&");
        }

        String result = builder.append("fromAnchor").append("=").append(fromAnchor ? "1" : "0").toString();
        Intrinsics.checkNotNullExpressionValue(result, "builder.append(TTAnchorM\u2026)\n            .toString()");
        return result;
    }

    public static String readingUri$default(SchemeUri target, String bookId, boolean fromAnchor, int mask) {
        if ((mask & 2) != 0) {
            fromAnchor = false;
        }

        Intrinsics.checkNotNullParameter(bookId, "bookId");
        StringBuilder builder = new StringBuilder(scheme);
        builder.append(":").append("//reading").append("?").append("bookId");
        builder.append("=").append(bookId).append("&").append("fromAnchor");
        String result = builder.append("=").append(fromAnchor ? "1" : "0").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
        return result;
    }

    public static String comicReadUri$default(SchemeUri target, String bookId, boolean fromAnchor, int mask) {
        if ((mask & 2) != 0) {
            fromAnchor = false;
        }

        Intrinsics.checkNotNullParameter(bookId, "bookId");
        StringBuilder builder = new StringBuilder(scheme);
        builder.append(":").append("//comicRead").append("?").append("bookId");
        builder.append("=").append(bookId).append("&").append("fromAnchor");
        String result = builder.append("=").append(fromAnchor ? "1" : "0").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
        return result;
    }

    public static String searchUri$default(SchemeUri target, String searchWord, boolean fromAnchor, int mask) {
        if ((mask & 2) != 0) {
            fromAnchor = false;
        }

        Intrinsics.checkNotNullParameter(searchWord, "searchWord");
        StringBuilder builder = new StringBuilder(scheme);
        // The query key here is search_word rather than a camel-case name.
        builder.append(":").append("//search").append("?").append("search_word");
        builder.append("=").append(searchWord).append("&").append("fromAnchor");
        String result = builder.append("=").append(fromAnchor ? "1" : "0").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
        return result;
    }

    /**
     * Identical to bookDetailUri, with the same argument order and the same null check on bid.
     */
    public final String bookUri(String bid, boolean fromAnchor, boolean fromDeeplink) {
        return bookDetailUri(bid, fromAnchor, fromDeeplink);
    }

    /**
     * Has the same mask rule as readingUri$default, with bit 2 resetting fromAnchor to false.
     */
    public static String readingUriDefault(SchemeUri target, String bookId, boolean fromAnchor, int mask) {
        return readingUri$default(target, bookId, fromAnchor, mask);
    }

    public static String comicReadUriDefault(SchemeUri target, String bookId, boolean fromAnchor, int mask) {
        return comicReadUri$default(target, bookId, fromAnchor, mask);
    }

    public final String bookDetailUri(String bid, boolean fromAnchor, boolean fromDeeplink) {
        Intrinsics.checkNotNullParameter(bid, "bid");
        StringBuilder builder = new StringBuilder(scheme);
        builder.append(":").append("//bookDetail").append("?").append("bookId");
        builder.append("=").append(bid).append("&").append("fromAnchor");
        builder.append("=");
        builder.append(fromAnchor ? "1" : "0").append("&").append("from_deeplink").append("=");
        // The negated test still maps true to "1" and false to "0", like the other flags.
        String result = builder.append(!fromDeeplink ? "0" : "1").toString();
        Intrinsics.checkNotNullExpressionValue(result, "StringBuilder(SCHEME_NOV\u2026)\n            .toString()");
        return result;
    }
}
