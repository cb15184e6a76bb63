/*
 * Opens one Room database per user, at schema version 19 with twelve entities, and hands out its
 * DAOs. Companion.getDatabase picks a per-user directory, builds the database with the migrations
 * 1→19 on first use, and caches it in instances by absolute file path; every DAO accessor and
 * helper goes through it. The static methods on DBManager forward to Companion. The static
 * *DaoFor(companion, userId, mask) helpers use user "0" when bit 0 of mask is set. The book,
 * shelf, history, progress and search helpers wrap DAO calls and turn null results into empty
 * arrays or lists.
 */
package com.fenrivel.novel.db;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import app.image.LogUtils2;

import app.book.shelf.dao.BookDownloadDao;
import app.book.shelf.dao.BookProgressDao;
import app.book.shelf.dao.BookshelfDao;
import app.book.shelf.dao.CatalogDetailDao;
import app.book.shelf.dao.ChapterDownloadStatusDao;
import app.book.shelf.dao.ChapterEndPicDao;
import app.book.shelf.dao.SearchRecordDao;
import app.book.shelf.dao.UnderlineDao;

import app.book.db.Book;
import app.book.db.BookDownload;
import app.book.db.BookDownloadState;
import app.book.db.BookHistory;
import app.book.db.BookProgress;
import app.book.db.Bookshelf;
import app.book.db.ComicCatalogDetail;
import app.book.db.ComicChapterDownloadStatus;
import app.book.db.ReaderPic;
import app.book.db.RemoteUnderline;
import app.book.db.SearchRecord;
import app.book.db.TempUnderline;

import app.book.converter.BookEntityConverter;
import app.book.converter.BookRecordConverter;

import app.book.history.draft.BookKey;
import app.book.model.BookKind;

import com.fenrivel.baselib.base.BaseApplication;
import com.fenrivel.novel.db.migration.Migration10To11;
import com.fenrivel.novel.db.migration.Migration11To12;
import com.fenrivel.novel.db.migration.Migration12To13;
import com.fenrivel.novel.db.migration.Migration13To14;
import com.fenrivel.novel.db.migration.Migration14To15;
import com.fenrivel.novel.db.migration.Migration15To16;
import com.fenrivel.novel.db.migration.Migration16To17;
import com.fenrivel.novel.db.migration.Migration17To18;
import com.fenrivel.novel.db.migration.Migration18To19;
import com.fenrivel.novel.db.migration.Migration1To2;
import com.fenrivel.novel.db.migration.Migration2To3;
import com.fenrivel.novel.db.migration.Migration3To4;
import com.fenrivel.novel.db.migration.Migration4To5;
import com.fenrivel.novel.db.migration.Migration5To6;
import com.fenrivel.novel.db.migration.Migration6To7;
import com.fenrivel.novel.db.migration.Migration7To8;
import com.fenrivel.novel.db.migration.Migration8To9;
import com.fenrivel.novel.db.migration.Migration9To10;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Database(
    entities = {
        Book.class, Bookshelf.class, BookProgress.class, SearchRecord.class,
        BookDownload.class, BookHistory.class, ComicChapterDownloadStatus.class,
        BookDownloadState.class, ComicCatalogDetail.class,
        ReaderPic.class, TempUnderline.class, RemoteUnderline.class
    },
    version = 19
)
@TypeConverters({BookEntityConverter.class, BookRecordConverter.class})
public abstract class DBManager extends RoomDatabase {

    // The DefaultConstructorMarker argument is ignored, so null is enough.
    public static final Companion Companion = new Companion(null);
    /** The companion under the name the chapter download store reaches it by. */
    public static final Companion DBAccessor = Companion;

    /** Companion.queryBook, for the callers that call it on the class. */
    public static Book queryBook(@NonNull String userId, @NonNull String bookId) {
        return Companion.queryBook(userId, bookId);
    }

    /** The Companion's shelf and book calls, for the callers that call them on the class. */
    public static BookshelfDao bookDaoFor(@NonNull String userId) {
        return Companion.bookDaoFor(userId);
    }

    public static List<Book> queryBooks(@NonNull String userId, @NonNull String... bookIds) {
        return Companion.queryBooks(userId, bookIds);
    }

