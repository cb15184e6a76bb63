package talvetix.page.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.book.dislike.DislikeManager;
import app.book.model.BookCategory;
import app.book.model.ItemDataModel;
import app.cache.talvetix.BasicTrackMark;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.discover.TabLoadReason;

import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.rpc.model.BookDislikeReason;
import com.fenrivel.novel.rpc.model.TabScene;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import e.books.reading.apps.ShownTexts;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalApiServer;

/**
 * The store tab's data: the store repository fetches the mall from the app's server (here the
 * local one) and its ResponseMapper hands the page one cell model a book list, with its books;
 * the store page swaps a cell's disliked books for the cell's next ones.
 */
@RunWith(RobolectricTestRunner.class)
public class TalveTixRepositoryTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
        // The books disliked are kept for the app's process, which the next test's app shares.
        DislikeManager.novelDislikedBookIds.clear();
        DislikeManager.comicDislikedBookIds.clear();
    }

    @Test
    public void loadsTheMallCellsWithTheirBooks() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());

        // The page's full reload (MallViewModel.refreshAllTabs): every tab, no cache.
        Pair<TabScene, List<BaseCellModel>> result = TalveTixRepository.getInstance()
            .loadTalveTixData(TabScene.Unkown, new BasicTrackMark(), TabLoadReason.DEFAULT, false)
            .blockingFirst();

        // books.json "mall": the Featured tab (scene 1) with two cells of books and the video list.
        assertEquals(TabScene.Novel, result.getFirst());
        List<String> cells = new ArrayList<>();
        List<List<String>> books = new ArrayList<>();
        for (BaseCellModel cell : result.getSecond()) {
            cells.add(cell.getCellName());
            if (!(cell instanceof BookListCell)) {
                continue;
            }
            List<String> names = new ArrayList<>();
            for (ItemDataModel book : ((BookListCell) cell).getBookList()) {
                names.add(book.bookName);
            }
            books.add(names);
        }
        assertEquals(Arrays.asList("Popular this week", "New arrivals", "Book trailers"), cells);
        assertEquals(Arrays.asList(
            Arrays.asList("Night Shift at the Starlight Diner", "The Lighthouse Keeper's Daughter", "Iron Orchard"),
            Arrays.asList("Small Gods of the Kitchen", "Iron Orchard", "Paper Lanterns")), books);
    }

    /**
     * On the store tab a reader long-presses a book of New arrivals and picks a dislike reason: the
     * book leaves the cell and the cell's next book (talvetix cell change, which has more) comes in;
     * a second dislike brings the cell's next page.
     */
    @Test
    public void aDislikedStoreBookIsChangedForTheCellsNextBook() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        List<String> newArrivals = newArrivals(main, "Small Gods of the Kitchen");
        assertEquals(Arrays.asList("Small Gods of the Kitchen", "Iron Orchard", "Paper Lanterns"), newArrivals);
        // The book's cell shows its cover above its name, at the cell's width and taller than wide (3:4).
        View cover = ((View) shown(main.getWindow().getDecorView(), "Small Gods of the Kitchen", newArrivals, false).getParent())
            .findViewById(ebooks.reader.mytopia.R.id.book_cover);
        assertTrue(cover.getWidth() + "x" + cover.getHeight(), cover.getWidth() > 0 && Math.abs(cover.getWidth() * 4 / 3 - cover.getHeight()) <= 1);

        // books.json: New arrivals changes in 7005, then 7001.
        dislike(main, "Small Gods of the Kitchen");
        assertEquals("You'll see fewer books like this",
            ((TextView) ShadowToast.getLatestToast().getView().findViewById(ebooks.reader.mytopia.R.id.tv_toast_message)).getText().toString());
        assertEquals(Arrays.asList("Iron Orchard", "Paper Lanterns", "Voices from the Lantern Road"), newArrivals(main, "Voices from the Lantern Road"));
        Thread.sleep(600);
        dislike(main, "Iron Orchard");
        assertEquals(Arrays.asList("Paper Lanterns", "Voices from the Lantern Road", "The Lighthouse Keeper's Daughter"),
            newArrivals(main, "The Lighthouse Keeper's Daughter"));
    }

    /** A comic disliked in its pop-up (genre 1) joins the disliked books, which the store's cells leave out. */
    @Test
    public void aDislikedComicIsKeptWithTheDislikedBooks() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        DislikeManager.INSTANCE.onBookDisliked("7101", new BookDislikeReason(), BookCategory.COMIC.getValue(), null, false, null, null, -1, false);
        assertTrue(DislikeManager.getDislikedBookIds().contains("7101"));
    }

    /**
     * New arrivals (books.json: operation type 1) shows its more button, which the other cell lacks; a tap opens
     * the cell's url, the Fiction category's page (category.json: 100), listing the cell's books.
     */
    @Test
    public void newArrivalsMoreButtonOpensItsListPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        RuntimeEnvironment.getApplication();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        newArrivals(main, "Small Gods of the Kitchen");
        List<String> texts = ShownTexts.of(main.getWindow().getDecorView());
        assertEquals(texts.indexOf("New arrivals") + 1, texts.indexOf("See all"));
        assertEquals(texts.indexOf("See all"), texts.lastIndexOf("See all"));

        shown(main.getWindow().getDecorView(), "See all", texts, false).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        android.app.Activity page = Robolectric.buildActivity(com.fenrivel.novel.pages.library.category.NewCategoryDetailActivity.class, started).setup().get();
        texts = new ArrayList<>();
        for (int i = 0; i < 100 && !texts.contains("Small Gods of the Kitchen"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Fiction", "Small Gods of the Kitchen", "Iron Orchard")));
    }

    /** Long-presses the shown book of that name and picks "not interested" in the dislike pop-up. */
    private static void dislike(MainFragmentActivity main, String book) {
        View item = shown(main.getWindow().getDecorView(), book, new ArrayList<>(), false);
        while (!item.isLongClickable()) {
            item = (View) item.getParent();
        }
        assertTrue(item.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<String> reasons = ShownTexts.of(popup);
        View reason = shown(popup, null, reasons, true);
        // The reason rows are taps on the row that holds the reason's words.
        ((View) reason.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown text view named text, or else (prefix) the first whose words start with "Not interested". */
    private static TextView shown(View view, String text, List<String> texts, boolean prefix) {
        if (view instanceof TextView && view.isShown()) {
            String words = ((TextView) view).getText().toString();
            if (prefix ? words.startsWith("Not interested") : words.equals(text)) {
                return (TextView) view;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text, texts, prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The book names the store shows after "New arrivals", once one of them is the awaited one. */
    private static List<String> newArrivals(MainFragmentActivity main, String awaited) throws InterruptedException {
        List<String> books = new ArrayList<>();
        for (int wait = 0; wait < 100 && !books.contains(awaited); wait++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> texts = ShownTexts.of(main.getWindow().getDecorView());
            books.clear();
            for (String text : texts.subList(texts.indexOf("New arrivals") + 1, texts.size())) {
                if (text.equals("Library") || text.equals("Book trailers")) {
                    break;
                }
                if (!text.isEmpty() && !text.equals("See all")) {
                    books.add(text);
                }
            }
        }
        return books;
    }
}
