package com.fenrivel.novel.feature.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.book.db.BookProgress;
import app.book.model.BookCategory;
import app.book.model.BookKind;
import app.comic.ComicReader;
import app.navigation.AppNavigator;
import app.progress2.ReadProgressRepository;
import app.reader.chapter.BookLoader;
import app.reader.layout.ReaderViewUtils;
import app.reader.download.BookStorage;
import app.reader.download.DownloadItem;
import app.report2.PageRecorder;
import app.widget.scheme.ServiceLocator;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import bookshelf.model.BookShelfModel;

import com.fenrivel.novel.feature.bookdownload.IBookDownload;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.bookreader.widget.ReaderViewLayout;
import com.fenrivel.novel.feature.comic.page.ComicActivity;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.detail.adapter.BookDesPagerAdapterV4;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import chapter.OriginalContentResult;

import reader.ReaderClient;
import reader.page.data.PageData;

import server.LocalApiServer;

import e.books.reading.apps.ShownTexts;
import ebooks.reader.mytopia.R;

/**
 * A book downloaded the way the app's download service starts it (IDownload.startDownloads, as the
 * shelf's download does) has its chapters fetched from the server and stored: the download row is
 * COMPLETE, the store says the book is downloaded, and with the server stopped the reader opens the
 * book on its first chapter and its chapter loader reads the next one from the store.
 */
@RunWith(RobolectricTestRunner.class)
// The A/B fetch runs once a process: the sandbox of ServerSettingsTest, whose classes all start with a server up.
@Config(instrumentedPackages = "lib.infra.abtest")
public class BookDownloadTest {

    private static final int NOVEL = BookCategory.NOVEL.getValue();