    public static long[] insertBooks(@NonNull String userId, @NonNull Book... books) {
        return Companion.insertBooks(userId, books);
    }

    /** insertBooks for one book, under the name the global player calls it by. */
    public static long[] insertBook(@NonNull String userId, @NonNull Book book) {
        return insertBooks(userId, book);
    }

    public static List<Bookshelf> queryBookshelves(@NonNull String userId) {
        return Companion.queryBookshelves(userId);
    }

    public static Bookshelf queryBookshelf(@NonNull String userId, @NonNull BookKey model) {
        return Companion.queryBookshelf(userId, model);
    }

    public static long[] insertBookshelves(@NonNull String userId, @NonNull Bookshelf... entities) {
        return Companion.insertBookshelves(userId, entities);
    }

    public static int deleteBookshelves(@NonNull String userId, @NonNull Bookshelf... bookshelves) {
        return Companion.deleteBookshelves(userId, bookshelves);
    }

    /** The chapter-end pictures of user "0" (bookshelfDaoFor's default), for the reader's data repository. */
    public static ChapterEndPicDao obtainReaderPicDao() {
        // Passing mask 1 makes bookshelfDaoFor use user "0", so the null userId is never read.
        return Companion.bookshelfDaoFor(Companion, null, 1);
    }

    /** The comic chapters' download state of user "0", for the callers that ask the class. */
    public static ChapterDownloadStatusDao getChapterDownloadStatusDao() {
        // Mask 1 again selects user "0" in historyDaoFor; the null userId is discarded.
        return Companion.historyDaoFor(Companion, null, 1);
    }

    // Keys are the absolute database file paths built in getDatabase. The synchronized wrapper
    // guards single map calls, while getDatabase's lock on Companion keeps its get-then-put as one
    // step, so a path is built at most once through that method.
    public static final Map<String, DBManager> instances = Collections
        .synchronizedMap(new HashMap<String, DBManager>());

    // Room generates the implementation of each abstract DAO accessor below for the built
    // database.
    public abstract BookshelfDao bookDao();

    public abstract BookProgressDao progressDao();

    public abstract SearchRecordDao localShelfDao();

    /** localShelfDao under the name the search history calls it by. */
    public SearchRecordDao searchRecordDao() {
        return localShelfDao();
    }

    // chapterDao and bookChapterDao share the BookDownloadDao type but are separate accessors; the
    // helpers in Companion only use chapterDao.
    public abstract BookDownloadDao chapterDao();

    public abstract BookDownloadDao bookChapterDao();

    public abstract ChapterEndPicDao bookshelfDao();

    public abstract ChapterDownloadStatusDao historyDao();

    public abstract CatalogDetailDao extraInfoDao();

    public abstract UnderlineDao userDao();

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

