/*
 * Implements the download manager by delegating to three collaborators fetched once in the
 * constructor: a task cache holding entries in active, queued, paused, pending and finished maps,
 * a database for infos and chunks, and a service handler picked by process. Methods that read
 * several cache maps lock on the cache, so one lookup sees a consistent set of maps. Persistence
 * calls pass straight to the database. Foreground control casts the handler to ServiceHandlerImpl,
 * reaches the Service through its weak reference, and keeps the handler's serviceForeground flag
 * in step with the calls made.
 */
package download.cache.lru;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import app.common.CommonUtils;
import app.text.StringBuilders;

import download.cache.constants.ThreadTarget;
import download.cache.core.CancelTask;
import download.cache.core.DownloadDatabase;
import download.cache.core.DownloadEnvironment;
import download.cache.core.DownloadHelper;
import download.cache.core.DownloadManager;
import download.cache.core.DownloadRunnable;
import download.cache.core.NotificationHelper;
import download.cache.core.ServiceHandler;
import download.cache.core.ServiceHandlerImpl;
import download.cache.depend.DownloadEvent;
import download.cache.depend.DownloadListener;
import download.cache.depend.SubmitSuccessConsumer;
import download.cache.depend.TaskHook;
import download.cache.depend.TaskListener;
import app.reader.download.DownloadLogger;
import download.cache.model.TaskEntry;
import download.cache.runner.FileTaskRunner;
import download.cache.runner.TaskRunner;
import download.cache.segment.TaskGroup;
import download.cache.segment.TaskGroupEntry;
import download.cache.setting.SettingsRegistry;
import download.cache.utils.IpcUtils;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DownloadManagerImpl implements DownloadManager {

    /**
     * Methods below that read or search several of its maps synchronize on this instance before
     * doing so.
     */
    public final TaskCache taskCache;
    /**
     * Persistence methods such as saveInfo and getChunks call it directly, so it must be non-null;
     * the list queries and getTaskTotalBytes return null or 0 when it is absent.
     */
    public final DownloadDatabase database;
    public final ServiceHandler serviceHandler;
    /**
     * Read once from the global setting service_alive, default false; isServiceAlive needs both
     * this and the handler's own flag to be true.
     */
    public final boolean serviceAlive;

    @Override
    public void release() {
    }

    /**
     * isMainProcess chooses which DownloadHelper handler receives dispatched tasks and error
     * reports for the life of this instance.
     */
    public DownloadManagerImpl(boolean isMainProcess) {
        this.taskCache = DownloadHelper.getTaskCache();
        this.database = DownloadHelper.getDatabase();
        if (isMainProcess) {
            this.serviceHandler = DownloadHelper.getMainServiceHandler();
        } else {
            this.serviceHandler = DownloadHelper.getServiceHandler();
        }
        serviceAlive = SettingsRegistry.globalSettings.getBoolean("service_alive", false);
    }

    @Override
    public void updateTaskState(int taskId, boolean foreground, boolean loadTask) {
        if (taskCache != null) {
            taskCache.setTaskState(taskId, foreground, loadTask);
        }
    }

    @Override
    public boolean isServiceAlive() {
        // The cast assumes a ServiceHandlerImpl; short-circuiting skips it when the setting is
        // false or no handler exists.
        return serviceAlive && serviceHandler != null && ((ServiceHandlerImpl) serviceHandler).serviceAlive;
    }

    @Override
    public boolean isServiceForeground() {
        if (serviceHandler != null) {
            ServiceHandlerImpl handlerImpl = (ServiceHandlerImpl) serviceHandler;
            DownloadLogger.debug(ServiceHandlerImpl.TAG,
                    StringBuilders.builder("isServiceForeground = ").append(handlerImpl.serviceForeground).toString());
            return handlerImpl.serviceForeground;
        }
        return false;
    }

    /**
     * The service is held weakly, so it is checked before use; serviceForeground becomes true only
     * after startForeground returns without throwing, so a failed call leaves the flag as it was.
     */
    @Override
    public void startForeground2(int notificationId, Notification notification) {
        if (serviceHandler != null) {
            ServiceHandlerImpl handlerImpl = (ServiceHandlerImpl) serviceHandler;
            WeakReference<Service> serviceRef = handlerImpl.serviceRef;
            if (serviceRef != null && serviceRef.get() != null) {
                DownloadLogger.debug(ServiceHandlerImpl.TAG,
                        StringBuilders.builder("startForeground  id = ", notificationId, ", service = ").append(handlerImpl.serviceRef.get())
                        .append(",  isServiceAlive = ").append(handlerImpl.serviceAlive).toString());
                try {
                    handlerImpl.serviceRef.get().startForeground(notificationId, notification);
                    handlerImpl.serviceForeground = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DownloadLogger.warn(ServiceHandlerImpl.TAG, "startForeground: downloadService is null, do nothing!");
            }
        }
    }

    @Override
    public void stopForeground2(boolean isServiceAlive, boolean removeNotice) {
        if (serviceHandler != null) {
            ServiceHandlerImpl handlerImpl = (ServiceHandlerImpl) serviceHandler;
            WeakReference<Service> serviceRef = handlerImpl.serviceRef;
            if (serviceRef != null && serviceRef.get() != null) {
                DownloadLogger.debug(ServiceHandlerImpl.TAG,
                        StringBuilders.builder("stopForeground  service = ").append(handlerImpl.serviceRef.get()).append(",  isServiceAlive = ")
                        .append(handlerImpl.serviceAlive).toString());
                try {
                    // The flag is cleared before calling stopForeground, so it reads false even
                    // when that call throws.
                    handlerImpl.serviceForeground = false;
                    handlerImpl.serviceRef.get().stopForeground(removeNotice);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void markTaskPaused(int taskId) {
        if (taskCache != null) {
            taskCache.markTaskPaused(taskId);
        }
    }

    @Override
    public boolean isDownloadRunning() {
        Context context = DownloadHelper.appContext;
        synchronized (DownloadHelper.class) {
        }
        return false;
    }

    @Override
    public void onDownloadError(TaskEntry entry) {
        // Without a handler the error goes straight to the entry's callback as a BaseException
        // with code 1003, passing the info's F() or 0 when info is null.
        if (serviceHandler != null) {
            serviceHandler.onDownloadError(entry);
        } else if (entry != null) {
            CommonUtils.notifyDownloadListener(entry.callback, entry.info, new BaseException(1003, "downloadServiceHandler is null"), entry.info != null ? entry.info.F() : 0);
        }
    }

    @Override
    public void setNotificationVisible(int taskId, boolean visible) {
        NotificationHelper.getInstance().setNotificationVisible(taskId, visible);
    }

    @Override
    public void updateChunkLength(int taskId, int chunkIndex, long contentLength) {
        database.updateChunkLength(taskId, chunkIndex, contentLength);
    }

    @Override
    public void dispatchTask(TaskEntry entry) {
        if (serviceHandler != null) {
            serviceHandler.dispatchTask(entry);
        }
    }

    @Override
    public void addEventToTask(int taskId, int dataType, DownloadEvent item, ThreadTarget target, boolean async) {
        // Unlike dispatchTaskEvent this holds the cache lock and passes true as the last
        // addListener argument, with async placed where dispatchTaskEvent passes isMainThread.
        if (taskCache != null) {
            synchronized (taskCache) {
                taskCache.addListener(taskId, dataType, item, target, async, true);
            }
        }
    }

    @Override
    public SubmitSuccessConsumer getTaskMonitor(int taskId) {
        SubmitSuccessConsumer monitor = null;
        if (taskCache != null) {
            synchronized (taskCache) {
                // Searches active, queued, paused, pending, then finished; the first map holding
                // the id wins, and null is returned when none does. getTaskListener and
                // getTaskHook use the same order.
                TaskEntry entry = taskCache.activeTasks.get(taskId);
                if (entry == null) {
                    entry = taskCache.queuedTasks.get(taskId);
                }
                if (entry == null) {
                    entry = taskCache.pausedTasks.get(taskId);
                }
                if (entry == null) {
                    entry = taskCache.pendingTasks.get(taskId);
                }
                if (entry == null) {
                    entry = taskCache.finishedTasks.get(taskId);
                }
                if (entry != null) {
                    monitor = entry.monitor;
                }
            }
        }
        if (monitor == null) {
            Context context = DownloadHelper.appContext;
        }
        return monitor;
    }

    @Override
    public void setTaskListener(int taskId, TaskListener listener) {
        if (taskCache != null) {
            synchronized (taskCache) {
                // Only an active entry receives the listener; ids held in the other maps are
                // ignored, even though getTaskListener reads from all five.
                TaskEntry entry = taskCache.activeTasks.get(taskId);
                if (entry != null) {
                    entry.taskListener = listener;
                }
            }
        }
    }

    @Override
    public TaskListener getTaskListener(int taskId) {
        if (taskCache == null) {
            return null;
        }
        TaskListener listener = null;
        synchronized (taskCache) {
            TaskEntry entry = taskCache.activeTasks.get(taskId);
            if (entry == null) {
                entry = taskCache.queuedTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.pausedTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.pendingTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.finishedTasks.get(taskId);
            }
            if (entry != null) {
                listener = entry.taskListener;
            }
        }
        return listener;
    }

    @Override
    public void dispatchTaskEvent(int taskId, int dataType, DownloadEvent item, ThreadTarget target, boolean isMainThread, boolean async) {
        if (taskCache != null) {
            // No lock is taken here, and the caller chooses both trailing flags.
            taskCache.addListener(taskId, dataType, item, target, isMainThread, async);
        }
    }

    @Override
    public void removeEventFromTask(int taskId, int dataType, DownloadEvent item, ThreadTarget target, boolean async) {
        if (taskCache != null) {
            synchronized (taskCache) {
                // historyTasks is consulted only when findTask returns null, so listeners can also
                // be removed from entries kept there.
                TaskEntry entry = taskCache.findTask(taskId);
                if (entry == null) {
                    entry = taskCache.historyTasks.get(taskId);
                }
                if (entry != null) {
                    entry.removeListener(dataType, item, target, async);
                }
            }
        }
    }

    @Override
    public void resumeTask(int id) {
        if (taskCache != null) {
            taskCache.resume(id);
        }
    }

    @Override
    public void restartTask(int taskId) {
        if (taskCache != null) {
            synchronized (taskCache) {
                // An active entry has Z0 cleared and is restarted directly; any other id is passed
                // to resume instead.
                TaskEntry entry = taskCache.activeTasks.get(taskId);
                if (entry != null) {
                    DownloadInfo info = entry.info;
                    if (info != null) {
                        info.Z0 = false;
                    }
                    taskCache.restart(entry);
                } else {
                    taskCache.resume(taskId);
                }
            }
        }
    }

    @Override
    public void updateTaskSpeed(int taskId, long throttleSpeed, int throttleLevel) {
        if (taskCache != null) {
            // The stored info always receives the new values; the group entry is touched only when
            // the task is in the engine's task group.
            DownloadInfo info = taskCache.infoStore.getInfo(taskId);
            if (info != null) {
                info.N0 = throttleSpeed;
                info.O0 = throttleLevel;
            }
            TaskGroup taskGroup = DownloadEngine.taskGroup;
            if (taskGroup != null) {
                TaskGroupEntry groupEntry = taskGroup.entries.get(taskId);
                if (groupEntry != null) {
                    // With use_default_throttle_speed at its default of 1, the runnable's info
                    // gets the same values and both throttle flags on the runnable are set to
                    // true.
                    if (SettingsRegistry.obtain(groupEntry.info.z()).getInt("use_default_throttle_speed", 1) != 1) {
                        TaskRunner runner = groupEntry.runner;
                        if (runner != null && runner instanceof FileTaskRunner) {
                            try {
                                FileTaskRunner fileRunner = (FileTaskRunner) runner;
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        DownloadRunnable runnable = groupEntry.runnable;
                        if (runnable != null) {
                            DownloadInfo runnableInfo = runnable.info;
                            if (runnableInfo != null) {
                                runnableInfo.N0 = throttleSpeed;
                                runnableInfo.O0 = throttleLevel;
                            }
                            runnable.throttleChanged = true;
                            runnable.throttleDirty = true;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void resumePausedTasks(List<String> downloadUrls) {
        if (taskCache != null) {
            synchronized (taskCache) {
                try {
                    // When the flag is not set wifiConnected is forced true, so the Wi-Fi
                    // condition below never excludes a task.
                    boolean wifiConnected = CommonUtils.isFlagSet(1048576) ? IpcUtils.isWifiConnected(DownloadHelper.getAppContext()) : true;
                    for (int i = 0; i < taskCache.pausedTasks.size(); i++) {
                        int key = taskCache.pausedTasks.keyAt(i);
                        TaskEntry entry = taskCache.pausedTasks.get(key);
                        if (entry != null) {
                            DownloadInfo info = entry.info;
                            // Example: with auto_resume 0, a paused entry whose url is null is
                            // skipped; with auto_resume 1 it is restarted whatever downloadUrls
                            // holds.
                            if (info != null && (!info.r || wifiConnected)) {
                                // without auto resume only the listed urls are resumed
                                if (SettingsRegistry.obtain(info.z()).getInt("auto_resume", 0) != 1) {
                                    String url = info.F;
                                    if (url == null || !downloadUrls.contains(url)) {
                                        continue;
                                    }
                                }
                                // The same two fields are set before restart as in
                                // resumeWaitingTasks.
                                info.A0 = true;
                                info.C0 = true;
                                taskCache.restart(entry);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void resumeWaitingTasks(List<String> downloadUrls) {
        if (taskCache != null) {
            synchronized (taskCache) {
                try {
                    // Nothing happens unless Wi-Fi is connected; only active entries whose url is
                    // listed and for which x0() and b0() both hold are restarted.
                    if (IpcUtils.isWifiConnected(DownloadHelper.getAppContext())) {
                        for (int i = 0; i < taskCache.activeTasks.size(); i++) {
                            int key = taskCache.activeTasks.keyAt(i);
                            TaskEntry entry = taskCache.activeTasks.get(key);
                            if (entry != null) {
                                DownloadInfo info = entry.info;
                                if (info != null) {
                                    String url = info.F;
                                    if (url != null && downloadUrls.contains(url) && (info.x0() ? info.b0() : false)) {
                                        info.A0 = true;
                                        info.C0 = true;
                                        taskCache.restart(entry);
                                        // Set after restart, so restart runs with the previous Z0;
                                        // restartTask instead clears Z0 before restarting.
                                        info.Z0 = true;
                                        DownloadEnvironment.getInstance(DownloadHelper.getAppContext());
                                        Context context = DownloadHelper.appContext;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void markTaskNotRetry(int taskId) {
        if (taskCache != null) {
            synchronized (taskCache) {
                // Both the active entry and its info must exist; otherwise neither h0 is set nor a
                // restart made.
                TaskEntry entry = taskCache.activeTasks.get(taskId);
                if (entry != null) {
                    DownloadInfo info = entry.info;
                    if (info != null) {
                        info.h0 = true;
                        taskCache.restart(entry);
                    }
                }
            }
        }
    }

    @Override
    public void cancelDownload(int taskId, boolean removeFile) {
        if (taskCache != null) {
            synchronized (taskCache) {
                TaskEntry activeEntry = taskCache.activeTasks.get(taskId);
                // Without the flag only an active entry is handled; with it, findTask widens the
                // search when the active map misses.
                TaskEntry entry = activeEntry == null && CommonUtils.isFlagSet(65536) ? taskCache.findTask(taskId) : activeEntry;
                if (entry != null) {
                    // The immediate -4 status notice runs only when fix_on_cancel_call_twice is
                    // false; by default only the posted CancelCallbackRunnable is queued here.
                    if (!SettingsRegistry.obtain(taskId).getBoolean("fix_on_cancel_call_twice", true)) {
                        new CancelTask(entry, taskCache.handler).notifyStatus(-4, null, true);
                    }
                    DownloadInfo info = entry.info;
                    // Main and notification listener arrays are captured under the lock and handed
                    // to the runnable, which runs later on the cache's handler.
                    SparseArray<DownloadEvent> mainListeners = entry.getListeners(ThreadTarget.MAIN);
                    SparseArray<DownloadEvent> notificationListeners = entry.getListeners(ThreadTarget.NOTIFICATION);
                    taskCache.handler.post(new CancelCallbackRunnable(taskCache, mainListeners, info, entry, notificationListeners));
                }
                DownloadInfo storedInfo = taskCache.infoStore.getInfo(taskId);
                // Under the flag the stored info is set to -4 whatever its status; otherwise only
                // while CommonUtils.isDownloading accepts its current F().
                if (CommonUtils.isFlagSet(65536)) {
                    if (storedInfo != null) {
                        storedInfo.u0(-4);
                    }
                } else if (storedInfo != null && CommonUtils.isDownloading(storedInfo.F())) {
                    storedInfo.u0(-4);
                }
                // removeFile fills the setTaskState slot that updateTaskState fills with
                // foreground; loadTask is always false here.
                taskCache.setTaskState(taskId, removeFile, false);
            }
        }
    }

    @Override
    public void setLogLevel(int level) {
        DownloadLogger.logLevel = level;
    }

    @Override
    public void pauseAllTasks() {
        if (taskCache != null) {
            // Marks each id from getTaskIds in turn without holding the cache lock.
            for (Integer id : taskCache.getTaskIds()) {
                taskCache.markTaskPaused(id);
            }
        }
    }

    @Override
    public void notifyListeners(int taskId, int dataType) {
        if (DownloadHelper.downloadListeners != null) {
            // Listeners are called synchronously on the caller's thread; null entries in the list
            // are skipped.
            for (DownloadListener listener : DownloadHelper.downloadListeners) {
                if (listener != null) {
                    listener.onEvent(dataType, taskId);
                }
            }
        }
    }

    @Override
    public void saveInfo(DownloadInfo downloadInfo) {
        database.saveInfo(downloadInfo);
    }

    @Override
    public void clearAllInfos() {
        database.clearAllInfos();
    }

    @Override
    public boolean containsInfo(DownloadInfo downloadInfo) {
        return database.containsInfo(downloadInfo);
    }

    @Override
    public List<DownloadInfo> getAllInfos() {
        return database != null ? database.getAllInfos() : null;
    }

    @Override
    public void saveChunks(int taskId, List<DownloadChunk> list) {
        database.saveChunks(taskId, list);
    }

    @Override
    public void deleteInfo(int taskId) {
        database.deleteInfo(taskId);
    }

    @Override
    public List<DownloadInfo> queryInfosByName(String eTag) {
        return database != null ? database.queryInfosByName(eTag) : null;
    }

    @Override
    public void registerListener(DownloadListener downloadListener) {
        Context context = DownloadHelper.appContext;
        if (downloadListener != null) {
            // Null listeners are ignored; the context read above does not affect registration.
            DownloadHelper.downloadListeners.add(downloadListener);
        }
    }

    @Override
    public List<DownloadInfo> queryInfosByUrl(String filePath) {
        return database != null ? database.queryInfosByUrl(filePath) : null;
    }

    @Override
    public void saveChunkList(int i, List<DownloadChunk> list) {
        database.saveChunkList(i, list);
    }

    @Override
    public List<DownloadChunk> getChunks(int taskId) {
        return database.getChunks(taskId);
    }

    @Override
    public boolean hasUnfinishedTasks() {
        return database.hasUnfinishedTasks();
    }

    @Override
    public boolean hasChunks(int taskId) {
        return database.hasChunks(taskId);
    }

    @Override
    public boolean hasTaskRecord(int taskId) {
        return database.hasTaskRecord(taskId);
    }

    @Override
    public void saveChunkProgress(int taskId, int i, int currentOffset, int progress) {
        database.saveChunkProgress(taskId, i, currentOffset, progress);
    }

    @Override
    public void updateChunkOffset(int taskId, int chunkIndex, int hostChunkIndex, long offset) {
        database.updateChunkOffset(taskId, chunkIndex, hostChunkIndex, offset);
    }

    @Override
    public long getTaskTotalBytes(int taskId) {
        if (database == null) {
            return 0L;
        }
        DownloadInfo downloadInfo = database.getInfo(taskId);
        if (downloadInfo == null) {
            return 0L;
        }
        // Example: l0 of 0 or 1 returns s() directly; l0 of 3 with three stored chunks returns
        // their summed lengths, while only two stored chunks returns 0 rather than a partial
        // total.
        int chunkCount = downloadInfo.l0;
        if (chunkCount <= 1) {
            return downloadInfo.s();
        }

        List<DownloadChunk> chunks = database.getChunks(taskId);
        if (chunks != null && chunks.size() == chunkCount) {
            return IpcUtils.sumChunkLength(chunks);
        }
        return 0L;
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        // Returns null when the cache is absent or url is empty, but an empty list when no task's
        // F equals url exactly.
        List<DownloadInfo> infos = null;
        if (taskCache != null) {
            if (!TextUtils.isEmpty(url)) {
                List<Integer> taskIds = taskCache.getTaskIds();
                infos = new ArrayList<>();
                for (Integer id : taskIds) {
                    DownloadInfo info = taskCache.findInfo(id);
                    if (info != null && url.equals(info.F)) {
                        infos.add(info);
                    }
                }
            }
        }
        return infos;
    }

    @Override
    public void saveChunk(DownloadChunk downloadChunk) {
        database.saveChunk(downloadChunk);
    }

    @Override
    public int getNotificationState(int taskId) {
        return NotificationHelper.getInstance().getNotificationState(taskId);
    }

    @Override
    public TaskHook getTaskHook(int taskId) {
        if (taskCache == null) {
            return null;
        }
        TaskHook hook = null;
        synchronized (taskCache) {
            TaskEntry entry = taskCache.activeTasks.get(taskId);
            if (entry == null) {
                entry = taskCache.queuedTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.pausedTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.pendingTasks.get(taskId);
            }
            if (entry == null) {
                entry = taskCache.finishedTasks.get(taskId);
            }
            if (entry != null) {
                hook = entry.hook;
            }
        }
        return hook;
    }

    @Override
    public boolean isTaskExisting(int id) {
        boolean existing = false;
        if (taskCache != null) {
            synchronized (taskCache) {
                // Id 0 never counts as existing, and only the active and paused maps are checked,
                // not queued, pending or finished.
                if (id != 0 && (taskCache.activeTasks.get(id) != null || taskCache.pausedTasks.get(id) != null)) {
                    existing = true;
                }
            }
        }
        return existing;
    }

    @Override
    public int generateTaskId(String url, String filePath) {
        return DownloadHelper.buildTaskId(url, filePath);
    }

    @Override
    public boolean isTaskPending(int i) {
        boolean pending = false;
        if (taskCache != null) {
            synchronized (taskCache) {
                TaskEntry entry = taskCache.pendingTasks.get(i);
                // An entry counts as pending only when it sits in the pending map and carries
                // info.
                if (entry != null && entry.info != null) {
                    pending = true;
                } else {
                    taskCache.infoStore.getInfo(i);
                }
            }
        }
        return pending;
    }

    @Override
    public boolean isTaskRunning(int taskId) {
        return taskCache != null && taskCache.isRunning(taskId);
    }

    @Override
    public int getStatus(int taskId) {
        if (taskCache == null) {
            return 0;
        }
        DownloadInfo findInfo = taskCache.findInfo(taskId);
        // 0 is returned both when there is no cache and when the id is unknown, so callers cannot
        // tell these apart from a status of 0.
        return findInfo == null ? 0 : findInfo.F();
    }

    @Override
    public DownloadInfo getInfo(int taskId) {
        return taskCache != null ? taskCache.findInfo(taskId) : null;
    }

    @Override
    public List<DownloadInfo> getInfosByFileName(String fileName) {
        if (taskCache == null) {
            return null;
        }
        List<DownloadInfo> infos = null;
        synchronized (taskCache) {
            // An empty name returns null; the active-entry fallback matches on the o field and
            // yields an empty list, not null, when nothing matches.
            if (!TextUtils.isEmpty(fileName)) {
                infos = taskCache.infoStore.getInfosByFileName(fileName);
                if (infos == null || infos.isEmpty()) {
                    // fall back to the tasks that are still active
                    List<DownloadInfo> activeInfos = new ArrayList<>();
                    infos = activeInfos;
                    int size = taskCache.activeTasks.size();
                    for (int i = 0; i < size; i++) {
                        TaskEntry entry = taskCache.activeTasks.valueAt(i);
                        if (entry != null) {
                            DownloadInfo info = entry.info;
                            if (info != null && fileName.equals(info.o)) {
                                activeInfos.add(entry.info);
                            }
                        }
                    }
                }
            }
        }
        return infos;
    }

    @Override
    public DownloadInfo getInfoByUrlAndPath(String url, String filePath) {
        // The id is rebuilt with the same function as generateTaskId, so url and filePath must
        // equal the values the task was created with.
        return getInfo(DownloadHelper.buildTaskId(url, filePath));
    }

    @Override
    public boolean restartDownload(DownloadInfo info) {
        if (info == null) {
            return false;
        }

        // Nothing is done and false returned unless IpcUtils.shouldRetry accepts the current
        // status with p and b_4.
        boolean asError = IpcUtils.shouldRetry(info.F(), info.p, info.b_4);
        if (!asError) {
            return asError;
        }
        // With this flag set the task is only handed back through updateTaskState with foreground
        // true and loadTask false.
        if (CommonUtils.isFlagSet(33554432)) {
            updateTaskState(info.z(), true, false);
            return true;
        }

        int id = info.z();
        if (taskCache != null) {
            // The stored info is released first, then a reset runnable is posted to the cache
            // handler and a data-clearing task to DownloadHelper; true is returned right after
            // posting, before either has run.
            DownloadInfo info2 = taskCache.infoStore.getInfo(id);
            if (info2 != null) {
                taskCache.releaseInfo(info2);
            }

            taskCache.handler.post(new ResetTaskRunnable(taskCache, id));

            DownloadHelper.postTask(new ClearTaskDataRunnable(taskCache, id, true), false);
        }
        return asError;
    }
}
