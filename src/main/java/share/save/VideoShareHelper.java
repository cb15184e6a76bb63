/*
 * Drives video sharing. shareVideo sends a non-HTTP video, or one whose stateCheck reports ready,
 * straight to saveVideoAndShare; otherwise it asks for storage permission and, once granted, runs
 * downloadVideoAsync. That method reuses a file already in the album directory, records it in a
 * capped preference list and shares it; if there is no such file, it attaches VideoCancelListener
 * to the loading dialog and submits VideoSaveTask. saveVideoAndShare scans the file for the media
 * store, then either opens the target app directly or shows the continue-share dialog, limited by
 * a counter kept in preferences.
 */
package share.save;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import app.prefs.SettingsReader;
import app.session.AppSession;
import app.share.ui.dialog.LoadingDialog;
import app.share.ui.dialog.ShowStatusProvider;
import app.share.util.ShareUtils;
import app.util2.AppUtils;
import com.bytedance.ug.sdk.share.R;
import share.api.callback.ShareEventListener;
import share.api.callback.ShareResultCallback;
import app.share.api.ShareDialogProvider;
import share.api.model.ShareAction;
import share.api.model.ShareContent2;
import share.api.model.ShareLogger;
import share.api.model.ShareTokenType;
import share.manager.network.executor.BackgroundExecutor;
import share.manager.token.ServiceRegistry;
import share.panel.BaseDialog;
import share.panel.item.ShareContentType;
import share.sdk.util.Logger2;
import share.sdk.util.Md5Util;
import share.sdk.util.ShareConfig;
import share.sdk.util.ShareNavigator;
import share.sdk.util.ToastUtils;
import share.ui.dialog.ShareSaveDialogPresenter;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoShareHelper {
    /**
     * Tied to the main looper, so anything posted here runs on the UI thread, whatever thread
     * posts it.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * content.videoUrl is passed to scanFile as the file to scan, which is why downloadVideoAsync
     * rewrites it to the local album path before calling this.
     */
    public final void saveVideoAndShare(final Activity activity, final ShareContent2 content) {
        MediaScannerConnection.scanFile(activity, new String[]{content.videoUrl}, new String[]{MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp4")}, null);
        // An active state check skips the continue-share dialog entirely: the app is opened and
        // result 10000 is reported.
        boolean check = content.stateCheck != null && content.stateCheck.isActive();
        if (check) {
            ShareNavigator.openShareApp(activity, content.shareId);
            ShareLogger.reportResult(10000, content);
        } else {
            // An extra of -1, which is also the default when it is absent, means no limit: the
            // dialog shows every time and the counter is never touched.
            if (((Integer) AppSession.Holder.instance.getExtra("save_video_continue_share_dialog_times", -1)).intValue() == -1) {
                showVideoShareDialog(activity, content);
            } else {
                // Otherwise the stored count caps the dialog. With a limit of 3, counts 0, 1 and 2
                // each raise the count by one and show the dialog; from a count of 3 onward, the
                // app opens directly instead.
                int showCount = ShareConfig.getDefault().prefs.getInt("show_share_video_continue_share_dialog", 0);
                if (showCount >= ((Integer) AppSession.Holder.instance.getExtra("save_video_continue_share_dialog_times", -1)).intValue()) {
                    ShareNavigator.openShareApp(activity, content.shareId);
                    ShareLogger.reportResult(10000, content);
                    return;
                }
                // The count goes up before showVideoShareDialog runs, so it grows even when that
                // method finds no dialog and returns without showing anything.
                SharedPreferences.Editor editor = ShareConfig.getDefault().prefs.edit();
                editor.putInt("show_share_video_continue_share_dialog", showCount + 1);
                editor.apply();
                showVideoShareDialog(activity, content);
            }
        }
    }

    /**
     * Returns false only when nothing could be started (null content, empty URL or no top
     * activity). True means a share or a permission request was started, not that the share
     * succeeded.
     */
    public boolean shareVideo(final ShareContent2 content) {
        if (content == null) return false;
        String videoUrl = content.videoUrl;
        if (TextUtils.isEmpty(videoUrl)) return false;
        final Activity activity = AppSession.Holder.instance.getTopActivity();
        if (activity == null) return false;

        if (!ShareUtils.isHttpUrl(videoUrl)) {
            saveVideoAndShare(activity, content);
            return true;
        }
        // A ready state check lets an HTTP URL skip both the permission request and the download;
        // the URL reaches scanFile unchanged.
        if (content.stateCheck != null && content.stateCheck.isReady()) {
            saveVideoAndShare(activity, content);
            return true;
        }
        ShareNavigator.requestSavePermission(activity, content, new ShareResultCallback() {
            @Override
            public void onGranted() {
                downloadVideoAsync(activity, content);
            }

            @Override
            public void onDenied(String message) {
                // Denial only shows a toast; no dialog, share or download follows.
                ToastUtils.showToast(activity, 7, R.string.share_sdk_video_share_save_failed);
            }
        });
        return true;
    }

    /**
     * @param context Activity 上下文
     * @param shareContent 分享内容
     */
    public final void showVideoShareDialog(Activity context, ShareContent2 shareContent) {
        /*
         * 1.优先使用外部传入的
         * 2.再使用内置的
         * 3.不展示弹窗
         */
        ShowStatusProvider dialog = shareContent.statusProvider;
        // statusProvider on the content, when set, overrides both factories. A null app-level
        // factory, or one that returns no dialog, falls through to ServiceRegistry's UI config. If
        // every source gives null, no dialog is shown and no event is sent.
        if (dialog == null) {
            ShareDialogProvider provider = AppSession.Holder.instance.dialogFactory;
            if (provider == null || (dialog = provider.getVideoShareDialog(context)) == null) {
                ShareDialogProvider defaultProvider = ServiceRegistry.loadUiConfig();
                if (defaultProvider != null) {
                    dialog = defaultProvider.getVideoShareDialog(context);
                } else {
                    dialog = null;
                }
            }
            if (dialog == null) {
                // 不展示弹窗
                return;
            }
        }
        final ShareSaveDialogPresenter presenter = new ShareSaveDialogPresenter(context, shareContent, dialog);
        Activity hostActivity = presenter.activityRef.get();
        // If the presenter's activity reference gives null or a finishing activity, nothing is
        // shown, and neither the go_share event nor the SHOW callback fires.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            ShowStatusProvider presenterDialog = presenter.dialog;
            if (presenterDialog != null) {
                ((BaseDialog) presenterDialog).show();
            }
            // The go_share event and the listener callback fire even when the presenter holds no
            // dialog.
            ShareUtils.sendShareEvent(presenter.shareContent, "go_share");
            ShareContent2 presenterContent = presenter.shareContent;
            ShareEventListener eventListener = presenterContent.eventListener;
            if (eventListener != null) {
                eventListener.onShareEvent(ShareTokenType.TOKEN_NORMAL, ShareAction.SHOW, ShareContentType.VIDEO, presenterContent);
            }
        }
    }

    /**
     * @param activity Activity
     * @param shareContent ShareContent
     */
    private void downloadVideoAsync(Activity activity, ShareContent2 shareContent) {
        // Runs only after permission was granted; these checks return without a toast or callback.
        if (activity == null || shareContent == null || TextUtils.isEmpty(shareContent.videoUrl)) {
            return;
        }
        String videoUrl = shareContent.videoUrl;
        LoadingDialog dlg = shareContent.loadingDialog;
        if (dlg == null) {
            dlg = AppSession.Holder.instance.getDownloadProgressDialog(activity);
            // Without a loading dialog the flow simply stops, with no message to the user.
            if (dlg == null) {
                return;
            }
        }
        WeakReference ref = new WeakReference(dlg);
        String dirPath = ShareUtils.getAlbumDirPath();
        // An empty album path also ends the flow silently, before any file name is worked out.
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }
        // Same naming rule as VideoPreparer, but the key is built from the album directory instead
        // of the share cache.
        String fileName = TextUtils.isEmpty(shareContent.videoName) ? String.format(Locale.getDefault(), "%d.mp4", Md5Util.hashKey(videoUrl, dirPath)) : shareContent.videoName;
        String absPath = AppUtils.buildTwoStrings(AppUtils.newBuilderWithText(dirPath), File.separator, fileName);
        // A file already at this path is reused: it is registered with the media store and shared
        // without downloading again.
        if (AppUtils.fileExists(absPath)) {
            ShareUtils.saveToMediaStore(activity, absPath, false);
            SettingsReader reader = SettingsReader.Holder.instance;
            Logger2.debug("ShareCacheManager", "updateSaveAlbumMediaCache : " + fileName + " valid is false");
            try {
                // Map from file name to flag, read from preferences; this file's entry is set to
                // false.
                LinkedHashMap<String, Boolean> videoPathList = reader.readBooleanMap("hidden_image_path_list");
                // The list is rewritten only when the name is absent or its flag is true, so an
                // entry already set to false causes no preference write.
                if (!videoPathList.containsKey(fileName) || videoPathList.get(fileName).booleanValue()) {
                    videoPathList.put(fileName, Boolean.valueOf(false));
                    JSONArray jsonArr = new JSONArray();
                    Iterator it = videoPathList.entrySet().iterator();
                    // Caps the list. When a put pushes the map past 20 entries, the first entry in
                    // iteration order is removed, for example 21 down to 20. At most one entry is
                    // dropped per call.
                    if (videoPathList.size() > 20 && it.hasNext()) {
                        videoPathList.remove((String) ((Map.Entry) it.next()).getKey());
                    }
                    // Stored as a JSON array of one-key objects, for example
                    // [{"a.mp4":true},{"b.mp4":false}].
                    for (Map.Entry<String, Boolean> entry : videoPathList.entrySet()) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put(entry.getKey(), entry.getValue());
                        jsonArr.put(jsonObj);
                    }
                    ShareConfig config = reader.helper;
                    String json = jsonArr.toString();
                    SharedPreferences.Editor editor = config.prefs.edit();
                    editor.putString("hidden_image_path_list", json);
                    editor.apply();
                }
            } catch (Throwable t) {
                Logger2.error("ShareCacheManager", AppUtils.newBuilderWithText("updateSaveAlbumMediaCache : ").append(t.toString()).toString());
            }
            // Points the shared content object at the local file so that saveVideoAndShare scans
            // and shares it; anyone else holding this content object sees the new path.
            shareContent.videoUrl = absPath;
            saveVideoAndShare(activity, shareContent);
            return;
        }
        // New download: cancelling the dialog clears any work queued on this helper's handler.
        VideoCancelListener listener = new VideoCancelListener(this, shareContent, fileName, dirPath, videoUrl);
        dlg.setOnCancelListener(listener);
        // The task receives the absolute destination path and only a weak reference to the dialog.
        VideoSaveTask task = new VideoSaveTask(this, shareContent, fileName, dirPath, videoUrl, ref, activity, absPath);
        ExecutorService executor = BackgroundExecutor.executor;
        executor.submit(task);
    }
}