        //按用户打开（或复用已打开的）数据库，数据库文件放在该用户自己的目录下
        @NonNull
        public synchronized DBManager getDatabase(@NonNull String userId) {
            // For userId "42" the file becomes filesDir/42/reading_db_42, or
            // cacheDir/reading_db_42 if that directory can't be made.
            String name = "reading_db_" + userId;
            File cacheDir;
            // The userId is used directly as a directory name under the app's files directory.
            File customDir = new File(BaseApplication.getAppContext().getFilesDir(), userId);

            // An existing directory is reused; otherwise mkdirs is tried and, on failure, the
            // error is logged and the shared cache directory is used, where the user id in the
            // file name still keeps users apart.
            if (customDir.exists()) {
                cacheDir = customDir;
            } else {
                if (customDir.mkdirs()) {
                    cacheDir = customDir;
                } else {
                    LogUtils2.errorLog("无法创建自定义缓存文件夹,意味着本次用户的缓存保存于公共目录下，cacheDir = %s",
                        customDir.getAbsolutePath());
                    cacheDir = BaseApplication.getAppContext().getCacheDir();
                }
            }

            File dbFile = new File(cacheDir, name);
            // The absolute path is both Room's database name, so the file opens at that location,
            // and the cache key below.
            String databaseName = dbFile.getAbsolutePath();

            // A cache hit returns the already opened database and skips building, so each path
            // gets one Room instance per process through this method.
            DBManager instance = instances.get(databaseName);
            if (instance == null) {
                RoomDatabase.Builder<DBManager> builder = Room.databaseBuilder(BaseApplication.getAppContext(),
                    DBManager.class, databaseName);
                // The migrations must cover every step from 1 to the declared version 19; Room
                // applies them in sequence when opening an older file.
                builder.addMigrations(new Migration1To2());//数据库版本更新1-2
                builder.addMigrations(new Migration2To3());//数据库版本更新2-3
                builder.addMigrations(new Migration3To4());//数据库版本更新3-4
                builder.addMigrations(new Migration4To5());//数据库版本更新4-5
                builder.addMigrations(new Migration5To6());//数据库版本更新5-6
                builder.addMigrations(new Migration6To7());//数据库版本更新6-7
                builder.addMigrations(new Migration7To8());//数据库版本更新7-8
                builder.addMigrations(new Migration8To9());//数据库版本更新8-9
                builder.addMigrations(new Migration9To10());//数据库版本更新9-10
                builder.addMigrations(new Migration10To11());//数据库版本更新10-11
                builder.addMigrations(new Migration11To12());//数据库版本更新11-12
                builder.addMigrations(new Migration12To13());//数据库版本更新12-13
                builder.addMigrations(new Migration13To14());//数据库版本更新13-14
                builder.addMigrations(new Migration14To15());//数据库版本更新14-15
                builder.addMigrations(new Migration15To16());//数据库版本更新15-16
                builder.addMigrations(new Migration16To17());//数据库版本更新16-17
                builder.addMigrations(new Migration17To18());//数据库版本更新17-18
                builder.addMigrations(new Migration18To19());//数据库版本更新18-19
                // The readers save progress on the main thread (the comic reader on each page
                // turn); only the sync tasks keep off it (ReadProgressRepository's debug check).
                builder.allowMainThreadQueries();
                instance = builder.build();

                // Stored while still holding the Companion lock, so a concurrent caller for the
                // same path finds this instance instead of building a second one.
                instances.put(databaseName, instance);
            }

            return instance;
        }

        //【Dao的操作接口】********************************************************************************************************************************************************************

        public synchronized BookshelfDao bookDaoFor(@NonNull String userId) {
            // synchronized on Companion like getDatabase; the nested lock is reentrant, so the
            // call doesn't block itself.
            return getDatabase(userId).bookDao();
        }

        //以下为带默认参数的入口：mask 第 0 位置位时 userId 取 "0"
        public static SearchRecordDao localShelfDaoFor(Companion companion, String userId, int mask) {
            // Mirrors a Kotlin default argument: localShelfDaoFor(companion, null, 1) uses user
            // "0", while mask 0 uses the given userId as is.
            String id;
            if ((mask & 1) != 0) {
                id = "0";
            } else {
                id = userId;
            }
            SearchRecordDao dao;
            // Locks the same Companion monitor that getDatabase's synchronized method uses,
            // matching the instance accessors.
            synchronized (companion) {
                dao = companion.getDatabase(id).localShelfDao();
            }
            return dao;
        }

        /**
         * Same mask rule as localShelfDaoFor, returning the chapter download DAO of the chosen
         * user.
         */
        public static BookDownloadDao chapterDaoFor(Companion companion, String userId, int mask) {
            String id;
            if ((mask & 1) != 0) {
                id = "0";
            } else {
                id = userId;
            }
            BookDownloadDao dao;
            synchronized (companion) {
                dao = companion.getDatabase(id).chapterDao();
            }
            return dao;
        }

        /** chapterDaoFor under the name the chapter download store calls it by. */
        public static BookDownloadDao chapterDao(Companion companion, String userId, int mask) {
            return chapterDaoFor(companion, userId, mask);
        }

        /** bookshelfDaoFor under the name the chapter-end picture processor asks for the pictures by. */
        public static ChapterEndPicDao bookshelfDao(Companion companion, String userId, int mask) {
            return bookshelfDaoFor(companion, userId, mask);
        }

