/*
 * Carries one page change of a ComicReader: the reader, the page shown before and the page shown
 * now. All three fields are final, and equals, hashCode and toString are built from exactly these
 * fields. As a result, two instances made from equal parts compare and hash alike.
 */
package app.comic.event;

import app.comic.ComicReader;
import app.util2.AppUtils;

public final class PageChangedArgs {
    /**
     * Only client and newPageData are null-checked; oldPageData may be null when there is no
     * previous page.
     */
    public PageChangedArgs(ComicReader client, PageData oldPageData, PageData newPageData) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(client, "client");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(newPageData, "newPageData");
        this.client = client;
        this.oldPageData = oldPageData;
        this.newPageData = newPageData;
    }

    public final ComicReader client;
    public final PageData oldPageData;
    public final PageData newPageData;

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once; otherwise other must be a PageChangedArgs whose
        // three fields are each equal by areEqual, which also counts two nulls as equal.
        if (this != other) {
            if (other instanceof PageChangedArgs) {
                PageChangedArgs pageChangedArgs = (PageChangedArgs) other;
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.client, pageChangedArgs.client) && kotlin.jvm.internal.Intrinsics.areEqual(this.oldPageData, pageChangedArgs.oldPageData) && kotlin.jvm.internal.Intrinsics.areEqual(this.newPageData, pageChangedArgs.newPageData)) {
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
        // Folds the field hashes with the multiplier 31, treating a null field as 0. For hashes c,
        // o and n the result is (c*31 + o)*31 + n; for example, 1, 2 and 3 give (31 + 2)*31 + 3 =
        // 1026.
        result *= 31;
        int temp2 = result;
        PageData oldPageData = this.oldPageData;
        temp2 += (oldPageData != null ? oldPageData.hashCode() : 0);
        temp2 *= 31;
        PageData newPageData = this.newPageData;
        return temp2 + (newPageData != null ? newPageData.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder localBuilder = AppUtils.newBuilderWithText("PageChangedArgs(client=");
        return localBuilder.append(this.client).append(", oldPageData=").append(this.oldPageData)
                .append(", newPageData=").append(this.newPageData).append(")").toString();
    }

}
