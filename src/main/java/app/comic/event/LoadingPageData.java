package app.comic.event;

public final class LoadingPageData extends PageData {
    /**
     * Only the PageData fields are set. Name and loading are not stored.
     */
    public LoadingPageData(int pageIndex, String name, String chapterId, int startIndex, int endIndex, boolean loading, int mask) {
        // Bits 8 and 16 of the mask replace the start and end index with 0
        super(pageIndex, null, chapterId, (mask & 8) != 0 ? 0 : startIndex, (mask & 16) != 0 ? 0 : endIndex, null, 32);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
    }

}
