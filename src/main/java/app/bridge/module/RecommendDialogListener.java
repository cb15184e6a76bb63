/*
 * Relays the referral recommend dialog's two closing paths to the page through the bridge context
 * that opened it. A plain close answers the pending call with status closed and then fires an
 * onDialogDismiss event. A tap on the more button answers with status closedByClickMoreBtn and
 * fires no event. Both replies carry the success message onDialogClose.
 */
package app.bridge.module;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import app.player.callback.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题：推荐列表弹窗回调
 */
public final class RecommendDialogListener implements ReferralRecommendDialog.DialogListener {
    public final IBridgeContext bridgeContext;

    public RecommendDialogListener(IBridgeContext iBridgeContext) {
        bridgeContext = iBridgeContext;
    }

    @Override // com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog.DialogListener
    public void onDialogClosed() {
        try {
            BridgeResult.Companion companion = BridgeResult.Companion;
            JSONObject json = new JSONObject();
            json.put("dialog_status", "closed");
            // The callback comes first, so the page receives the pending reply before the dismiss
            // event.
            bridgeContext.callback(companion.createSuccessResult(json, "onDialogClose"));

            JSONObject json1 = new JSONObject();
            json1.put("name", "recommend_list");
            json1.put("from", "openRecommendList");
            // The name and from fields match the onDialogShow event sent by RecommendListBridge,
            // so the page can pair the show with the dismiss.
            AppUtils.sendJsEvent(bridgeContext, "onDialogDismiss", json1, null, 4);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override // com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog.DialogListener
    public void onMoreButtonClick() {
        try {
            BridgeResult.Companion companion = BridgeResult.Companion;
            JSONObject json = new JSONObject();
            json.put("dialog_status", "closedByClickMoreBtn");
            bridgeContext.callback(companion.createSuccessResult(json, "onDialogClose"));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
