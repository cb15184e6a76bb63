/*
 * Runs when the current user's own comment on the book has loaded. It first finishes the action
 * recorded in the view model's mode: toggling a like on a list item, opening the rating dialog, or
 * showing the report dialog. Then, whatever the mode, it publishes the loaded comment and the
 * total comment count through LiveData and logs both. A like toggle changes the model and the list
 * at once and sends the request in the background, and BlockedUserConsumer can later roll a like
 * back.
 */
package social.comment.listener;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.comment.helper.CommentHelper;
import app.comment.repository.DiggBookCommentMapper;
import app.comment.repository.DiggBookCommentResultHandler;
import app.comment.repository.ErrorCodeMapper;
import app.image.LogUtils2;
import app.image.ToastHelper;
import app.player.callback.AppUtils;
import app.resource.Resource;
import app.social.comment.model.BookCommentModel;
import app.social.comment.model.CommentModel;
import app.social.comment.model.WrappedBookCommentModel;
import app.social.comment.model2.CommentAction;
import app.social.comment.rpc.DiggResponseMapper;
import app.social.scene.event.action.DiggContentAction;

import com.fenrivel.baselib.adapter.RecyclerClient;
import com.fenrivel.novel.feature.social.comment.page.BookCommentListFragment;
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel;
import com.fenrivel.novel.feature.social.comment.viewmodel.BookCommentViewModel;
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig;
import com.fenrivel.novel.feature.social.view.dialog.FeedbackCommentReportDialog;
import com.fenrivel.novel.rpc.model.DiggActionType;
import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggTargetType;

import ebooks.reader.mytopia.R;

import io.reactivex.Observable;

import java.util.List;

/**
 * Handles the loaded "my book comment" and resumes the action the user started before logging in.
 */
public final class MyBookCommentConsumer implements io.reactivex.functions.Consumer {
    /**
     * The page whose view model, adapter and comment loader are read and updated; it is set once
     * in the constructor.
     */
    public final BookCommentListFragment fragment;

