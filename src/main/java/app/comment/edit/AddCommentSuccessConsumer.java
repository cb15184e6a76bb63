/*
 * Handles a successful chapter-end comment submission. It raises the chapter's comment count in
 * the view's live data (the same live data the error consumer posts to) and closes the editor. It
 * then shows either a one-time profile-edit guide dialog or a success toast, reports success to
 * the publish action and logs the returned comment.
 */
package app.comment.edit;

import android.content.Context;

import app.account.AccountManager2;
import app.bookscore.dialog.ProfileEditGuideDialog;
import app.comment.helper2.PageOpenCallback;
import app.comment.model.CommentCountEvent;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ToastUtils;
import app.resource.Resource;
import app.social.comment.model.CommentModel;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.feature.social.view.edit.ChapterEndCommentEditView;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class AddCommentSuccessConsumer<T> implements Consumer<CommentModel> {

    public final ChapterEndCommentEditView editView;

    public final PublishContentAction publishAction;

    public AddCommentSuccessConsumer(ChapterEndCommentEditView chapterEndCommentEditView, PublishContentAction publishContentAction) {
        this.editView = chapterEndCommentEditView;
        this.publishAction = publishContentAction;
    }

    @Override
    public void accept(CommentModel commentModel) {
        CommentModel comment = commentModel;
        StatusMutableLiveData liveData = this.editView.getDispatcher().getCommentCountData();
        ChapterEndCommentEditView chapterEndCommentEditView = this.editView;
        // The current value may be absent or may hold an error with null data, and both count from
        // zero: no value gives 0 + 1 = 1, while a stored count of 4 gives 5.
        Resource resource = (Resource) liveData.getValue();
        CommentCountEvent params = resource != null ? (CommentCountEvent) resource.data : null;
        long just = (params != null ? params.commentCount : 0L) + 1;
        // The new event is keyed by the view's current chapter id, not by the id in the previous
        // event.
        CommentCountEvent params2 = new CommentCountEvent(chapterEndCommentEditView.getChapterId(), just);
        liveData.postValue(new Resource<>(Resource.Status.SUCCESS, params2, null, null));
        // The editor is finished and hidden before any dialog or toast appears.
        this.editView.onSendFinished();
        this.editView.onHide();
        ChapterEndCommentEditView chapterEndCommentEditView2 = this.editView;
        {
            Context context = chapterEndCommentEditView2.getContext();
            // Both ids are held as strings on the view and are parsed to longs for the dialog;
            // Long.parseLong throws NumberFormatException on non-numeric text.
            long bookId = Long.parseLong(this.editView.getBookId());
            long parseLong = Long.parseLong(this.editView.getChapterId());
            boolean guide = false;
            // the guide dialog is shown only once; otherwise a plain toast confirms the comment
            if (context != null && (AccountManager2.getInstance().isPhoneBound() || AccountManager2.getInstance().isEmailBound()) && !LocalConfig.getInstance().getBoolean("has_show_guide_dialog", false)) {
                ProfileEditGuideDialog dialog = new ProfileEditGuideDialog(context, bookId, parseLong);
                // A PageOpenCallback built from the same context becomes the dialog's listener
                // before show(), so it is in place for any callback the dialog raises.
                PageOpenCallback listener = new PageOpenCallback(context);
                Intrinsics.checkNotNullParameter(listener, "listener");
                dialog.listener = listener;
                dialog.show();
                // The flag is written right after show(), so later successes fall through to the
                // toast however this dialog is closed.
                LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true);
                guide = true;
            }
            if (!guide) {
                ToastUtils.showResToast(R.string.comment_success_toast);
            }
        }
        // Success is reported with 0 whether the dialog or the toast was shown.
        this.publishAction.onSuccess(0);
        LogUtils2.infoLogAlt("ChapterEndCommentEditView", "add chapter comment success: " + comment);
    }
}
