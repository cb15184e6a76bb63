/*
 * Backs the post detail page by holding the post id, sort order and top comment used to load that
 * post's comments, and exposes results through StatusMutableLiveData fields. Comment loading,
 * reply paging and reply posting run on the io scheduler, switch back to the main thread and post
 * a SUCCESS or ERROR Resource. Each of those three keeps its Disposable, so a second call is
 * dropped while one is still running. Comment and post likes come back as cold Observables of an
 * Int result code, with request errors turned into codes. Reports and deletes go to handler
 * objects, and a delete also rebuilds the shown list at once.
 */
package com.fenrivel.novel.feature.social.post.viewmodel

import com.network.rpc.service.api.NovelApi
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData
import app.resource.Resource
import app.exception.ErrorCodeException
import app.image.LogUtils2
import app.social.comment.model.CommentLevel2Model
import app.social.comment.model.CommentModel
import app.social.comment.model.WrappedReplyCommentModel
import com.fenrivel.novel.feature.social.comment.viewmodel.AbsCommentViewModel
import app.social.scene.event.action.DeleteContentAction
import app.social.scene.event.action.DiggContentAction
import app.social.scene.event.action.PublishContentAction
import app.social.scene.event.action.ReportContentAction
import post.model.PostItemModel
import post.detail.repository.AddCommentReplyMapper
import post.detail.repository.CommentReplyListMapper
import post.detail.repository.DeleteCommentErrorHandler
import post.detail.repository.DeleteCommentSuccessHandler
import post.detail.repository.DiggCommentHandler
import post.detail.repository.DiggPostHandler
import post.detail.repository.DiggResponseCodeMapper
import post.detail.repository.DoActionCodeMapper
import post.detail.repository.ErrorCodeMapper
import post.detail.repository.NetworkErrorCodeMapper
import post.detail.repository.PostCommentLoader
import post.detail.repository.ReportCommentErrorHandler
import post.detail.repository.ReportCommentSuccessHandler
import app.social.comment.rpc.AddCommentReplyResponseMapper
import app.social.comment.rpc.DiggResponseMapper
import app.social.comment.rpc.DoActionResponseMapper
import com.fenrivel.novel.rpc.model.AddCommentReplyRequest
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest
import com.fenrivel.novel.rpc.model.DiggActionType
import com.fenrivel.novel.rpc.model.DiggRequest
import com.fenrivel.novel.rpc.model.DiggTargetType
import com.fenrivel.novel.rpc.model.DoActionRequest
import com.fenrivel.novel.rpc.model.GetPostReplyListRequest
import com.fenrivel.novel.rpc.model.NovelCommentServiceId
import com.fenrivel.novel.rpc.model.ReportCommentRequest
import com.fenrivel.novel.rpc.model.UgcActionObjectType
import com.fenrivel.novel.rpc.model.UgcActionType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class PostDetailViewModel :
    AbsCommentViewModel() {
    /**
     * postId goes into the comment, reply, reply-add and delete requests; sortType and
     * topCommentId are sent only with comment loads.
     */
    @JvmField var postId = 0L
    var sortType = 0L
    var topCommentId = 0L
    @JvmField var diggCount = 0L
    @JvmField var pageNumber: Int = 0
    var likeDisposable: Disposable? = null
    /**
     * commentDisposable, replyDisposable and addReplyDisposable act as busy flags: while one is
     * set and not disposed, the matching method returns without sending a request.
     */
    var commentDisposable: Disposable? = null
    var replyDisposable: Disposable? = null
    var addReplyDisposable: Disposable? = null
    @JvmField var keyword: String = ""
    @JvmField var source: String = ""
    @JvmField var origin: String = ""

    /**
     * Holds the paging state (offset, hasMore) that loadCommentData resets before each load.
     */
    var repository: PostCommentLoader = PostCommentLoader()

    @JvmField var postDetailLiveData: StatusMutableLiveData<PostItemModel> = StatusMutableLiveData()
    /**
     * Receives the full comment list, both after a load and after a local delete rebuild.
     */
    val commentsLiveData: StatusMutableLiveData<List<CommentModel>> = StatusMutableLiveData()
    @JvmField val hotCommentsLiveData: StatusMutableLiveData<List<CommentModel>> = StatusMutableLiveData()
    /**
     * Receives one page of replies for a comment; on error the Resource carries that comment's id.
     */
    val commentReplyLiveData: StatusMutableLiveData<WrappedReplyCommentModel> =
        StatusMutableLiveData()
    /**
     * Receives the newly created reply, or an error whose Resource carries the error number.
     */
    @JvmField val addReplyLiveData: StatusMutableLiveData<CommentModel> = StatusMutableLiveData()

    /**
     * Tag identifying this page as the source of comment actions.
     */
    // The detail page's names: the request it keeps for each kind, the ids already shown (sent
    // with each page so that no page repeats them), a reload of the comments and a like.
    var loadMoreDisposable: Disposable? = null
    var loadPostDisposable: Disposable? = null
    var addCommentDisposable: Disposable? = null

    /**
     * A read-only view of the base class's selectedIds, the same set passed to each comment load.
     */
    val commentOffset: Set<Long>
        get() = selectedIds

    fun loadComments() = loadCommentData()

    /**
     * Returns diggComment's Observable unchanged; nothing is sent until it is subscribed.
     */
    fun diggComment2(commentId: Long, digg: Boolean, targetType: DiggTargetType) = diggComment(commentId, digg, targetType)

    override fun getSource(): String {
        return "post_detail"
    }

    override fun loadCommentData() {
        // A load still in flight wins: this call logs and returns, and nothing is queued to run
        // afterwards.
        commentDisposable?.let {
            if (!it.isDisposed) {
                LogUtils2.infoLogAlt(
                    "PostDetailViewModel",
                    "ignore postComment request for another request is running"
                )
                return
            }
        }

        // start loading again from the first page
        repository.offset = 0L
        // hasMore is reset too, so paging restarts even after an earlier load reached the end.
        repository.hasMore = true
        // Success replaces the whole list with the result and still posts SUCCESS when it is
        // empty; failure posts ERROR with only the message and no data.
        commentDisposable =
            repository.loadMorePostComment2(postId, sortType, topCommentId, selectedIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { commentList ->
                        commentsLiveData.postValue(
                            Resource(
                                Resource.Status.SUCCESS,
                                commentList,
                                null,
                                null
                            )
                        )

                        LogUtils2.infoLogAlt(
                            "PostDetailViewModel",
                            "load comment data success, comment size: ${commentList.size}"
                        )
                    },
                    { throwable ->
                        commentsLiveData.postValue(
                            Resource(
                                Resource.Status.ERROR,
                                null,
                                throwable.message,
                                null
                            )
                        )

                        LogUtils2.errorLogAlt(
                            "PostDetailViewModel",
                            "load comment data failed: ${throwable.message}"
                        )
                    }
                )
    }

    /**
     * Builds a like or unlike for a comment or reply in the post comment service and returns its
     * result code as an Observable.
     */
    override fun diggComment(
        commentId: Long,
        digg: Boolean,
        targetType: DiggTargetType
    ): Observable<Int> {
        val request = DiggRequest()
        request.commentId = commentId
        request.targetType = targetType
        if (digg) {
            request.diggType = DiggActionType.Digg
        } else {
            request.diggType = DiggActionType.UnDigg
        }
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        // Reply targets are tagged as level-2 comments; every other target type is tagged level 1.
        val contentAction = if (targetType == DiggTargetType.Reply) {
            DiggContentAction("post_comment_level2")
        } else {
            DiggContentAction("post_comment_level1")
        }
        val observable = NovelApi.getInstance().diggRxJava(request).map(DiggResponseMapper.INSTANCE)
        // Order matters here. Errors from the request and the two mappers before onErrorReturn
        // become an Int via ErrorCodeMapper, so DiggCommentHandler runs on successes and failures
        // alike. The emitted Int is the kind of code the blocked consumers in this package
        // compare.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DiggResponseCodeMapper.INSTANCE)
            .onErrorReturn(ErrorCodeMapper.INSTANCE)
            .map(DiggCommentHandler(commentId, contentAction))
    }

    override fun reportComment(
        commentId: Long,
        reason: String,
        reasonType: String,
        parentCommentId: Long
    ) {
        val request = ReportCommentRequest()
        request.commentId = commentId
        request.content = reason
        request.reason = reasonType
        // parentCommentId is sent only when positive; zero marks a top-level comment and selects
        // the level-1 tag below.
        if (parentCommentId > 0L) {
            request.parentCommentId = parentCommentId
        }
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        val contentAction = if (parentCommentId != 0L) {
            ReportContentAction("post_comment_level2")
        } else {
            ReportContentAction("post_comment_level1")
        }
        // The outcome goes only to the two handlers, built with the action tag and comment id; no
        // LiveData here changes.
        NovelApi.reportCommentRxJava(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReportCommentSuccessHandler(contentAction, commentId),
                ReportCommentErrorHandler(contentAction, commentId)
            )
    }

    /**
     * Sends a delete request for the comment and, without waiting for its result, posts a rebuilt
     * list that leaves that comment out.
     */
    override fun updateCommentCounts(commentId: Long, parentCommentId: Long) {
        val request = DelNovelCommentRequest()
        request.commentId = commentId
        request.postId = postId
        if (parentCommentId > 0L) {
            request.parentCommentId = parentCommentId
        }
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        val contentAction = if (parentCommentId != 0L) {
            DeleteContentAction("post_comment_level2")
        } else {
            DeleteContentAction("post_comment_level1")
        }
        NovelApi.delNovelCommentRxJava(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeleteCommentSuccessHandler(contentAction, commentId),
                DeleteCommentErrorHandler(contentAction, commentId)
            )

        // rebuild the shown list without the deleted comment
        val isLevel1 = parentCommentId == 0L
        // Level 1 (parent 0) keeps each CommentModel whose id differs and drops the post item; for
        // example, deleting 7 from [post, c5, c7] gives [c5].
        val list = ArrayList<CommentModel>()
        // A null dataList yields an empty list, which is still posted as SUCCESS.
        dataList?.let { items ->
            for (item in items) {
                if (isLevel1) {
                    val model = item as? CommentModel
                    if (model != null && model.commentId != commentId && item !is PostItemModel) {
                        list.add(model)
                    }
                    continue
                }
                // For a reply, the post item is dropped and only a level-2 item matching both
                // replyId and parent is removed. Deleting reply 9 under 5 from [post, c5, r9, r10]
                // gives [c5, r10], and a reply 9 under another parent stays.
                if (item !is PostItemModel) {
                    if (item is CommentLevel2Model) {
                        if (item.replyId != commentId || item.parentCommentId != parentCommentId) {
                            list.add(item as CommentModel)
                        }
                        continue
                    }
                    // Every other non-post item is cast to CommentModel, so this branch expects
                    // the list to hold only comment types besides the post.
                    list.add(item as CommentModel)
                }
            }
        }
        // The shown list changes even if the server later rejects the delete.
        commentsLiveData.postValue(
            Resource(
                Resource.Status.SUCCESS,
                list,
                null,
                null
            )
        )
    }


    /**
     * Loads one page of replies for commentId starting at offset; it is guarded like
     * loadCommentData, so a second call while one runs is dropped.
     */
    override fun onReplyUpdated(commentId: Long, offset: Long) {
        replyDisposable?.let {
            if (!it.isDisposed) {
                LogUtils2.infoLogAlt(
                    "PostDetailViewModel",
                    "ignore loadCommentReply request for another request is running"
                )
                return
            }
        }

        val request = GetPostReplyListRequest()
        request.postId = postId
        request.commentId = commentId
        request.offset = offset
        // Asks for three replies per page, starting at offset.
        request.count = 3L
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        val observable = NovelApi.getInstance().getPostReplyListRxJava(request)
            .map(CommentReplyListMapper(commentId, offset))
        // Success posts the mapped reply page. Failure posts ERROR with commentId as the
        // Resource's last argument, so observers can tell which comment's replies failed.
        replyDisposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ reply ->
                commentReplyLiveData.postValue(
                    Resource(
                        Resource.Status.SUCCESS,
                        reply,
                        null,
                        null
                    )
                )

                LogUtils2.infoLogAlt(
                    "PostDetailViewModel",
                    "load comment reply data success, comment size: ${reply.replyList?.size}"
                )
            }, { throwable ->
                commentReplyLiveData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        throwable.message,
                        commentId
                    )
                )

                LogUtils2.errorLogAlt(
                    "PostDetailViewModel",
                    "load comment reply data failed: ${throwable.message}"
                )
            })
    }

    /**
     * Sends a reply with the given target ids and text; only one add runs at a time, and later
     * calls are dropped while it is in flight.
     */
    fun addCommentReply(
        replyToCommentId: Long,
        replyToReplyId: Long,
        replyToUserId: Long,
        text: String
    ) {
        addReplyDisposable?.let {
            if (!it.isDisposed) {
                LogUtils2.infoLogAlt(
                    "PostDetailViewModel",
                    "ignore addCommentReply request for another request is running"
                )
                return
            }
        }

        // Every reply is tagged level 2, and its outcome is reported to this action.
        val contentAction = PublishContentAction("post_comment_level2")
        val request = AddCommentReplyRequest()
        request.postId = postId
        request.replyToCommentId = replyToCommentId
        request.replyToReplyId = replyToReplyId
        request.replyToUserId = replyToUserId
        request.text = text
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        // Two mapping steps turn the response into the CommentModel posted on success; the second
        // one receives replyToCommentId.
        val observable = NovelApi.getInstance().addCommentReplyRxJava(request)
            .map(AddCommentReplyResponseMapper.INSTANCE)
            .map(AddCommentReplyMapper(replyToCommentId))
        addReplyDisposable = observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ newItem: CommentModel ->
                addReplyLiveData.postValue(
                    Resource(
                        Resource.Status.SUCCESS,
                        newItem,
                        null,
                        null
                    )
                )
                // A successful add is reported with result 0.
                contentAction.reportResult(0)

                LogUtils2.infoLogAlt(
                    "PostDetailViewModel",
                    "add comment reply success: $newItem"
                )
            }, { throwable ->
                val errorNo = if (throwable is ErrorCodeException) {
                    // Server errors keep their own code, and any other throwable gets a fixed
                    // fallback number; the value is passed as the error Resource's last argument.
                    throwable.code
                } else {
                    19671001
                }

                addReplyLiveData.postValue(
                    Resource(
                        Resource.Status.ERROR,
                        null,
                        throwable.message,
                        errorNo
                    )
                )

                contentAction.reportError(throwable)
                LogUtils2.errorLogAlt(
                    "PostDetailViewModel",
                    "add comment reply failed: ${throwable.message}"
                )
            })
    }

    /**
     * Likes or unlikes a whole post through the generic action API, sending the id as a string.
     * The Observable is cold and unguarded, so each subscription sends its own request.
     */
    fun diggPost(targetPostId: Long, digg: Boolean): Observable<Int> {
        val request = DoActionRequest()
        request.objectId = targetPostId.toString()
        request.actionType = if (digg) UgcActionType.Digg else UgcActionType.UnDigg
        request.objectType = UgcActionObjectType.Post
        val contentAction = DiggContentAction("post")
        val observable = NovelApi.getInstance().doActionRxJava(request)
            .map(DoActionResponseMapper(request))
        // As in diggComment, errors before onErrorReturn become an Int via NetworkErrorCodeMapper,
        // and DiggPostHandler then runs on whichever code arrives.
        return observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DoActionCodeMapper.INSTANCE)
            .onErrorReturn(NetworkErrorCodeMapper.INSTANCE)
            .map(DiggPostHandler(targetPostId, contentAction))
    }

}
