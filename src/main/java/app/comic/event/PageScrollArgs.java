/*
 * Describes one scroll step of a ComicReader's RecyclerView: the reader and the view, the deltas
 * dx and dy, and a first and last index. All six fields are final. equals compares every field,
 * hashCode folds them in declaration order, and toString lists them in that same order.
 */
package app.comic.event;

import androidx.recyclerview.widget.RecyclerView;
import app.comic.ComicReader;
import app.util2.AppUtils;

public final class PageScrollArgs {
    /**
     * Only client and recyclerView are null-checked. The four ints are stored as given with no
     * range check, so a caller may pass a firstIndex above lastIndex.
     */
    public PageScrollArgs(ComicReader client, RecyclerView recyclerView, int dx, int dy, int firstIndex, int lastIndex) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(client, "client");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        this.client = client;
        this.recyclerView = recyclerView;
        this.dx = dx;
        this.dy = dy;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
    }

    public final ComicReader client;
    public final RecyclerView recyclerView;
    public final int dx;
    public final int dy;
    public final int firstIndex;
    public final int lastIndex;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PageScrollArgs) {
                PageScrollArgs pageScrollArgs = (PageScrollArgs) other;
                // Instances match only when both references are equal by areEqual and all four
                // ints are identical.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.client, pageScrollArgs.client) && kotlin.jvm.internal.Intrinsics.areEqual(this.recyclerView, pageScrollArgs.recyclerView) && this.dx == pageScrollArgs.dx && this.dy == pageScrollArgs.dy && this.firstIndex == pageScrollArgs.firstIndex && this.lastIndex == pageScrollArgs.lastIndex) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ComicReader client = this.client;
        int result = client != null ? client.hashCode() : 0;
        result *= 31;
        int temp2 = result;
        RecyclerView recyclerView = this.recyclerView;
        temp2 += (recyclerView != null ? recyclerView.hashCode() : 0);
        temp2 *= 31;
        // Each int is added and the sum multiplied by 31 before the next one. With both references
        // hashing to 0 and dx=1, dy=2, firstIndex=3, lastIndex=4, the result is
        // ((1*31+2)*31+3)*31+4 = 31810, and larger values wrap silently on overflow.
        temp2 += this.dx;
        temp2 *= 31;
        temp2 += this.dy;
        temp2 *= 31;
        temp2 += this.firstIndex;
        temp2 *= 31;
        return temp2 + this.lastIndex;
    }

    @Override
    public String toString() {
        StringBuilder localBuilder = AppUtils.newBuilderWithText("PageScrollArgs(client=");
        StringBuilder text = localBuilder.append(this.client).append(", recyclerView=").append(this.recyclerView)
                .append(", dx=").append(this.dx).append(", dy=").append(this.dy).append(", firstIndex=").append(this.firstIndex)
                .append(", lastIndex=");
        // buildIntString appends lastIndex and the closing text, and its result is returned as the
        // whole string.
        return AppUtils.buildIntString(text, this.lastIndex, ")");
    }

}
