/*
 * Turns a picked or captured image into the avatar file. cropImage maps the image uri into a form
 * the system crop activity can open. It then asks that activity to write a 360x360 JPEG into a
 * newly named avatarFile. If this path throws and the fresco-crop switch is on, the image is
 * instead loaded through the pipeline and cut by SquareCropTransformation. The result is written
 * to avatarFile, and AvatarUpdatedEvent is posted. resolveCacheFile supplies these files and the
 * camera target. Upload errors reach the registered ProfileErrorListener through notifyError.
 */
package app.profile.helper;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import app.config.model.ProfileContentSettingsConfig;
import app.image.ImageLoaderUtils;
import app.image.LogUtils2;
import app.monitor.util.MonitorUtils;
import app.player.callback.CommonUtils;
import app.settings.ssconfig.AppUtilsKt;
import app.util2.AppUtils;

import com.ss.android.messagebus.BusProvider;

import core.monitor.EventReporter;

import push.util.PushUtils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.json.JSONObject;

public class ProfileHelper {
    /**
     * The latest crop output. Each crop deletes the previous file and points this field at a new
     * timestamped name.
     */
    public File avatarFile;
    /**
     * The camera target, set by CameraPermissionCallback on the first grant and reused afterwards.
     */
    public File cameraImageFile;
    /** Hears how the avatar upload ends; set by the ProfileErrorListener made for it. */
    public ProfileErrorListener listener;
    /** The upload in flight, cleared when it ends. */
    public final Holder holder = new Holder();

    public static final class Holder {
        public Object value;
    }

    /** Ends the upload with an error and passes it to the listener. */
    public void notifyError(int code, String message) {
        // Cleared before the callback runs, so the upload counts as ended even when no listener is
        // registered.
        this.holder.value = null;
        ProfileErrorListener callback = this.listener;
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    /**
     * Sends the profile_settings_fresco_crop event with success as 1 or 0 and both uris, adding
     * errMsg only when it is non-null. A failure inside the try, including a null success, is
     * reported through PushUtils rather than thrown. A null helper, however, throws first.
     */
    public static void reportFrescoCrop(ProfileHelper profileHelper, Boolean success, String originUri, String parseUri, String errMsg) {
        Objects.requireNonNull(profileHelper);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("isFrescoCropSuccess", success.booleanValue() ? 1 : 0);
            jSONObject.put("originUri", originUri);
            jSONObject.put("parseUri", parseUri);
            if (errMsg != null) {
                jSONObject.put("errMsg", errMsg);
            }
            EventReporter.monitorEvent("profile_settings_fresco_crop", jSONObject, null, null);
        } catch (Exception e) {
            PushUtils.reportThrowable(e);
        }
    }

