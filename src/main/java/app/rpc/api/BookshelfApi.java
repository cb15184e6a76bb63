/*
 * Declares the bookshelf, book detail, category, directory, feedback and questionnaire endpoints
 * as annotated interface methods, each returning an RxJava Observable of its own response type.
 * The annotations on each method give the verb and path, the converter, and the common-params
 * flag, which is true on every method here. Callers reach an endpoint either directly or through
 * the RxJava-named default methods at the end. Those methods add no logic and return the
 * Observable from the annotated method unchanged. The interface has no fields, so no state is
 * shared between calls.
 */
package app.rpc.api;

import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcCommonParams;

import com.fenrivel.novel.rpc.model.AddBookshelfRequest;
import com.fenrivel.novel.rpc.model.AddBookshelfResponse;
import com.fenrivel.novel.rpc.model.DeleteBookshelfRequest;
import com.fenrivel.novel.rpc.model.DeleteBookshelfResponse;
import com.fenrivel.novel.rpc.model.GetBookshelfRequest;
import com.fenrivel.novel.rpc.model.GetBookshelfResponse;
import com.fenrivel.novel.rpc.model.GetCategoryListRequest;
import com.fenrivel.novel.rpc.model.GetCategoryListResponse;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoRequest;
import com.fenrivel.novel.rpc.model.GetDirectoryInfoResponse;
import com.fenrivel.novel.rpc.model.GetDirectoryItemInfosRequest;
import com.fenrivel.novel.rpc.model.GetDirectoryItemInfosResponse;
import com.fenrivel.novel.rpc.model.GetQuestionnaireInfoRequest;
import com.fenrivel.novel.rpc.model.GetQuestionnaireInfoResponse;
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoRequest;
import com.fenrivel.novel.rpc.model.GetUserFeedbackReasonInfoResponse;
import com.fenrivel.novel.rpc.model.MGetBookDetailRequest;
import com.fenrivel.novel.rpc.model.MGetBookDetailResponse;
import com.fenrivel.novel.rpc.model.ReportQuestionnaireRequest;
import com.fenrivel.novel.rpc.model.ReportQuestionnaireResponse;
import com.fenrivel.novel.rpc.model.SyncBookshelfRequest;
import com.fenrivel.novel.rpc.model.SyncBookshelfResponse;

import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

/**
 * Each method maps to one endpoint. The RpcOperation string is the HTTP method, then the path, both
 * used as written. Requests and responses use the JSON converter. Annotation order differs between
 * methods and has no meaning.
 */
public interface BookshelfApi {

    /**
     * Reporting a questionnaire is a POST. It pairs with getQuestionnaireInfo, which reads the
     * list with GET under the same book/questionnaire prefix.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/book/questionnaire/report/v1/")
    @RpcCommonParams(true)
    Observable<ReportQuestionnaireResponse> reportQuestionnaire(ReportQuestionnaireRequest param);

    /**
     * Sync, add and delete on the bookshelf are all POST routes under book/bookshelf; only the
     * list read uses GET.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/book/bookshelf/sync/v1/")
    @RpcCommonParams(true)
    Observable<SyncBookshelfResponse> syncBookshelf(SyncBookshelfRequest param);

    @RpcOperation("$GET /i18n_novel/book/bookshelf/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetBookshelfResponse> getBookshelf(GetBookshelfRequest request);

    /**
     * This path ends in detail/ with no version segment, unlike most routes in this interface, so
     * a shared version bump would not apply to it.
     */
    @RpcOperation("$GET /i18n_novel/book/books/detail/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<MGetBookDetailResponse> getBookDetail(MGetBookDetailRequest request);

    /**
     * Feedback reasons and categories are plain GET reads under book/feedback and book/category,
     * each with its own request type.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$GET /i18n_novel/book/feedback/reason_list/v1/")
    @RpcCommonParams(true)
    Observable<GetUserFeedbackReasonInfoResponse> getUserFeedbackReasonInfo(GetUserFeedbackReasonInfoRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$GET /i18n_novel/book/category/list/v1/")
    @RpcCommonParams(true)
    Observable<GetCategoryListResponse> getCategoryList(GetCategoryListRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/book/bookshelf/add/v1/")
    @RpcCommonParams(true)
    Observable<AddBookshelfResponse> addBookshelf(AddBookshelfRequest request);

    @RpcOperation("$GET /i18n_novel/book/directory/info/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetDirectoryInfoResponse> getDirectoryInfo(GetDirectoryInfoRequest request);

    /**
     * Although the name reads as a getter, this route is a POST, while getDirectoryInfo under the
     * same book/directory prefix is a GET. Changing the verb would send a different request.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/book/directory/item_infos/v1/")
    @RpcCommonParams(true)
    Observable<GetDirectoryItemInfosResponse> getDirectoryItemInfos(GetDirectoryItemInfosRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$GET /i18n_novel/book/questionnaire/list/v1/")
    @RpcCommonParams(true)
    Observable<GetQuestionnaireInfoResponse> getQuestionnaireInfo(GetQuestionnaireInfoRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/book/bookshelf/delete/v1/")
    @RpcCommonParams(true)
    Observable<DeleteBookshelfResponse> deleteBookshelf(DeleteBookshelfRequest request);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<GetCategoryListResponse> getCategoryListRxJava(GetCategoryListRequest request) {
        // Only some endpoints have forwarders: bookshelf add, delete, sync and list, and the
        // questionnaire report, have none and are called by their annotated names.
        return getCategoryList(request);
    }

    default Observable<GetDirectoryInfoResponse> getDirectoryInfoRxJava(GetDirectoryInfoRequest request) {
        return getDirectoryInfo(request);
    }

    default Observable<GetDirectoryItemInfosResponse> getDirectoryItemInfosRxJava(GetDirectoryItemInfosRequest request) {
        return getDirectoryItemInfos(request);
    }

    default Observable<GetQuestionnaireInfoResponse> getQuestionnaireInfoRxJava(GetQuestionnaireInfoRequest request) {
        return getQuestionnaireInfo(request);
    }

    default Observable<GetUserFeedbackReasonInfoResponse> getUserFeedbackReasonInfoRxJava(GetUserFeedbackReasonInfoRequest request) {
        return getUserFeedbackReasonInfo(request);
    }

    /**
     * Despite the V2 in its name, this forwards to getBookDetail on books/detail/, because no
     * separate V2 route is declared here.
     */
    default Observable<MGetBookDetailResponse> mGetBookDetailV2RxJava(MGetBookDetailRequest request) {
        return getBookDetail(request);
    }
}
