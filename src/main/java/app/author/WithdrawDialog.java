/*
 * Bottom dialog for withdrawing author earnings. It wires the close, cancel and withdraw buttons
 * to their listeners and holds the latest withdraw info, which gates submission and sets the
 * withdraw button's look.
 */
package app.author;

import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.ui.dialog.AnimationBottomDialog;
import com.fenrivel.novel.rpc.model.UserWithdrawInfo;


import ebooks.reader.mytopia.R;

public final class WithdrawDialog extends AnimationBottomDialog {
    /**
     * Null until assigned. While null, withdraw clicks do nothing. WithdrawInfoConsumer replaces
     * it after each fetch.
     */
    public UserWithdrawInfo withdrawInfo;

    public WithdrawDialog(Context context) {
        super(context);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog has no title bar.
        requestWindowFeature(1);
        setContentView(R.layout.layout_author_withdraw_dialog);
        Window window = getWindow();
        if (window != null) {
            window.setType(1000);
        }
        ((ImageView) findViewById(R.id.iv_close)).setOnClickListener(new WithdrawCloseListener(this));
        ((TextView) findViewById(R.id.btn_cancel)).setOnClickListener(new WithdrawCancelListener(this));
        ((TextView) findViewById(R.id.btn_withdraw)).setOnClickListener(new WithdrawSubmitListener(this));
    }

    /**
     * Only the background changes, from the active to the disabled drawable. The button stays
     * clickable, and WithdrawSubmitListener checks canWithdraw itself. Without withdraw info the
     * button is left as is.
     */
    public final void refreshWithdrawButton() {
        UserWithdrawInfo userWithdrawInfo = this.withdrawInfo;
        if (userWithdrawInfo != null) {
            TextView textView = (TextView) findViewById(R.id.btn_withdraw);
            if (textView != null) {
                textView.setBackgroundResource(userWithdrawInfo.canWithdraw ? R.drawable.bg_mine_login : R.drawable.bg_withdraw_btn_disable);
            }
        }
    }
}
