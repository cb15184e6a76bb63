/*
 * Handles the negative rating button: reports "evaluate_pop_bad" with the dialog's eventParams,
 * sets hasClicked, finishes the activity and then calls PraiseManager.handleBadEvaluation.
 */
package app.praise.listener;

import android.view.View;

import app.praise.PraiseManager;

import push.util.PushUtils;

import com.bytedance.praisedialoglib.ui.PraiseDialogActivity;

/**
 * 差评按钮的点击事件监听器
 */
public class BadClickListener implements View.OnClickListener {

    public final PraiseDialogActivity activity;

    public BadClickListener(PraiseDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PushUtils.reportEvent("evaluate_pop_bad", this.activity.eventParams);
        activity.hasClicked = true;
        activity.finish();
        PraiseManager.getInstance().handleBadEvaluation();
    }
}
