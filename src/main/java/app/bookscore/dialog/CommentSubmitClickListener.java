/*
 * Handles the comment dialog's submit button. It rejects the tap when no network is available or
 * when the trimmed text is over 800 or under 4 characters. Otherwise it takes one of three paths:
 * it closes the dialog without a request, sends an update request for the user's existing comment,
 * or sends an add request for a new comment. The request subscribes on the io scheduler and
 * delivers on the main thread to paired success and error consumers that share one
 * PublishContentAction, while doFinally closes the loading dialog this listener showed. Both
 * request paths then report a click_publish_comment event.
 */
package app.bookscore.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LiveData;

import analytics.event.Params;

import app.account.AccountManager2;
import app.comment.helper.CommentHelper;
import app.comment.helper2.PageOpenCallback;
import app.comment.repository.AddBookCommentMapper;
import app.comment.repository.UpdateBookCommentMapper;
import app.common.ui.dialog.LoadingDialog2;
import app.image.LocalConfig;
import app.image.ToastHelper;
import app.monitor.util.MonitorUtils;
import app.network.NetworkUtils;
import app.player.callback.AppUtils;
import app.report2.ReportManager;
import app.resource.Resource;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.rpc.AddNovelCommentResponseMapper;
import app.social.scene.event.action.PublishContentAction;

