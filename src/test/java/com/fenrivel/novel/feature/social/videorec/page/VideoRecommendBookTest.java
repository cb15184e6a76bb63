package com.fenrivel.novel.feature.social.videorec.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.report2.PageRecorder;
import app.talvetix.model.VideoDataModel;
import app.widget.scheme.ServiceLocator;

import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.feature.social.videorec.holder.VideoRecBaseViewHolder;
import com.fenrivel.novel.pages.detail.BookDetailActivity;
import com.fenrivel.novel.pages.main.MainFragmentActivity;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;
import ebooks.reader.mytopia.social.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.LocalApiServer;

/**
 * A video tapped in the store's video list opens the video recommend page by its route
 * (//videoRecommendBook), which lists the cell's videos from the server (videorec.json), each with
 * the card of its book.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRecommendBookTest {

    private HttpServer server;

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The store shows the video list (books.json's cell over videorec.json's videos); a tap on its second video, or
     * on its fourth, opens the video recommend page on that video, listing the cell's videos.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aStoreVideoOpensTheVideoRecommendPage() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        View title = null;
        for (int i = 0; i < 100 && title == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            ShownTexts.of(main.getWindow().getDecorView());
            title = shown(main.getWindow().getDecorView(), "Book trailers");
        }
        // The store's list, swiped up, shows the video list at the top of the screen.
        View cell = (View) title.getParent().getParent();
        ((RecyclerView) cell.getParent()).scrollBy(0, cell.getTop());
        RecyclerView videos = ((View) title.getParent()).findViewById(R.id.recycle_content);
        assertEquals(6, videos.getAdapter().getItemCount());
        for (int position : new int[]{1, 3}) {
            videos.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            // The card shows its cover, at least a finger's touch target (48 dp) high.
            View card = videos.findViewHolderForAdapterPosition(position).itemView;
            assertTrue(card.getHeight() >= 48 * card.getResources().getDisplayMetrics().density);
            ScreenTouch.at(card);

            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(VideoRecommendBookActivity.class.getName(), started.getComponent().getClassName());
            VideoRecommendBookActivity activity = Robolectric.buildActivity(VideoRecommendBookActivity.class, started).setup().get();
            VideoRecommendBookFragment page = activity.fragment;
            for (int i = 0; i < 100 && page.recyclerClient.getDataCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(6, page.recyclerClient.getDataCount());
            assertEquals(position, page.pagerLayoutManager.findFirstVisibleItemPosition());
            assertEquals("vr7001_" + (position + 1), page.getVideoDataAt(position).videoId);
        }
    }

    /** The first shown text view under view whose words are text. */
    private static View shown(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each video shows the card of its book over it; a tap on the card opens that book's detail page; more offers Report; the page's back leaves it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aTapOnAVideosBookOpensIt() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        ServiceLocator.getService(ISocial.class).getNavigator().report(app, "cell_video", 0, new PageRecorder("store", "video", "video"));
        VideoRecommendBookActivity activity = Robolectric.buildActivity(VideoRecommendBookActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        VideoRecommendBookFragment page = activity.fragment;
        for (int i = 0; i < 100 && page.recyclerClient.getDataCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[][] books = {{"7001", "The Lighthouse Keeper's Daughter", "Romance | Completed"}, {"7002", "Iron Orchard", "Fantasy | Ongoing"}};
        for (int position = 0; position < books.length; position++) {
            page.binding.bookRecyclerView.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            VideoRecBaseViewHolder video = page.getViewHolderAt(position);
            assertEquals(List.of(books[position][1], books[position][2]), ShownTexts.of(video.itemView));
            ScreenTouch.at(video.itemView.findViewById(R.id.book_group));
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(BookDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(books[position][0], started.getStringExtra("bookId"));
        }
        // The page's more, touched a second after the page opened (its clicks are half a second apart at least), opens its
        // pop-up, whose Report opens the report dialog of the video (closed by its close); the page's back leaves it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenTouch.at(page.binding.bottomImage);
        ScreenTouch.at(page.popupWindow.getContentView().findViewById(R.id.layout_report));
        assertTrue(page.feedbackDialog.isShowing());
        ScreenTouch.at(page.feedbackDialog.getCloseButton());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenTouch.at(page.binding.topImage);
        assertTrue(activity.isFinishing());
    }
}
