/*
 * Holds the profile's post and comment-reply list results, each as a pair of status LiveData. It
 * also keeps the disposables of their requests, so callers can tell whether one is still in
 * flight.
 */
package com.fenrivel.novel.feature.mine.profile.viewmodel;

import androidx.lifecycle.ViewModel;

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListData;
import com.fenrivel.novel.rpc.model.GetUserPostListData;

import io.reactivex.disposables.Disposable;

public final class MyPostViewModel extends ViewModel {
    /**
     * PostFragment checks this before both fresh loads and load-more, so only one post request
     * runs at a time.
     */
    public Disposable postDisposable;
    public Disposable commentDisposable;
    public final StatusMutableLiveData<GetUserPostListData> postListLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<GetUserPostListData> firstPostListLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<GetUserCommentReplyListData> replyListLiveData = new StatusMutableLiveData<>();
    public final StatusMutableLiveData<GetUserCommentReplyListData> firstReplyListLiveData = new StatusMutableLiveData<>();
}
