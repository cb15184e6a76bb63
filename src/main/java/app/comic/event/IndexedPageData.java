package app.comic.event;

public class IndexedPageData extends PageData {
    public int pageNumber;

    public IndexedPageData(int pageIndex, String name, String chapterId, int startIndex, int endIndex, int offset) {
        // Bits 8 and 16 of offset replace the start and end index with 0
        super(pageIndex, null, chapterId, (offset & 8) != 0 ? 0 : startIndex, (offset & 16) != 0 ? 0 : endIndex, null, 32);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        // pageNumber starts equal to pageIndex but is a separate public field, so the two can
        // diverge.
        this.pageNumber = pageIndex;
    }


    /**
     * Always an empty string, as getName is.
     */
    public String getDescription() {
        return "";
    }

    public int getStartIndex() {
        return this.startIndex;
    }

    public int getEndIndex() {
        return this.endIndex;
    }

    /** The page's index in its chapter. */
    public int getIndex() {
        return this.pageIndex;
    }

    public String getName() {
        return "";
    }
}