    private HttpServer server;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Up as the app starts, which reads the server's A/B values (ab.json: the reader's catalog with its notes tab). */
    private static HttpServer startServer;

    @BeforeClass
    public static void startTheAppsServer() throws Exception {
        startServer = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + startServer.getAddress().getPort());
    }

    @AfterClass
    public static void stopTheAppsServer() {
        startServer.stop(0);
    }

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

        // The catalog's last chapter, the book's end, shows its lines too.
        reader.getReaderContext().obtainRequest(1, 104).send();
        shadowOf(Looper.getMainLooper()).idle();
        ReaderViewLayout layout = reader.findViewById(R.id.reader_view);
        e.books.reading.apps.ScreenTouch.at(layout.menuDialog.findViewById(ebooks.reader.mytopia.bookreader.R.id.tvCatalog));
        // Offline, with no book info, the catalog's foot shows under the chapters; the list scrolls to the last.
        ListView chapters = layout.catalogItem.getCatalogView().catalogList;
        chapters.setSelection(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        e.books.reading.apps.ScreenTouch.at(chapters.getChildAt(2 - chapters.getFirstVisiblePosition()));
        // A list takes the touch as a click once its row has shown pressed (125 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        for (int i = 0; i < 100 && !("700103".equals(page.chapterId) && !page.getLines().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        assertEquals("Chapter 3: The Map", page.getName());
        assertTrue(shownText(page), shownText(page).contains("The packet held a map drawn in her mother's careful hand."));
    }

    /**
     * A book downloaded from its detail page, then read online (its first chapter and the menu's more
     * panel), reads offline to its end: taps turn through its three chapters, each from the store.
     */
    @Test
    public void aDownloadedBookReadOnlineReadsAllItsChaptersOffline() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openBookDetail(app, "7001", new PageRecorder("store", "book", "detail"), NOVEL);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !ShownTexts.of(currentPage(detail)).contains("The Lighthouse Keeper's Daughter"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        detail.findViewById(R.id.ll_download).performClick();
        TextView label = detail.findViewById(R.id.tv_download);
        for (int i = 0; i < 150 && !app.getString(R.string.common_downed).contentEquals(label.getText()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ReaderActivity online = openReader7001();
        online.getReaderContext().obtainRequest(1, 104).send();
        shadowOf(Looper.getMainLooper()).idle();
        e.books.reading.apps.ScreenTouch.at(((ReaderViewLayout) online.findViewById(R.id.reader_view)).menuDialog.findViewById(R.id.llMoreButton));
        shadowOf(Looper.getMainLooper()).idle();

        server.stop(0);
        ReaderActivity offline = openReader7001();
        ReaderClient client = offline.getMReaderClient();
        com.belnevio.reader.lib.pager.FramePager pager = client.frameController.getFramePager();
        List<String> chapters = new ArrayList<>();
        PageData page = client.frameController.getCurrentPageData();
        for (int i = 0; i < 30 && !"700103".equals(page.chapterId); i++) {
            if (!chapters.contains(page.getName())) {
                chapters.add(page.getName());
            }
            float x = pager.getWidth() * 0.9f, y = pager.getHeight() / 2f;
            long now = android.os.SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            pager.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
            page = waitForLines(client);
        }
        assertEquals(Arrays.asList("Chapter 1: The Storm", "Chapter 2: The Stranger"), chapters);
        assertEquals("Chapter 3: The Map", page.getName());
        assertTrue(shownText(page), shownText(page).contains("The packet held a map drawn in her mother's careful hand."));
    }

    /** Opens book 7001 in the reader as the shelf does; the reader, once its page has lines. */
    private static ReaderActivity openReader7001() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openReader(app, "7001", new PageRecorder("bookshelf", "download", "book"), NOVEL, -100, false);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitForLines(reader.getMReaderClient());
        return reader;
    }

    /** Runs the main looper until the current page has lines (at most 10 s); that page. */
    private static PageData waitForLines(ReaderClient client) throws InterruptedException {
        PageData page = null;
        for (int i = 0; i < 100 && (page == null || page.getLines().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        return page;
    }

    /** The text of a page's lines. */
    private static String shownText(PageData page) {
        StringBuilder text = new StringBuilder();
        for (app.ui.span.render.BasePage line : page.getLines()) {
            if (line instanceof app.ui.span.render.RangeSpanRenderer) {
                text.append(((app.ui.span.render.RangeSpanRenderer) line).getText());
            }
        }
        return text.toString();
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
     * The detail page's download button (book 7002, not on the shelf, its page shown) downloads the
     * book, adds it to the shelf and then shows it downloaded.
     */
    @Test
    public void theDetailPageDownloadButtonDownloadsAndShelvesTheBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openBookDetail(app, "7002", new PageRecorder("store", "book", "detail"), NOVEL);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 100 && !ShownTexts.of(currentPage(detail)).contains("Iron Orchard"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The shelf's first list after the add, made before any sync with the server's shelf.
        List<BookShelfModel> shelfAfterAdd = new ArrayList<>();
        BookShelfManager.getInstance().addListener(new app.bookshelf.list.BookListCallback() {
            @Override
            public void onBookListChanged(List<BookShelfModel> list) {
                if (shelfAfterAdd.isEmpty()) {
                    shelfAfterAdd.addAll(list);
                }
            }
        });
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
        // Its entry has the book's chapter count from the detail (two chapters, none read: 1 / 2).
        BookShelfModel added = null;
        for (BookShelfModel model : shelfAfterAdd) {
            added = "7002".equals(model.bookId) ? model : added;
        }
        assertEquals(0.5f, added.getPercent(), 0f);
    }

    /**
     * A book tapped on the store tab opens its detail page, which shows the book's title, author
     * and abstract and, from its catalog row, its chapters; its shelf button shelves it; the read button opens the book where it
     * was left: a novel in the reader, a comic (books.json: 7101, in "New arrivals") in the comic
     * reader.
     */
    @Test
    public void aStoreBookShowsItsDetailAndItsReadButtonOpensItWhereItWasLeft() throws Exception {
        ReadProgressRepository.getInstance().saveProgress(new BookProgress("7002", BookKind.READ, "700202", 1,
                "Chapter 2: The King's Smith", 0, 0, System.currentTimeMillis(), 0.5f, NOVEL));
        ReadProgressRepository.getInstance().saveProgress(new BookProgress("7101", BookKind.READ, "710102", 1,
                "Episode 2: Against the Wind", 1, 0, System.currentTimeMillis(), 0.5f, BookCategory.COMIC.getValue()));
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();

        BookDetailActivity detail = openDetailFromStore(main, "Iron Orchard");
        List<String> shown = ShownTexts.of(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Iron Orchard", "D. K. Farrow",
                "In a kingdom where trees grow metal fruit, a blacksmith's apprentice discovers that the orchard is dying, and that the king already knows.",
                detail.getString(R.string.book_detail_read_btn), "Add to library")));
        // Its shelf button puts it on the shelf.
        TextView shelf = detail.findViewById(R.id.tv_bookshelf);
        shelf.performClick();
        Callable<Boolean> shelved = () -> BookShelfManager.getInstance().isInLocalBookShelf("7002", BookKind.READ).blockingGet();
        for (int i = 0; i < 100 && !shelved.call(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shelved.call());
        assertEquals("In library", shelf.getText().toString());
        currentPage(detail).findViewById(R.id.layoutChapter).performClick();
        Dialog catalog = ShadowDialog.getLatestDialog();
        ListView chapters = catalog.findViewById(R.id.catalog_list);
        for (int i = 0; i < 100 && chapters.getCount() < 2; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(ShownTexts.of(chapters).containsAll(Arrays.asList("Chapter 1: Harvest of Nails", "Chapter 2: The King's Smith")));
        catalog.dismiss();
        detail.findViewById(R.id.llReadBtn).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("7002", started.getStringExtra("bookId"));
        ReaderClient client = Robolectric.buildActivity(ReaderActivity.class, started).setup().get().getMReaderClient();
        PageData page = null;
        for (int i = 0; i < 100 && (page == null || page.getLines().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        assertEquals("700202", page.chapterId);

        detail = openDetailFromStore(main, "Paper Lanterns");
        shown = ShownTexts.of(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Paper Lanterns", "Ivo Santangelo")));
        detail.findViewById(R.id.llReadBtn).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ComicActivity comic = Robolectric.buildActivity(ComicActivity.class, started).setup().get();
        ComicReader comicReader = comic.comicFragment.comicInitProxy.client;
        for (int i = 0; i < 100 && !"710102".equals(comicReader.comicProvider.comic.position.chapterId); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("7101", started.getStringExtra("bookId"));
        assertEquals("710102", comicReader.comicProvider.comic.position.chapterId);
    }

    /** Taps the book of that title on the main page's store tab; the detail page it opens, once it shows the book. */
    public static BookDetailActivity openDetailFromStore(MainFragmentActivity main, String title) throws InterruptedException {
        View book = null;
        for (int i = 0; i < 100 && book == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            book = shownView(main.getWindow().getDecorView(), title);
        }
        while (!book.hasOnClickListeners()) {
            book = (View) book.getParent();
        }
        // The store takes one tap in 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        book.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(title, started);
        BookDetailActivity detail = Robolectric.buildActivity(BookDetailActivity.class, started).setup().get();
        for (int i = 0; i < 100 && (currentPage(detail) == null || !ShownTexts.of(currentPage(detail)).contains(title)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return detail;
    }

    /** The page of the detail pager's current book. */
    public static View currentPage(BookDetailActivity detail) {
        BookDetailFragment fragment = (BookDetailFragment) detail.fragment;
        BookDesPagerAdapterV4.PageHolder holder = fragment.pageAdapter.activeHolders.get(fragment.binding.slidingViewPager.getCurrentItem());
        return holder != null ? holder.getItemView() : null;
    }

    /** The shown text view under view whose text is text. */
    public static View shownView(View view, String text) {
        ShownTexts.of(view);
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
