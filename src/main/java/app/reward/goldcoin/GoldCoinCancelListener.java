/*
 * Cancel callback that GoldCoinShowLoadingTask hands to the full-screen loading dialog. On cancel
 * it logs and sets the adapter's loadingState to true, undoing the false value set when the dialog
 * opened.
 */
package app.reward.goldcoin;

import app.ad.loading.FullScreenLoadingDialog;
import app.log.LogUtils;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;

public final class GoldCoinCancelListener implements FullScreenLoadingDialog.UserCancelCallback {

   public final HubRewardAdGoldCoinAdapter target;

   public GoldCoinCancelListener(HubRewardAdGoldCoinAdapter target) {
      this.target = target;
   }

   @Override
   public void onCancel() {
      LogUtils.info("UgAd-goldcointask", "HubRewardAdGoldCoinAdapter.showLoading.onUserCancel: 84 ");
      target.loadingState.setValue(true);
   }
}
