/*
 * Holds one category choice: fixed name, report name, id, background URL and color resource, plus
 * a mutable selected flag that click listeners toggle in place.
 */
package app.ui.category.prefer;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryItem2 {
    /**
     * Only mutable field; starts false and is flipped by the tile click listeners.
     */
    public boolean selected;
    public final long categoryId;
    public final String categoryName;
    public final String reportName;
    public final String backgroundUrl;
    public final int bgColorRes;

    public CategoryItem2(String categoryName, String reportName, long categoryId, String bgUrl, int bgColorRes) {
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        Intrinsics.checkNotNullParameter(reportName, "reportName");
        Intrinsics.checkNotNullParameter(bgUrl, "bgUrl");
        this.categoryName = categoryName;
        this.reportName = reportName;
        this.categoryId = categoryId;
        this.backgroundUrl = bgUrl;
        this.bgColorRes = bgColorRes;
    }
}
