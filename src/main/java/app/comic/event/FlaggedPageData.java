package app.comic.event;

public class FlaggedPageData extends PageData {
    public FlaggedPageData(int pageIndex, String name, String chapterId, int startIndex, int endIndex, boolean flag, int mask) {
        // Bits 8 and 16 of the mask replace the start and end index with 0
        super(pageIndex, null, chapterId, (mask & 8) != 0 ? 0 : startIndex, (mask & 16) != 0 ? 0 : endIndex, null, 32);
        // Bit 32 of the mask forces flagged to false, whatever flag was passed.
        if ((mask & 32) != 0) {
            flag = false;
        }

        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        this.flagged = flag;
    }

    public final boolean flagged;
}