    /**
     * Returns at once for a null uri. When z is true the uri is cropped as given. When z is false
     * the first matching branch below maps it, and each branch keeps the original uri if its own
     * mapping throws.
     */
    public void cropImage(Activity activity, Uri uri, boolean z) {
        if (uri == null) {
            return;
        }
        // stays the original uri when it cannot be resolved
        Uri cropUri = uri;
        Intent intent = new Intent("com.android.camera.action.CROP");
        try {
            if (!z) {
                try {
                    // This config switch takes precedence over the version checks; when it is on,
                    // any uri is resolved to a file path and wrapped by getFileUri.
                    if (ProfileContentSettingsConfig.getInstance().getProfileSettingsUriParseOpt()) {
                        try {
                            cropUri = AppUtilsKt.getFileUri(activity, new File(AppUtilsKt.getPathByUri(activity, uri)));
                        } catch (Exception e) {
                            LogUtils2.warnLog("ProfileHelper", "openCropImageActivity-err: uri-" + uri.toString(), e);
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && ("com.android.providers.media.documents".equals(uri.getAuthority()) || "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority()))) {
                        try {
                            String[] idParts = DocumentsContract.getDocumentId(uri).split(":");
                            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            // An id with no colon throws here, and the catch below keeps the
                            // original uri.
                            String[] selectionArgs = {idParts[1]};
                            String path = null;
                            Cursor cursor = null;
                            try {
                                cursor = activity.getContentResolver().query(contentUri, new String[]{"_data"}, "_id=?", selectionArgs, null);
                                if (cursor != null && cursor.moveToFirst()) {
                                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            // When no row matched, path is still null, so new File(null) throws
                            // and the original uri is kept.
                            cropUri = AppUtilsKt.getFileUri(activity, new File(path));
                        } catch (Exception e) {
                            LogUtils2.errorLogAlt("ProfileHelper", "openCropImageActivity-err: uri-" + uri.toString(), e.toString());
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && uri.toString().startsWith("content://media/external/images/media")) {
                        try {
                            cropUri = AppUtilsKt.getFileUri(activity, new File(AppUtilsKt.getPathByUri(activity, uri)));
                        } catch (Exception e) {
                            LogUtils2.warnLog("ProfileHelper", "openCropImageActivity-err: uri-" + uri.toString(), e);
                        }
                    } else {
                        try {
                            String lastPathSegment = uri.getLastPathSegment();
                            if (!MonitorUtils.isEmptyString(lastPathSegment) && lastPathSegment.contains(":")) {
                                lastPathSegment = lastPathSegment.split(":")[1];
                            }
                            cropUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(lastPathSegment));
                        } catch (Throwable ignored) {
                            // the original uri is cropped instead
                        }
                    }
                } catch (Exception e) {
                    // an unexpected failure while resolving skips the crop activity
                    cropUri = null;
                    // The rethrow lands in the outer catch, which runs the fresco fallback; with
                    // cropUri null, the reported parseUri is empty.
                    throw e;
                }
            }
            String uriInfo = "uri: " + uri + ", uri2: " + cropUri;
            LogUtils2.debugLog("ProfileHelper", "crop: " + uriInfo);
            File oldAvatar = this.avatarFile;
            // The previous crop file is removed, so repeated crops do not pile up in the cache.
            if (oldAvatar != null && oldAvatar.exists()) {
                this.avatarFile.delete();
            }
            this.avatarFile = resolveCacheFile(activity, "profile_avatar_" + System.currentTimeMillis() + ".jpg");
            // With return-data false and the output extra below, the cropper is asked to save into
            // avatarFile instead of returning a bitmap.
            intent.putExtra("return-data", false);
            intent.setDataAndType(cropUri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("scale", true);
            // Asks for a 1:1 crop at 360x360, the same square that SquareCropTransformation cuts
            // in the fallback.
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 360);
            intent.putExtra("outputY", 360);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("scaleUpIfNeeded", true);
            Uri fileUri = AppUtilsKt.getFileUri(activity, this.avatarFile);
            intent.putExtra("output", fileUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // The grant flags cover the intent's data, not the output extra, so the output uri is
            // granted explicitly to every package that resolves the crop intent.
            for (ResolveInfo resolveInfo : activity.getPackageManager().queryIntentActivities(intent, 65536)) {
                activity.grantUriPermission(resolveInfo.activityInfo.packageName, fileUri, 3);
            }
            // Request code 102 keeps crop results apart from the camera's 101 and the gallery's
            // 103.
            activity.startActivityForResult(intent, 102);
        } catch (Exception e) {
            // Reached when mapping rethrows or the launch fails, for example when no app handles
            // the crop action. The fallback runs only when the fresco-crop switch is on.
            LogUtils2.errorLogAlt("ProfileHelper", AppUtils.appendExceptionMessage(e, AppUtils.newBuilderWithText("openCropImageActivity err: ")));
            PushUtils.reportThrowableWithMessage(e, "openCropImageActivity err");
            if (ProfileContentSettingsConfig.getInstance().getProfileSettingsFrescoCropOpen()) {
                File staleAvatar = this.avatarFile;
                if (staleAvatar != null && staleAvatar.exists()) {
                    this.avatarFile.delete();
                }
                this.avatarFile = resolveCacheFile(activity, AppUtils.newBuilderWithText("profile_avatar_").append(System.currentTimeMillis()).append(".jpg").toString());
                final String parsedUriText = cropUri != null ? cropUri.toString() : "";
                // Fetches the original uri, not cropUri, so the fallback still works when the
                // mapping failed.
                ImageLoaderUtils.fetchEncodedImage(uri.toString(), null, null, new SquareCropTransformation(360, 360), null).map(new io.reactivex.functions.Function() {
                    @Override
                    public Object apply(Object obj) throws Exception {
                        com.facebook.common.references.CloseableReference closeableReference = (com.facebook.common.references.CloseableReference) obj;
                        try {
                            return new com.facebook.imagepipeline.image.EncodedImage(closeableReference);
                        } finally {
                            com.facebook.common.references.CloseableReference.closeSafely(closeableReference);
                        }
                    }
                }).toObservable().subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        com.facebook.imagepipeline.image.EncodedImage image = (com.facebook.imagepipeline.image.EncodedImage) obj;
                        LogUtils2.debugLog("ProfileHelper", "fresco crop success");
                        try {
                            // The image is closed even if the copy throws. Success is reported and
                            // AvatarUpdatedEvent posted only after the copy completes.
                            CommonUtils.copyStreamToFile(image.getInputStream(), ProfileHelper.this.avatarFile);
                        } finally {
                            image.close();
                        }
                        ProfileHelper.reportFrescoCrop(ProfileHelper.this, Boolean.TRUE, uri.toString(), parsedUriText, null);
                        BusProvider.post(new AvatarUpdatedEvent());
                    }
                }, new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // A failed fetch or crop is logged and reported with success 0 and the
                        // error text, and no event is posted.
                        Throwable th = (Throwable) obj;
                        LogUtils2.errorLog("ProfileHelper", "fresco crop fail", th);
                        ProfileHelper.reportFrescoCrop(ProfileHelper.this, Boolean.FALSE, uri.toString(), parsedUriText, th.toString());
                    }
                });
            }
        }
    }

