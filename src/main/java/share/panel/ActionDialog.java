package share.panel;

import share.api.panel.PanelContent;
import share.api.panel.ShareItem;

import java.io.Serializable;
import java.util.List;

/**
 * 根据不同的需求，允许有不同的分享弹窗的实本
 */
public interface ActionDialog {

    /**
     * 展示UI
     */
    void showPanel();

    /**
     * 填充数据
     */
    void setData(PanelContent shareModel, List<List<ShareItem>> rows, ActionDialogListener listener);

    /**
     * 隐藏UI
     */
    void dismissPanel();

    /**
     * 结束
     */
    void dismiss();

    /**
     * 判断Panel是否正在展示
     *
     * @return true:正在展示；false：不在展示
     */
    boolean isShowing();

    /**
     * 展示分享面板
     */
    void show();

    /**
     * 分享点击事件 listener
     */
    interface ActionDialogListener extends Serializable {
        /** An item of the panel was tapped; dismiss tells whether the panel closes with the tap. */
        void onItemClick(android.view.View view, boolean dismiss, ShareItem item);

    }

}