import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.feature.social.view.dialog.BookCommentDialog;
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest;
import com.fenrivel.novel.rpc.model.NovelCommentServiceId;
import com.fenrivel.novel.rpc.model.NovelCommentUpdateType;
import com.fenrivel.novel.rpc.model.UpdateNovelCommentRequest;
import com.fenrivel.novel.widget.CommonStarView;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommentSubmitClickListener implements View.OnClickListener {
    /**
     * The dialog whose views, presenter, ids and loading dialog are read afresh on every click.
     */
    public final BookCommentDialog dialog;

    @Override
    public final void onClick(View view) {

        // 提交前，先判断是否有网络
        if (!NetworkUtils.isNetworkAvailable(this.dialog.getContext())) {
            // An offline tap stops here, before any length check or request, and reports the same
            // toast_show value the error consumers use.
            ToastHelper.showResToast(R.string.common_errors_network);
            Params params = new Params();
            params.put("toast", "internet_submit_failed_toast");
            ReportManager.reportEvent("toast_show", params);
            return;
        }

        EditText editText = this.dialog.feedbackEditText;
        // This snapshot is used only for the length checks; each request path re-reads and trims
        // the edit text itself.
        String text = String.valueOf(editText != null ? editText.getText() : null);

        // 添加字符数量限制
        if(!MonitorUtils.isEmptyString(text) && StringsKt.trim(text).toString().length() > 800) {
            // Limits count the trimmed text, so surrounding spaces never count: 801 characters
            // after trimming are rejected, while 800 pass.
            String toast = this.dialog.getResources()
                    .getString(R.string.common_submitfailed_toomany_chars_toast,800);
            ToastHelper.showTextToast(toast);

            Params params = new Params();
            params.put("toast", "upper_limit_for_book_comment");
            ReportManager.reportEvent("toast_show", params);
            return;
        }

        // Non-empty text shorter than 4 characters after trimming, such as "  ab " (2 characters),
        // is rejected. Text that MonitorUtils reports as empty skips both checks.
        if(!MonitorUtils.isEmptyString(text) && StringsKt.trim(text).toString().length() < 4) {
            String toast = this.dialog.getResources()
                    .getString(R.string.common_submitfailed_toofew_chars_toast,4);
            ToastHelper. showTextToast(toast);

            Params params = new Params();
            params.put("toast", "lower_limit_for_book_comment");
            ReportManager.reportEvent("toast_show", params);
            return;
        }

        // A null update type means no request is sent. The dialog shows the same one-time guide or
        // success toast that a successful submit would, then closes.
        NovelCommentUpdateType action = BookCommentDialog.getUpdateActionType(this.dialog);
        if (action == null) {
            Context context = this.dialog.getContext();
            long bookId = this.dialog.bookId;
            long groupId = this.dialog.threadId;
            boolean showDialog = false;
            if (context != null && (AccountManager2.getInstance().isPhoneBound() || AccountManager2.getInstance().isEmailBound()) && !LocalConfig.getInstance().getBoolean("has_show_guide_dialog", false)) {
                ProfileEditGuideDialog guideDialog = new ProfileEditGuideDialog(context, bookId, groupId);
                PageOpenCallback callback = new PageOpenCallback(context);
                Intrinsics.checkNotNullParameter(callback, "listener");
                guideDialog.listener = callback;
                guideDialog.show();
                LocalConfig.getInstance().putBoolean("has_show_guide_dialog", true);
                showDialog = true;
            }

            if (!showDialog) {
                ToastHelper.showResToast(R.string.comment_submit_success_toast);
            }
            // This path creates no loading dialog and no PublishContentAction, so no publish
            // result or click event is reported.
            this.dialog.dismiss();
            return;
        }
        final BookCommentDialog dialog = this.dialog;
        Dialog loadingDialog = dialog.dialog;
        // The loading dialog is created lazily on the first submit and kept on the comment dialog
        // for reuse. SubmitDismissAction or UpdateDismissAction later closes it through the same
        // field.
        if (loadingDialog == null) {
            dialog.dialog = new LoadingDialog2(this.dialog.getContext());
        }
        Dialog loadingDialog2 = dialog.dialog;
        if (loadingDialog2 != null) {
            loadingDialog2.show();
        }
        dialog.isDismissing = true;
        // One publish action per submit is shared by the success and error consumers, which report
        // its result or error.
        PublishContentAction publishAction = new PublishContentAction("book_comment_level1");

        CommentHelper helper = dialog.presenter;
        LiveData liveData;
        Resource resource;
        BookCommentModel curModel;
        // Any of the presenter, the LiveData, its current value or that value's data may be null;
        // any null means there is no existing comment, and the add path is taken.
        if (helper != null && (liveData = helper.viewModel.liveData) != null && (resource = (Resource) liveData.getValue()) != null) {
            curModel = (BookCommentModel) resource.data;
        } else {
            curModel = null;
        }
        if (curModel != null) {
            // 已有评论的评分为零时按新评论提交
            CommentHelper helper2 = dialog.presenter;
            LiveData liveData2;
            Resource resource2;
            CommentModel scoreModel;
            boolean hideScoreWarn;
            // hideScoreWarn is true only when every link is non-null and the score is 0. Any null
            // leaves it false and enters the update branch.
            if (helper2 != null && (liveData2 = helper2.viewModel.liveData) != null && (resource2 = (Resource) liveData2.getValue()) != null
                    && (scoreModel = (BookCommentModel) resource2.data) != null && scoreModel.score == 0) {
                hideScoreWarn = true;
            } else {
                hideScoreWarn = false;
            }
            if (!hideScoreWarn) {
                CommentHelper helper3 = dialog.presenter;
                LiveData liveData3;
                Resource resource3;
                BookCommentModel curModel1;
                if (helper3 != null && (liveData3 = helper3.viewModel.liveData) != null && (resource3 = (Resource) liveData3.getValue()) != null) {
                    curModel1 = (BookCommentModel) resource3.data;
                } else {
                    curModel1 = null;
                }
                // If the data is absent at this third read, the branch returns without a request
                // or a report.
                if (curModel1 != null) {
                    long markId = curModel1.markId;
                    long commentId = curModel1.commentId;
                    long bookId = dialog.bookId;
                    CommonStarView starView = dialog.starView;
                    Integer score;
                    if (starView != null) {
                        // The float star score is truncated, so 4.5 stars is sent as 4.
                        score = (int) starView.getScore();
                    } else {
                        score = null;
                    }
                    EditText editText2 = dialog.feedbackEditText;
                    String editContent = String.valueOf(editText2 != null ? editText2.getText() : null);
                    String content = StringsKt.trim(editContent).toString();
                    // The mark, comment and service ids come from the existing comment, which ties
                    // the update to that record.
                    NovelCommentServiceId serviceId = curModel1.serviceId;
                    Intrinsics.checkNotNullParameter(action, "action");
                    Intrinsics.checkNotNullParameter(serviceId, "serviceId");
                    //更新评论
                    UpdateNovelCommentRequest request = new UpdateNovelCommentRequest();
                    request.markId = markId;
                    request.commentId = commentId;
                    request.bookId = bookId;
                    request.serviceId = serviceId;
                    request.action = action;
                    // Without a star view, the request's score field keeps its default.
                    if (score != null) {
                        request.score = score.intValue();
                    }
                    request.text = content;
                    // The update path sends the fixed reading values 20, 2000 and 20000, unlike
                    // the add path's 10, 1000 and 10000.
                    request.readItemCnt = 20;
                    request.readTime = 2000L;
                    request.readWordCnt = 20000L;
                    // subscribeOn(io) and observeOn(main) mean UpdateBookCommentMapper and both
                    // consumers run on the main thread.
                    Observable observable = AppUtils.getRpcService().updateNovelCommentRxJava(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .map(UpdateBookCommentMapper.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(observable, "updateNovelCommentRxJava\u2026ntModel\n                }");
                    // doFinally closes the loading dialog after the success or error consumer has
                    // run. The click returns at once, so the event below is reported before any
                    // result arrives.
                    observable.doFinally(new UpdateDismissAction(dialog)).subscribe(new UpdateCommentSuccessConsumer(dialog, publishAction), new UpdateCommentErrorConsumer(publishAction));

                    long reportBookId = dialog.bookId;
                    String position = dialog.position;
                    CommonStarView starView2 = dialog.starView;
                    Float newMark = starView2 != null ? Float.valueOf(starView2.getScore()) : null;
                    // The previous score is sent as old_mark only when it is above 0, and a score
                    // of 0 never reaches this branch.
                    Float marksScore = (float) curModel1.score;
                    EditText editText3 = dialog.feedbackEditText;
                    String adviceText = String.valueOf(editText3 != null ? editText3.getText() : null);
                    Intrinsics.checkNotNullParameter(position, "position");
                    Intrinsics.checkNotNullParameter("go_update", "status");
                    Intrinsics.checkNotNullParameter(adviceText, "advice");
                    Params params = new Params();
                    // book_id is added only for positive ids and new_mark only when a star view
                    // exists; advice records whether text was entered, never the text itself.
                    if (reportBookId > 0) {
                        params.put("book_id", String.valueOf(reportBookId));
                    }
                    params.put("position", position);
                    params.put("status", "go_update");
                    if (newMark != null) {
                        params.put("new_mark", newMark.floatValue());
                    }
                    if (marksScore != null && marksScore.floatValue() > 0.0f) {
                        params.put("old_mark", marksScore.floatValue());
                    }
                    if (!MonitorUtils.isEmptyString(adviceText)) {
                        params.put("advice", "not_null");
                    }
                    params.put("type", "book_comment");
                    if (!MonitorUtils.isEmptyString("")) {
                        params.put("enter_from", "");
                    }
                    ReportManager.reportEvent("click_publish_comment", params);
                }
                return;
            }
        }
        // The add path serves both a new comment and an existing comment whose score is 0.
        long bookId = dialog.bookId;
        CommonStarView starView3 = dialog.starView;
        Float score = starView3 != null ? Float.valueOf(starView3.getScore()) : null;
        EditText editText4 = dialog.feedbackEditText;
        String editContent3 = String.valueOf(editText4 != null ? editText4.getText() : null);
        String content = StringsKt.trim(editContent3).toString();
        AddNovelCommentRequest request = new AddNovelCommentRequest();
        request.groupId = bookId;
        request.bookId = bookId;
        ISocialSettingConfig config = ISocialSettingConfig.IMPL;
        request.serviceId = config.getBookCommentServiceId();
        // As in the update path, the cast drops the fraction, so 3.9 is sent as 3.
        if (score != null) {
            request.score = (int) score.floatValue();
        }
        // When the trimmed text is empty, request.text stays unset and the fake book comment
        // service id replaces the normal one, so a stars-only submit goes to that separate service
        // id.
        if (!MonitorUtils.isEmptyString(content)) {
            request.text = content;
        } else {
            request.serviceId = config.getFakeBookCommentServiceId();
        }
        request.readItemCnt = 10;
        request.readTime = 1000L;
        request.readWordCnt = 10000L;
        Intrinsics.checkNotNullParameter(request, "request");
        // AddNovelCommentResponseMapper is applied before subscribeOn and so runs on the io
        // thread. AddBookCommentMapper runs after observeOn on the main thread, and the success
        // consumer casts its output to BookCommentModel.
        Observable observable = AppUtils.getRpcService().addNovelCommentRxJava(request).map(AddNovelCommentResponseMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(observable, "addNovelCommentRxJava(re\u2026\n            it\n        }");
        Observable mainThreadObservable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(AddBookCommentMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(mainThreadObservable, "RpcServerProxy.addNovelC\u2026ntModel\n                }");
        // The success and error consumers share publishAction, and SubmitDismissAction closes the
        // loading dialog once either has finished.
        mainThreadObservable.doFinally(new SubmitDismissAction(dialog)).subscribe(new AddCommentSuccessConsumer(dialog, publishAction), new AddCommentErrorConsumer(publishAction));

        long reportBookId = dialog.bookId;
        String position = dialog.position;
        CommonStarView starView4 = dialog.starView;
        Float newMark = starView4 != null ? Float.valueOf(starView4.getScore()) : null;
        // The previous score is fixed at 0 here, so the > 0 check below never adds old_mark.
        Float oldScore = 0.0f;
        EditText editText5 = dialog.feedbackEditText;
        String adviceText = String.valueOf(editText5 != null ? editText5.getText() : null);
        // Only this event takes enter_from from a dialog field, and it is added only when
        // non-empty.
        String tag = dialog.enterFrom;
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter("go_comment", "status");
        Intrinsics.checkNotNullParameter(adviceText, "advice");
        Params params = new Params();
        if (reportBookId > 0) {
            params.put("book_id", String.valueOf(reportBookId));
        }
        params.put("position", position);
        params.put("status", "go_comment");
        if (newMark != null) {
            params.put("new_mark", newMark.floatValue());
        }
        if (oldScore != null && oldScore.floatValue() > 0.0f) {
            params.put("old_mark", oldScore.floatValue());
        }
        if (!MonitorUtils.isEmptyString(adviceText)) {
            params.put("advice", "not_null");
        }
        params.put("type", "book_comment");
        if (!MonitorUtils.isEmptyString(tag)) {
            params.put("enter_from", tag);
        }
        ReportManager.reportEvent("click_publish_comment", params);

    }


    public CommentSubmitClickListener(BookCommentDialog bookCommentDialog) {
        this.dialog = bookCommentDialog;
    }
}
