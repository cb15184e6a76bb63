/*
 * Holds the state shared by one block flow, the block dialog controller and the cached loading
 * dialog, and sends the popup_click analytics event.
 */
package app.block.dialog;

import analytics.event.Params;
import app.common.ui.dialog.LoadingDialog;
import app.report2.ReportManager;
import feature.mine.report.dialogs.BlockUserDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * 屏蔽助手
 */
public final class BlockHelper {
    public BlockUserDialog dialogController;
    public LoadingDialog dialog;

    /**
     * Reports which button of the block or unblock popup was pressed; for example, confirm on
     * BLOCK sends user_id, popup_type profile_block_user and clicked_content confirm. A null
     * userId or clickedContent makes the not-null checks throw before any event is sent.
     */
    public static final void trackPopupClick(BlockHelper helper, String userId, BlockAction action, String clickedContent) {
        String popupType;
        if (action == BlockAction.BLOCK) {
            popupType = "profile_block_user";
        } else {
            popupType = "profile_unblock_user";
        }
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(popupType, "popupType");
        Intrinsics.checkNotNullParameter(clickedContent, "clickedContent");
        Params params = new Params();
        params.put("user_id", userId);
        params.put("popup_type", popupType);
        params.put("clicked_content", clickedContent);
        ReportManager.onEvent("popup_click", params);
    }
}
