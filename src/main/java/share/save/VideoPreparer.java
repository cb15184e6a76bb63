/*
 * Readies a video for sharing. prepareVideo checks the URL and the top activity, and returns a
 * non-HTTP URL unchanged through onMessage. For an HTTP URL it gets a loading dialog, picks a file
 * name in the share cache, attaches a cancel listener and submits a VideoPrepareTask to
 * BackgroundExecutor. Each early return ends with a callback: onDone, or onMessage for a non-HTTP
 * URL.
 */
package share.save;

import android.app.Activity;
import android.text.TextUtils;

import app.callback2.ReportCallback;
import app.session.AppSession;
import app.share.ui.dialog.LoadingDialog;
import app.share.util.ShareUtils;
import share.api.model.ShareContent2;
import share.manager.network.executor.BackgroundExecutor;
import share.sdk.util.Md5Util;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

public class VideoPreparer {
    /** prepareVideo, as the system share calls it. */
    public void prepare(ShareContent2 content, ReportCallback callback) {
        prepareVideo(content, callback);
    }

    public void prepareVideo(final ShareContent2 content, final ReportCallback callback) {
        String videoUrl = content.videoUrl;
        if (TextUtils.isEmpty(videoUrl)) {
            callback.onDone();
            return;
        }
        Activity actHome = AppSession.Holder.instance.getTopActivity();
        if (actHome == null) {
            callback.onDone();
            return;
        }
        // A non-HTTP URL is not downloaded here; the caller receives it as it stands.
        if (!ShareUtils.isHttpUrl(videoUrl)) {
            if (!TextUtils.isEmpty(content.videoUrl)) {
                callback.onMessage(content.videoUrl);
            } else {
                callback.onDone();
            }
            return;
        }
        // The top activity is looked up again, and this second value, not actHome, is the one the
        // dialog and task use.
        Activity activity = AppSession.Holder.instance.getTopActivity();
        if (TextUtils.isEmpty(content.videoUrl) || activity == null) {
            callback.onDone();
            return;
        }

        LoadingDialog dlg = content.loadingDialog;
        if (dlg == null) {
            dlg = AppSession.Holder.instance.getDownloadProgressDialog(activity);
            if (dlg == null) {
                // With no loading dialog this ends with `onDone`.
                callback.onDone();
                return;
            }
        }
        // The task holds the dialog only weakly, so a queued task does not on its own keep the
        // dialog reachable.
        WeakReference ref = new WeakReference(dlg);
        String dirPath = ShareUtils.getShareCacheDirPath();
        // With no supplied name, the hash key of URL and directory is formatted with %d; for
        // example, a key of 12345 gives 12345.mp4.
        String fileName = TextUtils.isEmpty(content.videoName) ? String.format(Locale.getDefault(), "%d.mp4", Md5Util.hashKey(content.videoUrl, dirPath)) : content.videoName;
        VideoPrepareCancelListener listener = new VideoPrepareCancelListener(this, content, fileName, dirPath, content.videoUrl);
        dlg.setOnCancelListener(listener);
        VideoPrepareTask task = new VideoPrepareTask(this, content, fileName, dirPath, content.videoUrl, ref, activity, callback);
        ExecutorService executor = BackgroundExecutor.executor;
        // The returned Future is discarded, so the caller learns of the outcome only through what
        // the task does with callback.
        executor.submit(task);
    }
}
