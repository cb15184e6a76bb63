package talvetix.page.cache;

import static org.junit.Assert.assertEquals;

import app.book.model.ItemDataModel;
import app.cache.talvetix.BasicTrackMark;
import app.talvetix.cell.BaseCellModel;
import app.talvetix.cell.BookListCell;
import app.talvetix.discover.TabLoadReason;

import com.fenrivel.novel.rpc.model.TabScene;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.LocalApiServer;

/**
 * The store tab's data: the store repository fetches the mall from the app's server (here the
 * local one) and its ResponseMapper hands the page one cell model a book list, with its books.
 */
@RunWith(RobolectricTestRunner.class)
public class TalveTixRepositoryTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void loadsTheMallCellsWithTheirBooks() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());

        // The page's full reload (MallViewModel.refreshAllTabs): every tab, no cache.
        Pair<TabScene, List<BaseCellModel>> result = TalveTixRepository.getInstance()
            .loadTalveTixData(TabScene.Unkown, new BasicTrackMark(), TabLoadReason.DEFAULT, false)
            .blockingFirst();

        // books.json "mall": the Featured tab (scene 1) with two cells of books.
        assertEquals(TabScene.Novel, result.getFirst());
        List<String> cells = new ArrayList<>();
        List<List<String>> books = new ArrayList<>();
        for (BaseCellModel cell : result.getSecond()) {
            cells.add(cell.getCellName());
            List<String> names = new ArrayList<>();
            for (ItemDataModel book : ((BookListCell) cell).getBookList()) {
                names.add(book.bookName);
            }
            books.add(names);
        }
        assertEquals(Arrays.asList("Popular this week", "New arrivals"), cells);
        assertEquals(Arrays.asList(
            Arrays.asList("Night Shift at the Starlight Diner", "The Lighthouse Keeper's Daughter", "Iron Orchard"),
            Arrays.asList("Small Gods of the Kitchen", "Iron Orchard", "Paper Lanterns")), books);
    }

    /** The New arrivals cell offers its more button and, for a book a reader dislikes, changes in the next of its books (talvetix cell change). */
    @Test
    public void aCellChangesInItsNextBooks() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        BookListCell cell = (BookListCell) TalveTixRepository.getInstance()
            .loadTalveTixData(TabScene.Unkown, new BasicTrackMark(), TabLoadReason.DEFAULT, false)
            .blockingFirst().getSecond().get(1);
        assertEquals(1, cell.getCellOperationType());

        // books.json: New arrivals changes in 7005, then 7001.
        List<String> changedIn = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            cell.insertBookInList((book, request) -> changedIn.add(book.bookName) ? kotlin.Unit.INSTANCE : null, null, null);
            for (int wait = 0; wait < 50 && changedIn.size() <= i; wait++) {
                Thread.sleep(100);
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        assertEquals(Arrays.asList("Voices from the Lantern Road", "The Lighthouse Keeper's Daughter"), changedIn);
    }
}
