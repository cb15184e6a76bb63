package app.backflow.pop;

import com.google.gson.annotations.SerializedName;

/**
 * The first chapter a back-flow book carries as JSON (ApiBookInfo.firstChapterContent): its
 * content key, its encrypted content and whether the plain bytes are compressed, in the form
 * EncryptContext.decrypt takes them.
 */
public final class ChapterInfo2 {
    @SerializedName("key")
    public String key;
    @SerializedName("content")
    public String content;
    @SerializedName("has_compact")
    public boolean hasCompact;

    public String getContentKey() {
        return key;
    }

    /** The encrypted content. */
    public String getChapterId() {
        return content;
    }

    /** Whether the plain content is compressed. */
    public boolean getGroupId() {
        return hasCompact;
    }
}
