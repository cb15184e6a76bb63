/*
 * Opens a full-screen loading dialog for the gold-coin ad adapter when onEmpty runs. It stores the
 * dialog in target.adState, sets loadingState to false, and shows it with a
 * GoldCoinCancelListener.
 */
package app.reward.goldcoin;

import app.ad.loading.FullScreenLoadingDialog;
import app.log.LogUtils;
import app.rx.main.FallbackObserver;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;

public final class GoldCoinShowLoadingTask extends FallbackObserver<Integer> {

   public final HubRewardAdGoldCoinAdapter target;

   public GoldCoinShowLoadingTask(HubRewardAdGoldCoinAdapter target) {
      super("show loading");
      this.target = target;
   }

   @Override
   public void onEmpty() {
      // A finishing activity gets no dialog, and loadingState and adState are left unchanged.
      if (target.activity.isFinishing()) {
         LogUtils.info("UgAd-goldcointask", "HubRewardAdGoldCoinAdapter.showLoading.run: isFinishing ");
      } else {
         target.adState = new FullScreenLoadingDialog(target.activity);
         target.loadingState.setValue(false);
         FullScreenLoadingDialog dialog = target.adState;
         if (dialog != null) {
            dialog.showWithCallback(new GoldCoinCancelListener(target));
         }
      }
   }
}
