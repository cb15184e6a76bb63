package app.comic.event;

public final class ErrorPageData extends PageData {
    /**
     * Only pageIndex, chapterId and the masked indices reach PageData. Name and errorMessage are
     * not stored.
     */
    public ErrorPageData(int pageIndex, String name, String chapterId, int startIndex, int endIndex, String errorMessage, boolean navigateToNextChapter, int mask) {
        // Bits 8 and 16 of the mask replace the start and end index with 0
        super(pageIndex, null, chapterId, (mask & 8) != 0 ? 0 : startIndex, (mask & 16) != 0 ? 0 : endIndex, null, 32);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(errorMessage, "errorMessage");
    }

}
