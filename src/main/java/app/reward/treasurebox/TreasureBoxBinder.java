/*
 * Implements AdLoadCallback with a constructor that takes an adapter, ad info and an observer but
 * stores none of them.
 */
package app.reward.treasurebox;

import app.ad.callback.AdLoadCallback;
import app.reward.NativeAdContentBean;
import com.fenrivel.novel.pages.polaris.treasureboxad.HubAdTreasureBoxAdapter;

public final class TreasureBoxBinder implements AdLoadCallback {
   public TreasureBoxBinder(HubAdTreasureBoxAdapter target, NativeAdContentBean ritAdInfo, HubAdTreasureBoxAdapter.ActionObserver observer) {
   }
}
