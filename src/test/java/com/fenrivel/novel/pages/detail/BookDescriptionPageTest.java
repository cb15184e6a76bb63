package com.fenrivel.novel.pages.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.fenrivel.novel.feature.download.BookDownloadTest.currentPage;
import static com.fenrivel.novel.feature.download.BookDownloadTest.openDetailFromStore;
import static com.fenrivel.novel.feature.download.BookDownloadTest.shownView;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.AccountManager2;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import app.comic.ComicReader;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.comic.page.ComicActivity;
import com.fenrivel.novel.feature.social.bookcomment.BookCommentListActivity;
import com.fenrivel.novel.pages.detail.fragment.BookDetailFragment;
import com.fenrivel.novel.pages.detail.widget.BookDetailSlideBannerView;
import com.fenrivel.novel.pages.library.category.CategoryTabActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.fenrivel.novel.pages.talvetix.holder.TalveTixHolder;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;
import ebooks.reader.mytopia.R;
import server.LocalApiServer;

/**
 * A book's detail page, opened with a tap on the book on the store tab, as a reader uses it: taps
 * on its controls where they show. Its abstract expands and collapses, its category opens the
 * category's landing page, its comment row opens the book's comments, its banner's cover opens the
 * reader, the cover banner holds each book's cover and follows a page switch; a comic's page, longer than the window, scrolls to its comment row, and its chapter row opens the
 * comic at that chapter. The class runs on the 1080x1920
 * window that ShownTexts lays pages out on, and in a sandbox of its own: in the one the other page
 * tests share, what their apps leave in the process (it is one process for all) at times kept this
 * class's store loading with no request sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", instrumentedPackages = "book.detail.listener")
public class BookDescriptionPageTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        // The store's last tap is kept for the app's process, which the next test's app shares (its clock starts again).
        TalveTixHolder.lastRecordedTime = 0;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void aBooksAbstractCategoryAndCommentsFromItsPage() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // books.json and category.json: 7001 is a Romance (101), 7003 a Mystery (103); comments.json holds a comment on each.
        String[][] books = {{"The Lighthouse Keeper's Daughter", "7001", "Romance", "101", "Couldn't put it down. The map chapter gave me chills."},
            {"Night Shift at the Starlight Diner", "7003", "Mystery", "103", "The receipt twist! Waiting for the next chapter."}};
        for (String[] book : books) {
            BookDetailActivity detail = openDetailFromStore(main, book[0]);
            View page = currentPage(detail);
            List<String> shown = ShownTexts.of(page);
            assertTrue(shown.toString(), shown.containsAll(List.of(book[0], book[2], "Summary", "Completed", "Status", "Contents", "3 chapters", "Comments")));

            // The abstract folds to four lines; it fits in them, so no more row shows. A tap shows it whole, another folds it again.
            TextView abstractText = page.findViewById(R.id.tv_book_des);
            assertFalse(page.findViewById(R.id.layout_show_more).isShown());
            assertEquals(4, abstractText.getMaxLines());
            tap(detail, abstractText);
            assertEquals(Integer.MAX_VALUE, abstractText.getMaxLines());
            tap(detail, abstractText);
            assertEquals(4, abstractText.getMaxLines());

            // The category opens its landing page, which lists the book among the category's books.
            tap(detail, shownView(page, book[2]));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(CategoryTabActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(book[3], started.getStringExtra("categoryId"));
            awaitShown(Robolectric.buildActivity(CategoryTabActivity.class, started).setup().get(), book[0]);

            // The comment row opens the book's comment list.
            tap(detail, shownView(page, "Comments"));
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(BookCommentListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(book[1], started.getStringExtra("bookId"));
            awaitShown(Robolectric.buildActivity(BookCommentListActivity.class, started).setup().get(), book[4]);
        }

        // The banner over the covers: the page's own cover opens its book in the reader, the next one turns to it.
        BookDetailActivity detail = openDetailFromStore(main, books[0][0]);
        ViewGroup banner = currentPage(detail).findViewById(R.id.banner_click_view);
        tap(detail, banner.getChildAt(1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReaderActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7001", started.getStringExtra("bookId"));
        // The banner takes one tap in 300 ms.
        Thread.sleep(400);
        tap(detail, banner.getChildAt(2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Iron Orchard", ((TextView) currentPage(detail).findViewById(R.id.tv_book_name)).getText().toString());
    }

    /**
     * A comic's page (books.json: 7101, in New arrivals), longer than the window, scrolls down to its
     * comment row, which opens its comments; it shows its first episode's row; a tap opens the comic there.
     */
    @Test
    public void aComicsCommentsAndChapterRowsOpenThem() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BookDetailActivity detail = openDetailFromStore(main, "Paper Lanterns");
        View page = currentPage(detail);
        assertTrue(ShownTexts.of(page).containsAll(List.of("Paper Lanterns", "Episode 1: The Last Lantern", "Ongoing", "2 chapters")));

        ViewGroup scroll = detail.findViewById(R.id.nestedScrollView);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        tap(detail, page.findViewById(R.id.layout_post));
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookCommentListActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("7101", comments.getStringExtra("bookId"));
        scroll.scrollTo(0, 0);

        tap(detail, page.findViewById(R.id.layout_comic_chapter));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("7101", started.getStringExtra("bookId"));
        ComicReader reader = Robolectric.buildActivity(ComicActivity.class, started).setup().get().comicFragment.comicInitProxy.client;
        for (int i = 0; i < 100 && !"710101".equals(reader.comicProvider.comic.position.chapterId); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("710101", reader.comicProvider.comic.position.chapterId);
    }

    /**
     * A book read to its last chapter (7003, opened in the reader there, then left): its page's Contents, opened from
     * the chapter row, draws that chapter's row, as the others, in words that read on it (contrast 3 or more).
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theContentsCurrentChapterReads() throws Exception {
        android.app.Application application = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        app.navigation.AppNavigator.openReaderByGenre$default(app.navigation.AppNavigator.INSTANCE, application, "7003", new app.report2.PageRecorder("store", "book_list", "book"), "700303", -1, app.book.model.BookCategory.NOVEL.getValue(), -100, true, false, null, null, 16 | 128 | 256 | 512 | 1024);
        org.robolectric.android.controller.ActivityController<ReaderActivity> reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(application).getNextStartedActivity()).setup();
        reader.page.data.PageData read = null;
        for (int i = 0; i < 100 && (read == null || !"700303".equals(read.chapterId)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            read = reader.get().getMReaderClient().frameController.getCurrentPageData();
        }
        reader.pause().stop().destroy();

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BookDetailActivity detail = openDetailFromStore(main, "Night Shift at the Starlight Diner");
        tap(detail, currentPage(detail).findViewById(R.id.layoutChapter));
        View contents = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < 50 && !ShownTexts.of(contents).contains("Chapter 3: Closing Time"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        android.graphics.Bitmap drawn = ShownTexts.drawn(contents);
        for (String chapter : new String[] {"Chapter 3: Closing Time", "Chapter 1: Cherry, No Fork"}) {
            float contrast = ShownTexts.contrast(drawn, ShownTexts.shown(contents, chapter));
            assertTrue(chapter + ": contrast " + contrast, contrast >= 3);
        }
    }

    /**
     * The page starts at the window's top with its own top bar: no action bar lies over it, its close control is drawn at its
     * place; touched, it leaves the page (each book's).
     */
    @Test
    public void aBooksPageStartsWithItsOwnTopBarWhoseCloseLeaves() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        for (String book : List.of("Iron Orchard", "The Lighthouse Keeper's Daughter")) {
            BookDetailActivity detail = openDetailFromStore(main, book);
            ShownTexts.of(detail.getWindow().getDecorView());
            int[] place = new int[2];
            detail.findViewById(R.id.layoutHeader).getLocationInWindow(place);
            assertEquals(0, place[1]);
            View close = detail.findViewById(R.id.iv_close);
            assertSame(close, ScreenTouch.drawnAt(close));
            ScreenTouch.at(close);
            assertTrue(detail.isFinishing());
        }
    }

    /** Each book's page shows its own Likes and Reads (books.json), under labels that read on the page, as its status's does (contrast 3 or more). */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aBooksCountsShowUnderLabelsThatRead() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        for (String[] book : new String[][] {{"The Lighthouse Keeper's Daughter", "1284", "9316"}, {"Iron Orchard", "357", "2048"}}) {
            BookDetailActivity detail = openDetailFromStore(main, book[0]);
            View page = currentPage(detail);
            assertTrue(ShownTexts.of(detail.getWindow().getDecorView()).containsAll(List.of(book[1], book[2])));
            float contrast = e.books.reading.apps.InkContrast.lowest(List.of((TextView) page.findViewById(R.id.tv_like),
                    page.findViewById(R.id.tv_read), page.findViewById(R.id.tv_update_text)));
            assertTrue("contrast " + contrast, contrast >= 3);
        }
    }

    /**
     * A title too long for one line at its size (7001's) is shrunk as the page's title fitter means once the title is laid
     * out: it shows whole on its one line, its last letter not cut at the page's edge.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aLongTitleShowsWholeOnItsLine() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BookDetailActivity detail = openDetailFromStore(main, "The Lighthouse Keeper's Daughter");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView title = currentPage(detail).findViewById(R.id.tv_book_name);
        ShownTexts.drawn(detail.getWindow().getDecorView());
        android.text.Layout layout = title.getLayout();
        assertEquals("The Lighthouse Keeper's Daughter", title.getText().toString());
        assertEquals(1, layout.getLineCount());
        assertEquals(0, layout.getEllipsisCount(0));
        float room = title.getWidth() - title.getTotalPaddingLeft() - title.getTotalPaddingRight();
        assertTrue(layout.getLineWidth(0) + " in " + room, layout.getLineWidth(0) <= room);
    }

    /** The footer of a shelved book's page reads "In library"; a touch takes the book off the shelf. */
    @Test
    public void aShelvedBooksFooterTakesItOffTheShelf() throws Exception {
        RuntimeEnvironment.getApplication();
        BookShelfManager.getInstance().addBookshelf(AccountManager2.getInstance().getUserIdString(),
                Collections.singletonList(new BookHistoryDraft("7002", BookKind.READ))).blockingAwait();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BookDetailActivity detail = openDetailFromStore(main, "Iron Orchard");
        awaitShown(detail, "In library");

        tap(detail, detail.findViewById(R.id.tv_bookshelf));
        awaitShown(detail, "Add to library");
        assertFalse(BookShelfManager.getInstance().isInLocalBookShelf("7002", BookKind.READ).blockingGet());
    }

    /**
     * The cover banner behind the pages holds a cover for each book of the page's list (books.json's
     * New arrivals: 7003, 7001, 7002), the page's own under its cover area; a touch on the next cover
     * switches the page and the banner brings that book's cover to the same place; the page left
     * two behind is not loaded again.
     */
    @Test
    public void theBannerHoldsEachBooksCoverAndFollowsAPageSwitch() throws Exception {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        BookDetailActivity detail = openDetailFromStore(main, "The Lighthouse Keeper's Daughter");
        BookDetailFragment fragment = (BookDetailFragment) detail.fragment;
        BookDetailSlideBannerView banner = (BookDetailSlideBannerView) fragment.binding.slidingBook;
        List<String> bookIds = fragment.presenter.getBookIds();
        ShownTexts.of(detail.getWindow().getDecorView());
        for (int i = 0; i < bookIds.size(); i++) {
            BookDetailSlideBannerView.TabHolder cover = (BookDetailSlideBannerView.TabHolder) banner.getHolder(i);
            assertEquals(bookIds.get(i), cover.data.bookId);
            assertTrue(cover.draweeView.isShown() && cover.draweeView.getWidth() > 0 && cover.draweeView.getHeight() > 0);
        }
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort() + "/cover/7003.png",
                ((BookDetailSlideBannerView.TabHolder) banner.getHolder(bookIds.indexOf("7003"))).data.bookCoverUrl);
        ViewGroup areas = currentPage(detail).findViewById(R.id.banner_click_view);
        assertCoverAt(banner, "7001", areas.getChildAt(1));

        // The banner slides in 300 ms and takes an animation frame at most every 32 ms: the frames come one at a time.
        ShadowChoreographer.setPaused(true);
        org.robolectric.shadows.ShadowLog.clear();
        tap(detail, areas.getChildAt(2));
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        ShadowChoreographer.setPaused(false);
        ShownTexts.of(detail.getWindow().getDecorView());
        assertCoverAt(banner, "7002", areas.getChildAt(1));
        // The first book's page, left two pages behind, is let go, not loaded again.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("BookDetailDataStorage").stream().noneMatch(line -> line.msg.endsWith("bookId:7003")));
    }

    /**
     * The banner's current cover is bookId's and lies at the place of the click area (the strip's last scroll may stop a
     * pixel short); it shows there: no view drawn after it paints an opaque background over its centre.
     */
    private static void assertCoverAt(BookDetailSlideBannerView banner, String bookId, View area) {
        BookDetailSlideBannerView.TabHolder cover = (BookDetailSlideBannerView.TabHolder) banner.getHolder(banner.currentPosition);
        assertEquals(bookId, cover.data.bookId);
        int[] coverPlace = new int[2];
        int[] areaPlace = new int[2];
        cover.draweeView.getLocationInWindow(coverPlace);
        area.getLocationInWindow(areaPlace);
        assertTrue(areaPlace[0] + " " + coverPlace[0], Math.abs(areaPlace[0] - coverPlace[0]) <= 1);
        assertEquals(area.getWidth(), cover.draweeView.getWidth());
        int x = coverPlace[0] + cover.draweeView.getWidth() / 2;
        int y = coverPlace[1] + cover.draweeView.getHeight() / 2;
        for (View drawn = cover.draweeView; drawn.getParent() instanceof ViewGroup; drawn = (View) drawn.getParent()) {
            ViewGroup parent = (ViewGroup) drawn.getParent();
            for (int i = parent.indexOfChild(drawn) + 1; i < parent.getChildCount(); i++) {
                assertNotOpaqueAt(parent.getChildAt(i), x, y);
            }
        }
    }

    /** Neither view nor a view inside it paints an opaque background at x, y of the window. */
    private static void assertNotOpaqueAt(View view, int x, int y) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        if (!view.isShown() || x < place[0] || y < place[1] || x >= place[0] + view.getWidth() || y >= place[1] + view.getHeight()) {
            return;
        }
        Drawable background = view.getBackground();
        assertFalse(view + " covers the cover", background != null && background.getOpacity() == PixelFormat.OPAQUE);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNotOpaqueAt(((ViewGroup) view).getChildAt(i), x, y);
        }
    }

    /** Touches view at its place on the laid-out screen: the view must show there, over all else. */
    private static void tap(Activity activity, View view) {
        ShownTexts.of(activity.getWindow().getDecorView());
        assertNotNull(view);
        ScreenTouch.at(view);
    }

    /** Runs the main looper until the page shows text (at most 10 s). */
    private static void awaitShown(Activity page, String text) throws InterruptedException {
        List<String> shown = List.of();
        for (int i = 0; i < 100 && !shown.contains(text); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shown = ShownTexts.of(page.getWindow().getDecorView());
        }
        assertTrue(shown.toString(), shown.contains(text));
    }
}
