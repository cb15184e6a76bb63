package share.sdk.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import app.permission.PermissionManager;
import app.share.adapter.SharePermissionCallback;
import share.api.callback.ShareResultCallback;
import share.api.model.ChannelType;
import share.api.model.ShareContent2;
import share.api.model.ShareMode;

/** Opens the channels' apps, asks for the save permission and turns paths into uris for a share. */
public class ShareNavigator {

    public static Uri toUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return Uri.fromFile(new File(path));
    }

    public static Uri buildUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")) {
            return Uri.parse(path);
        }
        return toUri(path);
    }

    /** Opens the app of the channel; false when it has no app or the app is not there. */
    public static boolean openChannel(Context context, ChannelType channel) {
        String packageName = ChannelType.getSharePackageName(channel);
        if (context == null || packageName == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Opens the app of the channel named by {@code channelName}. */
    public static boolean openShareApp(Activity activity, String channelName) {
        return openChannel(activity, ChannelType.getShareItemType(channelName));
    }

    /** Asks for the storage permission a save needs; the callback hears whether it was granted. */
    public static void requestSavePermission(Activity activity, ShareContent2 content, ShareResultCallback callback) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        PermissionManager manager = PermissionManager.getInstance();
        if (manager.hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        manager.requestPermission(activity, permissions, new SharePermissionCallback(callback));
    }

    /** Sets the mode the share goes out with to the given strategy, where there is one. */
    public static void prepareShare(ShareContent2 content, ShareMode strategy) {
        if (content != null && strategy != null) {
            content.shareMode = strategy;
        }
    }

    /** Whether the share went out with a token. */
    public static boolean getShareMethod(ShareContent2 content) {
        return content != null
                && (content.shareMode == ShareMode.SHARE_WITH_TOKEN || content.shareMode == ShareMode.SHARE_WITH_IMAGE_TOKEN);
    }

    public static boolean isShareValid(ShareContent2 content) {
        return getShareMethod(content);
    }
}
