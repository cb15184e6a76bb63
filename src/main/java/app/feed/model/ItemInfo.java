/*
 * Copies id, status and title out of a possibly null ApiItemInfo and never leaves a field null.
 */
package app.feed.model;

import com.fenrivel.novel.rpc.model.ApiItemInfo;

public final class ItemInfo {
    public final String itemId;
    public final String itemStatus;
    public final String title;

    public ItemInfo(ApiItemInfo apiItemInfo) {
        String str = apiItemInfo != null ? apiItemInfo.itemId : null;
        // txt starts empty and stays so when the title is missing.
        String txt = "";
        if (str == null) {
            str = "";
        }
        itemId = str;
        // A missing status defaults to "3", a value ReportValidationKt.isUnavailable treats as
        // unavailable, so absent data reads as unavailable.
        String itemStatus2 = "3";
        if ((apiItemInfo != null ? apiItemInfo.itemStatus : null) != null) {
            itemStatus2 = apiItemInfo.itemStatus;
        }
        itemStatus = itemStatus2;

        if ((apiItemInfo != null ? apiItemInfo.title : null) != null) {
            txt = apiItemInfo.title;
        }
        title = txt;
    }
}
