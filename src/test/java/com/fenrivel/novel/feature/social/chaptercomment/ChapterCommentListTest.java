package com.fenrivel.novel.feature.social.chaptercomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountDelegate;
import app.book.model.BookCategory;
import app.bookscore.dialog.ProfileEditGuideDialog;
import app.common.ui.dialog.DialogManager;
import app.image.LocalConfig;
import app.navigation.AppNavigator;
import app.player.callback.AppUtils;
import app.reader.chapterend3.ChapterEndComment;
import app.report2.PageRecorder;
import app.settings.ssconfig.SsConfigManager;
import app.social.comment.model.ChapterCommentModel;
import app.social.comment.model.CommentModel;
import app.ui.span.render.BasePage;
import app.widget.scheme.ServiceLocator;

import com.belnevio.reader.lib.pager.FramePager;
import com.fenrivel.novel.feature.bookreader.ReaderActivity;
import com.fenrivel.novel.feature.social.ISocial;
import com.fenrivel.novel.feature.social.comment.page.ChapterCommentListFragment;
import com.fenrivel.novel.feature.social.view.edit.CommentEditView;
import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;
import com.fenrivel.novel.rpc.model.AddCommentReplyRequest;
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest;
import com.fenrivel.novel.ssconfig.settings.ISocialEmojiV345Config;
import com.sun.net.httpserver.HttpServer;

import e.books.reading.apps.InkContrast;
import e.books.reading.apps.ScreenTouch;
import e.books.reading.apps.ShownTexts;
import ebooks.reader.mytopia.R;

import lib.infra.abtest.AbTestHolder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import reader.ReaderClient;
import reader.page.data.PageData;

import server.LocalApiServer;

