/*
 * Holds one chapter's content as it moves through processing: the raw text segments, the parsed
 * text, and the name, summary and remark strings. Summary and remark start empty, while segments
 * and parseContent start unset.
 */
package chapter;

import com.belnevio.reader.lib.datalevel.model.AbsExtra;

import java.io.Serializable;
import java.util.List;

import app.cache.parse.TextSegment;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterData extends AbsExtra implements Serializable {
    private static final long serialVersionUID = -1621941881578L;

    public List<? extends TextSegment> segments;

    // 解析后的内容
    public String parseContent;

    public final String chapterName;
    public String summary;

    public String remark;


    /**
     * bookId and chapterId are only checked for null; chapterName is the only argument that is
     * stored.
     */
    public ChapterData(String bookId, String chapterId, String chapterName) {
        this.summary = "";
        this.remark = "";
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        Intrinsics.checkNotNullParameter(chapterName, "chapterName");
        this.chapterName = chapterName;
    }

    /** segments under the name the chapter processor reads them by; empty before they are set. */
    public final List<? extends TextSegment> getRawDataList() {
        List<? extends TextSegment> list = this.segments;
        return list != null ? list : java.util.Collections.<TextSegment>emptyList();
    }

    /**
     * Stores the list reference as given; a null list makes getRawDataList fall back to an empty
     * list.
     */
    public final void setRawDataList(List<? extends TextSegment> segments) {
        this.segments = segments;
    }

    /**
     * Throws an uninitialized-property exception when parseContent was never assigned, instead of
     * returning null.
     */
    public final String getParseContent() {
        String content = this.parseContent;
        if (content != null) {
            return content;
        }
        Intrinsics.throwUninitializedPropertyAccessException("parseContent");
        throw null;
    }


}
