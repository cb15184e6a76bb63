/*
 * Implements AdLoadCallback with a constructor that takes an adapter, an observer and ad info but
 * keeps none of them.
 */
package app.reward.goldcoin;

import app.ad.callback.AdLoadCallback;
import app.reward.NativeAdContentBean;
import com.fenrivel.novel.pages.polaris.goldcointask.HubRewardAdGoldCoinAdapter;

public final class GoldCoinAdapterBinder implements AdLoadCallback {
   public GoldCoinAdapterBinder(HubRewardAdGoldCoinAdapter target, HubRewardAdGoldCoinAdapter.ActionObserver observer, NativeAdContentBean ritAdInfo) {

   }
}
