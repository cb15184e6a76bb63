/*
 * Saves an image from a URL on the page's behalf: it checks for a visible activity and a non-empty
 * URL, then runs SavePictureAction directly if storage permission is held, or requests the
 * permission first. The early exits and both actions report through the bridge context's callback,
 * the later ones by way of ImageSaveCallback.
 */
package app.bridge.module

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import app.activity.ActivityRecordManager
import app.image.LogUtils2
import app.image.ResultCallback
import app.image.PermissionConstants
import app.image.SavePictureAction
import app.image.PermissionDeniedAction
import app.image.ActionListener
import app.permission.PermissionManager
import org.json.JSONObject

object ImageSaveModule {
    @BridgeMethod(value = "saveImg", privilege = "protected", sync = "ASYNC")
    fun saveImage(@BridgeContext bContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject) {
        val activity = ActivityRecordManager.getInstance().lastVisibleActivity
        // With no activity there is nothing to host the save or the permission prompt; the failure
        // goes back as a success result carrying errCode -1.
        if (activity == null) {
            val errorRes = JSONObject()
            errorRes.putOpt("errCode", -1)
            bContext.callback(BridgeResult.createSuccessResult(errorRes))
            return
        }
        val imageUrl = params.optString("image_url")
        val resultCallback = ImageSaveCallback(bContext)
        LogUtils2.infoLog("ImageUtils","trySaveUrlImage# imageUrl= %s, activity= %s", imageUrl, activity)
        if (imageUrl.isNullOrEmpty()) {
            resultCallback.onResult(-3, "image_url is empty")
            return
        }
        val action = SavePictureAction(activity, imageUrl, resultCallback)
        val deniedAction = PermissionDeniedAction(resultCallback)
        if (PermissionManager.getInstance().hasPermission(activity, PermissionConstants.storagePermission)) {
            //权限允许，立刻【SavePictureAction】保存图片
            action.invoke()
        } else {
            // Both the denied action and the save action are handed to the listener, and each was
            // built around the same resultCallback, so either outcome of the request reports
            // through it.
            PermissionManager.getInstance().requestPermissions(
                activity, arrayOf(PermissionConstants.storagePermission),
                ActionListener(deniedAction, action)
            )
        }
    }

    class ImageSaveCallback(private val bContext:IBridgeContext) : ResultCallback {
        /**
         * errCode 0 yields an empty success result; any other code, such as -3 for an empty URL,
         * is wrapped as {"errCode": code} in a success result, and errMsg is not forwarded.
         */
        override fun onResult(errCode: Int, errMsg: String) {
            if(errCode == 0){
                bContext.callback(BridgeResult.createSuccessResult())
            }else{
                val errorRes = JSONObject()
                errorRes.putOpt("errCode", errCode)
                bContext.callback(BridgeResult.createSuccessResult(errorRes))
            }
        }
    }


}
