/*
 * Shows the shared offer-wall loading dialog for one session when onEmpty runs. It reuses
 * OfferWallManager.loadingDialog if one exists and otherwise builds and creates a new one. It
 * shows the dialog with the loading view visible and the fail view hidden, then attaches an
 * OfferWallDismissListener for this session.
 */
package app.reward.offerwall;

import android.app.Activity;
import android.view.View;

import app.ad.loading.FullScreenLoadingDialog3rd;
import app.log.LogUtils;
import app.rx.main.FallbackObserver;
import app.util2.AppUtils;

public final class OfferWallShowLoadingTask extends FallbackObserver<Integer> {


   public final Activity activity;
   public final String sessionId;

   public OfferWallShowLoadingTask(Activity activity, String sessionId) {
      super("showLoading");
      this.activity = activity;
      this.sessionId = sessionId;
   }

   @Override
   public void onEmpty() {
      // A finishing activity gets no dialog and no dismiss listener.
      if (activity.isFinishing()) {
         LogUtils.info("UgAd-offerwall", "OfferWall.run: isFinishing ");
      } else {
         if (OfferWallManager.loadingDialog == null) {
            LogUtils.info("UgAd-offerwall", AppUtils.buildStringChar(AppUtils.newBuilderWithText("OfferWall.showLoading: new loading sessionId="), sessionId, ' '));
            OfferWallManager.loadingDialog = new FullScreenLoadingDialog3rd(activity, null, 2);
            // create() is called once, right after construction; a reused dialog skips it.
            OfferWallManager.loadingDialog.create();
         }

         FullScreenLoadingDialog3rd dialog = OfferWallManager.loadingDialog;
         if (dialog != null) {
            LogUtils.info(dialog.logTag, "AdFullScreenLoadingDialogFor3rdFeature.showLoading: 51 ");
            // show the dialog with the loading view visible and the content view hidden
            try {
               dialog.show();
               View loadingView = dialog.views.loadingRoot;
               if (loadingView != null) {
                  loadingView.setVisibility(View.VISIBLE);
               }
               View contentView = dialog.views.failRoot;
               if (contentView != null) {
                  contentView.setVisibility(View.INVISIBLE);
               }
            } catch (Throwable e) {
               LogUtils.errorWithCause(dialog.logTag, "AdFullScreenLoadingDialogFor3rdFeature.showLoading: 67 ", e);
            }
         }

         if (OfferWallManager.loadingDialog != null) {
            // Each run replaces the dismiss listener, so a dismissal cancels the request of the
            // session shown most recently.
            OfferWallManager.loadingDialog.setOnDismissListener(new OfferWallDismissListener(sessionId));
         }

      }
   }
}
