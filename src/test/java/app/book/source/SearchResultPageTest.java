package app.book.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.navigation.AppNavigator;
import app.report2.PageRecorder;

import app.player.callback.AppUtils;

import com.fenrivel.novel.rpc.model.ApiBookInfo;
import com.fenrivel.novel.rpc.model.CellViewData;
import com.fenrivel.novel.rpc.model.GetSearchPageResData;
import com.fenrivel.novel.rpc.model.GetSearchResultPageRequest;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.search.SearchActivity;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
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
     * empty, it searches the word its search bar shows: its placeholder, since this app's distribution
     * config (MyTopiaDistributionConfig) turns the bar's scroll words off, and nothing is found.
     * Cancel closes the page.
     */
    @Test
    public void theSearchPageListsTheBooksFound() throws Exception {
        SearchActivity page = openSearchPage();
        EditText query = page.findViewById(ebooks.reader.mytopia.R.id.et_search);

        query.onEditorAction(3);
        waitToShow(page, page.getString(ebooks.reader.mytopia.R.string.search_noresult_desc));
        assertEquals(page.getString(ebooks.reader.mytopia.R.string.search_search_btn), query.getText().toString());
        List<String> shown = searchLantern(page);
        assertTrue(shown.toString(), shown.contains("Voices from the Lantern Road") && !shown.contains("Rosa Quint"));

        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.R.id.textSearch)); // Cancel
        assertTrue(page.isFinishing());
    }

    /**
     * A comic found shows as a comic (the server's genre is the book's kind) and opens its page as
     * a comic; a novel found beside it opens as a novel.
     */
    @Test
    public void aComicFoundOpensAsAComic() throws Exception {
        SearchActivity page = openSearchPage();
        Application app = RuntimeEnvironment.getApplication();
        List<String> shown = searchLantern(page);
        // The comic label sits on the comic's card only: just before its author.
        assertEquals("Comics", shown.get(shown.indexOf("Ivo Santangelo") - 1));
        assertEquals(1, Collections.frequency(shown, "Comics"));

        String[][] found = {{"Paper Lanterns", "7101", "1"}, {"Voices from the Lantern Road", "7005", "0"}};
        for (String[] book : found) {
            // A card takes no tap within 500 ms of the clock's start or of its last tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            tap(page, book[0]);
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(BookDetailActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(book[1], opened.getStringExtra("bookId"));
            assertEquals(Integer.parseInt(book[2]), opened.getIntExtra("bookGenre", -1));
        }
    }

    /**
     * The search page opens on its front page: the trending words (search front_page: the best
     * scored books' names); a word tapped is searched for.
     */
    @Test
    public void aTrendingWordTappedIsSearched() throws Exception {
        SearchActivity page = openSearchPage();
        List<String> shown = waitToShow(page, "Trending searches");
        assertEquals(List.of("Trending searches", "Night Shift at the Starlight Diner", "The Lighthouse Keeper's Daughter", "Return to the Lighthouse"),
            shown.subList(shown.indexOf("Trending searches"), shown.indexOf("Trending searches") + 4));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(page, "Return to the Lighthouse");
        shown = waitToShow(page, "Mara Ellison");
        assertEquals("Return to the Lighthouse", ((EditText) page.findViewById(ebooks.reader.mytopia.R.id.et_search)).getText().toString());
        assertTrue(shown.toString(), !shown.contains("Trending searches") && !shown.contains("Rosa Quint"));
    }

    /** Words typed in the search bar (touched, it takes them) bring suggestions (search suggest: the books whose name holds them); one tapped is searched for. */
    @Test
    public void aSuggestionTappedIsSearched() throws Exception {
        SearchActivity page = openSearchPage();
        EditText query = page.findViewById(ebooks.reader.mytopia.R.id.et_search);
        ScreenTouch.at(query);
        assertTrue(query.isFocused());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        query.setText("lan");
        List<String> shown = suggestions(page);
        assertEquals(List.of("Voices from the Lantern Road", "Paper Lanterns"), shown.subList(shown.indexOf("Cancel") + 1, shown.indexOf("Cancel") + 3));
        assertFalse(shown.toString(), shown.contains("Night Shift at the Starlight Diner"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(page, "Paper Lanterns");
        shown = waitToShow(page, "Ivo Santangelo");
        assertTrue(shown.toString(), !shown.contains("Ines Calder"));
    }

    /** Words searched show in the front page's history (the bar emptied by its clear button); one's delete removes it, another tapped is searched again. */
    @Test
    public void aSearchedWordShowsInTheHistory() throws Exception {
        SearchActivity page = openSearchPage();
        EditText query = page.findViewById(ebooks.reader.mytopia.R.id.et_search);
        for (String[] word : new String[][] {{"orchard", "D. K. Farrow"}, {"lantern", "Ivo Santangelo"}}) {
            query.setText(word[0]);
            query.onEditorAction(3);
            waitToShow(page, word[1]);
        }
        ScreenTouch.at(page.findViewById(ebooks.reader.mytopia.R.id.icon_clear));
        assertEquals("", query.getText().toString());
        List<String> shown = waitToShow(page, "Trending searches");
        assertEquals(List.of("lantern", "orchard"), shown.subList(shown.indexOf("Trending searches") - 2, shown.indexOf("Trending searches")));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ((View) shownText(page.getWindow().getDecorView(), "lantern").getParent()).findViewById(ebooks.reader.mytopia.R.id.iv_delete).performClick();
        shown = waitFor(page, texts -> !texts.contains("lantern"));
        assertTrue(shown.toString(), shown.contains("orchard"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tap(page, "orchard");
        shown = waitToShow(page, "D. K. Farrow");
        assertTrue(shown.toString(), shown.contains("Iron Orchard") && !shown.contains("Trending searches"));
    }

    /** Opens the search page as the store's search bar does, on its front page. */
    private SearchActivity openSearchPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AppNavigator.INSTANCE.openSearch(app, null, new PageRecorder("store", "search", "bar"));
        SearchActivity page = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        waitToShow(page, "Trending searches");
        return page;
    }

    /** Types "lantern" as a user does (its suggestions come) and sends it; the texts once the comic found shows its author. */
    private static List<String> searchLantern(SearchActivity page) throws InterruptedException {
        EditText query = page.findViewById(ebooks.reader.mytopia.R.id.et_search);
        query.setText("lantern");
        suggestions(page);
        query.onEditorAction(3);
        return waitToShow(page, "Ivo Santangelo");
    }

    /** Taps the item that shows text (the view that takes its taps). */
    private static void tap(SearchActivity page, String text) {
        View item = shownText(page.getWindow().getDecorView(), text);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
    }

    /** The shown text view that reads text. */
    private static TextView shownText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static List<String> waitToShow(SearchActivity page, String text) throws InterruptedException {
        return waitFor(page, shown -> shown.contains(text));
    }

    /** The page's texts once the suggestions for "lan..." show in place of the front page or the results. */
    private static List<String> suggestions(SearchActivity page) throws InterruptedException {
        return waitFor(page, shown -> shown.contains("Paper Lanterns") && !shown.contains("Trending searches") && !shown.contains("Rosa Quint"));
    }

    private static List<String> waitFor(SearchActivity page, java.util.function.Predicate<List<String>> shows) throws InterruptedException {
        List<String> shown = ShownTexts.of(page.getWindow().getDecorView());
        for (int i = 0; i < 50 && !shows.test(shown); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shows.test(shown));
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