        /**
         * Same mask rule, returning the chapter-end picture DAO of the chosen user.
         */
        public static ChapterEndPicDao bookshelfDaoFor(Companion companion, String userId, int mask) {
            String id;
            if ((mask & 1) != 0) {
                id = "0";
            } else {
                id = userId;
            }
            ChapterEndPicDao dao;
            synchronized (companion) {
                dao = companion.getDatabase(id).bookshelfDao();
            }
            return dao;
        }

        /**
         * Same mask rule, returning the chapter download status DAO of the chosen user.
         */
        public static ChapterDownloadStatusDao historyDaoFor(Companion companion, String userId, int mask) {
            String id;
            if ((mask & 1) != 0) {
                id = "0";
            } else {
                id = userId;
            }
            ChapterDownloadStatusDao dao;
            synchronized (companion) {
                dao = companion.getDatabase(id).historyDao();
            }
            return dao;
        }

        /**
         * Same mask rule, returning the underline DAO of the chosen user.
         */
        public static UnderlineDao userDaoFor(Companion companion, String userId, int mask) {
            String id;
            if ((mask & 1) != 0) {
                id = "0";
            } else {
                id = userId;
            }
            UnderlineDao dao;
            synchronized (companion) {
                dao = companion.getDatabase(id).userDao();
            }
            return dao;
        }

        /** historyDaoFor under the name the chapter status task calls it by. */
        public static ChapterDownloadStatusDao historyDao(Companion companion, String userId, int mask) {
            return historyDaoFor(companion, userId, mask);
        }

        /**
         * Same mask rule written with a ternary; the return inside the synchronized block releases
         * the lock as it leaves.
         */
        public static CatalogDetailDao getCatalogDetailDao$default(Companion companion, String userId, int mask) {
            String id = (mask & 1) != 0 ? "0" : userId;
            synchronized (companion) {
                return companion.getDatabase(id).extraInfoDao();
            }
        }

        /** userDaoFor under the names the underline sync calls it by. */
        public static UnderlineDao userDao(Companion companion, String userId, int mask) {
            return userDaoFor(companion, userId, mask);
        }

        /**
         * Same as userDao: the mask is passed through unchanged, so bit 0 still selects user "0".
         */
        public static UnderlineDao userDao$default(Companion companion, String userId, int mask) {
            return userDaoFor(companion, userId, mask);
        }


        //【Book书籍详情接口】********************************************************************************************************************************

        //通过userId,bookId获取Book单个书籍详情数据
        public Book queryBook(@NonNull String userId, @NonNull String bookId) {
            // Opens or reuses the user's database on each call through bookDaoFor, then looks the
            // book up by id.
            return bookDaoFor(userId).getBook(bookId);
        }

        //通过userId,bookIds批量获取Book多个书籍详情数据
        public List<Book> queryBooks(@NonNull String userId, @NonNull String... bookIds) {
            // The ids are passed as one array; a null list from the DAO becomes an immutable empty
            // list, so callers can iterate without a null check.
            List<Book> books = bookDaoFor(userId).getBooksByIds(bookIds);
            if (books == null) {
                return Collections.emptyList();
            }

            return books;
        }

        //插入多本书籍详情数据
        /** insertBooks for one book, as the series history records it. */
        public long[] saveBook(@NonNull String userId, @NonNull Book book) {
            return insertBooks(userId, book);
        }

        public long[] insertBooks(@NonNull String userId, @NonNull Book... books) {
            // The DAO's row ids are returned as is; null becomes a new empty array so callers can
            // read its length safely.
            long[] rowIds = bookDaoFor(userId).insertBooks(books);
            if (rowIds == null) {
                return new long[0];
            }
            return rowIds;
        }

        //【Bookshelf书籍阅读数据】**********************************************************************************************************************************

        //获取全部书籍阅读数据
        /** Every shelf row of the user (queryBookshelves). */
        public List<Bookshelf> queryBookshelf(@NonNull String userId) {
            return queryBookshelves(userId);
        }

        public List<Bookshelf> queryBookshelves(@NonNull String userId) {
            // A null result becomes Collections.emptyList(), which can't be modified by callers.
            List<Bookshelf> entities = bookDaoFor(userId).getAllBookshelfItems();
            if (entities == null) {
                return Collections.emptyList();
            }

            return entities;
        }

