/*
 * Declares the comment, reply, post and topic endpoints as annotated methods, then adds default
 * wrappers under other names for fourteen of them. A wrapper carries no annotations and only
 * returns what its target returns, so the verb, path and converter always come from the annotated
 * method. Calls that read lists, details, relations or urls are declared GET; adds, updates,
 * deletes, diggs, reports and actions are declared POST, and a new call should follow the same
 * split.
 */
package app.rpc.api;

import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.serialize.ConverterOptions;

import com.fenrivel.novel.rpc.model.AddCommentReplyRequest;
import com.fenrivel.novel.rpc.model.AddCommentReplyResponse;
import com.fenrivel.novel.rpc.model.AddNovelCommentRequest;
import com.fenrivel.novel.rpc.model.AddNovelCommentResponse;
import com.fenrivel.novel.rpc.model.DelNovelCommentRequest;
import com.fenrivel.novel.rpc.model.DelNovelCommentResponse;
import com.fenrivel.novel.rpc.model.DeleteObjectRequest;
import com.fenrivel.novel.rpc.model.DeleteObjectResponse;
import com.fenrivel.novel.rpc.model.DiggRequest;
import com.fenrivel.novel.rpc.model.DiggRsponse;
import com.fenrivel.novel.rpc.model.DoActionRequest;
import com.fenrivel.novel.rpc.model.DoActionResponse;
import com.fenrivel.novel.rpc.model.GetBookCommentListRequest;
import com.fenrivel.novel.rpc.model.GetBookCommentListResponse;
import com.fenrivel.novel.rpc.model.GetBookTopicRequest;
import com.fenrivel.novel.rpc.model.GetBookTopicResponse;
import com.fenrivel.novel.rpc.model.GetItemCommentListRequest;
import com.fenrivel.novel.rpc.model.GetItemCommentListResponse;
import com.fenrivel.novel.rpc.model.GetItemReplyListRequest;
import com.fenrivel.novel.rpc.model.GetItemReplyListResponse;
import com.fenrivel.novel.rpc.model.GetMessageItemReplyRequest;
import com.fenrivel.novel.rpc.model.GetMessageItemReplyResponse;
import com.fenrivel.novel.rpc.model.GetPostCommentListRequest;
import com.fenrivel.novel.rpc.model.GetPostCommentListResponse;
import com.fenrivel.novel.rpc.model.GetPostReplyListRequest;
import com.fenrivel.novel.rpc.model.GetPostReplyListResponse;
import com.fenrivel.novel.rpc.model.GetPostUrlRequest;
import com.fenrivel.novel.rpc.model.GetPostUrlResponse;
import com.fenrivel.novel.rpc.model.GetTopicCommentListRequest;
import com.fenrivel.novel.rpc.model.GetTopicCommentListResponse;
import com.fenrivel.novel.rpc.model.GetTopicReplyListRequest;
import com.fenrivel.novel.rpc.model.GetTopicReplyListResponse;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListRequest;
import com.fenrivel.novel.rpc.model.GetUserCommentReplyListResponse;
import com.fenrivel.novel.rpc.model.GetUserPostListRequest;
import com.fenrivel.novel.rpc.model.GetUserPostListResponse;
import com.fenrivel.novel.rpc.model.GetUserRelationRequest;
import com.fenrivel.novel.rpc.model.GetUserRelationResponse;
import com.fenrivel.novel.rpc.model.MGetPostDataRequest;
import com.fenrivel.novel.rpc.model.MGetPostDataResponse;
import com.fenrivel.novel.rpc.model.ReportCommentRequest;
import com.fenrivel.novel.rpc.model.ReportCommentResponse;
import com.fenrivel.novel.rpc.model.ReportRequest;
import com.fenrivel.novel.rpc.model.ReportResponse;
import com.fenrivel.novel.rpc.model.UpdateNovelCommentRequest;
import com.fenrivel.novel.rpc.model.UpdateNovelCommentResponse;

import io.reactivex.Observable;

