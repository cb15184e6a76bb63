/*
 * Lets a web page pick an image from the device and get it back as a base64 JPEG data URL with its
 * sizes. selectImage runs its work on an RxJava io thread: it checks media or storage permission
 * on the last visible activity, starts a GET_CONTENT picker with request code 1001 and blocks on
 * lock. onImageSelected is the other half, storing the chosen path and Uri in the object's shared
 * fields and waking that thread. The woken thread then reads the file, applies the size limit,
 * decodes, re-encodes and answers through the bridge callback before clearing the fields.
 */
package app.bridge.module

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Base64
import app.activity.ActivityRecordManager
import app.image.Base64Bitmap
import app.image.JsonUtils
import app.image.LogUtils2
import app.jsbridge.model.CompressionParams
import app.jsbridge.model.ImageInfo2
import app.permission.PermissionCallback
import app.permission.PermissionManager
import app.player.callback.calculateInSampleSize
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.fenrivel.baselib.base.BaseApplication
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator
import com.fenrivel.novel.hybrid.bridge.BridgeJson
import java.io.IOException
import java.io.InputStream
import org.json.JSONObject

object ImageSelectModule {
    
    /**
     * Monitor shared by the thread waiting for a pick and by onImageSelected and selectImage,
     * which both wake it.
     */
    private val lock = Object()
    
    /**
     * Holds the latest pick until the waiting request reads it; the request resets the path to
     * empty and the Uri to null once it has answered.
     */
    private var selectedPath: String = ""
    private var selectedUri: Uri? = null
    
