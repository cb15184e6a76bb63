/*
 * Implements the asynchronous openRecommendList bridge call, which builds and shows a referral
 * recommend dialog from the page's parameters. It reads the task key, decides whether the novel
 * and comic labels may appear, and derives a label type from task_label. It then attaches a
 * RecommendDialogListener so that closing the dialog answers the pending call. An onDialogShow
 * event follows right after show.
 */
package app.bridge.module;

import android.content.Context;

import app.player.callback.AppUtils;
import app.settings.ssconfig.SsConfigManager;
import app.config.model.ConfigOptionB;

import com.bytedance.sdk.bridge.annotation.BridgeContext;
import com.bytedance.sdk.bridge.annotation.BridgeMethod;
import com.bytedance.sdk.bridge.annotation.BridgeParam;
import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.fenrivel.novel.pages.referral.recommend.ReferralRecommendDialog;

import ebooks.reader.mytopia.R;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主题：推荐列表 JSBridge
 */
public final class RecommendListBridge {
    public static final RecommendListBridge INSTANCE = new RecommendListBridge();

    @BridgeMethod(value = "openRecommendList", privilege = "protected", sync = "ASYNC")
    public final void openRecommendList(@BridgeContext IBridgeContext bridgeContext, @BridgeParam("__all_params__") JSONObject content) throws JSONException {
        Intrinsics.checkNotNullParameter(bridgeContext, "bridgeContext");
        Intrinsics.checkNotNullParameter(content, "content");

        Context activity = bridgeContext.getActivity();
        // With no activity there is nothing to host the dialog, so the call ends here with an
        // error callback.
        if (activity == null) {
            bridgeContext.callback(BridgeResult.Companion.createErrorResult("activity is null", null));
            return;
        }

        // A missing task_key becomes the empty string, and the dialog is still shown.
        String taskKey = content.optString("task_key", "");
        boolean isShowNovel = false;
        boolean isShowComic = false;
        // The novel label appears only when the page asks for it and the value read for
        // referral_dialog_mix_show_v415 has enable equal to 1. The object passed to the lookup is
        // preset to enable 1.
        if (content.optBoolean("is_show_label", false)) {
            ConfigOptionB config = new ConfigOptionB();
            config.setEnable(1);
            ConfigOptionB abValue = SsConfigManager.getValue("referral_dialog_mix_show_v415", config);
            Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, R\u2026FIG_ENABLE\n            })");
            if (abValue.getEnable() == 1) {
                isShowNovel = true;
            }
        }
        // The comic flag repeats the same lookup and test. With the same config value, the two
        // flags differ only through the page's own booleans.
        if (content.optBoolean("is_show_comic", false)) {
            ConfigOptionB config = new ConfigOptionB();
            config.setEnable(1);
            ConfigOptionB abValue = SsConfigManager.getValue("referral_dialog_mix_show_v415", config);
            Intrinsics.checkNotNullExpressionValue(abValue, "getABValue(CONFIG_KEY, R\u2026FIG_ENABLE\n            })");
            if (abValue.getEnable() == 1) {
                isShowComic = true;
            }
        }
        // A missing or empty task_label gives "not specified". One entry gives "comic" if its text
        // equals the localized common_comics string, else "novel". Two entries give "both", and
        // three or more give "other". For example, ["a","b"] yields both.
        String type = "not specified";
        JSONArray labelArray = content.optJSONArray("task_label");
        if (!(labelArray == null || labelArray.length() == 0)) {
            String str = "other";
            if (labelArray.length() == 1) {
                Object obj = labelArray.get(0);
                str = Intrinsics.areEqual(obj.toString(), activity.getString(R.string.common_comics)) ? "comic" : "novel";
            } else if (labelArray.length() == 2) {
                str = "both";
            }
            type = str;
        }
        Intrinsics.checkNotNullExpressionValue(taskKey, "taskKey");
        ReferralRecommendDialog recommendDialog = new ReferralRecommendDialog(activity, null, taskKey, type, isShowNovel, isShowComic);
        // The new listener is bound to this bridge context, so the async call is answered only
        // when the dialog closes.
        recommendDialog.listener = new RecommendDialogListener(bridgeContext);
        recommendDialog.show();

        JSONObject json = new JSONObject();
        json.put("name", "recommend_list");
        json.put("from", "openRecommendList");
        AppUtils.sendJsEvent(bridgeContext, "onDialogShow", json, null, 4);
    }
}
