package com.fenrivel.novel.feature.social.bookcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountDelegate;
import app.book.model.BookCategory;
import app.settings.ssconfig.SsConfigManager;
import app.social.comment.model.BookCommentModel;
import app.social.route.SocialRouter;

import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.disposables.Disposable;

import ebooks.reader.mytopia.R;

import java.util.ArrayList;
import java.util.List;

import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.LocalApiServer;

/**
 * A book's comments, opened as the book page opens them (SocialRouter, the //bookCommentList
 * route): the list page loads them from the server, a comment's more menu offers to report it (its
 * report dialog offers the report reasons), and a signed-in user's review, its score the star touched,
 * posted from its comment dialog goes to the server and shows in the list, where its more menu
 * deletes it. The app's start fetches its settings (the review dialog's emojis among them) from the
 * server, so the server starts before the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BookCommentListTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalApiServer.start(0, LocalApiServer.defaultDataDir());
        System.setProperty("app.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @After
    public void signOut() {
        AccountDelegate.accountManager.userModel.userId = 0L;
    }

    @Test
    public void listsTheBooksCommentsAndPostsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // Signed in as profile.json's user (sign-in itself answers not signed in here).
        AccountDelegate.accountManager.userModel.userId = 777L;

        SocialRouter.INSTANCE.reportCommentExposure(app, "7001", "", "", 0, "page", BookCategory.NOVEL.getValue(), null, null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BookCommentListActivity.class.getName(), started.getComponent().getClassName());
        BookCommentListActivity activity = Robolectric.buildActivity(BookCommentListActivity.class, started).setup().get();
        BookCommentListFragment page = (BookCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);

        // comments.json: two comments on book 7001.
        assertEquals(List.of("Couldn't put it down. The map chapter gave me chills.", "Slow start, lovely ending."), texts(page, 2));
        settle(page);
        assertTrue(shown(activity).contains("reader_ann"));

        // Another's comment's more button offers to report it; the report dialog lists the reasons.
        ScreenTouch.at(find(activity.getWindow().getDecorView(), "Couldn't put it down. The map chapter gave me chills.").findViewById(R.id.iv_comment_item_more));
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(List.of(app.getString(R.string.common_report)), ShownTexts.of(menu));
        menu.findViewById(R.id.layout_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity).toString(), shown(activity).containsAll(List.of(app.getString(R.string.common_select_report_reason_title) + "  *",
                "Spam or advertising", "Spoilers", "Other", app.getString(R.string.common_submit))));
        // Its close button closes it.
        ScreenTouch.at(find(activity.getWindow().getDecorView(), FeedbackCommentReportDialog.class).findViewById(R.id.iv_close));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        // A touch on the rating's third star opens the comment dialog with that score.
        ScreenTouch.at(page.starView);
        BookCommentDialog dialog = find(activity.getWindow().getDecorView(), BookCommentDialog.class);
        ScreenTouch.at(dialog.feedbackEditText);
        dialog.feedbackEditText.setText("A map worth following.");
        ScreenTouch.at(dialog.submitView);

        // The server's answer (the comment as posted) goes into the list.
        List<String> listed = texts(page, 3);
        assertEquals(3, listed.size());
        assertEquals("A map worth following.", listed.get(2));
        assertEquals(3, ((BookCommentModel) page.adapter.getDataList().stream().filter(item -> item instanceof BookCommentModel
                && "A map worth following.".equals(((BookCommentModel) item).text)).findFirst().get()).score);
        settle(page);
        assertTrue(shown(activity).contains("A map worth following."));
        // The user's own comment's more button offers to delete it; confirmed, it leaves the list, and the server's.
        ScreenTouch.at(find(activity.getWindow().getDecorView(), "A map worth following.").findViewById(R.id.iv_comment_item_more));
        menu = shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> items = new ArrayList<>();
        ShownTexts.collect(menu, items);
        assertEquals(List.of(app.getString(R.string.common_delete)), items);
        ScreenTouch.at(menu.findViewById(R.id.layout_delete));
        ScreenTouch.at(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        List<String> others = List.of("Couldn't put it down. The map chapter gave me chills.", "Slow start, lovely ending.");
        assertEquals(others, texts(page, 2));
        logged("delete book comment");
        assertEquals(others, texts((BookCommentListFragment) open(app).getSupportFragmentManager().findFragmentById(R.id.layout_container), 2));
    }

    /** The screen turned (the page made again from its saved state) holds one comment list, which lists the comments. */
    @Test
    public void aTurnedScreenHoldsOneList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        SocialRouter.INSTANCE.reportCommentExposure(app, "7001", "", "", 0, "page", BookCategory.NOVEL.getValue(), null, null);
        ActivityController<BookCommentListActivity> page = Robolectric.buildActivity(BookCommentListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> lists = new ArrayList<>(page.get().getSupportFragmentManager().getFragments());
        lists.removeIf(fragment -> !(fragment instanceof BookCommentListFragment));
        assertEquals(1, lists.size());
        assertEquals(List.of("Couldn't put it down. The map chapter gave me chills.", "Slow start, lovely ending."), texts((BookCommentListFragment) lists.get(0), 2));
    }

    /** A signed-in reader likes a comment (the server keeps it: the list opened again counts it) and reports another. */
    @Test
    public void aCommentIsLikedAndAnotherReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        // Signed in, as the like asks (sign-in itself answers not signed in here).
        AccountDelegate.accountManager.userModel.userId = 777L;

        BookCommentListActivity activity = open(app);
        BookCommentListFragment page = (BookCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        texts(page, 2);
        settle(page);
        // comments.json: reader_ann's comment has 12 likes.
        View ann = find(activity.getWindow().getDecorView(), "Couldn't put it down. The map chapter gave me chills.");
        ScreenTouch.at(ann.findViewById(R.id.iv_comment_item_like));
        View other = find(activity.getWindow().getDecorView(), "Slow start, lovely ending.");
        ScreenTouch.at(other.findViewById(R.id.iv_comment_item_more));
        android.widget.PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.layout_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FeedbackCommentReportDialog report = find(activity.getWindow().getDecorView(), FeedbackCommentReportDialog.class);
        ScreenTouch.at(report.getReasonList().getChildAt(0));
        ScreenTouch.at(report.submitButton);
        assertEquals(List.of("report book comment 9000002 success"), logged("report"));

        BookCommentListActivity again = open(app);
        texts((BookCommentListFragment) again.getSupportFragmentManager().findFragmentById(R.id.layout_container), 2);
        settle((BookCommentListFragment) again.getSupportFragmentManager().findFragmentById(R.id.layout_container));
        View liked = find(again.getWindow().getDecorView(), "Couldn't put it down. The map chapter gave me chills.");
        assertEquals("13", ((android.widget.TextView) liked.findViewById(R.id.tv_comment_item_like_count)).getText().toString());
    }

    /**
     * The review dialog, opened from the list's star, has its own height; its emoji icon brings the
     * whole emoji panel (settings.json's emojis) up in it, an emoji touched there goes into the
     * field, and the keyboard icon hides the panel again.
     */
    @Test
    public void anEmojiTouchedInTheReviewDialogGoesIntoTheField() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AccountDelegate.accountManager.userModel.userId = 777L;
        // The app's start fetches the settings; the dialog's panel reads them as it is made.
        for (int i = 0; i < 100 && SsConfigManager.getSettings(ISocialEmojiV345Config.class) == null; i++) {
            Thread.sleep(100);
        }

        BookCommentListActivity activity = open(app);
        BookCommentListFragment page = (BookCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
        texts(page, 2);
        settle(page);
        ScreenTouch.at(page.starView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        BookCommentDialog dialog = find(activity.getWindow().getDecorView(), BookCommentDialog.class);
        assertTrue(dialog.feedbackDialogLayout.getHeight() < dialog.getHeight());

        ScreenTouch.at(dialog.inputTypeView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Rect shown = new Rect();
        dialog.emojiPanel.getGlobalVisibleRect(shown);
        assertEquals(dialog.emojiPanel.getHeight(), shown.height());
        View emoji = ((RecyclerView) dialog.emojiPanel.findViewById(R.id.rv_emoji)).getChildAt(0);
        ScreenTouch.at(emoji);
        assertEquals(((TextView) emoji.findViewById(R.id.tv_emoji)).getText().toString(), dialog.feedbackEditText.getText().toString());
        ScreenTouch.at(dialog.hidePanelView);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(dialog.emojiPanel.isShown());
    }

    /** The time sort chosen in the sort button's menu, the page's stay is reported under "time", as the choice was. */
    @Test
    public void aStayInTheTimeSortIsReportedUnderTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        SocialRouter.INSTANCE.reportCommentExposure(app, "7001", "", "", 0, "page", BookCategory.NOVEL.getValue(), null, null);
        ActivityController<BookCommentListActivity> controller = Robolectric.buildActivity(BookCommentListActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        BookCommentListFragment page = (BookCommentListFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.layout_container);
        texts(page, 2);
        settle(page);
        ScreenTouch.at(page.binding.sortButton);
        ScreenTouch.at(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_sort_by_time));
        settle(page);
        controller.pause().stop().destroy();
        // The app's analytics stand-in logs each event it is handed.
        String prefix = "event stay_comment_list dropped: ";
        List<String> sorts = new ArrayList<>();
        for (int i = 0; i < 50 && sorts.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            for (org.robolectric.shadows.ShadowLog.LogItem line : org.robolectric.shadows.ShadowLog.getLogsForTag("AppLogNewUtils")) {
                if (line.msg.startsWith(prefix)) {
                    sorts.add(new org.json.JSONObject(line.msg.substring(prefix.length())).getString("clicked_content"));
                }
            }
        }
        assertEquals(List.of("time"), sorts);
    }

    /** The page's requests' log lines that start with prefix, once there are some (or after 5 s). */
    private static List<String> logged(String prefix) throws InterruptedException {
        List<String> logged = new ArrayList<>();
        for (int i = 0; i < 50 && logged.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            org.robolectric.shadows.ShadowLog.getLogsForTag("BookCommentRepository").stream()
                    .filter(line -> line.msg.startsWith(prefix)).forEach(line -> logged.add(line.msg));
        }
        return logged;
    }

    private static BookCommentListActivity open(Application app) {
        SocialRouter.INSTANCE.reportCommentExposure(app, "7001", "", "", 0, "page", BookCategory.NOVEL.getValue(), null, null);
        return Robolectric.buildActivity(BookCommentListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The list's comment row (not the header's own comment) that shows text. */
    private static View find(View root, String text) {
        ShownTexts.of(root);
        return row(root, text);
    }

    private static View row(View view, String text) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (view instanceof androidx.recyclerview.widget.RecyclerView) {
                List<String> texts = new ArrayList<>();
                ShownTexts.collect(child, texts);
                if (texts.contains(text) && child.findViewById(R.id.iv_comment_item_more) != null) {
                    return child;
                }
            }
            View found = row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits until the page's loads (its first page, and more that a layout pass asks for) have answered. */
    private static void settle(BookCommentListFragment page) throws InterruptedException {
        for (int i = 0; i < 100 && (busy(page.viewModel.loadDisposable) || busy(page.viewModel.loadMoreDisposable)); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static boolean busy(Disposable load) {
        return load != null && !load.isDisposed();
    }

    /** The texts the page shows, after a layout pass at the screen's size. */
    private static List<String> shown(BookCommentListActivity activity) {
        return ShownTexts.of(activity.getWindow().getDecorView());
    }


    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the comments in the page's list, once it holds count of them (or after 10 s). */
    private static List<String> texts(BookCommentListFragment page, int count) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (Object item : page.adapter.getDataList()) {
                // The page's prefetch can fetch the first page a second time while the first load
                // runs (it resets the paging to the start): each comment counts once.
                if (item instanceof BookCommentModel && !texts.contains(((BookCommentModel) item).text)) {
                    texts.add(((BookCommentModel) item).text);
                }
            }
        }
        return texts;
    }
}
