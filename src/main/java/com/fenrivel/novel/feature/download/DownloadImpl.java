/*
 * Routes per-book and global download queries and commands to either the comic or the novel
 * download service, both looked up through ServiceLocator and chosen by comparing the genre with
 * BookCategory values. Registered listeners live in a synchronized set, and two adapter objects
 * attached to the services fan each event out to the listeners watching that book. A negative
 * genre is resolved from the local database, and runDownloadTask moves work off the main thread.
 */
package com.fenrivel.novel.feature.download;

import app.task.TaskCenterProxy;
import app.image.LogUtils2;
import app.image.ThreadUtils;
import app.account.AccountManager2;
import app.book.db.Book;
import app.reader.download.BookStorage;
import app.reader.download.DownloadItem;
import app.reader.download.DownloadLogger;
import comic.download.model2.ComicDownloadCallback;
import comic.download.model2.ComicBookDlModel;
import app.book.model.BookCategory;
import app.download.model.DownloadStatus;
import app.download.model.DownloadTask;
import app.settings.ssconfig.AppUtilsKt;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.comicdownload.IComicDownload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DownloadImpl implements IDownload {
    /**
     * Every fan-out loop iterates over an ArrayList copy built through the synchronized toArray,
     * so a listener added or removed during a callback cannot disturb the loop.
     */
    public final Set<Listener> listeners = Collections.synchronizedSet(
            new HashSet<Listener>());
    /**
     * Attached to the comic task manager in addListener; turns its chapter-list and model updates
     * into Listener calls.
     */
    public final ComicDownloadCallback bookListener = new ComicDownloadCallback() {
        @Override
        public void onChaptersUpdated(String[] books) {
            for (Listener it : new ArrayList<>(listeners)) {
                it.onBooksUpdated(books);
            }
        }

        @Override
        public void onModelChanged(String bookId, ComicBookDlModel comicDlModel) {
            List<Listener> matched = new ArrayList<>();
            for (Listener it : new ArrayList<>(listeners)) {
                if (shouldNotify(it, bookId)) {
                    matched.add(it);
                }
            }
            for (final Listener it : matched) {
                // Integer percentage of downloaded chapters, e.g. 7 of 20 gives 700 / 20 = 35; a
                // chapterSize of 0 yields 0 instead of dividing by zero.
                int pro = comicDlModel.chapterSize == 0 ? 0 : comicDlModel.getDownloadedChapterSize() * 100 / comicDlModel.chapterSize;
                it.onProgress(comicDlModel.status, bookId, comicDlModel.chapterSize, comicDlModel.getDownloadedChapterSize(), pro);
            }
        }
    };
    /**
     * Attached to the novel download service in addListener; logEvent and logError pass progress
     * and failures to matching listeners, while setTags forwards updated book ids to every
     * listener.
     */
    public final DownloadLogger comicListener = new DownloadLogger() {

        @Override
        public String[] getTags() {
            // Always an empty array; setTags does not store what it receives.
            return new String[0];
        }

        @Override
        public void setTags(String[] books) {
            for (Listener it : new ArrayList<>(listeners)) {
                it.onBooksUpdated(books);
            }
        }

        @Override
        public void logEvent(int eventType, int extra, String bookId, int chapterSize, int downloaded, int percent) {
            List<Listener> matched = new ArrayList<>();
            for (final Listener it : new ArrayList<>(listeners)) {
                if (shouldNotify(it, bookId)) {
                    matched.add(it);
                }
            }
            for (final Listener it : matched) {
                it.onProgress(eventType, bookId, chapterSize, downloaded, percent);
            }
        }

        @Override
        public void logError(int state, String bookId, Throwable error) {
            List<Listener> matched = new ArrayList<>();
            for (final Listener it : new ArrayList<>(listeners)) {
                if (shouldNotify(it, bookId)) {
                    matched.add(it);
                }
            }
            for (final Listener it : matched) {
                it.onError(state, bookId, error);
            }
        }

    };

    /**
     * A listener whose getBookIds is null or empty gets events for every book; otherwise only when
     * AppUtilsKt.containsElement finds bookId in its array.
     */
    private boolean shouldNotify(Listener listener, String bookId) {
        String[] ids = listener.getBookIds();
        boolean isAll = ids == null || ids.length == 0;
        return isAll || AppUtilsKt.containsElement(ids, bookId);
    }

    @Override
    public void addListener(Listener callback) {
        // Both adapters are handed to the services on every call, not only for the first listener;
        // removeListener detaches them again once the set is empty.
        this.listeners.add(callback);
        ServiceLocator.getService(IBookDownload.class).addListener(comicListener);
        ServiceLocator.getService(IComicDownload.class).getTaskManager().addListener(bookListener);
    }

    @Override
    public void removeListener(Listener callback) {
        this.listeners.remove(callback);
        // Detaching only after the last listener leaves keeps events flowing to the remaining
        // ones.
        if (this.listeners.isEmpty()) {
            ServiceLocator.getService(IBookDownload.class).removeListener(comicListener);
            ServiceLocator.getService(IComicDownload.class).getTaskManager().removeListener(bookListener);
        }
    }

    @Override
    public void startDownloads(List<String> bookIdList, int genreType) {
        for (String it : bookIdList) {
            runDownloadTask(new DownloadTask(genreType, this, it), "DownloadImpl-startDownload");
        }
    }

    @Override
    public DownloadItem queryDownloadStatus(String bookId, int genreType, boolean clearLock) {
        DownloadItem result = null;
        if (genreType == BookCategory.COMIC.getValue()) {
            com.fenrivel.novel.feature.comicdownload.IComicDownload iComicDownload = ServiceLocator.getService(IComicDownload.class);
            // blockingGet holds the calling thread until the comic task manager answers.
            Map<String, ComicBookDlModel> map = iComicDownload.getTaskManager().queryDownloadStatus(AppUtilsKt.singletonListOf(bookId)).blockingGet();
            if (map != null) {
                ComicBookDlModel model = map.get(bookId);
                if (model != null) {
                    List<String> chapterIds = model.downloadedChapterIds;
                    // The downloaded count is the size of downloadedChapterIds, or 0 when that
                    // list is null.
                    result = new DownloadItem(model.bookId, BookCategory.COMIC.getValue(), model.status, model.chapterSize, chapterIds != null ? chapterIds.size() : 0);
                }
            }
        } else if (genreType == BookCategory.NOVEL.getValue()) {
            BookStorage downloadConfig = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
            if (downloadConfig != null) {
                result = downloadConfig.getBookInfo(bookId);
            }
            if (result != null) {
                // 检查任务状态

                if (result.state == 1 && !clearLock) {
                    result.state = 3;
                }
                if (result.state == 3 || result.state == 1) {
                    if (!ServiceLocator.getService(IBookDownload.class).isBookDownloaded(bookId)) {
                        result.state = 0;
                    }
                }
            }

        } else {
            // Any other genre returns null after logging.
            LogUtils2.errorLogAlt("DownloadImpl", "[queryDownloadStatus]query error with bookId = " + bookId + ", genreType = " + genreType);
        }
        return result;
    }

    @Override
    public int getDownloadStatus(String bookId, int genreType) {
        // 根据类型路由到不同的文件下载模块
        int status;
        if (genreType == BookCategory.NOVEL.getValue()) {
            status = ServiceLocator.getService(IBookDownload.class).getDownloadProgress(bookId);
        } else if (genreType == BookCategory.COMIC.getValue()) {
            status = ServiceLocator.getService(IComicDownload.class).getTaskManager().getDownloadStatus(bookId);
        } else {
            // Unknown genres report NOT_STARTED without querying either service.
            status = DownloadStatus.NOT_STARTED.getValue();
        }
        return status;
    }

    @Override
    public long getTotalSize() {
        BookStorage storage = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
        // Missing novel storage counts as 0 bytes, leaving the comic size alone as the total.
        long bookCacheSize = storage != null ? storage.getCacheSize() : 0;
        long comicCacheSize = ServiceLocator.getService(IComicDownload.class).getTaskManager().getTotalSize();
        return bookCacheSize + comicCacheSize;
    }

    @Override
    public void clearAll() {
        BookStorage downloadConfig = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
        if (downloadConfig != null) {
            downloadConfig.clearAll();
        }
        ServiceLocator.getService(IComicDownload.class).getTaskManager().clearAll();
    }

    @Override
    public boolean hasDownloads() {
        // isBookDownloaded receives null here rather than a book id; the comic side counts as
        // having downloads while getActiveIds is non-empty.
        return ServiceLocator.getService(IBookDownload.class).isBookDownloaded(null) || !ServiceLocator.getService(IComicDownload.class).getTaskManager().getActiveIds().isEmpty();
    }


    @Override
    public boolean isBookDownloading(String bookId, int genreType) {
        int type = genreType;
        // A negative genre is read from the database by getGenreType; an unknown book yields -1,
        // which falls through to the logged branch and returns false.
        if (genreType < 0) {
            type = getGenreType(bookId);
        }
        if (type == BookCategory.COMIC.getValue()) {
            return ServiceLocator.getService(IComicDownload.class).getDownloadManager().isDownloading(bookId);
        } else if (type == BookCategory.NOVEL.getValue()) {
            return ServiceLocator.getService(IBookDownload.class).isBookDownloaded(bookId);
        } else {
            LogUtils2.errorLogAlt("DownloadImpl", "[isBookDownloading]delete error,bookId = " + bookId + ",genre = " + type);
        }
        return false;
    }

    public final int getGenreType(String bookId) {
        // Looks the book up under the current user's id; a book not found gives -1.
        Book book = DBManager.Companion.queryBook(AccountManager2.getInstance().getUserIdString(), bookId);
        if (book != null) {
            return book.genre;
        } else {
            return -1;
        }
    }

    public final void runDownloadTask(Runnable task, String tag) {
        // On the main thread the task is wrapped in a BackgroundTask and queued on the shared
        // executor, returning at once; on any other thread it runs before this method returns.
        if (ThreadUtils.isMainThread()) {
            TaskCenterProxy.Holder.instance.executor.execute(new BackgroundTask(tag, task));
        } else {
            task.run();
        }
    }

    @Override
    public void startDownload(String bookId, int genreType) {
        runDownloadTask(new DeleteDownloadTask(genreType, this, bookId), "DownloadImpl-startDownload");
    }

}
