/*
 * Applies a title bar configuration sent by a web page to the nearest web view activity. setHeader
 * parses the raw parameters into TitleBarParams, finds the activity through getCurrentActivity,
 * then sets the title, the shadow and up to two side buttons. Each side button shows either text
 * or an icon loaded in the background and applied on the main thread. It also always gets a click
 * listener that reports back through the bridge context.
 */
package app.bridge.module

import app.activity.ActivityRecordManager
import app.hybrid.bridge.button.ConfigButtonClickListener
import app.hybrid.bridge.button.DrawableConsumer
import app.image.ImageLoaderUtils
import app.jsbridge.model.TitleBarParams
import app.player.callback.AppUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.baselib.widget.titlebar.TitleBar
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import com.fenrivel.novel.pages.webview.WebViewActivity
import e.books.reading.apps.R
import org.json.JSONObject

object HeaderBridge {
    @BridgeMethod(value = "setHeader", privilege = "protected", sync = "SYNC")
    fun setHeader(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("__all_params__") params: JSONObject
    ): BridgeResult {
        // Parsing goes through the JSON string form of the parameters, and a null result is
        // answered with the same error as a missing activity.
        val titleBarParams = BridgeJson.fromJson(params.toString(), TitleBarParams::class.java)
        val currentActivity = getCurrentActivity()

        if (currentActivity != null && titleBarParams != null) {
            val titleBar = currentActivity.findViewById<TitleBar>(R.id.webview_titlebar)
            titleBar.titleView.text = titleBarParams.title
            titleBar.setHasShadow(titleBarParams.showShadow)
            titleBarParams.left?.let { left ->
                val view = titleBar.leftView
                if ("text" == left.type) {
                    view.text = left.value
                    // Drawables are cleared so an icon from an earlier call does not stay beside
                    // the new text.
                    view.setCompoundDrawables(null, null, null, null)
                } else if ("icon" == left.type) {
                    // The text is emptied first so only the icon shows once the bitmap arrives;
                    // the true flag given to DrawableConsumer is the only difference from the
                    // right button path.
                    view.text = ""
                    ImageLoaderUtils.loadBitmap(left.value)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DrawableConsumer(view, true), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING)
                }
                // The listener is attached for any type, including one that is neither text nor
                // icon, in which case the view keeps its previous text and drawable.
                view.setOnClickListener(ConfigButtonClickListener(left, bridgeContext))
            }

            titleBarParams.right?.let { right ->
                val view = titleBar.rightView
                if ("text" == right.type) {
                    view.text = right.value
                    view.setCompoundDrawables(null, null, null, null)
                } else if ("icon" == right.type) {
                    view.text = ""
                    ImageLoaderUtils.loadBitmap(right.value)
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(DrawableConsumer(view, false), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING)
                }
                view.setOnClickListener(ConfigButtonClickListener(right, bridgeContext))
            }
            return BridgeResult.createSuccessResult(null, "success")
        } else {
            return BridgeResult.createErrorResult("current activity null")
        }
    }

    // Searches the activity stack from the top down to index 1 for a web view page
    private fun getCurrentActivity(): WebViewActivity? {
        val activityRecordManager = ActivityRecordManager.getInstance()
        val activityList = activityRecordManager.activities
        if (!AppUtils.isNullOrEmpty(activityList)) {
            // For example, with four activities the loop checks indices 3, 2 and 1 and returns the
            // first WebViewActivity it meets.
            for (i in activityList.count() - 1 downTo 1) {
                val activity = activityList[i]
                if (activity is WebViewActivity) {
                    return activity
                }
            }
        }
        return null
    }
}