    /**
     * The fields are assigned before notifyAll so the woken thread reads this pick. A null content
     * Uri makes the waiting request throw at its !! and answer through the subscribe error
     * handler.
     */
    fun onImageSelected(path: String, content: Uri?) {
        LogUtils2.infoLogAlt("BridgeModule", "user select:${path}")
        selectedPath = path
        selectedUri = content
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    @BridgeMethod(value = "selectImage", sync = "ASYNC", privilege = "protected")
    fun selectImage(@BridgeContext bridgeContext: IBridgeContext, @BridgeParam("__all_params__") content: JSONObject){
        val params = BridgeJson.fromJson(content.toString(), CompressionParams::class.java)
        
        // Wake a previous request still waiting for a selection
        synchronized(lock) {
            lock.notifyAll()
        }

        // The body never signals the emitter, so the empty success handler never runs; every
        // answer goes through bridgeContext.callback instead.
        val observable = io.reactivex.internal.operators.single.SingleCreate<Any>(io.reactivex.SingleOnSubscribe<Any> {
            val lastVisibleActivity = ActivityRecordManager.getInstance().lastVisibleActivity
            if (lastVisibleActivity == null) {
                bridgeContext.callback(BridgeResult.createErrorResult("no visible activity"))
                return@SingleOnSubscribe
            }
            lastVisibleActivity?.run {
                var perms = arrayOf<String>()
                // From Android 13 the media read permissions are checked; older versions check
                // WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    perms = arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
                } else {
                    perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                val has = PermissionManager.getInstance().hasPermission(this, perms)
                if (!has) {
                    LogUtils2.errorLogAlt("selectImage","no permission")
                    // The permission request is only started here. The call answers "no
                    // permission" without waiting for the user's choice, so the page has to call
                    // again after a grant.
                    PermissionManager.getInstance().requestPermission(this, perms, object: PermissionCallback() {
                        override fun onGranted() {
                            LogUtils2.infoLogAlt("BridgeModule", "accept")
                        }

                        override fun onDenied(permission: String?) {
                            LogUtils2.infoLogAlt("BridgeModule", "deny")
                        }
                    })
                    bridgeContext.callback(BridgeResult.createErrorResult("no permission"))
                    // Leaving run here skips the image processing and the clearing of the fields
                    // at its end.
                    return@run
                } else {
                    val intent = Intent()
                    intent.apply {
                        type = "image/*"
                        action = Intent.ACTION_GET_CONTENT
                    }
                    try {
                        // startActivityForResult returns at once; wait then blocks this io thread
                        // until onImageSelected or a later selectImage call notifies the lock. An
                        // exception here is only printed, and processing goes on with whatever the
                        // fields hold.
                        startActivityForResult(intent, 1001)
                        synchronized(lock) {
                            lock.wait()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                SplashAdDelegator.INSTANCE.setPreventAdOnNextForeground(true)

                // Process the selected image
                val imageUri = selectedUri
                val imagePath = selectedPath
                
                // Compression settings from the request
                val compress = params.needCompression
                val maxSizeKB = params.maxSize
                // The 260x260 target is fixed and only takes effect through calculateInSampleSize
                // when compression is requested.
                val maxWidth = 260
                val maxHeight = 260

                var bitmap: android.graphics.Bitmap? = null
                var base64Bitmap: Base64Bitmap? = null
                var originalWidth = 0
                var originalHeight = 0
                var maxSize = maxSizeKB
                var result = -1

                // Create options for decoding image dimensions
                val options = android.graphics.BitmapFactory.Options()
                // The first pass fills outWidth and outHeight without decoding pixels, which is
                // why a second stream is opened for the real decode.
                options.inJustDecodeBounds = true
                
                val contentResolver = BaseApplication.getAppContext().getContentResolver()
                var input1: InputStream? = null
                var input2: InputStream? = null
                try {
                    input1 = contentResolver.openInputStream(imageUri!!)
                    android.graphics.BitmapFactory.decodeStream(input1, null, options)
                    originalWidth = options.outWidth
                    originalHeight = options.outHeight

                    // Check file size limit if specified
                    input2 = contentResolver.openInputStream(imageUri)
                    if (maxSize > 0) {
                        // The size is truncated to whole KB, so 1535 bytes count as 1 KB. A
                        // maxSize of 0 or less skips the check.
                        val fileSize = contentResolver.query(imageUri, arrayOf(android.provider.OpenableColumns.SIZE), null, null, null)
                            ?.use { c -> if (c.moveToFirst() && !c.isNull(0)) c.getLong(0) else null }
                            ?: input2!!.available().toLong()
                        // The size comes from the provider's OpenableColumns.SIZE column, or from
                        // input2.available() when the query gives no cursor or a null value. With
                        // maxSize 100, 102400 bytes is 100 KB and passes, while 103424 bytes is
                        // 101 KB and is rejected.
                        val fileSizeKB = fileSize / 1024
                        if (fileSizeKB > maxSize) {
                            // File size exceeds limit
                            result = -10001
                        }
                    }

                    if(result != -10001){
                        if (compress) {
                            // Both branches decode the full image from input2. Only the compress
                            // branch sets inSampleSize first, so without compression the bitmap
                            // keeps the original size.
                            options.inSampleSize = calculateInSampleSize(maxWidth, maxHeight, options)
                            options.inJustDecodeBounds = false
                            bitmap = android.graphics.BitmapFactory.decodeStream(input2, null, options)
                        } else {
                            options.inJustDecodeBounds = false
                            bitmap = android.graphics.BitmapFactory.decodeStream(input2, null, options)
                        }

                        bitmap?.let {
                            val outputStream = java.io.ByteArrayOutputStream()
                            // The output is always JPEG at quality 60, compressed or not, and
                            // Base64.DEFAULT wraps the encoded text with line breaks.
                            it.compress(android.graphics.Bitmap.CompressFormat.JPEG, 60, outputStream)
                            val imageBytes = outputStream.toByteArray()
                            
                            // The width and height here are the decoded bitmap's, after any
                            // sampling, while originalWidth and originalHeight come from the
                            // bounds pass.
                            base64Bitmap = Base64Bitmap(
                                "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT),
                                it.width, 
                                it.height
                            )
                        }
                    }
                    
                } catch (e: IOException) {
                    // An IOException leaves base64Bitmap null, so the page gets "image decode
                    // failed"; other exceptions leave the block and reach the subscribe error
                    // handler.
                    e.printStackTrace()
                } finally {
                    // Each stream is closed on its own and close failures are ignored, so one
                    // failing close does not leave the other stream open.
                    input1?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                        }
                    }
                    input2?.let {
                        try {
                            it.close()
                        } catch (e: IOException) {
                        }
                    }
                }

                // Build response
                if (result == -10001) {
                    // File size exceeds maxSize limit
                    val errorResult = JSONObject().apply {
                        // An oversized file is answered as a success result carrying code 2, not
                        // as an error result.
                        put("code", 2)
                    }
                    bridgeContext.callback(BridgeResult.createSuccessResult(errorResult))
                } else if (base64Bitmap == null) {
                    // Also reached when decodeStream returns null for data it cannot decode.
                    bridgeContext.callback(BridgeResult.createErrorResult("image decode failed"))
                }else{
                    // Build image info response
                    val imageInfo = ImageInfo2(
                        selectedPath,
                        originalWidth,
                        originalHeight,
                        base64Bitmap!!.base64,
                        base64Bitmap!!.width,
                        base64Bitmap!!.height
                    )

                    // The ImageInfo2 is serialised with BridgeJson and re-parsed into a JSONObject
                    // for the bridge result.
                    val imageInfoJson = JsonUtils.toJsonObject(BridgeJson.toJsonTree(imageInfo).toString())
                    bridgeContext.callback(BridgeResult.createSuccessResult(imageInfoJson, "success"))
                }
                
                // Clear state
                selectedPath = ""
                // Resetting both fields keeps the next request from reusing this pick; an early
                // return or a thrown exception skips this step.
                selectedUri = null
            }
        })
        // An exception thrown in the body is reported to the page as an error result.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({}, {e ->
            bridgeContext.callback(BridgeResult.createErrorResult(e.message))
        })
    }

}
