/*
 * Runs on the main thread after a new comment is created. It publishes the returned model to the
 * presenter's LiveData, shows either a one-time profile guide dialog or a success toast, and
 * refreshes the comment list. It then reports success to the shared publish action, closes the
 * comment dialog and passes the star score to the rating guide. The loading dialog is closed
 * separately by the doFinally action on the same stream.
 */
package app.bookscore.dialog;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountManager2;
import app.comment.helper.CommentHelper;
import app.comment.helper2.PageOpenCallback;
import app.image.LocalConfig;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.praise.PraiseManager;
import app.resource.Resource;
import app.social.comment.model.BookCommentModel;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.widget.CommonStarView;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class AddCommentSuccessConsumer<T> implements Consumer {
    public final BookCommentDialog dialog;
    public final PublishContentAction publishAction;

    @Override
    public void accept(Object o) {

        BookCommentModel bookCommentModel = ((BookCommentModel) o);
        CommentHelper presenter1 = this.dialog.presenter;
        if (presenter1 != null) {
            MutableLiveData<Resource<BookCommentModel>> liveData = presenter1.viewModel.liveData;
            if (liveData != null) {
                // postValue delivers to observers asynchronously; when there is no presenter or no
                // LiveData, the update is skipped.
                liveData.postValue( new Resource<>(Resource.Status.SUCCESS, bookCommentModel, null, null));
            }
        }
        LogUtils2.infoLogAlt("BookCommentDialog", "addBookComment success bookCommentModel: " + bookCommentModel);
        boolean showDialog = false;

        Context context = dialog.getContext();
        long bookId = this.dialog.bookId;
        long groupId = this.dialog.threadId;

        // The guide shows only when a phone number or email is bound and has_show_guide_dialog is
        // still false. Setting the flag right after showing it limits the guide to one appearance
        // across submits.
        if (context != null && (AccountManager2.getInstance().isPhoneBound() || AccountManager2.getInstance().isEmailBound()) && !LocalConfig.getInstance().getBoolean("has_show_guide_dialog", false)) {
            ProfileEditGuideDialog guideDialog = new ProfileEditGuideDialog(context, bookId, groupId);
            PageOpenCallback callback = new PageOpenCallback(context);
            Intrinsics.checkNotNullParameter(callback, "listener");
            guideDialog.listener = callback;
            guideDialog.show();
            LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true);
            showDialog = true;
        }

        // The toast and the guide dialog are alternatives, so the user sees exactly one of them.
        if (!showDialog) {
            ToastHelper.showResToast(R.string.comment_submit_success_toast);
        }
        // The list is refreshed with the model returned by the server, not with the text typed in
        // the dialog.
        BookCommentDialog.updateCommentList2(this.dialog, bookCommentModel);
        this.publishAction.reportResult(0);
        this.dialog.dismiss();
        PraiseManager instance = PraiseManager.getInstance();
        CommonStarView commonStarView = this.dialog.starView;
        // When there is no star view, null is passed instead of a score.
        instance.showRatingGuide(commonStarView != null ? Float.valueOf(commonStarView.getScore()) : null);

    }

    public AddCommentSuccessConsumer(BookCommentDialog dialog, PublishContentAction publishAction) {
        this.dialog = dialog;
        this.publishAction = publishAction;
    }
}
