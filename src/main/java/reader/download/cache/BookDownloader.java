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
 * Stores chapter files per book in a reader-type subdirectory: 0 maps to "chapter_normal", 3 to
 * "chapter_epub", and any other value to "chapter". Download rows are kept in the chapter DAO from
 * DBManager.
 */
public final class BookDownloader implements BookStorage {
    public final IBookDownload.DownloaderConfig downloadConfig;
    public final StringArrayCallback operationListener;

    public BookDownloader(IBookDownload.DownloaderConfig downloadConfig, StringArrayCallback operationListener) {
        Intrinsics.checkNotNullParameter(downloadConfig, "downloadConfig");
        Intrinsics.checkNotNullParameter(operationListener, "operationListener");
        this.downloadConfig = downloadConfig;
        this.operationListener = operationListener;
    }

    @Override
    public boolean deleteBookCache(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Every reader type directory is deleted, even when an earlier one fails
        boolean normalDeleted = deletePreloadByReaderType(bookId, 0);
        boolean epubDeleted = deletePreloadByReaderType(bookId, 3);
        boolean defaultDeleted = deletePreloadByReaderType(bookId, -1);
        return normalDeleted && epubDeleted && defaultDeleted;
    }

    @Override
    public synchronized boolean deleteBook(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        // Every reader type directory is deleted, even when an earlier one fails
        boolean normalDeleted = deleteDownloadByReaderType(bookId, 0);
        boolean epubDeleted = deleteDownloadByReaderType(bookId, 3);
        boolean defaultDeleted = deleteDownloadByReaderType(bookId, -1);
        boolean z = normalDeleted && epubDeleted && defaultDeleted;
        // A partly deleted book keeps its row, so a later call can try again.
        if (z) {
            DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                    .deleteBooks(new BookDownload(bookId));
            operationListener.onPathsReady(new String[]{bookId});
        }
        return z;
    }

