/*
 * An immutable value that holds chapter info, parsed text and the list of text segments. equals,
 * hashCode and toString each use those three fields in that order. The constructor rejects null
 * for every field.
 */
package app.cache.parse;

import chapter.ChapterInfo2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ContentParseResult {
    public final ChapterInfo2 chapterInfo;
    public final String parseContent;
    public final List<TextSegment> rawDataList;

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ContentParseResult(")
            .append("chapterInfo=")
            .append(this.chapterInfo)
            .append(", parseContent=")
            .append(this.parseContent)
            .append(", rawDataList=")
            .append(this.rawDataList);

        // Joining the builder with a String calls StringBuilder.toString before the closing
        // bracket is added.
        return builder + ")";
    }

    @Override
    public int hashCode() {
        ChapterInfo2 chapterInfo = this.chapterInfo;
        // The result is (h(chapterInfo)*31 + h(parseContent))*31 + h(rawDataList). For example,
        // hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int hash = (chapterInfo != null ? chapterInfo.hashCode() : 0) * 31;
        String parseContent = this.parseContent;
        int hash2 = (hash + (parseContent != null ? parseContent.hashCode() : 0)) * 31;
        List<TextSegment> rawDataList = this.rawDataList;
        return hash2 + (rawDataList != null ? rawDataList.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentParseResult) {
                ContentParseResult result = (ContentParseResult) other;

                // The lists are compared element by element with List.equals. TextSegment does not
                // override equals, so two results match only if they hold the same segment
                // objects.
                if (Intrinsics.areEqual(this.chapterInfo, result.chapterInfo) && Intrinsics.areEqual(this.parseContent, result.parseContent) && Intrinsics.areEqual(this.rawDataList, result.rawDataList)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ContentParseResult(ChapterInfo2 chapterInfo, String parseContent, List<? extends TextSegment> rawDataList) {
        super();
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        Intrinsics.checkNotNullParameter(parseContent, "parseContent");
        Intrinsics.checkNotNullParameter(rawDataList, "rawDataList");

        this.chapterInfo = chapterInfo;
        this.parseContent = parseContent;
        // The caller's list reference is stored as it is. Later changes to that list show up in
        // equals, hashCode and toString. The cast only drops the wildcard.
        this.rawDataList = (List<TextSegment>) rawDataList;
    }
}
