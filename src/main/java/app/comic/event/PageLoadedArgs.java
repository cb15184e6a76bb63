/*
 * Reports that a page finished loading in a ComicReader, carrying the reader and the current page.
 * Both fields are final and must be non-null at construction. equals, hashCode and toString use
 * exactly those two fields, so instances behave as values.
 */
package app.comic.event;

import app.comic.ComicReader;
import app.util2.AppUtils;

public final class PageLoadedArgs {
    public PageLoadedArgs(ComicReader client, PageData currentPageData) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(client, "client");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(currentPageData, "currentPageData");
        this.client = client;
        this.currentPageData = currentPageData;
    }

    public final ComicReader client;
    public final PageData currentPageData;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Equal only when other is a PageLoadedArgs whose client and currentPageData both
            // match by areEqual; an identical reference returns true first.
            return (other instanceof PageLoadedArgs && kotlin.jvm.internal.Intrinsics.areEqual(this.client, ((PageLoadedArgs) other).client) && kotlin.jvm.internal.Intrinsics.areEqual(this.currentPageData, ((PageLoadedArgs) other).currentPageData));
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        ComicReader client = this.client;
        int result = client != null ? client.hashCode() : 0;
        // For example, a client hash of 2 and a page hash of 5 give 2*31 + 5 = 67.
        result = result * 31;
        PageData currentPageData = this.currentPageData;
        return result + (currentPageData != null ? currentPageData.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder localBuilder = AppUtils.newBuilderWithText("PageLoadedArgs(client=");
        return localBuilder.append(this.client).append(", currentPageData=").append(this.currentPageData).append(")")
                .toString();
    }

}
