/*
 * Holds a page's position: its index, the owning chapter id, and a start and end index. Before
 * anything is stored, the offset bitmask overrides arguments: bit 4 empties the chapter id, 8
 * zeroes the start, 16 zeroes the end and 32 empties the element type. Title is ignored, and the
 * element type is only null-checked.
 */
package app.comic.event;

public class PageData {
    public PageData(int pageIndex, String title, String chapterId, int startIndex, int endIndex, String elementType, int offset) {
        String emptyValue = "";
        if ((offset & 4) != 0) {
            chapterId = emptyValue;
        }

        // The element type becomes empty with bit 32 of offset set, otherwise the passed value is kept
        if ((offset & 32) != 0) {
            elementType = emptyValue;
        }
        if ((offset & 8) != 0) {
            startIndex = 0;
        }
        if ((offset & 16) != 0) {
            endIndex = 0;
        }
        // These checks run after the mask, so a null chapterId or elementType gets through when
        // bit 4 or bit 32 is set. For example, offset 36 accepts null for both.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chapterId, "chapterId");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(elementType, "elementType");
        this.pageIndex = pageIndex;
        this.chapterId = chapterId;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public String chapterId;
    public int pageIndex;
    public int startIndex;
    public int endIndex;
}
