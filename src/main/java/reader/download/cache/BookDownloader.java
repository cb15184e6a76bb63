/*
 * Keeps the chapter files on disk and the book download rows in the database in step for the
 * reader. Each book has two trees of chapter files. The download tree sits under
 * AppUtils.getUserDirectory("0", bookId). The preload tree sits under the app cache dir at
 * 0/prefix_public_<bookId>. Each tree is split into one folder per reader type. Chapters are
 * written through getChapterFile and read through getChapterInfo, which looks in the download tree
 * before the preload tree. deleteBook, clearAll and the single-book queries are synchronized on
 * this instance, and because Java monitors are reentrant, clearAll can call deleteBook while it
 * holds the lock.
 */
package reader.download.cache;

import app.book.db.BookDownload;
import app.book.shelf.dao.BookDownloadDao;
import app.cache4.AppContextHolder;
import app.cache4.CacheFileStore;
import app.debug.DebugSettings;
import app.download.api.StringArrayCallback;
import app.image.FileUtils;
import app.image.LogUtils2;
import app.player.callback.AppUtils;
import app.reader.download.BookStorage;
import app.reader.download.DownloadItem;

import com.fenrivel.novel.db.DBManager;
import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.reader.data.ChapterInfo;
import com.fenrivel.novel.rpc.model.ItemCryptStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reader types map to folder names the same way everywhere here: 0 is chapter_normal, 3 is
 * chapter_epub, and any other value, -1 included, is chapter. Cache types 1 and 3 mean the preload
 * tree, and every other cache type means the download tree.
 */
public final class BookDownloader implements BookStorage {
    /**
     * Supplies chapterContentExpireTime, which is passed to every chapter write in getChapterFile.
     */
    public final IBookDownload.DownloaderConfig downloadConfig;
    /**
     * Receives arrays of book ids after removal: a one-element array from each successful
     * deleteBook, and from clearAll one more array holding every id it removed.
     */
    public final StringArrayCallback operationListener;

    public BookDownloader(IBookDownload.DownloaderConfig downloadConfig, StringArrayCallback operationListener) {
        Intrinsics.checkNotNullParameter(downloadConfig, "downloadConfig");
        Intrinsics.checkNotNullParameter(operationListener, "operationListener");
        this.downloadConfig = downloadConfig;
        this.operationListener = operationListener;
    }

    /**
     * Removes only the book's preload folders for reader types 0, 3 and the fallback type; the
     * download tree and the row are left alone. The result is true only when all three deletions
     * report success.
     */
    @Override
    public boolean deleteBookCache(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Every reader type directory is deleted, even when an earlier one fails
        boolean normalDeleted = deletePreloadByReaderType(bookId, 0);
        boolean epubDeleted = deletePreloadByReaderType(bookId, 3);
        boolean defaultDeleted = deletePreloadByReaderType(bookId, -1);
        return normalDeleted && epubDeleted && defaultDeleted;
    }

    /**
     * The row is deleted and the listener told only when all three download folders report
     * success, so after a partial failure the book keeps its row.
     */
    @Override
    public synchronized boolean deleteBook(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Every reader type directory is deleted, even when an earlier one fails
        boolean normalDeleted = deleteDownloadByReaderType(bookId, 0);
        boolean epubDeleted = deleteDownloadByReaderType(bookId, 3);
        boolean defaultDeleted = deleteDownloadByReaderType(bookId, -1);
        boolean allDeleted = normalDeleted && epubDeleted && defaultDeleted;
        if (allDeleted) {
            DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                    .deleteBooks(new BookDownload(bookId));
            operationListener.onPathsReady(new String[]{bookId});
        }
        return allDeleted;
    }

