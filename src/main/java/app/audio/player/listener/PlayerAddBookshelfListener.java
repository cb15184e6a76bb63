/*
 * Adds the playing book to the user's bookshelf from the player screen. It resolves which id to
 * save, reports a click_player event, submits the add request for the current user as a
 * listen-kind history draft, and handles the result on the main thread with
 * AddBookshelfSuccessAction and AddBookshelfErrorConsumer. The subscribe icon is switched to
 * subscribed right after the request is sent, before any result arrives.
 */
package app.audio.player.listener;

import android.view.View;

import analytics.event.Params;
import app.account.AccountManager2;
import app.audio.manager.AudioDataManager;
import app.audio.model.AudioBookInfo;
import app.audio.playback.AudioSdkManager;
import app.book.history.draft.BookHistoryDraft;
import app.book.model.BookKind;
import b.t.b.b0.g.j.bookshelfsync.BookShelfManager;
import app.report2.ReportManager;
import app.settings.ssconfig.AppUtilsKt;

import com.fenrivel.novel.feature.audio.page.AudioPlayFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerAddBookshelfListener implements View.OnClickListener {

    private final AudioPlayFragment fragment;

    public PlayerAddBookshelfListener(AudioPlayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AudioPlayFragment playFragment = this.fragment;
        int DEFAULT_FLAG = AudioPlayFragment.DEFAULT_FLAG;
        Objects.requireNonNull(playFragment);
        String novelBookId;
        AudioBookInfo audioBookInfo = AudioDataManager.Companion.getInstance().getBookInfo(playFragment.bookId);
        // For live audio the voiceId is saved; for any other book, for a live book whose voiceId
        // is null, or when no book info is cached, the fragment's bookId is used instead.
        if (audioBookInfo != null) {
            novelBookId = audioBookInfo.isLiveAudio() ? audioBookInfo.voiceId : null;
            if (novelBookId == null) {
                novelBookId = playFragment.bookId;
            }
        } else {
            novelBookId = playFragment.bookId;
        }
        boolean z = false;
        // A null or empty id counts as length 0, and then nothing is reported or saved and the
        // icon stays as it is.
        int length = novelBookId != null ? novelBookId.length() : 0;
        if (length == 0) {
            z = true;
        }
        if (!z) {
            String bookId = playFragment.bookId;
            String currentItemId = AudioSdkManager.Instance.getCurrentItemId();
            Intrinsics.checkNotNullParameter("add_bookshelf", "position");
            Params params = new Params();
            params.put("book_id", bookId);
            params.put("group_id", currentItemId);
            params.put("clicked_content", "add_bookshelf");
            ReportManager.reportEvent("click_player", params);
            BookShelfManager.getInstance().addToBookshelf(
                    AccountManager2.getInstance().getUserIdString(),
                    AppUtilsKt.singletonListOf(
                            new BookHistoryDraft(novelBookId, BookKind.LISTEN)))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AddBookshelfSuccessAction(playFragment),
                            new AddBookshelfErrorConsumer<>(playFragment));
            playFragment.updateSubscribeIcon(true);
        }
    }
}
