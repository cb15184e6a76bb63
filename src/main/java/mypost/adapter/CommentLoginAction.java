/*
 * Entry point for a like tap on a comment row. Logged-in users like at once through
 * CommentViewHolder.onLikeClick. For everyone else, a CommentBindAction for the same comment and
 * position is handed to the holder's listener, and then a login request tagged "profile" is
 * started from the row's activity.
 */
package mypost.adapter;

import android.app.Activity;
import app.account.AccountManager2;
import app.onetap.login.OneTapLogin;
import app.player.callback.AppUtils;
import app.report2.PageRecorder;
import com.fenrivel.baselib.base.AbsActivity;
import com.fenrivel.novel.feature.mine.profile.mypost.adapter.CommentViewHolder;
import app.feed.model.CommentReplyItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CommentLoginAction extends Lambda implements Function0 {
    public final CommentViewHolder holder;
    public final CommentReplyItem comment;
    public final int position;

    public CommentLoginAction(CommentViewHolder holder, CommentReplyItem comment, int position) {
        super(0);
        this.holder = holder;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public Object invoke() {
        if (!AccountManager2.getInstance().isLoggedIn()) {
            CommentViewHolder holder = this.holder;
            CommentReplyItem comment = this.comment;
            int position = this.position;

            // activity stays null when the holder's context does not resolve to an AbsActivity,
            // and the request is sent with it null.
            AbsActivity absActivity = null;
            Activity activity = AppUtils.getActivity(holder.getContext());
            if (activity instanceof AbsActivity) {
                absActivity = (AbsActivity) activity;

            }
            PageRecorder trackParams = new PageRecorder();
            // These tracking params travel with the login request as its trackParams.
            trackParams.params.put("need_close", "1");
            trackParams.params.put("enter_from", "profile");

            // The pending like is registered before startOneTap, so it is already queued when the
            // login flow begins.
            holder.listener.runWhenReady(new CommentBindAction(holder, comment, position));
            OneTapLogin.LoginRequest request = new OneTapLogin.LoginRequest("profile");
            request.showOneTap = false;
            request.activity = absActivity;
            request.trackParams = trackParams;
            request.loginType = "profile";
            OneTapLogin.getInstance().startOneTap(request);

        } else {
            // Already logged in: like immediately, with no tracking params or login request.
            CommentViewHolder.onLikeClick(this.holder, this.comment, this.position);
        }
        return Unit.INSTANCE;
    }
}
