/*
 * Handles the uploadData bridge call for images only, taking the file from base64 content or, if
 * that is empty, from a local path. Base64 content is first written to a temp file on an IO
 * thread. That file then goes through the same uploadLocalFile path as a given file, marked so it
 * is deleted when its upload ends. uploadLocalFile picks the endpoint: with no url the app's
 * picture upload is used, otherwise the file is posted as a multipart part to the given url.
 */
package app.bridge.module

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import app.cache4.AppContextHolder
import app.image.JsonUtils
import app.image.LogUtils2
import app.download.ipc.IoUtils
import app.jsbridge.model.UploadFileParam
import app.net.session.CommonApis
import com.bytedance.retrofit2.mime.TypedFile
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import com.fenrivel.novel.rpc.model.UploadPictureScene
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import org.json.JSONObject

object UploadFileModule {
    /** The object itself, under the name the bridge registry reads. */
    @JvmField val instance: UploadFileModule = this

    @BridgeMethod(value = "uploadData", sync = "ASYNC", privilege = "protected")
    fun uploadFile(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("__all_params__") content: JSONObject) {
        val param = BridgeJson.fromJson(content.toString(), UploadFileParam::class.java)
        // Any type other than exactly "image" is refused before any file work.
        if (param.type != "image") {
            val msg = "type:" + param.type + " not supported"
            onUploadFail(msg, bridgeContext)
            return
        }

        if (!TextUtils.isEmpty(param.base64)) {
            // Decode the base64 image content into a temp file, then upload that file
            val uploadTask = Single.create<File> { emitter ->
                val dir = AppContextHolder.getInstance().getRootDir().absolutePath + "/jsb_temp_dir"
                // Temp files go into jsb_temp_dir under the app root dir, which is created on
                // first use. createTempFile with a null suffix gives each file a unique name
                // ending in .tmp.
                val tempDIr = File(dir)
                if (!tempDIr.exists() && !tempDIr.isDirectory) {
                    tempDIr.mkdirs()
                }
                val file = File.createTempFile("upload_temp_file", null, tempDIr)
                // A data URI keeps only the text after its first comma, so
                // "data:image/png;base64,iVBOR" becomes "iVBOR". Without a comma, indexOf gives -1
                // and the whole string is kept.
                val base64 = if (param.base64.startsWith("data:image")) {
                    param.base64.substring(param.base64.indexOf(",") + 1)
                } else {
                    param.base64
                }
                // Text that is not valid base64 throws here, inside Single.create. RxJava routes
                // that to onError, so the page gets an error result.
                val imageBytes = Base64.decode(base64, Base64.DEFAULT)

                var out: OutputStream? = null
                val success: Boolean = try {
                    out = FileOutputStream(file)
                    out.write(imageBytes)
                    true
                } catch (e: Exception) {
                    LogUtils2.errorLog("fail to save to [%s], error = %s", file.absolutePath, Log.getStackTraceString(e))
                    false
                } finally {
                    // The stream is closed on both paths. A failed write becomes an onError with a
                    // fixed message, while the details go only to the log.
                    IoUtils.closeAll(out)
                }
                if (!success) {
                    emitter.onError(Exception("write to file error"))
                } else {
                    emitter.onSuccess(file)
                }
            }
            // The temp file is uploaded with isTempFile set, so the upload chain deletes it in
            // doFinally after it succeeds or fails.
            uploadTask.subscribeOn(Schedulers.io())
                .doOnSuccess(Consumer { file ->
                    uploadLocalFile(file, param, bridgeContext, true)
                })
                .doOnError(Consumer { error ->
                    val errorMsg = error.message
                    LogUtils2.infoLog("UpLoadFileModule", "onUploadFail:$errorMsg")
                    bridgeContext.callback(BridgeResult.createErrorResult(errorMsg))
                })
                .subscribe()

        } else if (!TextUtils.isEmpty(param.path)) {
            // A caller-supplied path is used as is and is never deleted, because isTempFile stays
            // false.
            val file = File(param.path)
            uploadLocalFile(file, param, bridgeContext)
        } else {
            val errorMsg =
                "invalid path and content :" + param.path + ", content:" + param.base64
            onUploadFail(errorMsg, bridgeContext)
        }
    }

    private fun uploadLocalFile(file: File, param: UploadFileParam, context: IBridgeContext?, isTempFile: Boolean = false) {
        // Only files created here from base64 are tracked for deletion; for caller-supplied paths
        // the reference stays null.
        val tempFile = if (isTempFile) file else null
        if (file.exists()) {
            // An empty url selects the app's own picture upload with the JSB scene, and the whole
            // result object is serialized back to the page.
            if (TextUtils.isEmpty(param.url)) {
                val file = TypedFile("application/octet-stream", file)
                CommonApis.readerCommonApi.uploadPicture2(file, UploadPictureScene.JSB.value)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(Consumer { result ->
                        LogUtils2.infoLog("UpLoadFileModule", "onUploadSucceed:" + result.data)
                        val data = JsonUtils.toJsonObject(BridgeJson.toJsonTree(result).toString())
                        context?.callback(BridgeResult.createSuccessResult(data, "success"))
                    })
                    .doOnError(Consumer { error ->
                        val errorMsg = error.message.toString()
                        LogUtils2.infoLog("UpLoadFileModule", "onUploadFail:$errorMsg")
                        context?.callback(BridgeResult.createErrorResult(errorMsg))
                    })
                    .doFinally { tempFile?.delete() }
                    .subscribe()
            } else {
                // With a url, the file is sent as a single multipart part named "file" under its
                // own file name. The server's reply string is parsed as the JSON result.
                val requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
                CommonApis.jsbCommonApi.uploadFile(param.url, filePart)
                    .subscribeOn(Schedulers.io())
                    .doOnSuccess(Consumer { result ->
                        LogUtils2.infoLog("UpLoadFileModule", "onUploadSucceed:$result")
                        val data = JsonUtils.toJsonObject(result)
                        context?.callback(BridgeResult.createSuccessResult(data, "success"))
                    })
                    .doOnError(Consumer { error ->
                        val errorMsg = error.message.toString()
                        LogUtils2.infoLog("UpLoadFileModule", "onUploadFail:$errorMsg")
                        context?.callback(BridgeResult.createErrorResult(errorMsg))
                    })
                    .doFinally { tempFile?.delete() }
                    .subscribe()
            }
        } else {
            // A missing file is reported with the path from the params, and nothing is uploaded.
            val errorMsg = "invalid path:" + param.path
            onUploadFail(errorMsg, context)
        }
    }

    private fun onUploadFail(errorMsg: String, context: IBridgeContext?) {
        LogUtils2.infoLog("UpLoadFileModule", "onUploadFail:$errorMsg")
        context?.callback(BridgeResult.createErrorResult(errorMsg))
    }
}
