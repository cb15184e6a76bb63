/*
 * Bundles a client, chapter info and original text as the input to DrawLineFactory.parse. equals
 * and hashCode compare all three fields by value. toString prints the whole originalContent, so
 * its length grows with the chapter text.
 */
package app.cache.parse;

import reader.ReaderClient;
import chapter.ChapterInfo2;

import kotlin.jvm.internal.Intrinsics;

public final class ContentParserArgs {
    public final ReaderClient client;
    public final ChapterInfo2 chapterInfo;
    public final String originalContent;

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentParserArgs) {
                ContentParserArgs args = (ContentParserArgs) other;

                // The client is matched through ReaderClient's own equals, so whether two clients
                // count as the same depends on that class.
                if (Intrinsics.areEqual(this.client, args.client) && Intrinsics.areEqual(this.chapterInfo, args.chapterInfo) && Intrinsics.areEqual(this.originalContent, args.originalContent)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ContentParserArgs(")
            .append("client=")
            .append(this.client)
            .append(", chapterInfo=")
            .append(this.chapterInfo)
            .append(", originalContent=");

        // Joining with the builder calls its toString, and the text and closing bracket follow.
        return builder + this.originalContent + ")";
    }

    @Override
    public int hashCode() {
        ReaderClient client = this.client;
        int hash = (client != null ? client.hashCode() : 0) * 31;
        ChapterInfo2 chapterInfo = this.chapterInfo;
        // This uses the same 31-multiplier chain as ContentParseResult: client hash 1, chapter 2
        // and text 3 give 1026.
        int hash2 = (hash + (chapterInfo != null ? chapterInfo.hashCode() : 0)) * 31;
        String originalContent = this.originalContent;
        return hash2 + (originalContent != null ? originalContent.hashCode() : 0);
    }

    public ContentParserArgs(ReaderClient client, ChapterInfo2 chapterInfo, String originalContent) {
        super();
        // Each argument is checked for null before it is assigned, so a null fails here with an
        // exception that names the parameter.
        Intrinsics.checkNotNullParameter(client, "client");
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        Intrinsics.checkNotNullParameter(originalContent, "originalContent");
        
        this.client = client;
        this.chapterInfo = chapterInfo;
        this.originalContent = originalContent;
    }
}
