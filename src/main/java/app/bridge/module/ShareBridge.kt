/*
 * Opens a share panel for a web page. share checks the top activity, the channel, the content type
 * and the image URL, then builds a share content object carrying a ShareResultListener. It wraps
 * that content with the activity in a panel request, and then either fetches share info first or
 * opens the panel directly. Each failed check logs the reason and shows the share_fail toast, and
 * like the normal path still returns a success result.
 */
package app.bridge.module

import android.text.TextUtils
import app.activity.ActivityRecordManager
import app.image.LogUtils2
import app.image.ToastUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import ebooks.reader.mytopia.R
import org.json.JSONObject
import java.util.UUID

object ShareBridge {
    private const val TAG = "ShareModule"

    @BridgeMethod("share", sync = "SYNC", privilege = "protected")
    fun share(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        LogUtils2.infoLogAlt(TAG, "share is called, %s", "data is $params")
        val topActivity = ActivityRecordManager.getInstance().lastVisibleActivity
        if (topActivity == null) {
            LogUtils2.infoLogAlt(TAG, "share is called, %s", "topActivity is null")
            ToastUtils.showResToast(R.string.share_fail)
            return BridgeResult.createSuccessResult()
        }

        val channel = params.optString("channel", "")
        if (TextUtils.isEmpty(channel)) {
            LogUtils2.infoLogAlt(TAG, "share is called, %s", "channel is empty")
            ToastUtils.showResToast(R.string.share_fail)
            return BridgeResult.createSuccessResult()
        }

        // Only these five exact, lower-case channel strings are accepted; any other spelling ends
        // in the failure toast.
        val shareChannelType = when (channel) {
            "whatsapp" -> b.a.s0.a.d.a.d.d.WHATSAPP
            "facebook" -> b.a.s0.a.d.a.d.d.FACEBOOK
            "twitter" -> b.a.s0.a.d.a.d.d.TWITTER
            "instagram" -> b.a.s0.a.d.a.d.d.INSTAGRAM
            "telegram" -> b.a.s0.a.d.a.d.d.TELEGRAM
            else -> null
        }
        if (shareChannelType == null) {
            LogUtils2.infoLogAlt(TAG, "share is called, %s", "shareChannelType is null, origin channel is $channel")
            ToastUtils.showResToast(R.string.share_fail)
            return BridgeResult.createSuccessResult()
        }

        // A missing or non-numeric share_type reads as 0, which, like any value outside 1 to 9,
        // selects the ALL content type.
        val shareType = params.optInt("share_type")
        val shareContentType = when (shareType) {
            1 -> b.a.s0.a.d.a.c.g_2.H5
            2 -> b.a.s0.a.d.a.c.g_2.TEXT
            3 -> b.a.s0.a.d.a.c.g_2.IMAGE
            4 -> b.a.s0.a.d.a.c.g_2.TEXT_IMAGE
            5 -> b.a.s0.a.d.a.c.g_2.VIDEO
            6 -> b.a.s0.a.d.a.c.g_2.FILE
            7 -> b.a.s0.a.d.a.c.g_2.MINI_APP
            8 -> b.a.s0.a.d.a.c.g_2.AUDIO
            9 -> b.a.s0.a.d.a.c.g_2.SUPER_GROUP
            else -> b.a.s0.a.d.a.c.g_2.ALL
        }

        val shareImgUrl = params.optString("share_img", "")
        // An image URL is required only for the IMAGE type; for example share_type 3 without
        // share_img fails here, while type 4 without it continues with an empty URL.
        if (shareContentType == b.a.s0.a.d.a.c.g_2.IMAGE && TextUtils.isEmpty(shareImgUrl)) {
            LogUtils2.infoLogAlt(TAG, "share is called, %s", "shareImgUrl is empty")
            ToastUtils.showResToast(R.string.share_fail)
            return BridgeResult.createSuccessResult()
        }

        val sharePanelCallback = SharePanelCallback()
        val resultListener = ShareResultListener()
        val shareContent = b.a.s0.a.d.a.c.f(null)
        shareContent.a = shareChannelType
        shareContent.b_4 = shareImgUrl
        shareContent.G = shareContentType
        shareContent.D = resultListener
        if (shareContent.U == null) {
            shareContent.U = b.a.s0.a.d.a.a.d.a()
        }

        val panelContent = b.a.s0.a.d.a.d.e.a(null)
        panelContent.a = topActivity
        panelContent.c = "8481_detail_2"
        panelContent.b = shareContent
        panelContent.d = false
        panelContent.f = sharePanelCallback
        // The same result listener is also stored outside the content object before the panel is
        // built.
        b.a.s0.a.d.c.h.e_2.d.a.f_3 = shareContent.D

        val panel = b.a.s0.a.d.c.k.j.b_2(panelContent)
        b.a.s0.a.d.b.a.a.a.o1(panel.d_3)
        b.a.s0.a.d.b.a.a.a.k1(panel.d_3, true, null)
        b.a.s0.a.d.b.a.a.a.M0(0, System.currentTimeMillis() - b.a.s0.a.d.b.a.a.a.a_4)
        val panelShareContent = panel.d_3
        if (panelShareContent != null) {
            b.a.s0.a.d.c.h.e_2.d.a.q = panelShareContent.a
            // A fresh random UUID string goes with the panel content on each call.
            b.a.s0.a.d.c.m.h.a(panelShareContent, UUID.randomUUID().toString())
            // Share info is fetched first when the panel has none yet
            val needFetch = !panel.e && panel.a_4.e.isNullOrEmpty()
            if (needFetch) {
                val cancelable = panel.f_3
                // This block runs only when panel.f_3 is non-null and its e() call returns false;
                // otherwise the fetch starts without showing a dialog.
                if (cancelable != null && !cancelable.e()) {
                    // panel.g is reused once set; otherwise it is taken from the content's R value
                    // and, if that is null too, created from panel.b_4.
                    if (panel.g == null) {
                        panel.g = panel.d_3.R
                        if (panel.g == null) {
                            panel.g = b.a.s0.a.d.c.d.a.b_2.a.g(panel.b_4)
                        }
                    }
                    val loadingDialog = panel.g
                    if (loadingDialog != null && !loadingDialog.isShowing) {
                        loadingDialog.show()
                    }
                }
                b.a.s0.a.d.c.h.e_2.d.a.a(panel.c, null, panel.d_3.V, panel.d_3, null, b.a.s0.a.d.c.k.j.a(panel))
            } else {
                panel.b()
            }
        }

        return BridgeResult.createSuccessResult()
    }

    private class ShareResultListener : b.a.s0.a.d.a.a.i.a() {
        override fun a(event: b.a.s0.a.d.a.c.j) {
            LogUtils2.infoLogAlt(TAG, "onShareResultEvent errorCode is ${event.a} and channel is ${event.b_4}")
            // A null error code or any value other than 10000 counts as failure and shows the
            // share_fail toast; nothing is shown otherwise.
            if (event.a == null || event.a != 10000) {
                ToastUtils.showResToast(R.string.share_fail)
            }
        }
    }

    /**
     * Overrides nothing, so the panel request gets the base class behavior for every callback.
     */
    private class SharePanelCallback : b.a.s0.a.d.a.a.a.a_2()
}
