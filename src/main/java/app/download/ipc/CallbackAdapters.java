/*
 * Converts download listeners between their local interfaces and their AIDL Binder forms, in both
 * directions. Wrapping a local object gives a Stub whose methods forward to it, and
 * toLocalCallback can re-post each event to the main thread through the shared mainHandler.
 * Unwrapping an AIDL object gives a local implementation that catches RemoteException and falls
 * back to null, false or no action. registerByProcess joins these steps: it reads the
 * AgeRangeReporter listeners for one ListenerType from an AccountCallHelper, converts each with
 * toRemoteCallback, and stores the set in the matching DownloadTask collection while holding that
 * collection's lock.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.download.aidl.AgeRangeReporter;
import app.download.aidl.DownloadExtEvent;
import app.download.aidl.RelatedNovelErrorConsumer;
import app.download.aidl.RelatedNovelSuccessConsumer;
import app.downloader.constants.ListenerType;
import app.downloader.depend.DownloadEvent;
import app.downloader.model.DownloadTask;
import app.download.task.AccountCallHelper;

public class CallbackAdapters {

    /**
     * Shared by every Stub that toLocalCallback builds. It is bound to the main looper when the
     * class loads, so posting to it works from any calling thread, Binder threads included.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 将本地的 RelatedNovelSuccessConsumer 封装为可跨进程传递的 RelatedNovelErrorConsumer
     */
    public static RelatedNovelErrorConsumer wrapListener(RelatedNovelSuccessConsumer
                                                        localListener) {
        // A null input gives a null result rather than an empty wrapper, so an absent listener
        // passes through unchanged. All four converters in this class follow this rule.
        if (localListener == null) {
            return null;
        }

        // Each method forwards straight to localListener on whatever thread the call arrives on.
        // For a call from another process, that is a Binder thread of this process, so
        // localListener must tolerate being called off the main thread.
        return new RelatedNovelErrorConsumer.Stub() {

            @Override
            public String getValue() throws RemoteException {
                return localListener.getValue();
            }

            @Override
            public boolean check(boolean force) throws RemoteException {
                return localListener.check(force);
            }

            @Override
            public void handle(int totalSize, DownloadInfo downloadInfo, String charset, String mediaType)
                    throws RemoteException {
                localListener.handle(totalSize, downloadInfo, charset, mediaType);
            }
        };
    }

    /**
     * 将跨进程的 RelatedNovelErrorConsumer 封装为本地的 RelatedNovelSuccessConsumer，远程异常时返回默认值
     */
    public static RelatedNovelSuccessConsumer unwrapListener(RelatedNovelErrorConsumer
                                                                    remoteListener) {
        if (remoteListener == null) {
            return null;
        }

        // Each method turns a failed Binder call into a fallback instead of an exception: getValue
        // yields null, check yields false and handle does nothing. Callers therefore cannot tell a
        // failure apart from a real null or false answer.
        return new RelatedNovelSuccessConsumer() {
            @Override
            public String getValue() {
                try {
                    return remoteListener.getValue();
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
                return null;
            }

            @Override
            public boolean check(boolean force) {
                try {
                    return remoteListener.check(force);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
                return false;
            }

            @Override
            public void handle(int totalSize, DownloadInfo downloadInfo, String charset, String mediaType) {
                try {
                    remoteListener.handle(totalSize, downloadInfo, charset, mediaType);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }
        };
    }

    /**
     * 将跨进程的 AgeRangeReporter 封装为本地的 DownloadEvent
     */
    public static DownloadEvent toRemoteCallback(AgeRangeReporter callback) {
        if (callback == null) {
            return null;
        }

        // The result is a DownloadExtEvent rather than a plain DownloadEvent, so onIntercept also
        // reaches the AIDL side. Every method catches RemoteException on its own, so a listener
        // whose process has died never throws into the caller; that event is only logged and lost.
        return new DownloadExtEvent() {

            @Override
            public void onPrepare(DownloadInfo downloadInfo) {
                try {
                    callback.onPrepare(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onStart(DownloadInfo downloadInfo) {
                try {
                    callback.onStart(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onIntercept(DownloadInfo downloadInfo) {
                try {
                    callback.onIntercept(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onProgress(DownloadInfo downloadInfo) {
                try {
                    callback.onProgress(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onPause(DownloadInfo downloadInfo) {
                try {
                    callback.onPause(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            // The local name onSuccessed pairs with the AIDL onSuccess, both here and in
            // toLocalCallback, and onCanceled pairs with onCancel in the same way.
            @Override
            public void onSuccessed(DownloadInfo downloadInfo) {
                try {
                    callback.onSuccess(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            // The download's BaseException is handed on unchanged. The catch variable is named
            // remoteException because Java does not let it reuse the parameter name exception in
            // the same scope.
            @Override
            public void onFailed(DownloadInfo downloadInfo, BaseException exception) {
                try {
                    callback.onFailed(downloadInfo, exception);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onCanceled(DownloadInfo downloadInfo) {
                try {
                    callback.onCancel(downloadInfo);
                } catch (RemoteException exception) {
                    exception.printStackTrace();
                }
            }

            @Override
            public void onRetry(DownloadInfo downloadInfo, BaseException exception) {
                try {
                    callback.onRetry(downloadInfo, exception);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onFirstStart(DownloadInfo downloadInfo) {
                try {
                    callback.onFirstStart(downloadInfo);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onRetryDelay(DownloadInfo downloadInfo, BaseException exception) {
                try {
                    callback.onRetryDelay(downloadInfo, exception);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }

            @Override
            public void onFirstSuccess(DownloadInfo downloadInfo) {
                try {
                    callback.onFirstSuccess(downloadInfo);
                } catch (RemoteException remoteException) {
                    remoteException.printStackTrace();
                }
            }
        };
    }

    /**
     * 将本地的 DownloadEvent 封装为可跨进程传递的 AgeRangeReporter，onUiThread 为 true 时在主线程回调
     */
    public static AgeRangeReporter toLocalCallback(final DownloadEvent callback, final boolean onUiThread) {
        if (callback == null) {
            return null;
        }

        // This Stub is the object that crosses the process boundary. When onUiThread is true,
        // every event is posted to mainHandler, even if the call already runs on the main thread.
        // Each method therefore returns before the local callback runs, and posted events run in
        // the order they were posted. When onUiThread is false, the callback runs directly on the
        // incoming Binder thread.
        return new AgeRangeReporter.Stub() {

            @Override
            public int getListenerHashCode() throws RemoteException {
                // registerByProcess uses this value as the listener's key. Two Stubs built around
                // the same callback object, or around objects with equal hash codes, share one
                // key, and the later one replaces the earlier.
                return callback.hashCode();
            }

            @Override
            public void onPrepare(final DownloadInfo downloadInfo) throws RemoteException {
                // downloadInfo is final so the posted Runnable can capture it; the callback later
                // receives this same object on the main thread.
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPrepare(downloadInfo);
                        }
                    });
                } else {
                    callback.onPrepare(downloadInfo);
                }
            }

            @Override
            public void onStart(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onStart(downloadInfo);
                        }
                    });
                } else {
                    callback.onStart(downloadInfo);
                }
            }

            @Override
            public void onIntercept(final DownloadInfo downloadInfo) throws RemoteException {
                // 只有扩展事件接口才接收此回调
                if (callback instanceof DownloadExtEvent) {
                    // The cast inside the Runnable runs later on the main thread. It cannot fail
                    // there, because the instanceof check above already passed for the same
                    // captured callback.
                    if (onUiThread) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                ((DownloadExtEvent) callback).onIntercept(downloadInfo);
                            }
                        });
                    } else {
                        ((DownloadExtEvent) callback).onIntercept(downloadInfo);
                    }
                }
            }

            @Override
            public void onProgress(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onProgress(downloadInfo);
                        }
                    });
                } else {
                    callback.onProgress(downloadInfo);
                }
            }

            @Override
            public void onPause(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onPause(downloadInfo);
                        }
                    });
                } else {
                    callback.onPause(downloadInfo);
                }
            }

            @Override
            public void onSuccess(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccessed(downloadInfo);
                        }
                    });
                } else {
                    callback.onSuccessed(downloadInfo);
                }
            }

            @Override
            public void onFailed(final DownloadInfo downloadInfo, final BaseException exception) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(downloadInfo, exception);
                        }
                    });
                } else {
                    callback.onFailed(downloadInfo, exception);
                }
            }

            @Override
            public void onCancel(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCanceled(downloadInfo);
                        }
                    });
                } else {
                    callback.onCanceled(downloadInfo);
                }
            }

            @Override
            public void onRetry(final DownloadInfo downloadInfo, final BaseException exception) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRetry(downloadInfo, exception);
                        }
                    });
                } else {
                    callback.onRetry(downloadInfo, exception);
                }
            }

            @Override
            public void onFirstStart(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFirstStart(downloadInfo);
                        }
                    });
                } else {
                    callback.onFirstStart(downloadInfo);
                }
            }

            @Override
            public void onRetryDelay(final DownloadInfo downloadInfo, final BaseException exception) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onRetryDelay(downloadInfo, exception);
                        }
                    });
                } else {
                    callback.onRetryDelay(downloadInfo, exception);
                }
            }

            @Override
            public void onFirstSuccess(final DownloadInfo downloadInfo) throws RemoteException {
                if (onUiThread) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFirstSuccess(downloadInfo);
                        }
                    });
                } else {
                    callback.onFirstSuccess(downloadInfo);
                }
            }
        };
    }

    /**
     * 将 AccountCallHelper 中指定类型的跨进程监听器转换为本地 DownloadEvent，并写入 ListenerRegistry 中对应的集合。
     */
    public static void registerByProcess(DownloadTask
                                                 taskListenerManager,
                                         AccountCallHelper callbackManager, ListenerType processName) throws RemoteException {
        // Entries are keyed by each listener's getListenerHashCode, so listeners that report the
        // same hash collapse into one entry and the last one read wins. For example, three
        // listeners with hashes 7, 9 and 7 leave two entries, with 7 mapped to the third listener.
        SparseArray<DownloadEvent> services = new SparseArray<>();
        // ordinal is the group index passed to AccountCallHelper, so reordering
        // ListenerType constants changes which group is read. The count is re-read every
        // iteration.
        for (int i = 0; i < callbackManager.getListenerCount(processName.ordinal()); i++) {
            AgeRangeReporter localCallback =
                    callbackManager.getListener(processName.ordinal(), i);
            // Null slots are skipped, so the map can hold fewer entries than the reported count.
            if (localCallback != null) {
                services.put(localCallback.getListenerHashCode(), CallbackAdapters
                        .toRemoteCallback(localCallback));
            }
        }

        // Only the store step is guarded here. Any Throwable from putListeners is printed and
        // swallowed, and the method still returns normally.
        try {
            // Each branch locks the collection it writes, so putListeners cannot run at the same
            // time as other code that synchronizes on that same field. A ListenerType value other
            // than these three builds the map but stores it nowhere.
            if (processName == ListenerType.MAIN) {
                synchronized (taskListenerManager.mainListeners) {
                    taskListenerManager.putListeners(taskListenerManager.mainListeners, services);
                }
            } else if (processName == ListenerType.SUB) {
                synchronized (taskListenerManager.subListeners) {
                    taskListenerManager.putListeners(taskListenerManager.subListeners, services);
                }
            } else if (processName == ListenerType.NOTIFICATION) {

                synchronized (taskListenerManager.notificationListeners) {

                    taskListenerManager.putListeners(taskListenerManager.notificationListeners, services);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