    @Override
    public void accept(Object o) {
        WrappedBookCommentModel wrappedBookCommentModel = (WrappedBookCommentModel) o;
        CommentModel myCommentModel;
        AbsCommentViewModel absCommentViewModel = this.fragment.viewModel;
        // A missing view model counts as no pending action, so only the LiveData updates and the
        // log run.
        CommentAction mode = absCommentViewModel != null ? absCommentViewModel.mode : null;
        if (mode != null) {
            switch (mode) {
                case DIGG:
                    BookCommentListFragment bookCommentListFragment = this.fragment;
                    AbsCommentViewModel viewModel = bookCommentListFragment.viewModel;
                    if (viewModel != null) {
                        RecyclerClient recyclerClient = bookCommentListFragment.adapter;
                        List<Object> dataList;
                        Object item;
                        if (recyclerClient != null && (dataList = recyclerClient.dataList) != null) {
                            // The target is the adapter entry at index replyCount, so a value of 2
                            // picks the third row. Without an adapter or a list there is no
                            // target.
                            item = dataList.get(viewModel.replyCount);
                        } else {
                            item = null;
                        }
                        // An entry of any other type is treated as no target, so nothing is
                        // toggled or sent.
                        if (!(item instanceof BookCommentModel)) {
                            item = null;
                        }
                        BookCommentModel bookCommentModel = (BookCommentModel) item;
                        if (bookCommentModel != null) {
                            long commentId;
                            // When isLoading is true, the code takes the un-like path, and when it
                            // is false, the like path. Both change the model before the server
                            // answers.
                            if (viewModel.isLoading) {
                                bookCommentModel.userDigg = false;
                                bookCommentModel.diggCount--;
                                commentId = bookCommentModel.commentId;
                                DiggRequest diggRequest = new DiggRequest();
                                diggRequest.commentId = commentId;
                                diggRequest.targetType = DiggTargetType.Comment;
                                diggRequest.diggType = DiggActionType.UnDigg;
                                // Labels the action as book_comment_level1 and goes to the result
                                // handler together with the comment id.
                                DiggContentAction diggAction = new DiggContentAction("book_comment_level1");
                                diggRequest.serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
                                Observable diggObservable = AppUtils.getCommentService().diggRxJava(diggRequest).map(DiggResponseMapper.INSTANCE);
                                // The request runs on the IO scheduler and the later steps run on
                                // the main thread. onErrorReturn turns a failure into a value, so
                                // the chain ends with a result, not an error. The un-like result
                                // is discarded.
                                diggObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(DiggBookCommentMapper.INSTANCE).onErrorReturn(ErrorCodeMapper.INSTANCE).map(new DiggBookCommentResultHandler<>(commentId, diggAction)).subscribe(IgnoreIntegerConsumer.INSTANCE);
                            } else {
                                bookCommentModel.userDigg = true;
                                // Example: a diggCount of 7 becomes 8 and userDigg becomes true. A
                                // blocked-author reply brings the count back to 7.
                                bookCommentModel.diggCount++;
                                commentId = bookCommentModel.commentId;
                                DiggRequest diggRequest = new DiggRequest();
                                diggRequest.commentId = commentId;
                                diggRequest.targetType = DiggTargetType.Comment;
                                diggRequest.diggType = DiggActionType.Digg;
                                DiggContentAction diggAction = new DiggContentAction("book_comment_level1");
                                diggRequest.serviceId = ISocialSettingConfig.IMPL.getBookCommentServiceId();
                                Observable diggObservable = AppUtils.getCommentService().diggRxJava(diggRequest).map(DiggResponseMapper.INSTANCE);
                                // Only the like path subscribes a rollback handler, which reverts
                                // the change when the result is the blocked-by-others code.
                                diggObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(DiggBookCommentMapper.INSTANCE).onErrorReturn(ErrorCodeMapper.INSTANCE).map(new DiggBookCommentResultHandler<>(commentId, diggAction)).subscribe(new BlockedUserConsumer(bookCommentModel, bookCommentListFragment));
                            }
                            // Refreshes the list right away, so the new like state shows before
                            // the request finishes.
                            RecyclerView.Adapter adapter = bookCommentListFragment.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case STAR:
                    // If there is no wrapper or no own comment yet, the dialog opens with the
                    // score kept in ratio. A missing view model passes null.
                    if (wrappedBookCommentModel == null || (myCommentModel = wrappedBookCommentModel.bookCommentModel) == null) {
                        absCommentViewModel = this.fragment.viewModel;
                        this.fragment.showCommentDialog(absCommentViewModel != null ? Float.valueOf(((BookCommentViewModel) absCommentViewModel).ratio) : null);
                    } else if (myCommentModel.score == 0) {
                        absCommentViewModel = this.fragment.viewModel;
                        this.fragment.showCommentDialog(absCommentViewModel != null ? Float.valueOf(((BookCommentViewModel) absCommentViewModel).ratio) : null);
                    } else {
                        // Otherwise the user has already rated the book, so only a toast is shown.
                        ToastHelper.showResToast(R.string.comment_book_guide_popup_hasdone_toast);
                    }
                    break;
                case REPORT:
                    absCommentViewModel = this.fragment.viewModel;
                    if (absCommentViewModel != null) {
                        // The report dialog is shown only if the view model already holds one.
                        FeedbackCommentReportDialog feedbackCommentReportDialog = absCommentViewModel.reportDialog;
                        if (feedbackCommentReportDialog != null) {
                            feedbackCommentReportDialog.show();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // The steps from here run for every mode, including no mode.
        BookCommentViewModel bookCommentViewModel = this.fragment.viewModel;
        if (bookCommentViewModel != null) {
            MutableLiveData myCommentLiveData = bookCommentViewModel.myCommentLiveData;
            if (myCommentLiveData != null) {
                // postValue hands the value over to the main thread, so observers see it after
                // this method returns.
                myCommentLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, null, null));
            }
        }
        CommentHelper commentLoader = this.fragment.commentLoader;
        if (commentLoader != null) {
            // The comment loader's reply list receives the same own comment, wrapped as SUCCESS.
            MutableLiveData replyListLiveData = commentLoader.viewModel.replyListLiveData;
            if (replyListLiveData != null) {
                replyListLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.bookCommentModel, null, null));
            }
        }
        commentLoader = this.fragment.commentLoader;
        if (commentLoader != null) {
            MutableLiveData countLiveData = commentLoader.viewModel.countLiveData;
            if (countLiveData != null) {
                // The count comes from the wrapper's commentCount, not from the size of any list.
                countLiveData.postValue(new Resource<>(Resource.Status.SUCCESS, wrappedBookCommentModel.commentCount, null, null));
            }
        }
        LogUtils2.infoLogAlt("BookCommentListFragment", "getMyBookComment success bookCommentModel: " + wrappedBookCommentModel.bookCommentModel + ", commentCount: " + wrappedBookCommentModel.commentCount);
    }

    public MyBookCommentConsumer(BookCommentListFragment bookCommentListFragment) {
        this.fragment = bookCommentListFragment;
    }
}