/**
 * A chapter's comments, opened as the reader opens them: the comment entry at the end of the
 * chapter's last page (ChapterEndComment, the //chapterCommentList route) starts the chapter
 * comment page, whose list loads the chapter's comments from the server; a comment sent from it is
 * posted and shows in the list. The entry shows where the
 * server's A/B value new_user_comment_revert_test (ab.json) lets item comments show; the A/B fetch
 * runs once a process, as the app starts, so the server starts before the app and the class runs in
 * a sandbox of its own (as ServerSettingsTest does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.reader.chapterend", qualifiers = "w360dp-h640dp-xxhdpi")
public class ChapterCommentListTest {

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

    /**
     * The app's process-wide state outlives a test in this sandbox; each test starts as a fresh
     * install does: no profile guide shown yet, no dialog waiting in the app's queue.
     */
    @Before
    public void freshInstall() {
        LocalConfig.getInstance().putBoolean("has_show_guide_dialog", false);
        DialogManager.getInstance().dialogs.clear();
    }

    @After
    public void signOut() {
        AccountDelegate.accountManager.userModel.userId = 0L;
    }

    @Test
    public void theChapterEndEntryListsTheChaptersComments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ChapterCommentListFragment list = openList(fromChapterEnd(app));

        // comments.json: one comment on chapter 700101 (replies.json: two replies to it, listed under it).
        List<String> before = texts(list, 3);
        assertEquals("That last line of the chapter!", before.get(0));
        // Its more icon, in the comment's row, offers to report it.
        ShownTexts.of(list.requireActivity().getWindow().getDecorView());
        ScreenTouch.at(list.binding.chapterRecyclerView.getChildAt(0).findViewById(R.id.iv_comment_item_more));
        assertEquals(List.of(app.getString(R.string.common_report)), ShownTexts.of(shadowOf(app).getLatestPopupWindow().getContentView()));

        // A comment typed in the page's edit bar (its send icon comes in with the text) and sent,
        // as a signed-in user's send runs it (sign-in answers not signed in here, which sends the
        // tap to the login page instead): it goes to the server and shows in the list.
        CommentEditView edit = list.binding.editView;
        edit.getCommentEdit().setText("Saw that coming.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, edit.getSendButton().getAlpha(), 0f);
        list.submitComment(edit, edit.getCommentEdit().getText().toString(), null);
        List<String> listed = texts(list, before.size() + 1);
        assertEquals(before.size() + 1, listed.size());
        assertTrue(listed.contains("Saw that coming."));
    }

    /**
     * The first comment, sent while the user's name and picture are the default, brings up the
     * profile guide sheet with its title and buttons; "Not now" closes it, so the Delete confirm of
     * the user's own comment, which waits in the app's dialog queue behind it, shows.
     */
    @Test
    public void theFirstCommentsProfileGuideShowsItsWordsAndNotNowLetsTheDeleteConfirmShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Signed in as profile.json's user (sign-in itself answers not signed in here), the sent comment's author.
        AccountDelegate.accountManager.userModel.userId = 777L;
        ChapterCommentListFragment list = openList(fromChapterEnd(app));
        int before = texts(list, 3).size();
        list.binding.editView.getCommentEdit().setText("My first comment here.");
        list.submitComment(list.binding.editView, "My first comment here.", null);
        assertTrue(texts(list, before + 1).contains("My first comment here."));

        ProfileEditGuideDialog guide = (ProfileEditGuideDialog) ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(List.of(app.getString(R.string.reader_comment_change_profile_popup4), "Edit profile", "Not now"),
                ShownTexts.of(guide.getWindow().getDecorView()));
        // A finger on Edit profile's place presses it (lifted, it would leave for the profile).
        assertTrue(pressedAt(guide.confirmView));
        ScreenTouch.at(guide.cancelView);
        assertFalse(guide.isShowing());

        // The own comment's more icon offers Delete; its confirm shows.
        ShownTexts.of(list.requireActivity().getWindow().getDecorView());
        View own = null;
        for (int i = 0; i < list.binding.chapterRecyclerView.getChildCount(); i++) {
            View row = list.binding.chapterRecyclerView.getChildAt(i);
            List<String> shown = new ArrayList<>();
            ShownTexts.collect(row, shown);
            own = own == null && shown.contains("My first comment here.") ? row : own;
        }
        ScreenTouch.at(own.findViewById(R.id.iv_comment_item_more));
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> items = new ArrayList<>();
        ShownTexts.collect(menu, items);
        assertEquals(List.of(app.getString(R.string.common_delete)), items);
        ScreenTouch.at(menu.findViewById(R.id.layout_delete));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(ShownTexts.of(confirm.getWindow().getDecorView()).containsAll(List.of(
                app.getString(R.string.comment_general_page_deletepopup_title), app.getString(R.string.common_delete))));
    }

    /**
     * The emoji icon slides the edit bar up over its emoji panel; the bar stays on the window: its
     * field is what is drawn at its place and takes the touch, and its send, touched, posts the text.
     */
    @Test
    public void afterTheEmojiIconTheFieldTakesTypingAndSendPosts() throws Exception {
        AccountDelegate.accountManager.userModel.userId = 777L;
        ChapterCommentListFragment list = openList(fromChapterEnd(RuntimeEnvironment.getApplication()));
        int before = texts(list, 3).size();
        CommentEditView edit = list.binding.editView;
        ScreenTouch.at(edit.getInputTypeButton());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(edit.getCommentEdit(), ScreenTouch.drawnAt(edit.getCommentEdit()));
        ScreenTouch.at(edit.getCommentEdit());
        edit.getCommentEdit().setText("Sent past the emoji panel.");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ScreenTouch.at(edit.getSendButton());
        assertTrue(texts(list, before + 1).contains("Sent past the emoji panel."));
    }

    /**
     * The emoji icon opens the panel with the emojis of the server's social_emoji_v345 setting
     * (settings.json), drawn readably; one touched goes into the field.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEmojiPanelShowsTheServersEmojisAndOneTouchedGoesIntoTheField() throws Exception {
        Intent started = fromChapterEnd(RuntimeEnvironment.getApplication());
        // The app's start fetches the settings; the page's panel reads them as it is made.
        for (int i = 0; i < 100 && SsConfigManager.getSettings(ISocialEmojiV345Config.class) == null; i++) {
            Thread.sleep(100);
        }
        CommentEditView edit = openList(started).binding.editView;
        ScreenTouch.at(edit.getInputTypeButton());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView cells = edit.emojiPanel.findViewById(ebooks.reader.mytopia.social.R.id.rv_emoji);
        assertEquals(14, cells.getChildCount());
        TextView first = cells.getChildAt(0).findViewById(ebooks.reader.mytopia.social.R.id.tv_emoji);
        TextView last = cells.getChildAt(13).findViewById(ebooks.reader.mytopia.social.R.id.tv_emoji);
        assertEquals("\uD83D\uDE00", first.getText().toString());
        assertTrue(InkContrast.lowest(List.of(first)) >= 3f);
        ScreenTouch.at(last);
        assertEquals("\u2728", edit.getCommentEdit().getText().toString());
    }

    /** A reply sent to a comment (from its reply button) is listed under it when the list is opened again. */
    @Test
    public void aReplySentIsListedUnderItsCommentWhenTheListIsReopened() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = fromChapterEnd(app);
        ChapterCommentListFragment list = openList(started);
        List<String> thread = new ArrayList<>(List.of("That last line of the chapter!", "I gasped out loud on the bus.", "Wait until you read the next one."));
        assertEquals(thread, texts(list, 3).subList(0, 3));

        ShownTexts.of(list.requireActivity().getWindow().getDecorView());
        ScreenTouch.at(list.binding.chapterRecyclerView.getChildAt(0).findViewById(R.id.view_comment_item_reply));
        assertEquals(9100001L, ((ChapterCommentModel) list.getReplyTarget()).commentId);
        list.binding.editView.getCommentEdit().setText("Me too, on the train.");
        list.submitComment(list.binding.editView, "Me too, on the train.", list.getReplyTarget());
        assertTrue(texts(list, 4).contains("Me too, on the train."));

        thread.add("Me too, on the train.");
        assertEquals(thread, texts(openList(started), 4).subList(0, 4));
    }

    /**
     * A chapter comment with 22 replies (sent through the app's own calls) lists its first 20 and a
     * load-more row; touched, the row brings the other two under them.
     */
    @Test
    public void aCommentsRepliesPastTheFirstPageShowAfterItsLoadMoreIsTouched() throws Exception {
        Intent started = fromChapterEnd(RuntimeEnvironment.getApplication());
        AddNovelCommentRequest comment = new AddNovelCommentRequest();
        comment.bookId = 7001L;
        comment.groupId = 700101L;
        comment.text = "So many replies here.";
        long commentId = AppUtils.commentApi().addNovelComment(comment).blockingFirst().data.commentId;
        List<String> replies = new ArrayList<>();
        for (int i = 1; i <= 22; i++) {
            AddCommentReplyRequest reply = new AddCommentReplyRequest();
            reply.bookId = 7001L;
            reply.itemId = 700101L;
            reply.replyToCommentId = commentId;
            reply.text = "Reply " + i;
            AppUtils.commentApi().addCommentReply(reply).blockingFirst();
            replies.add(reply.text);
        }

        ChapterCommentListFragment list = openList(started);
        List<String> shown = texts(list, 24);
        int first = shown.indexOf("So many replies here.");
        assertEquals(replies.subList(0, 20), shown.subList(first + 1, first + 21));
        RecyclerView rows = list.binding.chapterRecyclerView;
        rows.scrollToPosition(list.getAdapter().getDataList().size() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        ScreenTouch.at(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_reply_load_more));
        assertEquals(replies, texts(list, first + 23).subList(first + 1, first + 23));
    }

    /** A comment sent from the chapter-end editor (the emoji panel never opened) is confirmed with the sent toast. */
    @Test
    public void aCommentSentFromTheChapterEndEditorIsConfirmed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(Looper.getMainLooper()).idle();
        AbTestHolder.initFuture.get();
        AccountDelegate.accountManager.userModel.userId = 777L;
        LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true);
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        app.comment.model.CommentActions comments = ServiceLocator.getService(ISocial.class).createCommentView("7001", new PageRecorder("reader", "chapter_end", "comment"), BookCategory.NOVEL);
        ChapterEndCommentEditView editor = (ChapterEndCommentEditView) comments.createCommentView(activity, "7001", "700102", comments, android.view.LayoutInflater.from(activity), 0);
        editor.submitComment("A quiet chapter, and a good one.");
        for (int i = 0; i < 50 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(R.string.comment_success_toast),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString());
    }

    /** Opens book 7001 in the reader and touches the comment entry at chapter 1's end; the comment page's start. */
    private static Intent fromChapterEnd(Application app) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        AbTestHolder.initFuture.get();
        AppNavigator.openReader(app, "7001", new PageRecorder("store", "book_list", "book"), BookCategory.NOVEL.getValue(), -100, false);
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ReaderClient client = reader.getMReaderClient();
        PageData page = waitForPage(client);

        // Turn to chapter 1's last page, which ends with the chapter's comment entry.
        FramePager pager = client.frameController.getFramePager();
        for (int i = 1; i < page.count; i++) {
            long now = SystemClock.uptimeMillis();
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pager.getWidth() * 0.9f, pager.getHeight() / 2f, 0));
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, pager.getWidth() * 0.9f, pager.getHeight() / 2f, 0));
            page = waitForPage(client);
        }
        ChapterEndComment entry = null;
        for (BasePage line : page.getLineList()) {
            if (line instanceof ChapterEndComment) {
                entry = (ChapterEndComment) line;
            }
        }
        assertNotNull("no comment entry on " + page.chapterId + " page " + page.index, entry);
        // The page draws its lines (the entry's view is made and bound to the reader as it draws).
        View root = reader.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        root.draw(new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)));
        ScreenTouch.at(entry.getView().findViewById(ebooks.reader.mytopia.bookreader.R.id.layout_comment_line));

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ChapterCommentListActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Opens the chapter comment page that started names; its list. */
    private static ChapterCommentListFragment openList(Intent started) {
        ChapterCommentListActivity activity = Robolectric.buildActivity(ChapterCommentListActivity.class, started).setup().get();
        return (ChapterCommentListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /** Whether a finger put down at the center of view's place presses view (the finger is then taken off without a tap). */
    private static boolean pressedAt(View view) {
        int[] place = new int[2];
        view.getLocationInWindow(place);
        float x = place[0] + view.getWidth() / 2f;
        float y = place[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        boolean pressed = view.isPressed();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
        return pressed;
    }

    private static PageData waitForPage(ReaderClient client) throws InterruptedException {
        PageData page = null;
        for (int i = 0; i < 100 && (page == null || page.getLines().isEmpty()); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            page = client.frameController.getCurrentPageData();
        }
        return page;
    }

    /** The texts of the comments in the page's list, once it holds count of them (or after 10 s). */
    private static List<String> texts(ChapterCommentListFragment list, int count) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < 100 && texts.size() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            texts.clear();
            for (Object item : list.getAdapter().getDataList()) {
                if (item instanceof CommentModel) {
                    texts.add(((CommentModel) item).text);
                }
            }
        }
        return texts;
    }
}
