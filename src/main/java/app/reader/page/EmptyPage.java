package app.reader.page;

import java.util.List;
import reader.page.data.PageData;

/**
 * 空页面。
 */
public final class EmptyPage extends PageData {
    // Bits of defaultsMask select the default value for chapterId (1), index (2) and name (4).
    public EmptyPage(String chapterId, int index, String name, int defaultsMask) {
        // The line list is always null. A mask of 5 keeps only index; chapterId and name become
        // "".
        super((defaultsMask & 1) != 0 ? "" : chapterId, (defaultsMask & 2) != 0 ? 0 : index, (defaultsMask & 4) != 0 ? "" : name, (List)null);
    }

    /** An empty page of the chapter, at index 0 with no name. */
    public EmptyPage(String chapterId) {
        this(chapterId, 0, "", 6);
    }

    @Override
    public String toString() {
        return "EmptyPage{"+"chapterId:"+this.chapterId +
                ", name:" + this.name +
                ", pageIndex:" + this.index +
                ", count:" + this.count+'}';
    }
}