        //获取单个书籍的阅读数据
        public Bookshelf queryBookshelf(@NonNull String userId, @NonNull BookKey model) {
            // The shelf row is looked up by both the key's bookId and its bookType.
            return bookDaoFor(userId).getBookshelfItem(model.bookId, model.bookType);
        }

        //批量插入书籍的阅读数据
        public long[] insertBookshelves(@NonNull String userId, @NonNull Bookshelf... entities) {
            // Same null-to-empty-array rule as insertBooks.
            long[] rowIds = bookDaoFor(userId).insertBookshelfItems(entities);
            if (rowIds == null) {
                return new long[0];
            }

            return rowIds;
        }

        //【BookHistory历史记录逻辑】*********************************************************************************

        //批量插入阅读历史记录
        public long[] insertBookHistories(@NonNull String userId,
            @NonNull BookHistory... bookHistories) {
            // History rows go through the shelf DAO; a null result becomes an empty array.
            long[] rowIds = bookDaoFor(userId).insertBookHistory(bookHistories);
            if (rowIds == null) {
                return new long[0];
            }

            return rowIds;
        }

        /** countBookshelfBooks under the name the reading history calls it by. */
        public int deleteBookHistories(@NonNull String userId, @NonNull BookKey... booksModels) {
            // Despite its name, countBookshelfBooks performs the deletion and returns the count of
            // deleted rows.
            return countBookshelfBooks(userId, booksModels);
        }

        //删除给定书籍的阅读历史记录，返回删除成功的条数
        public int countBookshelfBooks(@NonNull String userId, @NonNull BookKey... booksModels) {
            // The DAO is fetched once and reused for every key in the loop.
            BookshelfDao bookDao = bookDaoFor(userId);

            int count = 0;
            for (BookKey model : booksModels) {
                BookHistory entity = bookDao.getBookHistory(model.bookId, model.bookType);
                // A key counts only when its history row exists and deleting it reports exactly
                // one row. Example: keys A and B where only A has history: A is deleted (count 1),
                // B returns null and is skipped, so the result is 1.
                if (entity != null && bookDao.deleteBookHistory(entity) == 1) {
                    count++;
                }
            }

            return count;
        }


        //【Progress书籍进度接口】*********************************************************************************

        //批量插入书籍阅读进度
        public long[] insertProgresses(@NonNull String userId,
            @NonNull List<? extends BookProgress> entities) {
            // Reaches the progress DAO through getDatabase directly rather than bookDaoFor, under
            // the same lock.
            BookProgressDao progressDao = getDatabase(userId).progressDao();

            // toArray with a zero-length array sizes the result to the list; an empty list yields
            // an empty array for the DAO.
            BookProgress[] resultEntities = entities.toArray(new BookProgress[0]);
            long[] rowIds = progressDao.insertBookProgress(resultEntities);
            if (rowIds == null) {
                return new long[0];
            }

            return rowIds;
        }

        //获取单本书籍的阅读进度
        public BookProgress queryProgress(@NonNull String userId, @NonNull String bookId,
            @NonNull BookKind bookType) {
            BookProgressDao progressDao = getDatabase(userId).progressDao();
            // Looks the progress row up by book id and BookKind.
            return progressDao.getBookProgress(bookId, bookType);
        }

        //【删除书籍接口】**********************************************************************************************************************************

        //批量删除书籍阅读数据
        public int deleteBookshelves(@NonNull String userId,
            @NonNull Bookshelf... bookshelves) {
            BookshelfDao bookDao = bookDaoFor(userId);
            // The DAO's int result is returned as is, so there is no null case to handle.
            return bookDao.deleteBookshelfItems(bookshelves);
        }

        //【搜索记录接口】*********************************************************************************************************************************

        public List<SearchRecord> queryLocalShelf(String userId) {
            // Returns the DAO's recent search records; null becomes an immutable empty list.
            List<SearchRecord> result = getDatabase(userId).localShelfDao().getRecent();
            if (result == null) {
                return Collections.emptyList();
            }

            return result;
        }
    }
}
