/*
 * Zero-argument Kotlin lambda run when reply is tapped on a comment. For a logged-out user, it
 * stores the comment and REPLY mode on the holder's view model and opens the login page. For a
 * logged-in user, it posts a ReplyCommentEvent for the comment on the message bus. A "reply" click
 * is tracked in both cases.
 */
package app.comment.authorspeak.holder;

import app.account.AccountManager2;
import app.account.LoginSourceType;
import app.comment.event.ReplyCommentEvent;
import app.navigation.AppNavigator;
import app.report2.PageRecorder;
import app.social.authorspeak.model.AuthorInteractCommentModel;
import app.social.comment.model2.CommentAction;

import com.ss.android.messagebus.BusProvider;
import com.fenrivel.novel.feature.social.authorspeak.holder.AuthorSpeakHolder;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReplyClickAction extends Lambda implements Function0 {
    public final AuthorInteractCommentModel $comment;
    public final AuthorSpeakHolder $holder;

    public ReplyClickAction(AuthorSpeakHolder authorSpeakHolder, AuthorInteractCommentModel authorInteractCommentModel) {
        super(0);
        this.$holder = authorSpeakHolder;
        this.$comment = authorInteractCommentModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        AuthorSpeakHolder authorSpeakHolder = this.$holder;
        AuthorInteractCommentModel authorInteractCommentModel = this.$comment;
        int i = AuthorSpeakHolder.DEFAULT_VALUE;
        // requireNonNull throws NullPointerException if the holder is null, before the login
        // check.
        Objects.requireNonNull(authorSpeakHolder);
        AccountManager2 accountManager2 = AccountManager2.INSTANCE;
        if (!AccountManager2.getInstance().isLoggedIn()) {
            AbsCommentViewModel absCommentViewModel = authorSpeakHolder.viewModel;
            if (absCommentViewModel != null) {
                absCommentViewModel.commentItem = authorInteractCommentModel;
                absCommentViewModel.setMode(CommentAction.REPLY);
            }
            PageRecorder pageRecorder = new PageRecorder();
            pageRecorder.params.put("need_close", "1");
            pageRecorder.params.put("enter_from", "chapter_comment");
            // openLogin gets the holder's context, the tracking params with need_close and
            // enter_from, and LoginSourceType.SOCIAL; the remaining arguments are passed as they
            // stand.
            AppNavigator.openLogin(AppNavigator.INSTANCE, authorSpeakHolder.getContext2(), pageRecorder, false, null, false, LoginSourceType.SOCIAL, 0, 92);
        } else {
            // Handlers of ReplyCommentEvent receive the comment model itself.
            BusProvider.post(new ReplyCommentEvent(authorInteractCommentModel));
        }
        // Tracking runs after either branch, so a tap by a logged-out user is counted too.
        AuthorSpeakHolder.trackClick(this.$holder, "reply");
        return Unit.INSTANCE;
    }
}