    @Override
    public synchronized void clearAll() {
        int deleteBooks;
        // For each row, deleteBook removes the folders and, on success, also the row and makes a
        // listener call; the rows are then removed once more in bulk below.
        BookDownloadDao chapterDao = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1);
        List<BookDownload> all = chapterDao.getAll();
        ArrayList arrayList = new ArrayList();
        if (all != null) {
            for (BookDownload bookDownload : all) {
                if (deleteBook(bookDownload.bookId)) {
                    arrayList.add(bookDownload.bookId);
                }
            }
            // Every row read above is deleted here, including rows of books whose folders failed
            // to delete. The count deleteBooks returns is only logged.
            BookDownload[] bookDownloadArr = all.toArray(new BookDownload[0]);
            deleteBooks = chapterDao.deleteBooks(
                    Arrays.copyOf(bookDownloadArr, bookDownloadArr.length));
        } else {
            deleteBooks = 0;
        }
        LogUtils2.infoLogAlt("BookDownload", "clearAll! deleteSize:" + deleteBooks);
        // The listener gets only the ids whose folders were removed; when the DAO returns null it
        // is still called, with an empty array.
        operationListener.onPathsReady((String[]) arrayList.toArray(new String[0]));
    }

    /** A book counts as downloaded when its row has the COMPLETE status (200). */
    @Override
    public synchronized boolean isBookDownloaded(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // getBookInfo looks up only the row of type 0, so a book that has a row only under another
        // type reads as not downloaded.
        DownloadItem bookInfo = getBookInfo(bookId);
        return bookInfo != null && bookInfo.state == 200;
    }

    /** The ids of the books whose rows have the COMPLETE status (200). */
    @Override
    public synchronized List<String> getDownloadedBookIds() {
        // A null DAO result gives an empty list, never null.
        List<BookDownload> finished = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .findByDownloadStatus(200);
        ArrayList<String> bookIds = new ArrayList<>();
        if (finished != null) {
            for (BookDownload bookDownload : finished) {
                bookIds.add(bookDownload.bookId);
            }
        }
        return bookIds;
    }

    @Override
    public synchronized DownloadItem getBookInfo(String bookId) {
        DownloadItem bookInfo;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Only the row with type 0 is considered; when there is no such row the result is null.
        BookDownload bookDownload = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .findByBookIdAndType(bookId, 0);
        if (bookDownload != null) {
            bookInfo = toBookInfo(bookDownload);
        } else {
            bookInfo = null;
        }
        return bookInfo;
    }

    @Override
    public List<DownloadItem> getAllBookInfos() {
        List<BookDownload> all = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .getAll();
        // Unlike getDownloadedBookIds, a null DAO result is passed on as null rather than as an
        // empty list.
        if (all == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (BookDownload bookDownload : all) {
            arrayList.add(toBookInfo(bookDownload));
        }
        return arrayList;
    }

    @Override
    public List<DownloadItem> getChapterInfos(int status) {
        // This maps book rows: every row with the given download status becomes a DownloadItem,
        // and a null DAO result gives null.
        List<BookDownload> findByDownloadStatus = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .findByDownloadStatus(status);
        if (findByDownloadStatus == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (BookDownload bookDownload : findByDownloadStatus) {
            arrayList.add(toBookInfo(bookDownload));
        }
        return arrayList;
    }

    /**
     * Copies five fields in constructor order: id, type, status, total chapter count, finished
     * chapter count.
     */
    public final DownloadItem toBookInfo(BookDownload bookDownload) {
        return new DownloadItem(bookDownload.bookId, bookDownload.bookType, bookDownload.downloadStatus,
                bookDownload.totalChapterSize, bookDownload.finishedChapterSize);
    }

    /**
     * Checks the disk only, never the database. cacheType is the cache type and readerType the reader type, mapped
     * to folder names as in the class comment.
     */
    public final boolean hasChapterFile(String bookId, String chapterId, int cacheType, int readerType) {
        File file;
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // Example: readerType 3 picks chapter_epub, while readerType 7 falls through to chapter.
        String dirName = readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter";
        // Cache types 1 and 3 are kept in the public preload directory, the others in the user directory
        if (cacheType == 1 || cacheType == 3) {
            File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
            file = new File(new File(userCacheDir, "prefix_public_" + bookId), dirName);
        } else {
            file = new File(AppUtils.getUserDirectory("0", bookId), dirName);
        }
        Intrinsics.checkNotNullParameter(file, "dir");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        // The store resolves the chapter id to a File in that folder; only whether it exists is
        // checked, not its content or expiry.
        File chapterFile = CacheFileStore.of(file).dirIndex.getFile(chapterId);
        Intrinsics.checkNotNullExpressionValue(chapterFile, "get(dir).file(chapterId)");
        return chapterFile.exists();
    }

    /**
     * Writes nothing: it is true when the chapter file exists in the preload tree (cache type 1)
     * or, failing that, in the download tree (cache type 0).
     */
    @Override
    public boolean updateChapter(String bookId, String chapterId, int readerType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        if (hasChapterFile(bookId, chapterId, 1, readerType)) {
            return true;
        }
        return hasChapterFile(bookId, chapterId, 0, readerType);
    }

    /**
     * Sums only the download tree of books that have a row, so preload folders are not counted,
     * and only the top level of each folder is listed.
     */
    @Override
    public long getCacheSize() {
        List<BookDownload> all = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .getAll();
        // Example: chapter_normal holding files of 100 and 50 bytes, plus chapter holding one file
        // of 30 bytes, adds 180 for that book.
        long totalSize = 0;
        if (all != null) {
            for (BookDownload bookDownload : all) {
                File normalDir = new File(
                        AppUtils.getUserDirectory("0", bookDownload.bookId),
                        "chapter_normal");
                if (normalDir.exists()) {
                    for (File chapterFile : normalDir.listFiles()) {
                        totalSize += chapterFile.length();
                    }
                }
                File epubDir = new File(AppUtils.getUserDirectory("0", bookDownload.bookId), "chapter_epub");
                if (epubDir.exists()) {
                    for (File chapterFile : epubDir.listFiles()) {
                        totalSize += chapterFile.length();
                    }
                }
                File defaultDir = new File(AppUtils.getUserDirectory("0", bookDownload.bookId), "chapter");
                if (defaultDir.exists()) {
                    for (File chapterFile : defaultDir.listFiles()) {
                        totalSize += chapterFile.length();
                    }
                }
            }
        }
        return totalSize;
    }

    @Override
    public ChapterInfo getChapterInfo(String bookId, String chapterId, int readerType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo with readerType = " + readerType);
        // The search order is download then preload for readerType, then download then preload for
        // -1, and the first hit wins. For readerType -1 the last two lookups repeat the first two.
        // Mask 2 makes every lookup use user id "0", the same user the writers use.
        ChapterDirs chapterDirs = ChapterDirs.instance;
        ChapterInfo downloaded = readChapterInfo(ChapterDirs.getBookChapterDir$default(chapterDirs, bookId, null, readerType, 2), chapterId);
        if (downloaded != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo by getBookChapterDir");
            return downloaded;
        }
        ChapterInfo preloaded = readChapterInfo(ChapterDirs.getChapterPreloadDir$default(chapterDirs, bookId, null, readerType, 2), chapterId);
        if (preloaded != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo by getChapterPreloadDir");
            return preloaded;
        }
        // Fall back to the directories of the old reader type -1
        ChapterInfo oldDownloaded = readChapterInfo(ChapterDirs.getBookChapterDir$default(chapterDirs, bookId, null, -1, 2), chapterId);
        if (oldDownloaded != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return old chapterInfo by getBookChapterDir");
            return oldDownloaded;
        }
        ChapterInfo oldPreloaded = readChapterInfo(ChapterDirs.getChapterPreloadDir$default(chapterDirs, bookId, null, -1, 2), chapterId);
        if (oldPreloaded != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return old chapterInfo by getChapterPreloadDir");
            return oldPreloaded;
        }
        LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]get no chapterInfo");
        return null;
    }

    public final ChapterInfo readChapterInfo(File dir, String chapterId) {
        // A missing folder gives null without asking the store. Otherwise the store's entry for
        // chapterId is cast to ChapterInfo, and that entry may itself be null.
        if (!dir.exists()) {
            return null;
        }
        return (ChapterInfo) CacheFileStore.of(dir).getChapter(chapterId);
    }

    /**
     * Writes the chapter through the store and returns the folder written to. It returns null when
     * writing is skipped or putChapter fails.
     */
    @Override
    public File getChapterFile(ChapterInfo chapterInfo, boolean preload, int readerType) {
        File file;
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        // This debug flag turns off every write.
        if (DebugSettings.getInstance().chineseDebug) {
            LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile err->isNoCacheDebug，bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
            return null;
        } else if ((chapterInfo.content != null && chapterInfo.content.length() != 0) && chapterInfo.cryptStatus == ItemCryptStatus.NOT_ENCRYPT.getValue()) {
            // Unencrypted content is not written to disk
            LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile err->NOT_ENCRYPT，bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
            return null;
        } else {
            int expireTime = this.downloadConfig.chapterContentExpireTime;
            String dirName = readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter";
            if (preload) {
                // When a chapter being preloaded is already downloaded, the downloaded copy is
                // overwritten too, so both trees hold the same content. The result of that write
                // is only logged and does not change the return value.
                if (hasChapterFile(chapterInfo.bookId, chapterInfo.chapterId, 0, readerType)) {
                    LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile->find has downloaded file need update, succeed=" + CacheFileStore.of(new File(AppUtils.getUserDirectory("0", chapterInfo.bookId), dirName)).putChapter(chapterInfo.chapterId, chapterInfo, expireTime) + " bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
                }
                File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
                file = new File(new File(userCacheDir, "prefix_public_" + chapterInfo.bookId), dirName);
            } else {
                file = new File(AppUtils.getUserDirectory("0", chapterInfo.bookId), dirName);
            }
            // The folder is created before the store writes into it; the result of mkdirs is not
            // checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            // On a successful put this returns the folder, not the chapter file.
            return CacheFileStore.of(file).putChapter(chapterInfo.chapterId, chapterInfo, expireTime) ? file : null;
        }
    }

    public final boolean deleteDownloadByReaderType(String bookId, int readerType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Only the download tree of user "0" is touched; the result of deleteRecursively is logged
        // with the absolute path and then returned.
        File userDirectory = AppUtils.getUserDirectory("0", bookId);
        File file = new File(userDirectory, readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter");
        boolean deleteRecursively = FileUtils.deleteRecursively(file);
        LogUtils2.infoLogAlt("BookDownload", "[deleteDownloadWithReaderType]delete " + file.getAbsolutePath() + ", bookId:" + bookId + " succeed:" + deleteRecursively);
        return deleteRecursively;
    }

    public final boolean deletePreloadByReaderType(String bookId, int readerType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Same layout as ChapterDirs.getChapterPreloadDir with user id "0".
        File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
        File publicChapterDir = new File(userCacheDir, "prefix_public_" + bookId);
        File file = new File(publicChapterDir, readerType == 0 ? "chapter_normal" : readerType == 3 ? "chapter_epub" : "chapter");
        boolean deleteRecursively = FileUtils.deleteRecursively(file);
        LogUtils2.infoLogAlt("BookDownload", "[deletePreloadWithReaderType]delete " + file.getAbsolutePath() + ", bookId:" + bookId + " succeed:" + deleteRecursively);
        return deleteRecursively;
    }
}
