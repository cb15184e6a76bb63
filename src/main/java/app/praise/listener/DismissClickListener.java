/*
 * Closes the rating dialog by finishing its activity, without reporting an event or setting
 * hasClicked.
 */
package app.praise.listener;

import android.view.View;

import com.bytedance.praisedialoglib.ui.PraiseDialogActivity;

/**
 * 关闭弹窗的点击事件监听器
 */
public class DismissClickListener implements View.OnClickListener {

    public final PraiseDialogActivity activity;

    public DismissClickListener(PraiseDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
