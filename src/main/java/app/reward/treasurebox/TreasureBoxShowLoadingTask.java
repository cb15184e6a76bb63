/*
 * Opens a full-screen loading dialog for the treasure-box ad adapter when onEmpty runs, unless the
 * activity is finishing, and stores it in target.adState.
 */
package app.reward.treasurebox;

import app.ad.loading.FullScreenLoadingDialog;
import app.log.LogUtils;
import app.rx.main.FallbackObserver;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

public final class TreasureBoxShowLoadingTask extends FallbackObserver<Integer> {
    public final HubAdTreasureBoxAdapter target;

    public TreasureBoxShowLoadingTask(HubAdTreasureBoxAdapter target) {
        super("show loading");
        this.target = target;
    }

    @Override
    public void onEmpty() {
        if (target.activity.isFinishing()) {
            LogUtils.info("UgAd-boxReward", "HubAdTreasureBoxAdapter.showLoading.run: isFinishing ");
            return;
        }

        // 创建全屏加载对话框
        target.adState = new FullScreenLoadingDialog(target.activity);
        // loadingState becomes false before the dialog shows; TreasureBoxCancelListener sets it
        // back to true if the user cancels.
        target.loadingState.setValue(false);
        // 显示对话框并设置取消回调
        FullScreenLoadingDialog dialog = target.adState;
        if (dialog != null) {
            dialog.showWithCallback(new TreasureBoxCancelListener(target));
        }
    }
}
