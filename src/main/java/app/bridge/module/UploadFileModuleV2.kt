/*
 * Handles the uploadDataV2 bridge call, which posts a list of image files to the given url in one
 * multipart request. Every path is checked before anything is sent. The upload then runs on an IO
 * thread, with success passed to UploadFileCallback and failure to UploadFailureHandlerV2.
 */
package app.bridge.module

import app.image.LogUtils2
import app.jsbridge.model.FileListResult
import app.net.session.CommonApis
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import org.json.JSONObject

object UploadFileModuleV2 {
    /** The object itself, under the name the bridge registry reads. */
    @JvmField val instance: UploadFileModuleV2 = this

    @BridgeMethod(value = "uploadDataV2", sync = "ASYNC", privilege = "protected")
    fun uploadFile(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("__all_params__") content: JSONObject) {
        val param = BridgeJson.fromJson(content.toString(), FileListResult::class.java)
        if (param.type != "image") {
            val msg = "type:" + param.type + " not supported"
            onUploadFail(msg, bridgeContext)
            return
        }

        // A null or empty list is refused before any file is opened.
        if (param.fileList.isNullOrEmpty()) {
            LogUtils2.infoLog("UpLoadFileModuleV2", "onUploadFail:fileList is null")
            bridgeContext.callback(BridgeResult.createErrorResult("fileList is null"))
            return
        }

        val files = mutableListOf<MultipartBody.Part>()
        // The first missing file ends the whole call with its path in the error, so either every
        // file is sent or none is. Because forEach is inline, the return leaves uploadFile itself,
        // not just the lambda.
        param.fileList.forEach {
            val file = File(it.path)
            if (file.exists()) {
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                // All parts share the form field name "file", each under its own file name.
                files.add(MultipartBody.Part.createFormData("file", file.name, requestBody))
            } else {
                val errorMsg = "invalid path:" + it.path
                onUploadFail(errorMsg, bridgeContext)
                return
            }
        }


        CommonApis.jsbCommonApi.uploadMultiFile(param.url, files)
            .subscribeOn(Schedulers.io())
            .doOnSuccess(UploadFileCallback(bridgeContext))
            .doOnError(UploadFailureHandlerV2(bridgeContext))
            .subscribe()
    }

    private fun onUploadFail(errorMsg: String, context: IBridgeContext?) {
        LogUtils2.infoLog("UpLoadFileModuleV2", "onUploadFail:$errorMsg")
        context?.callback(BridgeResult.createErrorResult(errorMsg))
    }
}
