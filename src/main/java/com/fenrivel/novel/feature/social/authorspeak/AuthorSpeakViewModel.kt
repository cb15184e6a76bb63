/*
 * Backs an author's topic thread: loads the top-level comment list, pages replies under one
 * comment, diggs, reports, deletes and posts replies, with every request tagged with the topic
 * comment service id. Each network call runs on the io scheduler and is observed on the main
 * thread. Most of them end in a Resource posted to a StatusMutableLiveData that the screen
 * observes. bookId and topicId are copied into the requests, so they must be set before any call.
 * Topic loading, reply paging and reply posting each keep their own Disposable, and a second call
 * is dropped while the first is still running.
 */
package com.fenrivel.novel.feature.social.authorspeak

import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel
import com.fenrivel.novel.rpc.model.AddCommentReplyRequest
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest
import com.fenrivel.novel.rpc.model.DiggActionType
import com.fenrivel.novel.rpc.model.DiggRequest
import com.fenrivel.novel.rpc.model.DiggTargetType
import com.fenrivel.novel.rpc.model.GetTopicReplyListRequest
import com.fenrivel.novel.rpc.model.NovelCommentServiceId
import com.fenrivel.novel.rpc.model.ReportCommentRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import app.player.callback.AppUtils
import app.resource.Resource
import app.image.AppLog2
import app.exception.ErrorCodeException
import app.social.comment.model.CommentModel as BaseCommentModel
import app.social.comment.model.CommentLevel2Model
import app.social.comment.rpc.AddCommentReplyResponseMapper
import lib.novel.feature.social.comment.rpc.RpcServerProxy
import app.social.authorspeak.model.AuthorInteractCommentModel
import app.social.authorspeak.model.WrappedTopicModel
import app.social.authorspeak.model.WrappedTopicReplyModel
import app.topic.repository.AddCommentReplyMapper
import app.topic.repository.DeleteCommentConsumer
import app.topic.repository.DeleteErrorConsumer
import lib.novel.feature.social.comment.topic.repository.DiggResultMapper
import app.topic.repository.ErrorCodeMapper
import app.topic.repository.ReplyListMapper
import app.topic.repository.ReportCommentConsumer
import app.topic.repository.ReportErrorConsumer
import app.topic.repository.TopicCommentRepository

class AuthorSpeakViewModel : AbsCommentViewModel() {

    /**
     * Copied into every topic, reply, report and delete request; it stays 0 until the caller sets
     * it.
     */
    var topicId: Long = 0
    @JvmField var bookId: Long = 0
    // The chapter the author's thread belongs to, as the comment rows report it (group_id).
    @JvmField var chapterId = ""

    var topicListDisposable: Disposable? = null
    var replyDisposable: Disposable? = null
    var addReplyDisposable: Disposable? = null

    @JvmField var pageSource = ""
    @JvmField var pageName = ""

    var repository: TopicCommentRepository = TopicCommentRepository()

    /**
     * Passed to getMoreTopicList2 on every full reload of the topic list.
     */
    var sortType = "smart_hot"

    @JvmField var expandedCommentIds = mutableSetOf<Long>()

    val topicListData = StatusMutableLiveData<List<BaseCommentModel>>()

    @JvmField val commentListData = StatusMutableLiveData<List<BaseCommentModel>>()
    val replyListData = StatusMutableLiveData<WrappedTopicReplyModel>()
    @JvmField val addReplyData = StatusMutableLiveData<BaseCommentModel>()

