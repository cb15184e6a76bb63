package com.fenrivel.novel.feature.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.navigation.AppNavigator;
import app.reader.chapter.BookLoader;
import app.reader.layout.ReaderViewUtils;
import app.reader.download.BookStorage;
import app.reader.download.DownloadItem;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import chapter.OriginalContentResult;

import reader.ReaderClient;
import reader.page.data.PageData;

import server.LocalApiServer;

import ebooks.reader.mytopia.R;

/**
 * A book downloaded the way the app's download service starts it (IDownload.startDownloads, as the
 * shelf's download does) has its chapters fetched from the server and stored: the download row is
 * COMPLETE, the store says the book is downloaded, and with the server stopped the reader opens the
 * book on its first chapter and its chapter loader reads the next one from the store.
 */
@RunWith(RobolectricTestRunner.class)
public class BookDownloadTest {

    private static final int NOVEL = BookCategory.NOVEL.getValue();

    private HttpServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop(0);
        worker.shutdown();
    }

    /** The download store's rows are read off the main thread, as the app reads them. */
    private <T> T offMain(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /** Records what the download service tells about book 7001. */
    private static final class Book7001Listener implements IDownload.Listener {
        final List<Integer> states = new ArrayList<>();
        final List<Integer> downloaded = new ArrayList<>();
        final List<String> updated = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();

        @Override
        public void onProgress(int state, String bookId, int chapterCnt, int downloadedChaptersCnt, int percentage) {
            states.add(state);
            downloaded.add(downloadedChaptersCnt);
        }

        @Override
        public void onError(int state, String bookId, Throwable error) {
            errors.add(error);
        }

        @Override
        public void onBooksUpdated(String[] bookIds) {
            updated.addAll(Arrays.asList(bookIds));
        }

        @Override
        public String[] getBookIds() {
            return new String[]{"7001"};
        }
    }

    /** Downloads book 7001 through the download service, as the shelf's download does. */
    private DownloadItem downloadBook7001() throws Exception {
        IDownload download = ServiceLocator.getService(IDownload.class);
        download.startDownloads(Collections.singletonList("7001"), NOVEL);
        DownloadItem item = null;
        for (int i = 0; i < 150 && (item == null || item.state != 200); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            item = offMain(() -> download.queryDownloadStatus("7001", NOVEL, false));
        }
        return item;
    }

    @Test
    public void aDownloadedBookIsStoredAndReadsOffline() throws Exception {
        DownloadItem item = downloadBook7001();
        // books.json: book 7001 has three chapters, all stored.
        assertEquals(200, item.state);
        assertEquals(3, item.chapterCount);
        BookStorage store = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
        assertTrue(offMain(() -> store.isBookDownloaded("7001")));
        assertEquals(Collections.singletonList("7001"), offMain(() -> store.getDownloadedBookIds()));
        assertEquals("Chapter 3: The Map", offMain(() -> store.getChapterInfo("7001", "700103", 0)).name);

        server.stop(0);
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openReader(app, "7001", new PageRecorder("bookshelf", "download", "book"), NOVEL, -100, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, started).setup().get();
        ReaderClient client = reader.getMReaderClient();
        PageData page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        assertEquals("700101", page.chapterId);
        // The reader's chapter loader reads the next chapter from the store, decrypted.
        BookLoader loader = ReaderViewUtils.getBookProvider(client).bookLoader;
        OriginalContentResult chapter = (OriginalContentResult) offMain(() -> loader.loadChapter("700102"));
        assertEquals("Chapter 2: The Stranger", chapter.chapterInfo.chapterName);
        assertTrue(chapter.originalContent.contains("At dawn she found him among the kelp"));
    }

    /**
     * A listener of the download service hears the download start and complete; deleting the
     * download (what the shelf asks, with the genre read from the book's record, when a book leaves
     * it) removes its chapters and row and tells the listener the book changed.
     */
    @Test
    public void aListenerHearsTheDownloadAndItsDeletion() throws Exception {
        IDownload download = ServiceLocator.getService(IDownload.class);
        Book7001Listener listener = new Book7001Listener();
        download.addListener(listener);
        assertEquals(200, downloadBook7001().state);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(2), listener.states.get(0));
        assertEquals(Integer.valueOf(200), listener.states.get(listener.states.size() - 1));
        assertEquals(200, download.getDownloadStatus("7001", NOVEL));

        download.startDownload("7001", -1);
        for (int i = 0; i < 50 && listener.updated.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Collections.singletonList("7001"), listener.updated);
        BookStorage store = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
        assertNull(offMain(() -> download.queryDownloadStatus("7001", NOVEL, false)));
        assertFalse(offMain(() -> store.isBookDownloaded("7001")));
        assertNull(offMain(() -> store.getChapterInfo("7001", "700101", 0)));
        assertEquals(0, download.getDownloadStatus("7001", NOVEL));
    }

    /**
     * Chapters the reader preloaded (IBookDownload.startDownload with chapter ids, as the reader's
     * preload asks) count as done when the whole book is downloaded: they are copied into the
     * download, and only the rest is fetched.
     */
    @Test
    public void preloadedChaptersCountAsDownloaded() throws Exception {
        IBookDownload bookDownload = ServiceLocator.getService(IBookDownload.class);
        BookStorage store = bookDownload.getDownloadConfig();
        bookDownload.startDownload("7001", Arrays.asList("700101", "700102"), true, 0);
        Callable<Boolean> preloaded = () -> store.updateChapter("7001", "700101", 0) && store.updateChapter("7001", "700102", 0);
        for (int i = 0; i < 100 && !offMain(preloaded); i++) {
            Thread.sleep(100);
        }
        assertTrue(offMain(preloaded));
        assertFalse(offMain(() -> store.isBookDownloaded("7001")));

        Book7001Listener listener = new Book7001Listener();
        ServiceLocator.getService(IDownload.class).addListener(listener);
        assertEquals(200, downloadBook7001().state);
        shadowOf(Looper.getMainLooper()).idle();
        // The first progress after the start: two of the three chapters are already in place.
        int firstProgress = listener.states.indexOf(3);
        assertEquals(Integer.valueOf(2), listener.downloaded.get(firstProgress));
    }
    /**
     * A download that fails (the server is not reachable) is reported to the listeners and leaves
     * the book neither downloading nor downloaded, so the same download can be started again; once
     * the server answers, it completes.
     */
    @Test
    public void aFailedDownloadCanBeStartedAgain() throws Exception {
        IDownload download = ServiceLocator.getService(IDownload.class);
        Book7001Listener listener = new Book7001Listener();
        download.addListener(listener);
        int port = server.getAddress().getPort();
        server.stop(0);
        download.startDownloads(Collections.singletonList("7001"), NOVEL);
        for (int i = 0; i < 100 && listener.errors.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, listener.errors.size());
        assertFalse(download.isBookDownloading("7001", NOVEL));
        BookStorage store = ServiceLocator.getService(IBookDownload.class).getDownloadConfig();
        assertFalse(offMain(() -> store.isBookDownloaded("7001")));

        server = LocalApiServer.start(port, LocalApiServer.defaultDataDir());
        assertEquals(200, downloadBook7001().state);
    }

    /**
     * The detail page's download button (book 7002, not on the shelf) downloads the book, adds it to
     * the shelf and then shows it downloaded.
     */
    @Test
    public void theDetailPageDownloadButtonDownloadsAndShelvesTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openBookDetail(app, "7002", new PageRecorder("store", "book", "detail"), NOVEL);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.ll_download).performClick();
        TextView label = detail.findViewById(R.id.tv_download);
        String downloaded = app.getString(R.string.common_downed);
        Callable<Boolean> shelved = () -> BookShelfManager.getInstance().isInLocalBookShelf("7002", BookKind.READ).blockingGet();
        for (int i = 0; i < 150 && !(downloaded.contentEquals(label.getText()) && shelved.call()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(downloaded, label.getText().toString());
        assertEquals(200, offMain(() -> ServiceLocator.getService(IDownload.class).queryDownloadStatus("7002", NOVEL, false)).state);
        assertTrue(shelved.call());
    }
}
