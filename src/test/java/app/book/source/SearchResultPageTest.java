package app.book.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.pages.search.SearchActivity;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ShownTexts;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalApiServer;

/**
 * The search page's query: SearchViewModel.search asks the search API for a page of results and
 * maps it with SearchResultMapper; here against the local server, whose books.json it searches.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultPageTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void findsTheBooksThatMatchTheQuery() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());

        assertEquals(Arrays.asList("Iron Orchard"), search("orchard"));
        assertEquals(Collections.emptyList(), search("no such book anywhere"));
    }

    /**
     * The search page (route //search) lists the books a query finds, a comic among them; sent
     * empty, it searches the word its search bar shows (the scroll words: the best scored book first).
     */
    @Test
    public void theSearchPageListsTheBooksFound() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.INSTANCE.openSearch(app, null, new PageRecorder("store", "search", "bar"));
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        EditText query = page.findViewById(ebooks.reader.mytopia.R.id.et_search);

        waitToShow(page, "Night Shift at the Starlight Diner");
        query.onEditorAction(3);
        waitToShow(page, "Rosa Quint");
        query.setText("lantern");
        query.onEditorAction(3);
        List<String> shown = waitToShow(page, "Paper Lanterns");
        assertTrue(shown.toString(), shown.contains("Voices from the Lantern Road") && !shown.contains("Rosa Quint"));
    }

    private static List<String> waitToShow(SearchActivity page, String text) throws InterruptedException {
        List<String> shown = ShownTexts.of(page.getWindow().getDecorView());
        for (int i = 0; i < 50 && !shown.contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains(text));
        return shown;
    }

    /** The names of the books in the result cells, as SearchViewModel.search fetches them. */
    @SuppressWarnings("unchecked")
    private List<String> search(String query) {
        GetSearchResultPageRequest request = new GetSearchResultPageRequest();
        request.query = query;
        request.limit = 10;
        Pair<GetSearchPageResData, String> page = (Pair<GetSearchPageResData, String>) AppUtils.getSearchApi()
            .getSearchResultPage(request)
            .map(new SearchResultMapper<>(false, SearchRepository.getInstance(), query))
            .subscribeOn(Schedulers.io())
            .blockingFirst();
        List<String> names = new ArrayList<>();
        for (CellViewData cell : page.getFirst().data) {
            for (ApiBookInfo book : cell.books) {
                names.add(book.name);
            }
        }
        return names;
    }
}