    /**
     * Returns a path for fileName in a head folder inside the first usable cache directory. The
     * order is the external app cache, but only if storage is mounted and WRITE_EXTERNAL_STORAGE
     * is granted; then the internal cache; then /data/data/<package>/cache/. An old file at that
     * path is deleted, but no new file is created. For example, an internal cache gives
     * <cacheDir>/head/profile_camera_input_temp.jpg.
     */
    public final File resolveCacheFile(Context context, String fileName) {
        String storageState = "";
        try {
            // A NullPointerException leaves storageState empty, which counts as not mounted.
            storageState = Environment.getExternalStorageState();
        } catch (NullPointerException e) {
            // treated as unmounted storage
        }
        File file = null;
        if ("mounted".equals(storageState) && context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
            File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
            // If the directory cannot be made, file stays null and the internal cache is used
            // instead.
            if (!externalCacheDir.exists()) {
                if (!externalCacheDir.mkdirs()) {
                    Log.w("StorageUtils", "Unable to create external cache directory");
                } else {
                    try {
                        // .nomedia is written only when the directory is first created, which
                        // tells media scanners to skip it; if that write fails, the directory is
                        // still used.
                        new File(externalCacheDir, ".nomedia").createNewFile();
                    } catch (IOException e) {
                        Log.i("StorageUtils", "Can't create \".nomedia\" file in application external cache directory");
                    }
                    file = externalCacheDir;
                }
            } else {
                file = externalCacheDir;
            }
        }
        if (file == null) {
            file = context.getCacheDir();
        }
        if (file == null) {
            String cachePath = AppUtils.appendPackageName(context, AppUtils.newBuilderWithText("/data/data/"), "/cache/");
            Log.w("StorageUtils", String.format("Can't define system cache directory! '%s' will be used.", cachePath));
            file = new File(cachePath);
        }
        File headDir = new File(file, "head");
        if (headDir.exists() || headDir.mkdir()) {
            file = headDir;
        }
        File target = new File(file, fileName);
        // A leftover file with the same name is deleted so the caller starts from an empty target.
        if (target.exists()) {
            target.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return target;
    }

    public interface ProfileHelperCallback {
        void onDenied(String str);

        void onError(int code, String message);
    }
}
