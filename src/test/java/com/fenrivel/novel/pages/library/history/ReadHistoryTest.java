/*
 * Robolectric tests that start the local API server, point the app at it through the app.server
 * property, record reads of books 7003 and 7004, and then check the book ids held by the history
 * list's adapter. The list is checked on the library tab's history fragment and on the history
 * activity opened by the navigator. Each test records its reads after the server is up and before
 * the page loads. The listed helper runs the main looper and reads the ids until the expected
 * count appears.
 */
package com.fenrivel.novel.pages.library.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.anim.margin.BookHistoryItem;
import app.book.model.BookBase;
import app.book.model.BookKind;
import app.bookhistory.BookHistoryRepository;
import app.reader.chapter.UpdateLocalDataTask;
import app.task.TaskCenterProxy;

import com.fenrivel.novel.pages.library.BookLibraryFragment;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import ebooks.reader.mytopia.R;

import io.reactivex.schedulers.Schedulers;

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
import org.robolectric.shadows.ShadowDialog;

import reader.args.ProgressData;

import server.LocalApiServer;

/**
 * Books read (recorded as the reader records a shown page: its progress saved, the read sent to the
 * reading history) are listed on the library tab's history page: first from the server's history,
 * later from the history kept on this device, the book read last first.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadHistoryTest {

    /**
     * Started by each test and stopped after it by stopServer.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void theHistoryPageListsTheBooksRead() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address
        // for the app's base URL.
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        // Runs the main-thread work queued while the application started, before any read is
        // recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // Book 7003, chapter 700302 at chapter index 1.
        read("7003", "700302", 1);

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // tabToPosition(0) gives the library tab's index in the tab bar; clicking that child
        // selects it.
        main.getTabLayout().tabsContainer.getChildAt(main.tabToPosition(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BookHistoryFragmentV2 page = ((BookLibraryFragment) main.getSupportFragmentManager()
                .findFragmentByTag("BookLibraryFragment")).historyFragment;
        // At this point only 7003 has been read, so it is the only id expected.
        assertEquals(Collections.singletonList("7003"), listed(() -> page.historyListView, 1));

        read("7004", "700401", 0);
        // The list is reloaded by hand so the second read appears; 7004, read last, comes first.
        page.historyListView.loadData();
        assertEquals(Arrays.asList("7004", "7003"), listed(() -> page.historyListView, 2));
    }

    /** The history route (the settings page's history row opens it) shows the reading history page with the books read; a book deleted there leaves it. */
    @Test
    public void theHistoryRouteListsTheBooksRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        read("7003", "700302", 1);

        app.navigation.AppNavigator.INSTANCE.openHistory(application, new app.report2.PageRecorder("mine", "history", "history"));
        android.content.Intent started = shadowOf(application).getNextStartedActivity();
        // openHistory only starts an intent; the activity is then built from that same intent so
        // it gets its extras.
        assertEquals(BookHistoryActivity.class.getName(), started.getComponent().getClassName());
        BookHistoryActivity history = Robolectric.buildActivity(BookHistoryActivity.class, started).setup().get();
        assertEquals(Collections.singletonList("7003"), listed(() -> history.fragment.listView, 1));

        // A long press on the book selects it in edit mode; the delete bar's button, confirmed,
        // deletes it from the history.
        View root = history.getWindow().getDecorView();
        ShownTexts.of(root);
        BookHistoryListView list = history.fragment.listView;
        for (int i = 0; i < list.recyclerView.getChildCount(); i++) {
            // A child's adapter position goes through toDataPosition before getItem, and rows
            // whose item or historyItem is null are skipped, so only book rows are long-pressed.
            BookHistoryListAdapterV2.ListItem item = list.adapter.getItem(list.adapter.toDataPosition(list.recyclerView.getChildAdapterPosition(list.recyclerView.getChildAt(i))));
            if (item != null && item.historyItem != null) {
                list.recyclerView.getChildAt(i).performLongClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = ShownTexts.of(root);
        // The delete button's label carries the number selected, here one book.
        assertTrue(shown.toString(), shown.contains(history.getString(R.string.library_settings_remove_btn) + " (1)"));
        ScreenTouch.at(root.findViewById(R.id.layout_delete_zone));
        // Deletion waits on the confirm dialog, the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // A count of 0 makes listed keep polling until the list is empty.
        assertEquals(Collections.emptyList(), listed(() -> history.fragment.listView, 0));
    }

    /** The history page's row: the book's subtitles read on the page (contrast 3 or more). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theHistorysSubtitlesRead() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        read("7003", "700302", 1);

        app.navigation.AppNavigator.INSTANCE.openHistory(application, new app.report2.PageRecorder("mine", "history", "history"));
        BookHistoryActivity history = Robolectric.buildActivity(BookHistoryActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        assertEquals(Collections.singletonList("7003"), listed(() -> history.fragment.listView, 1));
        View root = history.getWindow().getDecorView();
        // Called for its layout pass so that the subtitle views are measured before their contrast
        // is taken.
        ShownTexts.of(root);
        // The lower contrast of the two subtitles must be at least 3.
        float contrast = e.books.reading.apps.InkContrast.lowest(List.of((android.widget.TextView) root.findViewById(R.id.tv_subtitle_1), root.findViewById(R.id.tv_subtitle_2)));
        assertTrue("contrast " + contrast, contrast >= 3);
    }

    private static void read(String bookId, String chapterId, int chapterIndex) {
        // Saves the reading progress as the reader does: chapter offset 0 and a progress of 0.5,
        // run on the task center's executor.
        TaskCenterProxy.Holder.INSTANCE.executor.execute(
                new UpdateLocalDataTask(bookId, new ProgressData(chapterId, 0), chapterIndex, chapterId, 0.5f, null));
        // blockingFirst waits until the read is recorded, so the history holds it before any page
        // loads.
        BookHistoryRepository.getInstance().recordRead(bookId, BookKind.READ).subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Runs the main looper until the page's list holds count books (or 10 s pass); their ids. */
    private static List<String> listed(java.util.function.Supplier<BookHistoryListView> list, int count) throws InterruptedException {
        List<String> ids = new ArrayList<>();
        // At most 100 passes of 100 ms, about 10 s. The i == 0 term forces one pass even when
        // count is 0 and ids starts empty; otherwise the loop would end at once without running
        // the looper.
        for (int i = 0; i < 100 && (i == 0 || ids.size() != count); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ids.clear();
            // The supplier is read on every pass because the list view or its adapter may only
            // exist once the page has loaded.
            if (list.get() != null && list.get().adapter != null) {
                for (BookBase item : list.get().adapter.getHistoryItems()) {
                    ids.add(((BookHistoryItem) item).bookId);
                }
            }
        }
        // If the count is never reached, the last ids read are returned, so the failed assertion
        // shows what was listed.
        return ids;
    }
}