    override fun loadCommentData() {
        // A non-null, undisposed subscription means a load is still in flight, so the call returns
        // without posting anything. Once that stream ends or fails, the subscription reports
        // disposed and the next call goes through.
        if (this.topicListDisposable != null && !this.topicListDisposable!!.isDisposed) {
            AppLog2.infoLogAlt(
                "AuthorSpeakViewModel",
                "ignore postComment request for another request is running"
            )
            return
        }
        // Resetting offset and hasMore makes each call a reload from the first page rather than an
        // append to what was loaded before.
        repository.offset = 0L
        repository.hasMore = true
        this.topicListDisposable = repository.getMoreTopicList2(bookId, topicId, sortType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Any> {
                    override fun accept(value: Any) {
                        // A WrappedTopicModel whose topicList is null still yields SUCCESS, with
                        // an empty list rather than an error.
                        val data = value as WrappedTopicModel
                        val list = ArrayList<BaseCommentModel>()
                        data.topicList?.let { list.addAll(it) }
                        topicListData.postValue(
                            Resource(
                                Resource.Status.SUCCESS,
                                list,
                                null,
                                null
                            )
                        )
                        AppLog2.infoLogAlt(
                            "AuthorSpeakViewModel",
                            "get topic list data success, list size: ${list.size}"
                        )
                    }
                },
                object : Consumer<Any> {
                    override fun accept(value: Any) {
                        // Failures carry only the message, with no data, so observers must not
                        // expect the previous list in an ERROR resource.
                        val throwable = value as Throwable
                        topicListData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null,
                                throwable.message,
                                null
                            )
                        )
                        AppLog2.errorLogAlt(
                            "AuthorSpeakViewModel",
                            "get topic list data failed, error msg: ${throwable.message}"
                        )
                    }
                }
            )
    }

    /**
     * Nothing is subscribed here; the caller subscribes. DiggResultMapper runs on the main thread.
     * onErrorReturn turns any failure into an Int through ErrorCodeMapper, so subscribers get a
     * value instead of onError.
     */
    override fun diggComment(commentId: Long, isDiggOrUnDigg: Boolean, targetType: DiggTargetType): Observable<Int> {
        val request = DiggRequest()
        request.commentId = commentId
        request.targetType = targetType
        request.diggType = if (isDiggOrUnDigg) {
            DiggActionType.Digg  // 点赞
        } else {
            DiggActionType.UnDigg  // 取消点赞
        }
        request.serviceId = NovelCommentServiceId.TopicCommentServiceId
        return AppUtils.getCommentService().diggRxJava(request)
            .map(RpcServerProxy.DiggResponseMapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DiggResultMapper)
            .onErrorReturn(ErrorCodeMapper.INSTANCE)
    }

    /**
     * Asks for the next three replies under commentId starting at offset; for example, offset 3
     * requests the fourth to sixth replies. ReplyListMapper receives the same commentId and offset
     * to build the wrapped result.
     */
    override fun onReplyUpdated(commentId: Long, offset: Long) {
        if (this.replyDisposable != null && !this.replyDisposable!!.isDisposed) {
            AppLog2.infoLogAlt(
                "AuthorSpeakViewModel",
                "ignore loadCommentReply request for another request is running"
            )
            return
        }
        val request = GetTopicReplyListRequest()
        request.bookId = bookId
        request.topicId = topicId
        request.commentId = commentId
        request.offset = offset
        request.count = 3L
        request.serviceId = NovelCommentServiceId.TopicCommentServiceId
        this.replyDisposable = AppUtils.getCommentService().getTopicReplyListRxJava(request)
            .map(ReplyListMapper(commentId, offset))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Any> {
                    override fun accept(value: Any) {
                        val data = value as WrappedTopicReplyModel
                        replyListData.postValue(
                            Resource(
                                Resource.Status.SUCCESS,
                                data,
                                null,
                                null
                            )
                        )
                        AppLog2.infoLogAlt(
                            "AuthorSpeakViewModel",
                            "load more comment reply success, $data"
                        )
                    }
                },
                object : Consumer<Any> {
                    override fun accept(value: Any) {
                        // commentId rides in the last slot of the ERROR resource so the screen can
                        // tell which comment's reply page failed.
                        val throwable = value as Throwable
                        replyListData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null,
                                throwable.message,
                                commentId
                            )
                        )
                        AppLog2.errorLogAlt(
                            "AuthorSpeakViewModel",
                            "load more comment reply failed, error msg: ${throwable.message}"
                        )
                    }
                }
            )
    }

    /**
     * No Disposable is kept, so repeated reports of the same comment are all sent. The outcome is
     * handled only by the two consumers built with commentId.
     */
    override fun reportComment(commentId: Long, reason: String, reasonType: String, parentCommentId: Long) {
        val bookId = bookId
        val topicId = topicId
        val request = ReportCommentRequest()
        request.commentId = commentId
        request.content = reason
        request.reason = reasonType
        request.bookId = bookId
        request.topicId = topicId
        // parentCommentId is set only when positive, so a value of 0 or less leaves the request as
        // a report of a top-level comment.
        if (parentCommentId > 0) {
            request.parentCommentId = parentCommentId
        }
        request.serviceId = NovelCommentServiceId.TopicCommentServiceId
        AppUtils.reportComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReportCommentConsumer(commentId),
                ReportErrorConsumer(commentId)
            )
    }

    /**
     * Sends the delete request and, without waiting for the server's answer, rebuilds the list
     * locally and posts it at once. A failed delete is left to DeleteErrorConsumer and does not
     * restore the row.
     */
    override fun updateCommentCounts(commentId: Long, parentCommentId: Long) {
        val request = DelNovelCommentRequest()
        request.bookId = bookId
        request.topicId = topicId
        request.commentId = commentId
        if (parentCommentId > 0) {
            request.parentCommentId = parentCommentId
        }
        request.serviceId = NovelCommentServiceId.TopicCommentServiceId
        AppUtils.deleteComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeleteCommentConsumer(commentId),
                DeleteErrorConsumer(commentId)
            )
        // remove deleted comment from topic list
        val topComment = parentCommentId == 0L
        val newList: MutableList<BaseCommentModel> = ArrayList()
        // commentList comes from the base class; if it is null, an empty list is posted as
        // SUCCESS.
        commentList?.let { list ->
            for (commentModel in list) {
                if (topComment) {
                    // Rows that are not BaseCommentModel are dropped during a top-level delete.
                    if (commentModel is BaseCommentModel) {
                        // remove deleted top level comment and AuthorInteractCommentModel items.
                        if (commentModel.commentId != commentId && (commentModel !is AuthorInteractCommentModel)) {
                            newList.add(commentModel)
                        }
                    }
                } else {
                    if (commentModel !is AuthorInteractCommentModel) {
                        if (commentModel is CommentLevel2Model) {
                            // remove deleted level2 comment.
                            if (commentModel.replyId != commentId || commentModel.parentCommentId != parentCommentId) {
                                newList.add(commentModel)
                            }
                        } else {
                            // In the reply branch every other non-author-interact row is kept.
                            // Keeping them depends on this cast, which throws if a row is not a
                            // BaseCommentModel.
                            newList.add(commentModel as BaseCommentModel)
                        }
                    }
                }
            }
        }
        // The trimmed list goes to topicListData, the same LiveData that loadCommentData fills,
        // not to commentListData.
        topicListData.postValue(Resource(Resource.Status.SUCCESS, newList, null, null))
    }

    fun addCommentReply(
        replyToCommentId: Long, replyToReplyId: Long,
        replyToUserId: Long, text: String
    ) {
        // The same in-flight guard as in the loaders, so a double tap on send posts the reply only
        // once.
        if (this.addReplyDisposable != null && !this.addReplyDisposable!!.isDisposed) {
            AppLog2.infoLogAlt(
                "AuthorSpeakViewModel",
                "ignore addCommentReply request for another request is running"
            )
            return
        }

        val bookId = this.bookId
        val topicId = this.topicId

        val request = AddCommentReplyRequest()
        request.bookId = bookId
        request.topicId = topicId
        request.replyToCommentId = replyToCommentId
        request.replyToReplyId = replyToReplyId
        request.replyToUserId = replyToUserId
        request.text = text
        request.serviceId = NovelCommentServiceId.TopicCommentServiceId

        // The response is first mapped to a model, then AddCommentReplyMapper ties it to
        // replyToCommentId before it reaches addReplyData.
        this.addReplyDisposable = AppUtils.getCommentService().addCommentReplyRxJava(request)
            .map(AddCommentReplyResponseMapper.INSTANCE)
            .map(AddCommentReplyMapper(replyToCommentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ data ->
                addReplyData.postValue(
                    Resource(
                        Resource.Status.SUCCESS,
                        data,
                        null,
                        null
                    )
                )
                AppLog2.infoLogAlt(
                    "AuthorSpeakViewModel",
                    "add topic comment reply success, $data"
                )
            }, { throwable ->
                var errorCode = 19671001
                if (throwable is ErrorCodeException) {
                    errorCode = throwable.code
                }
                addReplyData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        throwable.message,
                        errorCode
                    )
                )
                AppLog2.errorLogAlt(
                    "AuthorSpeakViewModel",
                    "add topic comment reply failed, error msg: ${throwable.message} and error code: $errorCode"
                )
            })
    }

    /**
     * Identifies this screen as "author_speak" to the base comment view model.
     */
    override fun getSource(): String {
        return "author_speak"
    }
}
