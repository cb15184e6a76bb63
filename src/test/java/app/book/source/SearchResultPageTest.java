package app.book.source;

import static org.junit.Assert.assertEquals;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.sun.net.httpserver.HttpServer;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
