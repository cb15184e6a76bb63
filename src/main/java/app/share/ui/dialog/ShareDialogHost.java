package app.share.ui.dialog;

import app.share.sdk.lib.core.api.model.ShareContent3;

public interface ShareDialogHost {

    /**
     * 绑定业务
     */
    void attach(ShareContent3 shareInfo, AttachListener listener);


    /**
     * 界面是否展示
     */
    boolean isShowing();


    /**
     * Declares no callbacks; it only types the listener passed to attach.
     */
    interface AttachListener {
        /** A click on the dialog; dismissNow tells whether the dialog closes with it. */
        void onClickResult(boolean dismissNow, app.share.sdk.lib.core.api.model.ShareClickType clickType, ShareContent3 shareContent);
    }
}
