/*
 * Bottom-anchored, full-screen version update dialog built on QueueDialog. The constructor looks
 * up the views, caps the scrolling text height and wires clicks: the upgrade button, the exit
 * button and clDialog run UpgradeAction, ExitAction and DismissAction, which call the matching
 * method of listener. bindConf fills the texts from a VersionUpdateConf. realShow sets up the
 * window just before the base class shows it.
 */
package app.update.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.common.ui.dialog.QueueDialog;
import app.image.ScreenUtils;
import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.VersionUpdateConf;
import com.fenrivel.novel.widget.ControllableScrollView;

import ebooks.reader.mytopia.R;

/**
* 版本升级弹窗
*/
public final class UpdateDialog extends QueueDialog {

    public interface UpdateDialogListener {
        void onUpgrade();
        void onDismiss();
        void onCancel();
    }
    /**
     * findViewById may return null, so each use below checks first.
     */
    public UpdateDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.layout_update_dialog);
        clDialog = findViewById(R.id.cl_dialog);
        clContent = findViewById(R.id.cl_content);
        ivBgTop = findViewById(R.id.iv_bg_top);
        title = findViewById(R.id.tv_title);
        scrollContent = findViewById(R.id.sv_content);
        content = findViewById(R.id.tv_content);
        upgradeButton = findViewById(R.id.tv_upgrade);
        exitButton = findViewById(R.id.tv_exit);
        // The text may use 60% of the screen minus the dialog's fixed parts, but never less than 64dp
        int maxHeight = (int)((double)ScreenUtils.getScreenHeight(getContext()) * 0.6 - AppUtils.dpToPx(getContext(), 370.0F));
        if(scrollContent != null) {
            int minHeight = AppUtils.dpToPx(getContext(), 64.0F);
            scrollContent.setMaxHeight(maxHeight < minHeight ? minHeight : maxHeight);
        }
        if(ivBgTop != null) {
            // A click listener makes these views clickable, so taps on them are consumed there and
            // do not reach clickable views beneath them.
            ivBgTop.setOnClickListener(DismissClickListener.instance);
        }
        if(clContent != null) {
            clContent.setOnClickListener(ContentClickListener.instance);
        }
        if(upgradeButton != null) {
            AppUtils.setThrottledClickListener(upgradeButton, new UpgradeAction(this));
        }
        if(exitButton != null) {
            AppUtils.setThrottledClickListener(exitButton, new ExitAction(this));
        }
        if(clDialog != null) {
            AppUtils.setThrottledClickListener(clDialog, new DismissAction(this));
        }
    }
    @Override
    public void realShow() {
        Window window = getWindow();
        // Without a window, the base realShow is never called and nothing is shown.
        if(window == null) {
            return;
        }
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        // -1 is MATCH_PARENT, so the window fills the screen and slides
        // in from the bottom.
        lp.width = -1;
        lp.height = -1;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        window.setDimAmount(0.5F);
        setCanceledOnTouchOutside(true);
        super.realShow();
    }
    @SuppressLint("SetTextI18n")
    public final void bindConf(VersionUpdateConf conf) {
        // A null conf leaves the current texts unchanged.
        if(conf != null) {
            if(title != null) {
                title.setText((CharSequence)conf.title);
            }
            if(content != null) {
                content.setText((CharSequence)conf.content);
            }
            if(upgradeButton != null) {
                upgradeButton.setText((CharSequence)conf.confirmText);
            }
            if(exitButton != null) {
                exitButton.setText((CharSequence)conf.cancelText);
            }
        }
    }
    /**
     * The actions read this at click time, so it may be set after construction; while it is null,
     * the buttons do nothing.
     */
    public UpdateDialogListener listener;
    public View clDialog;
    public View clContent;
    public View ivBgTop;
    public TextView title;
    public ControllableScrollView scrollContent;
    public TextView content;
    public TextView upgradeButton;
    public TextView exitButton;
}
