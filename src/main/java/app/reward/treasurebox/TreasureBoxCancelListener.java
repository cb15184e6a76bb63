/*
 * Cancel callback that TreasureBoxShowLoadingTask passes to its full-screen loading dialog.
 * Setting loadingState to true undoes the false value set when that dialog was shown.
 */
package app.reward.treasurebox;

import app.ad.loading.FullScreenLoadingDialog;
import app.log.LogUtils;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

public final class TreasureBoxCancelListener implements FullScreenLoadingDialog.UserCancelCallback {

    public final HubAdTreasureBoxAdapter target;

    public TreasureBoxCancelListener(HubAdTreasureBoxAdapter target) {
        this.target = target;
    }

    @Override
    public void onCancel() {
        // 用户取消时记录日志并更新加载状态
        LogUtils.info("UgAd-boxReward", "HubAdTreasureBoxAdapter.showLoading.onUserCancel: 84 ");
        target.loadingState.setValue(true);
    }
}