/**
 * Comment, reply, post and topic calls under the i18n_novel/ugc prefix. Every method takes one
 * request object and returns an Observable of its paired response type. Every method carries
 * RpcCommonParams(true) and the JSON converter, so a new method without them would be the only one here that
 * differs.
 */
public interface UgcCommentApi {

    /**
     * The operation string puts the HTTP verb after the dollar sign and the path after the space.
     * Every path here ends in a v1 segment and a trailing slash, so a new call that follows the
     * pattern keeps both.
     */
    @RpcOperation("$GET /i18n_novel/ugc/reply/item/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetItemReplyListResponse> getItemReplyList(GetItemReplyListRequest request);

    /**
     * doAction posts to a path that names no object type. Whatever it acts on travels only in
     * DoActionRequest, and its wrapper doActionRxJava reaches this same POST.
     */
    @RpcOperation("$POST /i18n_novel/ugc/action/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<DoActionResponse> doAction(DoActionRequest request);

    /**
     * This fetches comments under a post. The replies under a post come from getPostReplyList
     * instead, which uses the reply/post path and has its own request and response types.
     */
    @RpcOperation("$GET /i18n_novel/ugc/comment/post/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetPostCommentListResponse> getPostCommentList(GetPostCommentListRequest request);

    /**
     * The book topic path sits under book/, not comment/ or post/. It pairs with the
     * getBookTopicRxJava wrapper further down.
     */
    @RpcOperation("$GET /i18n_novel/ugc/book/topic/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetBookTopicResponse> getBookTopic(GetBookTopicRequest request);

    /**
     * This is kept apart from deleteNovelComment. It posts DeleteObjectRequest to the ugc-wide
     * delete path, while the other posts DelNovelCommentRequest to the comment delete path, and
     * the request types keep the two from being swapped. This one has no wrapper.
     */
    @RpcOperation("$POST /i18n_novel/ugc/delete/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<DeleteObjectResponse> deleteObject(DeleteObjectRequest request);

    /**
     * Relation lists are read with GET and have no wrapper, so callers reach this only by its own
     * name.
     */
    @RpcOperation("$GET /i18n_novel/ugc/user_relation/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserRelationResponse> getUserRelation(GetUserRelationRequest request);

    /**
     * Adding a reply goes to reply/add. Adding a top-level comment goes to comment/add through
     * addNovelComment, and the two differ in request and response types too.
     */
    @RpcOperation("$POST /i18n_novel/ugc/reply/add/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<AddCommentReplyResponse> addCommentReply(AddCommentReplyRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/comment/book/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetBookCommentListResponse> getBookCommentList(GetBookCommentListRequest request);

    /**
     * This lists a user's comments and replies together under one path. It has no wrapper, as does
     * getUserPostList, which lists that user's posts.
     */
    @RpcOperation("$GET /i18n_novel/ugc/user_comment_reply/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserCommentReplyListResponse> getUserCommentReplyList(GetUserCommentReplyListRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/comment/topic/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetTopicCommentListResponse> getTopicCommentList(GetTopicCommentListRequest request);

    /**
     * The response type is spelled DiggRsponse here and in diggRxJava. Renaming it means changing
     * both declarations together.
     */
    @RpcOperation("$POST /i18n_novel/ugc/comment/digg/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<DiggRsponse> digg(DiggRequest request);

    /**
     * Comment reports use comment/report with ReportCommentRequest. The general report below uses
     * the ugc-wide report path, and only this one has a wrapper.
     */
    @RpcOperation("$POST /i18n_novel/ugc/comment/report/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<ReportCommentResponse> reportComment(ReportCommentRequest request);

    @RpcOperation("$POST /i18n_novel/ugc/report/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<ReportResponse> report(ReportRequest request);

    /**
     * This reads the reply data behind a message item through the message/ path. It is separate
     * from the reply list calls and has no wrapper.
     */
    @RpcOperation("$GET /i18n_novel/ugc/message/item_reply/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetMessageItemReplyResponse> getMessageItemReply(GetMessageItemReplyRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/reply/topic/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetTopicReplyListResponse> getTopicReplyList(GetTopicReplyListRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/post/url/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetPostUrlResponse> getPostUrl(GetPostUrlRequest request);

    /**
     * Adding, updating and deleting comments all use POST under comment/. Each of the three has a
     * wrapper further down.
     */
    @RpcOperation("$POST /i18n_novel/ugc/comment/add/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<AddNovelCommentResponse> addNovelComment(AddNovelCommentRequest request);

    @RpcOperation("$POST /i18n_novel/ugc/comment/update/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<UpdateNovelCommentResponse> updateNovelComment(UpdateNovelCommentRequest request);

    /**
     * The wrapper for this call is named delNovelCommentRxJava, not deleteNovelCommentRxJava.
     * Searches for call sites need both spellings.
     */
    @RpcOperation("$POST /i18n_novel/ugc/comment/delete/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<DelNovelCommentResponse> deleteNovelComment(DelNovelCommentRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/reply/post/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetPostReplyListResponse> getPostReplyList(GetPostReplyListRequest request);

    /**
     * The path is post/detail while the types use the MGet prefix and the method name spells it
     * out. The wrapper mGetPostDataRxJava goes by the short form.
     */
    @RpcOperation("$GET /i18n_novel/ugc/post/detail/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<MGetPostDataResponse> multiGetPostData(MGetPostDataRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/comment/item/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetItemCommentListResponse> getItemCommentList(GetItemCommentListRequest request);

    @RpcOperation("$GET /i18n_novel/ugc/user_post/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserPostListResponse> getUserPostList(GetUserPostListRequest request);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<AddCommentReplyResponse> addCommentReplyRxJava(AddCommentReplyRequest request) {
        // The request passes through unchanged, null included. No check or conversion happens
        // between a wrapper and the annotated call.
        return addCommentReply(request);
    }

    default Observable<AddNovelCommentResponse> addNovelCommentRxJava(AddNovelCommentRequest request) {
        return addNovelComment(request);
    }

    default Observable<DelNovelCommentResponse> delNovelCommentRxJava(DelNovelCommentRequest request) {
        // This wrapper shortens delete to del in its own name, though its target and the request
        // type still differ as declared above.
        return deleteNovelComment(request);
    }

    default Observable<DiggRsponse> diggRxJava(DiggRequest request) {
        return digg(request);
    }

    default Observable<DoActionResponse> doActionRxJava(DoActionRequest request) {
        return doAction(request);
    }

    default Observable<GetBookCommentListResponse> getBookCommentListRxJava(GetBookCommentListRequest request) {
        return getBookCommentList(request);
    }

    default Observable<GetBookTopicResponse> getBookTopicRxJava(GetBookTopicRequest request) {
        return getBookTopic(request);
    }

    default Observable<GetItemCommentListResponse> getItemCommentListRxJava(GetItemCommentListRequest request) {
        return getItemCommentList(request);
    }

    default Observable<GetPostReplyListResponse> getPostReplyListRxJava(GetPostReplyListRequest request) {
        return getPostReplyList(request);
    }

    default Observable<GetPostUrlResponse> getPostUrlRxJava(GetPostUrlRequest request) {
        return getPostUrl(request);
    }

    default Observable<GetTopicReplyListResponse> getTopicReplyListRxJava(GetTopicReplyListRequest request) {
        return getTopicReplyList(request);
    }

    default Observable<MGetPostDataResponse> mGetPostDataRxJava(MGetPostDataRequest request) {
        // This wrapper maps the short name mGetPostData to multiGetPostData. Both return the same
        // MGetPostDataResponse.
        return multiGetPostData(request);
    }

    default Observable<ReportCommentResponse> reportCommentRxJava(ReportCommentRequest request) {
        return reportComment(request);
    }

    default Observable<UpdateNovelCommentResponse> updateNovelCommentRxJava(UpdateNovelCommentRequest request) {
        // This is the last wrapper. The nine annotated calls without one, such as
        // getItemReplyList, deleteObject, report and getUserPostList, are reached only by their
        // own names.
        return updateNovelComment(request);
    }
}
