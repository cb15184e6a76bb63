/*
 * Runs the image-picking flow for the selectImageV2 bridge call as the body of an Rx Single. On
 * the subscribing thread it sets the picker's static settings, starts LorviRenActivity for a
 * result from the last visible activity, and then blocks on SelectImageV2Module.lock until woken.
 * After waking it reads the paths held in SelectImageV2Module.selectedImagePaths and decodes each
 * into a JPEG data URL. It sends the list back both through the bridge context and as the Single's
 * value, then clears the shared path list.
 */
package app.bridge.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import app.common.core.util.helper.AppUtils;
import app.image.Base64Bitmap;
import app.image.LogUtils2;
import app.activity.ActivityRecordManager;
import b.t.b.a1.platform.GlobalFlags;
import b.t.b.a1.platform.LoggerAdapter;
import b.t.b.a1.platform.PermissionAdapter;
import b.t.b.a1.platform.ToastAdapter;
import app.picker.finder.LorviRenConfig;
import app.picker.finder.LorviRenDependencies;

import com.bytedance.sdk.bridge.model.BridgeResult;
import com.bytedance.sdk.bridge.model.IBridgeContext;
import com.belnevio.lorviren.ui.LorviRenActivity;
import com.fenrivel.novel.advert.splashad.api.SplashAdDelegator;
import com.fenrivel.novel.hybrid.bridge.BridgeJson;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ImageListEmitter<T> implements SingleOnSubscribe<Object> {
    /**
     * Requested number of images. Values below 1 are raised to 1 before being stored as the
     * picker's mode.
     */
    public final int count;
    /**
     * Size value passed to the picker; only a positive value replaces the default of 20.
     */
    public final int maxSize;
    public final IBridgeContext bridgeContext;
    /**
     * When true, each bitmap is downsampled before JPEG encoding; when false, it decodes at full
     * size.
     */
    public final boolean needCompression;

    public ImageListEmitter(int count, int maxSize, IBridgeContext bridgeContext, boolean needCompression) {
        this.count = count;
        this.maxSize = maxSize;
        this.bridgeContext = bridgeContext;
        this.needCompression = needCompression;
    }

    @Override
    public final void subscribe(SingleEmitter<Object> it) throws InterruptedException, JSONException {
        // The picker is started from the last visible activity. With none, no picker is shown and
        // the page gets an empty list with code 0.
        Activity activity = ActivityRecordManager.getInstance().getLastVisibleActivity();
        // With no activity the list stays empty.
        List<String> imageList = new ArrayList<>();
        if (activity != null) {
            int count = this.count;
            int maxSize = this.maxSize;
            boolean needCompression = this.needCompression;
            // GlobalFlags.enabled guards a one-time install of the logger, toast and permission
            // adapters into LorviRenDependencies, so later calls reuse them.
            if (!GlobalFlags.enabled) {
                GlobalFlags.enabled = true;
                LoggerAdapter logDependency = new LoggerAdapter();
                LorviRenDependencies.permissionRequestHandler = logDependency;
                ToastAdapter uiDependency = new ToastAdapter();
                LorviRenDependencies.permissionDispatcher = uiDependency;
                PermissionAdapter permissionsDependency = new PermissionAdapter();
                LorviRenDependencies.permissionDelegate = permissionsDependency;
            }

            // The defaults are written first and overwritten below. For example, count 0 and
            // maxSize 0 leave mode 1 and size 20.0, while count 3 and maxSize 9 give mode 3 and
            // size 9.0.
            LorviRenConfig.defaultMode = 1;
            LorviRenConfig.defaultSize = 20.0F;
            // Only a weak reference is held, and the picker is not started if that reference has
            // been cleared by the time it is read.
            WeakReference<Activity> activityRef = new WeakReference<>(activity);
            int selectionModeSingleTwo = Math.max(count, 1);
            LorviRenConfig.defaultMode = selectionModeSingleTwo;
            if (maxSize > 0) {
                LorviRenConfig.defaultSize = maxSize;
            }

            Activity ctx = activityRef.get();
            if (ctx != null) {
                Intent intent = new Intent(ctx, LorviRenActivity.class);
                // 1004 is the request code the picker's result comes back under.
                ctx.startActivityForResult(intent, 1004);
            }
            // wait for lorviren result
            synchronized (SelectImageV2Module.lock) {
                // wait() blocks this io thread until another thread calls notify or notifyAll on
                // the same lock. It must run inside the synchronized block, or it throws
                // IllegalMonitorStateException.
                SelectImageV2Module.lock.wait();
            }

            SplashAdDelegator.INSTANCE.setPreventAdOnNextForeground(true);
            // A null list leaves imageList empty, and the response still carries code 0.
            List<String> realSelected = SelectImageV2Module.selectedImagePaths;
            if (realSelected != null) {
                Iterator iterator = realSelected.iterator();

                while (iterator.hasNext()) {
                    String imagePath = (String) iterator.next();
                    Base64Bitmap imageObj = null;
                    try {
                        File imageFile = new File(imagePath);
                        if (imageFile.exists()) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // The first decode only fills options with the image's width and
                            // height, which calculateInSampleSize needs; no pixel data is decoded.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(imagePath, options);
                            Bitmap bitmap;
                            if (needCompression) {
                                // downsample the image towards 260x260
                                options.inSampleSize = AppUtils.calculateInSampleSize(260, 260, options);
                                // inJustDecodeBounds must be reset before the second decode, or
                                // decodeFile would again return bounds only and no bitmap.
                                options.inJustDecodeBounds = false;
                                bitmap = BitmapFactory.decodeFile(imagePath, options);
                            } else {
                                // keep the original image size
                                options.inJustDecodeBounds = false;
                                bitmap = BitmapFactory.decodeFile(imagePath, options);
                            }
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // Both branches end here, so every image is re-encoded as JPEG at
                                // quality 60 even when needCompression is false; only the pixel
                                // size differs.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
                                byte[] imageBytes = baos.toByteArray();
                                // Flag 0 is Base64.DEFAULT, which inserts line breaks into the
                                // encoded text. The data URL prefix marks the content as JPEG.
                                String base64String = "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, 0);
                                // These are the decoded bitmap's dimensions. For example, with
                                // inSampleSize 4 a 1040-pixel-wide file reports a width of 260.
                                int w = bitmap.getWidth();
                                int h = bitmap.getHeight();
                                imageObj = new Base64Bitmap(base64String, w, h);
                            }
                        }
                    } catch (Throwable e) {
                        // A failure on one file is logged and the loop moves on, so one bad path
                        // does not abort the whole list.
                        LogUtils2.errorLogAlt(LogUtils2.TAG, Log.getStackTraceString(e), new Object[0]);
                    }
                    // if NULL, base64 will be empty string
                    if (imageObj == null) imageObj = new Base64Bitmap("", 0, 0);

                    // Each entry is an ImageRsp serialized to a JSON string holding the path and
                    // the data URL. If the file was missing or decoding failed, base64Content is
                    // empty.
                    String rspStr = BridgeJson.toJsonTree(new SelectImageV2Module.ImageRsp(imagePath, imageObj.base64)).toString();
                    imageList.add(rspStr);
                }
            }

            // Clearing the shared list keeps a later call from reporting this call's paths.
            SelectImageV2Module.selectedImagePaths = null;
        }
        JSONObject rsp = new JSONObject();
        rsp.put("imageList", imageList);
        rsp.put("code", 0);
        // The page is answered directly through the bridge context. onSuccess then completes the
        // Single, which SelectImageV2Module subscribes to without a value handler.
        this.bridgeContext.callback(BridgeResult.Companion.createSuccessResult(rsp, "success"));
        it.onSuccess(rsp);

    }
}
