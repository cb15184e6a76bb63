/*
 * Holds the state of a chapter's comment list screen and runs its network requests on the io
 * scheduler, posting results to StatusMutableLiveData holders on the main thread. A reload reads
 * the comment list through ChapterCommentRepository, and when an AuthorInteractCommentModel is set
 * it zips that list with the first page of the author's topic. Adding, deleting, paging replies
 * and reporting each build an RPC request from the shared bookId, itemId and topic timestamp.
 * Deletes update the list and count at once, without waiting for the server. Each of loading,
 * adding and reply paging keeps its Disposable, so a second call of the same kind is dropped while
 * one runs.
 */
package com.fenrivel.novel.feature.social.comment.viewmodel

import app.report2.ReportManager as AppLogReporter
import analytics.event.Params
import app.resource.Resource
import app.exception.ErrorCodeException
import app.image.LogUtils2
import app.social.comment.model.CommentLevel2Model
import app.social.comment.model.CommentModel
import app.social.comment.model.WrappedReplyCommentModel
import app.comment.repository.AddChapterCommentMapper2
import app.comment.repository.ChapterCommentRepository
import app.comment.repository.CommentListMerger
import app.comment.repository.DeleteChapterCommentErrorConsumer
import app.comment.repository.DeleteChapterCommentSuccessConsumer
import app.comment.repository.ReplyListMapper
import post.model.PostItemModel
import app.social.comment.rpc.AddCommentReplyResponseMapper
import app.social.scene.event.action.DeleteContentAction
import app.social.scene.event.action.PublishContentAction
import app.social.authorspeak.model.AuthorInteractCommentModel
import app.social.authorspeak.model.WrappedTopicModel
import app.topic.repository.AddCommentReplyMapper
import app.topic.repository.CachePageSplitMapper
import app.topic.repository.ReportCommentConsumer
import app.topic.repository.ReportErrorConsumer
import app.player.callback.AppUtils
import com.fenrivel.baselib.base.viewmodel.StatusMutableLiveData
import com.fenrivel.novel.feature.social.config.ISocialSettingConfig
import com.fenrivel.novel.rpc.model.AddCommentReplyRequest
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest
import com.fenrivel.novel.rpc.model.DiggTargetType
import com.fenrivel.novel.rpc.model.GetItemReplyListRequest
import com.fenrivel.novel.rpc.model.NovelCommentServiceId
import com.fenrivel.novel.rpc.model.ReportCommentRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class ChapterCommentViewModel : AbsCommentViewModel() {
    /**
     * Keeps the comment list's paging state (offset, hasMore) and the topic repository;
     * loadCommentData resets both before a reload.
     */
    val repository = ChapterCommentRepository()
    /**
     * The whole visible list; reloads replace it and deletes post a filtered copy of commentList.
     */
    val commentListData = StatusMutableLiveData<List<CommentModel>>()
    val pendingCommentListData = StatusMutableLiveData<List<CommentModel>>()

    val addCommentData = StatusMutableLiveData<CommentModel>()
    /**
     * Holds the comment total: set by a reload, raised by one on a chapter comment add, lowered by
     * one on a level-1 delete.
     */
    val commentCountData = StatusMutableLiveData<Long>()
    val replyData = StatusMutableLiveData<WrappedReplyCommentModel>()
    val topicData = StatusMutableLiveData<WrappedTopicModel>()

    /**
     * A subscription here that is not yet disposed makes a new call of the same kind return at
     * once; a finished RxJava subscription reports itself disposed, so only a running one blocks.
     */
    var loadingDisposable: Disposable? = null
    var deleteDisposable: Disposable? = null
    var addCommentDisposable: Disposable? = null
    var replyDisposable: Disposable? = null

    /**
     * Zero or below counts as unset: deletes leave it out of the request and the event params.
     */
    @JvmField var bookId: Long = 0
    var itemId: Long = 0
    /**
     * Passed as the sort key of every comment list load.
     */
    @JvmField
    var sort: String = "smart_hot"
    /**
     * When non-null, reloads merge in the author's topic and addChapterCommentReply can run; its
     * timestamp serves as the topic id. Setting it directly leaves topicId unchanged, unlike
     * authorInteractModel.
     */
    var authorInteractComment: AuthorInteractCommentModel? = null

    // The list page's and the load callbacks' names for the same holders and fields.
    @JvmField val chapterCommentLiveData = commentListData
    @JvmField val chapterMoreCommentLiveData = pendingCommentListData
    @JvmField val chapterCommentListLiveData = pendingCommentListData
    @JvmField val chapterCommentCntLiveData = commentCountData
    @JvmField val commentCountLiveData = commentCountData
    @JvmField val addCommentLiveData = addCommentData
    @JvmField val replyMoreLiveData = replyData
    @JvmField val authorSpeakMoreCommentLiveData = topicData
    @JvmField val authorSpeakLiveData = topicData
    val commentRepository: ChapterCommentRepository
        get() = repository
    /**
     * Reads and writes itemId itself, so a new chapter id goes into every later request.
     */
    var chapterId: Long
        get() = itemId
        set(value) {
            itemId = value
        }
    var authorInteractModel: AuthorInteractCommentModel?
        get() = authorInteractComment
        set(value) {
            authorInteractComment = value
            // Keeps topicId in step with the model; a null model gives 0.
            topicId = value?.timestamp ?: 0L
        }
    // The author-speak rows' names: the topic id of the author's thread (the timestamp of the model
    // above, as loadCommentData takes it), the count update after a delete and the report.
    @JvmField var topicId: Long = 0

    fun updateChapterCommentCounts(commentId: Long, parentCommentId: Long) = updateCommentCounts(commentId, parentCommentId)

    /**
     * The fourth argument goes through as parentCommentId, so a reply's report names its parent
     * comment.
     */
    fun reportChapterComment(targetId: Long, reason: String, reasonType: String, replyId: Long) =
        reportComment(targetId, reason, reasonType, replyId)

    // The list page keeps its "load more" request here, so that one runs at a time.
    var loadMoreDisposable: Disposable? = null

    // The list page's names: a reload from the first page, a reply to a chapter comment and a
    // reply in the author's topic.
    fun startLoad() = loadCommentData()

    fun addChapterReply(replyToCommentId: Long, replyToReplyId: Long, replyToUserId: Long, text: String) =
        addChapterComment(replyToCommentId, replyToReplyId, replyToUserId, text)

    /**
     * Does nothing when no author interact model is set.
     */
    fun addTopicReply(replyToCommentId: Long, replyToReplyId: Long, replyToUserId: Long, text: String) =
        addChapterCommentReply(replyToCommentId, replyToReplyId, replyToUserId, text)

    /**
     * Starts again from the first page; overlapping reloads are dropped by the guard below.
     */
    override fun loadCommentData() {
        if (loadingDisposable != null && loadingDisposable?.isDisposed == false) {
            LogUtils2.infoLog("ChapterCommentViewModel", "ignore loadCommentData request for another loading request is running")
            return
        }
        val authorInteract = authorInteractComment
        // Resets paging so a later load-more continues from the first page's end and not from an
        // old offset.
        repository.offset = 0L
        repository.hasMore = true
        // with a topic, the comment list is merged with the first page of the topic list
        val loadCommentData = if (authorInteract != null) {
            val commentListObservable = repository.loadCommentList(itemId, bookId, sort, false)
            val topicRepository = repository.topicRepository
            val topicId = authorInteract.timestamp
            // The topic list is reset too, including its cached page, so the merger never sees a
            // page from an earlier topic.
            topicRepository.offset = 0L
            topicRepository.hasMore = true
            topicRepository.cachedPage = null
            val topicListObservable = topicRepository.getTopicList(bookId, topicId)
                .map(CachePageSplitMapper(topicRepository, topicId))
            // zip waits for both lists and builds one result with CommentListMerger; if either
            // source fails, the whole load ends in the error branch below.
            Observable.zip(commentListObservable, topicListObservable, CommentListMerger(authorInteract))
        } else {
            repository.loadCommentList(itemId, bookId, sort, false)
        }

        //读取数据
        loadingDisposable = loadCommentData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The plain and merged results both expose chapterCommentList and commentCount,
                // and each goes to its own holder.
                commentListData.postValue(Resource(Resource.Status.SUCCESS, it.chapterCommentList, null, null))
                commentCountData.postValue(Resource(Resource.Status.SUCCESS, it.commentCount, null, null))
                LogUtils2.infoLog("ChapterCommentViewModel", "load chapter comment data success: $it.")

            }, {
                commentListData.postValue(Resource(Resource.Status.ERROR, null, it.message, it))
                // The list's error carries the throwable and the count's does not, so observers of
                // the list see the cause.
                commentCountData.postValue(Resource(Resource.Status.ERROR, null, it.message, null))
                LogUtils2.errorLogAlt("ChapterCommentViewModel", "load chapter comment data failed: ${it.message}")
            })
    }

    override fun diggComment(cid: Long, digg: Boolean, targetType: DiggTargetType): Observable<Int> {
        // Only forwards to the repository's static call; the caller subscribes to the returned
        // count.
        return ChapterCommentRepository.diggComment(cid, digg, targetType)
    }

    fun addChapterCommentReply(
        replyToCommentId:Long,
        replyToReplyId:Long,
        replyToUserId:Long,
        text:String
    ) {
        // Without a topic model nothing is sent and no holder is posted.
        authorInteractComment?.let { authorInteract->
            val comment_thread_id = authorInteract.timestamp
            // This guard shares addCommentDisposable with addChapterComment, so a topic reply and
            // a chapter reply cannot run at the same time.
            if (addCommentDisposable != null && addCommentDisposable?.isDisposed == false) {
                LogUtils2.infoLog("ChapterCommentViewModel", "ignore addChapterComment request for another add comment request is running")
                return
            }

            // Both add paths report under the level-2 publish action, whatever they reply to.
            val reportAction = PublishContentAction("chapter_comment_level2")

            // A topic reply is addressed by book and topic id (the model's timestamp) on the topic
            // service; no itemId is set.
            val request = AddCommentReplyRequest()
            request.bookId = bookId
            request.topicId = comment_thread_id
            request.replyToCommentId = replyToCommentId
            request.replyToReplyId = replyToReplyId
            request.replyToUserId = replyToUserId
            request.text = text
            request.serviceId = NovelCommentServiceId.TopicCommentServiceId

            val addChapterCommentObservable = AppUtils.commentApi()
                .addCommentReply(request)
                .map(AddCommentReplyResponseMapper.INSTANCE)
                .map(AddCommentReplyMapper(replyToCommentId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Unlike addChapterComment, a topic reply leaves commentCountData unchanged.
                    addCommentData.postValue(Resource(Resource.Status.SUCCESS, it, null, null))
                    reportAction.reportResult(0)
                    LogUtils2.infoLog("ChapterCommentViewModel", "add chapter comment success: $it")

                }, {
                    // Server errors keep their own code; any other failure gets the fixed fallback
                    // code, passed in the Resource's last slot.
                    val code = (it as? ErrorCodeException)?.code ?: 19671001
                    addCommentData.postValue(Resource(Resource.Status.ERROR, null, it.message, code))
                    reportAction.reportError(it)

                    LogUtils2.errorLogAlt("ChapterCommentViewModel", "add chapter comment failed: ${it.message}")
                })
            // Stored after subscribe so the guard above sees the running request.
            addCommentDisposable = addChapterCommentObservable
        }
    }

    /**
     * Posts a comment or reply in the chapter thread on the service id from ISocialSettingConfig;
     * the result goes to addCommentData.
     */
    fun addChapterComment(
        replyToCommentId:Long,
        replyToReplyId:Long,
        replyToUserId:Long,
        text:String
    ) {
        if (addCommentDisposable != null && addCommentDisposable?.isDisposed == false) {
            LogUtils2.infoLog("ChapterCommentViewModel", "ignore addChapterComment request for another add comment request is running")
            return
        }

        val reportAction = PublishContentAction("chapter_comment_level2")

        val request = AddCommentReplyRequest()
        request.replyToCommentId = replyToCommentId
        request.replyToReplyId = replyToReplyId
        request.replyToUserId = replyToUserId
        request.itemId = itemId
        request.bookId = bookId
        request.serviceId = ISocialSettingConfig.IMPL.newItemCommentServiceId
        request.text = text

        val addChapterCommentObservable = AppUtils.commentApi()
            .addCommentReply(request)
            .map(AddCommentReplyResponseMapper.INSTANCE)
            .map(AddChapterCommentMapper2(replyToCommentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Raises the total from the last value, or from 0 when none is set: 12 becomes 13.
                val currentCountData = commentCountData.value?.data ?: 0L
                commentCountData.postValue(Resource(Resource.Status.SUCCESS, currentCountData + 1L, null, null))
                addCommentData.postValue(Resource(Resource.Status.SUCCESS, it, null, null))
                reportAction.reportResult(0)
                LogUtils2.infoLog("ChapterCommentViewModel", "add chapter comment success: $it")

            }, {
                val code = (it as? ErrorCodeException)?.code ?: 19671001
                addCommentData.postValue(Resource(Resource.Status.ERROR, null, it.message, code))
                reportAction.reportError(it)

                LogUtils2.errorLogAlt("ChapterCommentViewModel", "add chapter comment failed: ${it.message}")
            })
        addCommentDisposable = addChapterCommentObservable
    }

    /**
     * Sends a delete for the comment and, without waiting for the reply, drops it from the list
     * and reports the delete event; the server result only goes to the two consumers.
     */
    override fun updateCommentCounts(commentId: Long, parentCommentId: Long) {
        val request = DelNovelCommentRequest()
        request.commentId = commentId
        request.serviceId = ISocialSettingConfig.IMPL.newItemCommentServiceId
        // Book, item and parent ids are sent only when positive, so 0 leaves each field unset.
        if (bookId > 0L) {
            request.bookId = bookId
        }
        if (itemId > 0L) {
            request.itemId = itemId
        }
        if (parentCommentId > 0L) {
            request.parentCommentId = parentCommentId
        }
        // Parent 0 marks a level-1 comment, any other value a reply: parent 0 reports
        // "chapter_comment_level1", parent 5 "chapter_comment_level2".
        val reportAction = if (parentCommentId != 0L) {
            DeleteContentAction("chapter_comment_level2")
        } else {
            DeleteContentAction("chapter_comment_level1")
        }
        // The subscription is not stored, so deletes are not guarded against repeats.
        AppUtils.deleteComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeleteChapterCommentSuccessConsumer(reportAction, commentId),
                DeleteChapterCommentErrorConsumer(reportAction, commentId)
            )

        // Runs right after subscribing, so the list changes even if the delete later fails.
        updateListAfterDelete(commentId, parentCommentId)
        val params = Params()
        if (bookId > 0L) {
            params.put("book_id", bookId)
        }
        if (itemId > 0L) {
            params.put("group_id", itemId)
        }
        if (commentId > 0L) {
            params.put("comment_id", commentId)
        }
        // Sent when the delete is issued, not when the server confirms it.
        AppLogReporter.reportEventAppLog("delete_comment_succeed", params)
    }

    /**
     * Works as updateCommentCounts does, but sends the delete on the post comment service.
     */
    fun deleteCommentByPost(commentId: Long, parentCommentId: Long) {
        val request = DelNovelCommentRequest()
        request.commentId = commentId
        request.serviceId = NovelCommentServiceId.PostCommentServiceId
        if (bookId > 0L) {
            request.bookId = bookId
        }
        if (itemId > 0L) {
            request.itemId = itemId
        }
        if (parentCommentId > 0L) {
            request.parentCommentId = parentCommentId
        }
        val reportAction = if (parentCommentId != 0L) {
            DeleteContentAction("chapter_comment_level2")
        } else {
            DeleteContentAction("chapter_comment_level1")
        }
        AppUtils.deleteComment(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                DeleteChapterCommentSuccessConsumer(reportAction, commentId),
                DeleteChapterCommentErrorConsumer(reportAction, commentId)
            )

        updateListAfterDelete(commentId, parentCommentId)
        val params = Params()
        if (bookId > 0L) {
            params.put("book_id", bookId)
        }
        if (itemId > 0L) {
            params.put("group_id", itemId)
        }
        if (commentId > 0L) {
            params.put("comment_id", commentId)
        }
        AppLogReporter.reportEventAppLog("delete_comment_succeed", params)
    }

    /**
     * Loads a page of replies under one comment, starting at offset; the mapper gets the comment
     * id and offset so the result can be placed under the right comment.
     */
    override fun onReplyUpdated(
        commentId: Long,
        offset: Long
    ) {
        if (replyDisposable != null && replyDisposable?.isDisposed == false) {
            LogUtils2.infoLog("ChapterCommentViewModel", "ignore loadCommentReplyData request for another loading request is running")
            return
        }

        val request = GetItemReplyListRequest()
        request.itemId = itemId
        request.bookId = bookId
        request.commentId = commentId
        request.offset = offset
        // Three replies per page: offset 0 fetches replies 0 to 2, and the caller passes the next
        // offset for more.
        request.count = 3L
        request.serviceId = ISocialSettingConfig.IMPL.newItemCommentServiceId

        val loadCommentData = AppUtils.commentApi()
            .getItemReplyList(request)
            .map(ReplyListMapper(commentId, offset))

        //读取数据
        replyDisposable = loadCommentData
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                replyData.postValue(Resource(Resource.Status.SUCCESS, it, null, null))

                LogUtils2.infoLog("ChapterCommentViewModel", "load more comment reply success: $it")

            }, {
                // The error carries the comment id, so the observer can tell which comment's
                // replies failed.
                replyData.postValue(Resource(Resource.Status.ERROR, null, it.message, commentId))

                LogUtils2.errorLogAlt("ChapterCommentViewModel", "load more comment reply failed: ${it.message}")
            })

    }

    override fun reportComment(commentId: Long, reason: String, reasonType: String, parentCommentId: Long) {
        // Goes through the repository's static call; sendReportComment is a separate path that
        // builds a topic-service request itself.
        ChapterCommentRepository.reportComment(commentId, reason, reasonType, parentCommentId)
    }

    override fun getSource(): String {
        return "chapter_comment"
    }

    /**
     * Rebuilds the list from commentList without the deleted entry and posts it as a success; a
     * null commentList posts an empty list.
     */
    fun updateListAfterDelete(
        commentId: Long,
        parentCommentId: Long,
    ) {
        val isLevel1 = parentCommentId == 0L
        //乐观更新
        val newList = ArrayList<CommentModel>()
        commentList?.forEach {
            // A level-1 delete drops the entry with that commentId, every PostItemModel and any
            // entry that is not a CommentModel.
            if (isLevel1) {
                val comment = it as? CommentModel
                if (comment != null && comment.commentId != commentId && it !is PostItemModel) {
                    newList.add(comment)
                }
            } else if (it is CommentLevel2Model) {
                // A reply is dropped only when both ids match: deleting reply 7 under parent 3
                // keeps reply 7 under parent 4.
                if (it.replyId != commentId || it.parentCommentId != parentCommentId) {
                    newList.add(it as CommentModel)
                }
            } else {
                newList.add(it as CommentModel)
            }
        }
        commentListData.postValue(Resource(Resource.Status.SUCCESS, newList, null, null))
        // Only level-1 deletes lower the total, and never below 0: a count of 5 becomes 4, a count
        // of 0 stays 0.
        if (parentCommentId == 0L) {
            val currentCountData = commentCountData.value?.data ?: 0L
            commentCountData.postValue(Resource(Resource.Status.SUCCESS, (currentCountData - 1L).coerceAtLeast(0L), null, null))
        }
    }

    fun sendReportComment(commentId: Long, reason: String, reasonType: String, parentCommentId: Long) {

        val bookId2 = bookId
        // With no author interact model the topic id is 0; the request still goes to the topic
        // service.
        val topicId = authorInteractComment?.timestamp ?: 0L
        val reportCommentRequest = ReportCommentRequest().also {
            it.commentId = commentId
            it.content = reason
            it.reason = reasonType
            it.bookId = bookId2
            it.topicId = topicId
            // A parent id is sent only when positive, so level-1 reports leave it unset.
            if (parentCommentId > 0) {
                it.parentCommentId = parentCommentId
            }
            it.serviceId = NovelCommentServiceId.TopicCommentServiceId
        }

        // The result goes only to the consumers keyed by commentId; no holder here is posted.
        AppUtils.reportComment(reportCommentRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReportCommentConsumer(commentId), ReportErrorConsumer(commentId))
    }
}
