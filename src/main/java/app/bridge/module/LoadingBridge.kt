/*
 * Shows and hides one blocking loading dialog on behalf of a web page. The dialog lives in a
 * single field of the object, so showLoading replaces any dialog still on screen. hideLoading
 * dismisses it and clears the field, and calls from different pages all share that one dialog.
 */
package app.bridge.module

import android.app.Activity
import android.app.Dialog
import app.activity.ActivityRecordManager
import app.common.ui.dialog.LoadingDialog2
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext

object LoadingBridge {
    private var loadingDialog: Dialog? = null

    @BridgeMethod(value = "showLoading", privilege = "protected", sync = "SYNC")
    fun showLoading(
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        val currentActivity = ActivityRecordManager.getInstance().lastVisibleActivity
        if (currentActivity == null) {
            return BridgeResult.createErrorResult("current activity null")
        }

        loadingDialog?.let { if (it.isShowing) it.dismiss() }
        // The dialog is created on the last visible activity from ActivityRecordManager, not on
        // the bridge context's activity.
        loadingDialog = LoadingDialog(currentActivity)
        loadingDialog?.setCanceledOnTouchOutside(false)
        loadingDialog?.show()
        return BridgeResult.createSuccessResult(null, "success")
    }

    @BridgeMethod(value = "hideLoading", privilege = "protected", sync = "SYNC")
    fun hideLoading(
        @BridgeContext bridgeContext: IBridgeContext
    ): BridgeResult {
        val tempLoadingDialog = loadingDialog
        if (tempLoadingDialog?.isShowing == true) {
            tempLoadingDialog.dismiss()
        }
        // Clearing the field even when nothing was showing makes a second hideLoading a no-op.
        loadingDialog = null
        return BridgeResult.createSuccessResult(null, "success")
    }

    private class LoadingDialog(activity: Activity?) : LoadingDialog2(activity) {
        // Back press is ignored; the page hides the dialog through hideLoading
        override fun onBackPressed() {
        }
    }
}
