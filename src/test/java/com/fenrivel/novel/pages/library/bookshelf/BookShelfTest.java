package com.fenrivel.novel.pages.library.bookshelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;

import bookshelf.model.BookShelfItem;

import com.fenrivel.novel.feature.audio.page.AudioPlayActivity;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.pages.library.BookLibraryFragment;
import com.fenrivel.novel.pages.library.filter.LibraryFilterActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.LocalApiServer;

/**
 * A book added to the shelf (as the reader's "add to shelf" adds it, through the shelf manager) is
 * listed on the library tab's shelf page (its Saved tab) beside the server's shelf (books.json: 7001),
 * the book added last first; deleted from the page (a long press, the delete bar), it leaves the
 * list. The Comics chip then lists none of its novels.
 */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aBookAddedToTheShelfIsListedUntilDeleted() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(),
                Collections.singletonList(new BookHistoryDraft("7002", BookKind.READ))).blockingAwait();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        ScreenTouch.at(library.getHistoryTab().getTabIcon()); // the "Saved" tab
        BookShelfListFragment shelf = library.shelfFragment;
        assertEquals(Arrays.asList("7002", "7001"), listed(shelf, 2));

        // A long press on the first book puts the page in edit mode with that book selected; the
        // delete bar's button, confirmed, deletes it.
        View root = main.getWindow().getDecorView();
        ShownTexts.of(root);
        RecyclerView list = shelf.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            BookShelfItem item = shelf.getAdapter().getItem(shelf.getAdapter().toDataPosition(list.getChildAdapterPosition(list.getChildAt(i))));
            if (item != null && item.book != null && item.book.bookId.equals("7002")) {
                list.getChildAt(i).performLongClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(root);
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.library_settings_title)));
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.library_settings_remove_btn) + " (1)"));
        ScreenTouch.at(root.findViewById(R.id.layout_delete_zone));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(Collections.singletonList("7001"), listed(shelf, 1));

        // The Comics chip lists the comics alone: none of the shelf's novels.
        ScreenTouch.at(shelf.getHeaderWrapper().bookFilterView.typeTabs.get(2));
        assertTrue(shelf.getAdapter().dataList.stream().noneMatch(item -> item.book != null));
    }

    /** The shelf's filter button opens the filter page (the //libraryFilter route) with the shelf's books (books.json: 7001). */
    @Test
    public void theShelfsFilterOpensTheFilterPageWithItsBooks() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        ScreenTouch.at(library.getHistoryTab().getTabIcon()); // the "Saved" tab
        BookShelfListFragment shelf = library.shelfFragment;
        assertEquals(Collections.singletonList("7001"), listed(shelf, 1));

        ScreenTouch.at(shelf.getView().findViewById(R.id.filter_icon_layout));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LibraryFilterActivity.class.getName(), started.getComponent().getClassName());
        LibraryFilterActivity filter = Robolectric.buildActivity(LibraryFilterActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(filter.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of(filter.getString(R.string.common_all), "The Lighthouse Keeper's Daughter")));
    }

    /**
     * A touch on a book of the shelf opens it: a read one (books.json: 7001) in the reader, with no
     * throw on the way, and one added as an audio book (a listen book, as the player's "add to shelf"
     * adds it), which stays one on the server's shelf, in the player.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTouchedBookOpensInTheReaderOrThePlayer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(),
                Collections.singletonList(new BookHistoryDraft("7005", BookKind.LISTEN))).blockingAwait();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        library.switchToTab(library.getHistoryTab().getTabType());
        BookShelfListFragment shelf = library.shelfFragment;
        assertEquals(Arrays.asList("7005", "7001"), listed(shelf, 2));

        assertEquals("7001", startedBy(shelf, "7001", ReaderActivity.class).getStringExtra("bookId"));
        startedBy(shelf, "7005", AudioPlayActivity.class);
    }

    /**
     * The library's unselected tab (History, once Saved is touched) shows its word, which the page fades to 40 %, as dark
     * as that fade lets words be on the bar (black: a contrast of 2.8 at most).
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theUnselectedTabsWordShows() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.android.controller.ActivityController<MainFragmentActivity> page = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = page.get();
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookLibraryFragment library = (BookLibraryFragment) main.getSupportFragmentManager().findFragmentByTag("BookLibraryFragment");
        ScreenTouch.at(library.getHistoryTab().getTabIcon()); // the "Saved" tab
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.widget.TextView history = (android.widget.TextView) library.getCollectionTab().getTabIcon();
        float contrast = InkContrast.lowest(List.of(history));
        // The page is closed, as in the test below, so that its shelf lays out no window once the next test's app starts.
        page.pause().stop().destroy();
        assertTrue("contrast " + contrast, contrast >= 2.7);
    }

    /** The main page's unselected bottom tabs (Library, Discover, Genres) read on their bar (contrast 3 or more). */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theMainPagesUnselectedTabsRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.android.controller.ActivityController<MainFragmentActivity> page = Robolectric.buildActivity(MainFragmentActivity.class).setup();
        MainFragmentActivity main = page.get();
        ShownTexts.of(main.getWindow().getDecorView());
        List<android.widget.TextView> words = new ArrayList<>();
        for (String tab : List.of("Library", "Discover", "Genres")) {
            words.add((android.widget.TextView) ShownTexts.shown(main.getTabLayout().tabsContainer, tab));
        }
        float contrast = InkContrast.lowest(words);
        // The page is closed, so that its shelf, still loading, lays out no window once the next test's app starts.
        page.pause().stop().destroy();
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    /** Touches the shelf's row of bookId where it shows; the page that it starts, of the given class. */
    private static Intent startedBy(BookShelfListFragment shelf, String bookId, Class<?> page) throws InterruptedException {
        RecyclerView list = shelf.binding.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            BookShelfItem item = shelf.getAdapter().getItem(shelf.getAdapter().toDataPosition(list.getChildAdapterPosition(list.getChildAt(i))));
            if (item != null && item.book != null && item.book.bookId.equals(bookId)) {
                ScreenTouch.at(list.getChildAt(i));
            }
        }
        Intent started = null;
        for (int i = 0; i < 50 && started == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(page.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Runs the main looper until the page lists count books (or 5 s pass); their ids. */
    private static List<String> listed(BookShelfListFragment shelf, int count) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 50 && ids.size() != count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ids.clear();
            if (shelf.getAdapter() != null && shelf.getAdapter().dataList != null) {
                for (BookShelfItem item : shelf.getAdapter().dataList) {
                    if (item.book != null) { // the add tile after the books holds none
                        ids.add(item.book.bookId);
                    }
                }
            }
        }
        return ids;
    }
}
