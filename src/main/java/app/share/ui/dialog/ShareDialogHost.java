package app.share.ui.dialog;

import app.share.sdk.core.base.api.model.ShareContent3;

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
    }
}
