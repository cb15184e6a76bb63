/*
 * Dismiss listener bound to one offer-wall session. When the loading dialog closes, it logs the
 * session id and asks the UgOfferWallAd service, if present, to cancel that session's request. It
 * then clears OfferWallManager.loadingDialog, so the next loading task builds a new dialog.
 */
package app.reward.offerwall;

import android.content.DialogInterface;

import app.gecko.resource.ResourceUtils;
import app.log.LogUtils;
import app.util2.AppUtils;
import com.fenrivel.novel.advert.ugad.api.offerwall.UgOfferWallAd;

import kotlin.jvm.internal.Reflection;

public final class OfferWallDismissListener implements DialogInterface.OnDismissListener {
   public final String sessionId;

   @Override
   public final void onDismiss(DialogInterface dialog) {
      LogUtils.info("UgAd-offerwall", AppUtils.newBuilderWithText("OfferWall.showLoading: dismiss  sessionId=").append(this.sessionId).toString());
      UgOfferWallAd ad = (UgOfferWallAd)ResourceUtils.getService(Reflection.getOrCreateKotlinClass(UgOfferWallAd.class));
      if (ad != null) {
         ad.cancelRequest(this.sessionId);
      }

      OfferWallManager.loadingDialog = null;
   }

   public OfferWallDismissListener(String sessionId) {
      this.sessionId = sessionId;
   }
}