    @Override
    public synchronized void clearAll() {
        int deleteBooks;
        BookDownloadDao chapterDao = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1);
        List<BookDownload> all = chapterDao.getAll();
        ArrayList arrayList = new ArrayList();
        if (all != null) {
            for (BookDownload bookDownload : all) {
                if (deleteBook(bookDownload.bookId)) {
                    arrayList.add(bookDownload.bookId);
                }
            }
            BookDownload[] bookDownloadArr = all.toArray(new BookDownload[0]);
            deleteBooks = chapterDao.deleteBooks(
                    Arrays.copyOf(bookDownloadArr, bookDownloadArr.length));
        } else {
            deleteBooks = 0;
        }
        LogUtils2.infoLogAlt("BookDownload", "clearAll! deleteSize:" + deleteBooks);
        operationListener.onPathsReady((String[]) arrayList.toArray(new String[0]));
    }

    /** A book counts as downloaded when its row has the COMPLETE status (200). */
    @Override
    public synchronized boolean isBookDownloaded(String bookId) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        DownloadItem bookInfo = getBookInfo(bookId);
        return bookInfo != null && bookInfo.state == 200;
    }

    /** The ids of the books whose rows have the COMPLETE status (200). */
    @Override
    public synchronized List<String> getDownloadedBookIds() {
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

    public final DownloadItem toBookInfo(BookDownload bookDownload) {
        return new DownloadItem(bookDownload.bookId, bookDownload.bookType, bookDownload.downloadStatus,
                bookDownload.totalChapterSize, bookDownload.finishedChapterSize);
    }

    /**
     * Checks the disk only, never the database. i is the cache type and i2 the reader type, mapped
     * to folder names as in the class comment.
     */
    public final boolean hasChapterFile(String str, String str2, int i, int i2) {
        File file;
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(str2, "chapterId");
        String dirName = i2 == 0 ? "chapter_normal" : i2 == 3 ? "chapter_epub" : "chapter";
        // Cache types 1 and 3 are kept in the public preload directory, the others in the user directory
        if (i == 1 || i == 3) {
            File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
            file = new File(new File(userCacheDir, "prefix_public_" + str), dirName);
        } else {
            file = new File(AppUtils.getUserDirectory("0", str), dirName);
        }
        Intrinsics.checkNotNullParameter(file, "dir");
        Intrinsics.checkNotNullParameter(str2, "chapterId");
        // Existence is checked on whatever file the store maps the chapter id to.
        File file2 = CacheFileStore.of(file).dirIndex.getFile(str2);
        Intrinsics.checkNotNullExpressionValue(file2, "get(dir).file(chapterId)");
        return file2.exists();
    }

    @Override
    public boolean updateChapter(String bookId, String chapterId, int readerType) {
        Intrinsics.checkNotNullParameter(bookId, "bookId");
        Intrinsics.checkNotNullParameter(chapterId, "chapterId");
        if (hasChapterFile(bookId, chapterId, 1, readerType)) {
            return true;
        }
        return hasChapterFile(bookId, chapterId, 0, readerType);
    }

    @Override
    public long getCacheSize() {
        List<BookDownload> all = DBManager.DBAccessor.chapterDao(DBManager.DBAccessor, null, 1)
                .getAll();
        long j = 0;
        if (all != null) {
            for (BookDownload bookDownload : all) {
                File file = new File(
                        AppUtils.getUserDirectory("0", bookDownload.bookId),
                        "chapter_normal");
                if (file.exists()) {
                    for (File file2 : file.listFiles()) {
                        j += file2.length();
                    }
                }
                File file3 = new File(AppUtils.getUserDirectory("0", bookDownload.bookId), "chapter_epub");
                if (file3.exists()) {
                    for (File file4 : file3.listFiles()) {
                        j += file4.length();
                    }
                }
                File file5 = new File(AppUtils.getUserDirectory("0", bookDownload.bookId), "chapter");
                if (file5.exists()) {
                    for (File file6 : file5.listFiles()) {
                        j += file6.length();
                    }
                }
            }
        }
        return j;
    }

    @Override
    public ChapterInfo getChapterInfo(String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        Intrinsics.checkNotNullParameter(str2, "chapterId");
        LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo with readerType = " + i);
        ChapterDirs chapterDirs = ChapterDirs.instance;
        // The trailing 2 sets the flag bit that makes ChapterDirs use user id "0". The null
        // argument is never read.
        ChapterInfo readChapterInfo2 = readChapterInfo(ChapterDirs.getBookChapterDir$default(chapterDirs, str, null, i, 2), str2);
        if (readChapterInfo2 != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo by getBookChapterDir");
            return readChapterInfo2;
        }
        ChapterInfo readChapterInfo3 = readChapterInfo(ChapterDirs.getChapterPreloadDir$default(chapterDirs, str, null, i, 2), str2);
        if (readChapterInfo3 != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return chapterInfo by getChapterPreloadDir");
            return readChapterInfo3;
        }
        // Fall back to the directories of the old reader type -1
        ChapterInfo readChapterInfo4 = readChapterInfo(ChapterDirs.getBookChapterDir$default(chapterDirs, str, null, -1, 2), str2);
        if (readChapterInfo4 != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return old chapterInfo by getBookChapterDir");
            return readChapterInfo4;
        }
        ChapterInfo readChapterInfo5 = readChapterInfo(ChapterDirs.getChapterPreloadDir$default(chapterDirs, str, null, -1, 2), str2);
        if (readChapterInfo5 != null) {
            LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]return old chapterInfo by getChapterPreloadDir");
            return readChapterInfo5;
        }
        LogUtils2.infoLogAlt("BookDownload", "[loadChapterInfo]get no chapterInfo");
        return null;
    }

    /**
     * A missing directory returns null, so the store is never opened on an absent path.
     */
    public final ChapterInfo readChapterInfo(File file, String str) {
        if (!file.exists()) {
            return null;
        }
        return (ChapterInfo) CacheFileStore.of(file).getChapter(str);
    }

    @Override
    public File getChapterFile(ChapterInfo chapterInfo, boolean z, int i) {
        File file;
        Intrinsics.checkNotNullParameter(chapterInfo, "chapterInfo");
        if (DebugSettings.getInstance().chineseDebug) {
            LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile err->isNoCacheDebug，bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
            return null;
        } else if ((chapterInfo.content != null && chapterInfo.content.length() != 0) && chapterInfo.cryptStatus == ItemCryptStatus.NOT_ENCRYPT.getValue()) {
            // Unencrypted content is not written to disk
            LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile err->NOT_ENCRYPT，bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
            return null;
        } else {
            // The configured expiry is passed to every write, including the refresh of an existing
            // download copy.
            int i2 = this.downloadConfig.chapterContentExpireTime;
            String dirName = i == 0 ? "chapter_normal" : i == 3 ? "chapter_epub" : "chapter";
            if (z) {
                // When preloading, an existing download copy is overwritten too, so the two copies
                // hold the same content. That write is only logged and does not affect the return
                // value.
                if (hasChapterFile(chapterInfo.bookId, chapterInfo.chapterId, 0, i)) {
                    LogUtils2.infoLogAlt("BookDownload", "saveChapterInfoToFile->find has downloaded file need update, succeed=" + CacheFileStore.of(new File(AppUtils.getUserDirectory("0", chapterInfo.bookId), dirName)).putChapter(chapterInfo.chapterId, chapterInfo, i2) + " bookId = " + chapterInfo.bookId + " ,chapterId = " + chapterInfo.chapterId);
                }
                File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
                file = new File(new File(userCacheDir, "prefix_public_" + chapterInfo.bookId), dirName);
            } else {
                file = new File(AppUtils.getUserDirectory("0", chapterInfo.bookId), dirName);
            }
            // The mkdirs result is not checked; the return value depends only on putChapter.
            if (!file.exists()) {
                file.mkdirs();
            }
            return CacheFileStore.of(file).putChapter(chapterInfo.chapterId, chapterInfo, i2) ? file : null;
        }
    }

    /**
     * Removes the user-directory copy for one reader type. Success is whatever
     * FileUtils.deleteRecursively reports.
     */
    public final boolean deleteDownloadByReaderType(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        File userDirectory = AppUtils.getUserDirectory("0", str);
        File file = new File(userDirectory, i == 0 ? "chapter_normal" : i == 3 ? "chapter_epub" : "chapter");
        boolean deleteRecursively = FileUtils.deleteRecursively(file);
        LogUtils2.infoLogAlt("BookDownload", "[deleteDownloadWithReaderType]delete " + file.getAbsolutePath() + ", bookId:" + str + " succeed:" + deleteRecursively);
        return deleteRecursively;
    }

    /**
     * Removes the copy under cacheDir/"0"/"prefix_public_<bookId>" for one reader type.
     */
    public final boolean deletePreloadByReaderType(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "bookId");
        File userCacheDir = new File(AppContextHolder.getInstance().appContext.getCacheDir(), "0");
        File publicChapterDir = new File(userCacheDir, "prefix_public_" + str);
        File file = new File(publicChapterDir, i == 0 ? "chapter_normal" : i == 3 ? "chapter_epub" : "chapter");
        boolean deleteRecursively = FileUtils.deleteRecursively(file);
        LogUtils2.infoLogAlt("BookDownload", "[deletePreloadWithReaderType]delete " + file.getAbsolutePath() + ", bookId:" + str + " succeed:" + deleteRecursively);
        return deleteRecursively;
    }
}
