/*
 * Sends DownloadTask lists to a downloader and relays its events to ComicDownloadLogger listeners.
 * onTaskRemoved builds one request per task, stores the value returned by request.f() in the
 * task's progress field and records the task in taskMap by url. onTaskAdded and cancelTasks later
 * pass positive progress values back to the downloader. Each superclass callback calls super first
 * and ignores a null DownloadInfo. E0 and O drop the taskMap entry keyed by downloadInfo.o, and O,
 * P, S, V and b0 forward the event to a copy of the listeners.
 */
package app.download.pic;

import app.image.LogUtils2;

import b.n.b.t.a.d.b_2;
import b.n.b.t.a.e.f;
import b.n.b.t.a.e.p;
import b.n.b.t.a.j.c;

import comic.download.model2.ComicDownloadLogger;
import comic.download.model2.DownloadTask;
import comic.download.model2.DownloadTaskCallback;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.fenrivel.baselib.base.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PicDownloadManager extends b_2 implements DownloadTaskCallback {
    /**
     * Callbacks loop over an ArrayList copy of this set, because iterating the synchronized
     * wrapper directly needs a manual lock on it and could fail if setLogger adds a logger
     * mid-loop.
     */
    public final Set<ComicDownloadLogger> listeners = Collections.synchronizedSet(new HashSet<>());
    /**
     * Holds the tasks recorded by onTaskRemoved, keyed by their url; entries leave only through E0
     * and O, which remove by downloadInfo.o.
     */
    public final Map<String, DownloadTask> taskMap = Collections.synchronizedMap(new HashMap<>());

    @Override // b.n.b.t.a.d.b_2
    public void E0(DownloadInfo downloadInfo) {
        // On this callback the map entry is removed and the event is logged, but no listener is
        // notified.
        super.E0(downloadInfo);
        if (downloadInfo != null) {
            String msg = "[onCanceled]url = " + downloadInfo.o;
            LogUtils2.debugLogAlt("COMIC-Dl-" + "Pic", msg);
            this.taskMap.remove(downloadInfo.o);
        }
    }

    @Override // b.n.b.t.a.d.b_2
    public void O(DownloadInfo downloadInfo) {
        // The entry is dropped before the listeners run, so the map is already updated when they
        // are called.
        super.O(downloadInfo);
        if (downloadInfo != null) {
            this.taskMap.remove(downloadInfo.o);
            String msg = "[onSuccessed]url = " + downloadInfo.o;
            LogUtils2.debugLogAlt("COMIC-Dl-" + "Pic", msg);
            for (ComicDownloadLogger comicDownloadLogger : new ArrayList<>(this.listeners)) {
                String url = downloadInfo.o;
                String extra = downloadInfo.s;
                comicDownloadLogger.debug(url, extra);
            }
        }
    }

    @Override // b.n.b.t.a.d.b_2
    public void P(DownloadInfo downloadInfo) {
        super.P(downloadInfo);
        if (downloadInfo != null) {
            for (ComicDownloadLogger comicDownloadLogger : new ArrayList<>(this.listeners)) {
                String url = downloadInfo.o;
                String extra = downloadInfo.s;
                // Percentage of bytes done, capped at 100; 0 while the total size is unknown.
                int percent = downloadInfo.n0 <= 0L ? 0 : downloadInfo.s() > downloadInfo.n0 ? 100 : (int) (downloadInfo.s() * 100L / downloadInfo.n0);
                // Example: s() at 50 and n0 at 200 give 50 * 100 / 200 = 25. The multiplication is
                // done in long, so large byte counts don't overflow before the division.
                comicDownloadLogger.warnWithCode(url, extra, percent);
            }
        }
    }

    @Override // b.n.b.t.a.d.b_2
    public void S(DownloadInfo downloadInfo) {
        super.S(downloadInfo);
        if (downloadInfo != null) {
            String msg = "[onPause]url = " + downloadInfo.o;
            LogUtils2.debugLogAlt("COMIC-Dl-" + "Pic", msg);
            for (ComicDownloadLogger comicDownloadLogger : new ArrayList<>(this.listeners)) {
                String url = downloadInfo.o;
                String extra = downloadInfo.s;
                comicDownloadLogger.info(url, extra);
            }
        }
    }

    @Override // b.n.b.t.a.d.b_2
    public void V(DownloadInfo downloadInfo, BaseException baseException) {
        super.V(downloadInfo, baseException);
        if (downloadInfo != null) {
            // If baseException is null, the message shows "null"; the same exception object is
            // also handed to each listener.
            String msg = "[onFailed]url = " + downloadInfo.o + ",e = " + baseException;
            LogUtils2.errorLogAlt("COMIC-Dl-" + "Pic", msg);
            for (ComicDownloadLogger comicDownloadLogger : new ArrayList<>(this.listeners)) {
                String url = downloadInfo.o;
                String extra = downloadInfo.s;
                comicDownloadLogger.error(url, extra, baseException);
            }
        }
    }

    @Override // comic.download.model2.DownloadTaskCallback
    public void onTaskAdded(List<DownloadTask> list) {
        // Only tasks with a positive progress value are handled. For each one,
        // k.f(context).a(progress, true) is called and any file at saveDir/saveName is deleted.
        // Tasks with zero or negative progress are left untouched.
        ArrayList<DownloadTask> arrayList = new ArrayList<>();
        for (DownloadTask downloadTask : list) {
            if (downloadTask.progress > 0) {
                arrayList.add(downloadTask);
            }
        }
        Iterator<DownloadTask> it = arrayList.iterator();
        while (it.hasNext()) {
            DownloadTask downloadTask2 = it.next();
            b.n.b.t.a.e.k.f(BaseApplication.getAppContext()).a(downloadTask2.progress, true);
            File file = new File(downloadTask2.saveDir, downloadTask2.saveName);
            // A missing file leaves file null, so the delete is skipped.
            if (!file.exists()) {
                file = null;
            }
            if (file != null) {
                file.delete();
            }
        }
    }

    @Override // comic.download.model2.DownloadTaskCallback
    public void cancelTasks(List<DownloadTask> list) {
        // Uses the same positive-progress filter as onTaskAdded; the progress value serves as the
        // id for both the f.d().a lookup and handler.I.
        ArrayList<DownloadTask> arrayList = new ArrayList<>();
        for (DownloadTask downloadTask : list) {
            if (downloadTask.progress > 0) {
                arrayList.add(downloadTask);
            }
        }
        Iterator<DownloadTask> it = arrayList.iterator();
        while (it.hasNext()) {
            DownloadTask downloadTask2 = it.next();
            b.n.b.t.a.e.k downloader = b.n.b.t.a.e.k.f(BaseApplication.getAppContext());
            int taskId = downloadTask2.progress;
            // Throws NullPointerException if k.f returns null, which stops the remaining
            // cancellations.
            Objects.requireNonNull(downloader);
            p handler = f.d().a(taskId);
            // No handler for this id means nothing to cancel, so the loop moves on to the next
            // task.
            if (handler == null) {
                continue;
            }
            handler.I(taskId);
        }
    }

    @Override // comic.download.model2.DownloadTaskCallback
    public void onTaskRemoved(List<DownloadTask> list) {
        // Builds one request per task, copying url, saveDir, saveName, extraString and the
        // constant 3 into the request's builder, and passes this manager to request.n.
        for (DownloadTask downloadTask : list) {
            String msg = "[downloadPic]extraString = " + downloadTask.extraString + ", url = " + downloadTask.url;
            LogUtils2.infoLogAlt("COMIC-Dl-Pic", msg);
            c request = b.n.b.t.a.e.b_2.e(BaseApplication.getAppContext());
            String url = downloadTask.url;
            DownloadInfo.b_2 infoBuilder = request.l;
            infoBuilder.b_4 = url;
            infoBuilder.c = downloadTask.saveDir;
            infoBuilder.a = downloadTask.saveName;
            infoBuilder.d = downloadTask.extraString;
            infoBuilder.e = 3;
            request.n(this);
            // onTaskAdded and cancelTasks read this stored value and treat anything above zero as
            // an id to hand back to the downloader.
            downloadTask.progress = request.f();
            Map<String, DownloadTask> map = this.taskMap;
            // A second task with the same url replaces the earlier entry.
            map.put(downloadTask.url, downloadTask);
        }
    }

    @Override // b.n.b.t.a.d.b_2
    public void b0(DownloadInfo downloadInfo) {
        super.b0(downloadInfo);
        if (downloadInfo != null) {
            // Forwards to warn without a percentage, unlike P, which calls warnWithCode.
            for (ComicDownloadLogger comicDownloadLogger : new ArrayList<>(this.listeners)) {
                String url = downloadInfo.o;
                String extra = downloadInfo.s;
                comicDownloadLogger.warn(url, extra);
            }
        }
    }

    @Override // comic.download.model2.DownloadTaskCallback
    public void setLogger(ComicDownloadLogger comicDownloadLogger) {
        // Adds to the set rather than replacing, so several loggers can be registered, and an
        // equal logger already present is not added twice.
        this.listeners.add(comicDownloadLogger);
    }
}
