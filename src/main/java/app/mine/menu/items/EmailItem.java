/*
 * Builds the email row of the account menu, whose look and click action depend on popupType. The
 * constructor chooses the subtitle, visibility and red dot for each type. The click listener
 * either opens the enter-email or verify-email web page, or shows a confirm dialog whose Next and
 * Cancel buttons are handled by ChangeEmailNextClickListener and CloseEmailPopupClickListener.
 * buildExtras supplies the page recorder passed to each web page.
 */
package app.mine.menu.items;

import android.content.Context;
import android.view.View;

import analytics.event.Params;

import app.mine.about.ItemClickListener;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.report2.ReportManager;
import app.common.ui.dialog.ConfirmDialogBuilder;
import app.util2.AppUtils;
import app.webview.bridge.WebUrlConfigHolder;

import ebooks.reader.mytopia.R;

public final class EmailItem extends MineMenuItem {

    public final Context context;
    public final String email;
    public final int popupType;


    public EmailItem(Context context, int popUpType, String email) {
        this.context = context;
        this.popupType = popUpType;
        this.email = email;
        // Unlike the null checks in the other menu items, the title here needs a non-null context;
        // a null one throws.
        title = context.getString(R.string.common_email);
        // Types 1000 and 1003 show the address itself, and 1001 shows a bind guide. Type 1002
        // shows a verify label and sets hidden and the red dot. Any other type keeps the inherited
        // defaults.
        switch (popupType) {
            case 1000:
            case 1003:
                subtitle = email;
                visible = true;
                break;
            case 1001:
                subtitle = context.getString(R.string.account_bind_email_guide);
                visible = true;
                break;
            case 1002:
                subtitleText = context.getString(R.string.common_verify);
                hidden = true;
                showRedDot = true;
                break;
            default:
                break;
        }
        clickListener = new ItemClickListener() {
            @Override
            public void onItemClick(View view, MineMenuItem item, int pos) {
                // Type 1000 and unknown types fall through to default, so tapping those rows does
                // nothing.
                switch (popupType) {
                    case 1001:
                        AppNavigator.openUrl$default(AppNavigator.INSTANCE, context,
                                WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getEnterEmailUrl(), buildExtras(EmailItem.this), null, false, 24);
                        AppUtils.putPairAndSendTwo("enter_email", "clickContent", "clicked_content", "enter_email", "click_account_page");
                        break;
                    case 1002:
                        AppNavigator.openUrl$default(AppNavigator.INSTANCE, context,
                                WebUrlConfigHolder.getInstance().getWebUrlConfigModel2().getVerifyEmailUrl(), buildExtras(EmailItem.this), null, false, 24);
                        AppUtils.putPairAndSendTwo("verify_email", "clickContent", "clicked_content", "verify_email", "click_account_page");
                        break;
                    case 1003:
                        // For type 1003 the dialog shows the current address as its message. Next
                        // opens the change-email page, while Cancel only reports the close.
                        final ConfirmDialogBuilder builder = new ConfirmDialogBuilder(context);
                        builder.setTitle(R.string.account_change_email_popup_title);
                        builder.message = email;
                        builder.setCancelButton(R.string.common_cancel, CloseEmailPopupClickListener.instance);
                        builder.setConfirmButton(R.string.common_next, new ChangeEmailNextClickListener(EmailItem.this));
                        builder.show();
                        // Two events are sent here: one for the popup being shown, and one for the
                        // account-page click that opened it.
                        Params popupParams = new Params();
                        popupParams.put("popup_type", "change_email");
                        ReportManager.onReport("popup_show", popupParams);
                        Params clickParams = new Params();
                        clickParams.put("clicked_content", "change_email");
                        ReportManager.onReport("click_account_page", clickParams);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Reuses the page recorder attached to the item's context when there is one, or else creates a
     * new one. It then adds an is_email_verified flag for the web page. For example, popupType
     * 1003 stores true, while 1001 or 1002 store false.
     */
    public static PageRecorder buildExtras(EmailItem item) {
        PageRecorder pageRecorder = app.player.callback.AppUtils.getPageRecordFromObject(item.context);
        if (pageRecorder == null) {
            pageRecorder = new PageRecorder();
        }
        Boolean extraInfo = item.popupType == 1003;
        pageRecorder.extraInfo.put("is_email_verified", extraInfo);
        return pageRecorder;
    }

}
