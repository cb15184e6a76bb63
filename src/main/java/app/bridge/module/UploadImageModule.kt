/*
 * Uploads a local file named by the page and replies with the resulting URL data. The params are
 * read into UploadImageParam, the file is sent as an octet-stream on the io scheduler,
 * ImgPathMapper turns the DataResult into UrlParams, and the success or error handler sends the
 * callback.
 */
package app.bridge.module

import android.text.TextUtils
import com.bytedance.retrofit2.mime.TypedFile
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import com.fenrivel.novel.rpc.model.UploadPictureScene
import app.jsbridge.model.UploadImageParam
import app.jsbridge.model.UrlParams
import app.net.session.CommonApis
import app.network2.DataResult
import app.image.JsonUtils
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject

object UploadImageModule {
    /**
     * H5 调用客户端，上传本地图片
     */
    @BridgeMethod(value = "uploadImage", privilege = "protected", sync = "ASYNC")
    fun uploadImage(@BridgeContext bContext: IBridgeContext, @BridgeParam("__all_params__") params: JSONObject) {
        val uploadImageParam = BridgeJson.fromJson(params.toString(), UploadImageParam::class.java)
        val path = uploadImageParam.path
        val file = File(path)
        // This check runs before any network work; an empty path or a file that does not exist
        // gets an error reply and no upload starts.
        if (TextUtils.isEmpty(path) || !file.exists()) {
            return bContext.callback(BridgeResult.createErrorResult("invalid path:$path"))
        }
        val typedFile = TypedFile("application/octet-stream", file)
        CommonApis.readerCommonApi.uploadPicture2(typedFile, UploadPictureScene.JSB.value)
            .subscribeOn(Schedulers.io())
            .map(ImgPathMapper)
            .doOnSuccess {
                // UrlParams is serialized with BridgeJson and reparsed into a JSONObject so the
                // bridge result carries plain JSON.
                val result = JsonUtils.toJsonObject(BridgeJson.toJsonTree(it).toString())
                bContext.callback(BridgeResult.createSuccessResult(result, "success"))
            }
            .doOnError {
                // message.toString() gives the text "null" when the throwable has no message.
                bContext.callback(BridgeResult.createErrorResult(it.message.toString()))
            }.subscribe()
    }

    /**
     * 映射dataResult为UrlParams
     */
    private object ImgPathMapper : Function<DataResult<String>, UrlParams> {
        override fun apply(t: DataResult<String>): UrlParams {
            return UrlParams(t.data)
        }
    }
}
