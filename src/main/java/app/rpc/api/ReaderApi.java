/*
 * Declares the reader-side endpoints as annotated interface methods returning RxJava Observables:
 * bookmarks, per-user and per-book read history, full item content, end-of-book recommendations,
 * audio timing and play info, and the warning tone. Each method pairs one request type and one
 * response type with one verb-and-path string, and every method sets the common-params flag to
 * true. Writes such as add, delete, report, update and sync go over POST, and most list and fetch
 * routes use GET. getWarningTone and getAudioPlayInfoV2 are reads sent as POST. The default
 * methods at the end only forward to an annotated method and return its Observable unchanged.
 */
package app.rpc.api;

import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.annotation.RpcCommonParams;

import com.fenrivel.novel.rpc.model.AddBookmarkRequest;
import com.fenrivel.novel.rpc.model.AddBookmarkResponse;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2Request;
import com.fenrivel.novel.rpc.model.AudioPlayInfoV2Response;
import com.fenrivel.novel.rpc.model.BookEndRecommendRequest;
import com.fenrivel.novel.rpc.model.BookEndRecommendResponse;
import com.fenrivel.novel.rpc.model.DelBookmarkRequest;
import com.fenrivel.novel.rpc.model.DelBookmarkResponse;
import com.fenrivel.novel.rpc.model.GetAudioTimePointRequest;
import com.fenrivel.novel.rpc.model.GetAudioTimePointResponse;
import com.fenrivel.novel.rpc.model.GetBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.GetBookReadHistoryResponse;
import com.fenrivel.novel.rpc.model.GetUserReadHistoryRequest;
import com.fenrivel.novel.rpc.model.GetUserReadHistoryResponse;
import com.fenrivel.novel.rpc.model.GetWarningToneRequest;
import com.fenrivel.novel.rpc.model.GetWarningToneResponse;
import com.fenrivel.novel.rpc.model.ItemBookmarkRequest;
import com.fenrivel.novel.rpc.model.ItemBookmarkResponse;
import com.fenrivel.novel.rpc.model.ListBookmarkRequest;
import com.fenrivel.novel.rpc.model.ListBookmarkResponse;
import com.fenrivel.novel.rpc.model.MGetFullRequest;
import com.fenrivel.novel.rpc.model.MGetFullResponse;
import com.fenrivel.novel.rpc.model.ReportUserReadHistoryRequest;
import com.fenrivel.novel.rpc.model.ReportUserReadHistoryResponse;
import com.fenrivel.novel.rpc.model.SyncBookmarkRequest;
import com.fenrivel.novel.rpc.model.SyncBookmarkResponse;
import com.fenrivel.novel.rpc.model.SyncUserReadHistoryRequest;
import com.fenrivel.novel.rpc.model.SyncUserReadHistoryResponse;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryRequest;
import com.fenrivel.novel.rpc.model.UpdateBookReadHistoryResponse;

import app.rpc.serialize.ConverterOptions;

import io.reactivex.Observable;

/**
 * Every method is JSON-converted. The verb and path in each RpcOperation must match the server
 * exactly, including the trailing slash.
 */
public interface ReaderApi {

    /**
     * Bookmarks use five routes under reader/bookmark. del, add and sync are POST, list and item
     * are GET, and each takes its own request type.
     */
    @RpcOperation("$POST /i18n_novel/reader/bookmark/del/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<DelBookmarkResponse> delBookmark(DelBookmarkRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/history/report/v1/")
    @RpcCommonParams(true)
    Observable<ReportUserReadHistoryResponse> reportUserReadHistory(ReportUserReadHistoryRequest request);

    /**
     * The items/full path has no version segment, unlike the other reader routes here.
     */
    @RpcOperation("$GET /i18n_novel/reader/items/full/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<MGetFullResponse> getMGetFull(MGetFullRequest request);

    @RpcOperation("$GET /i18n_novel/reader/recommend/book_end/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<BookEndRecommendResponse> getBookEndRecommend(BookEndRecommendRequest request);

    /**
     * Audio time points are a GET read, while the play info route further down is a POST.
     */
    @RpcOperation("$GET /i18n_novel/reader/audio/timepoint/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetAudioTimePointResponse> getAudioTimePoint(GetAudioTimePointRequest request);

    @RpcOperation("$GET /i18n_novel/reader/bookmark/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<ListBookmarkResponse> listBookmark(ListBookmarkRequest request);

    @RpcOperation("$GET /i18n_novel/reader/bookmark/item/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<ItemBookmarkResponse> getItemBookmark(ItemBookmarkRequest request);

    /**
     * The reader/history routes (list, report, sync) and the reader/book_history routes (list,
     * update) are distinct paths with distinct request types. A change to one does not carry over
     * to the other.
     */
    @RpcOperation("$GET /i18n_novel/reader/history/list/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserReadHistoryResponse> getUserReadHistory(GetUserReadHistoryRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/book_history/update/v1/")
    @RpcCommonParams(true)
    Observable<UpdateBookReadHistoryResponse> updateBookReadHistory(UpdateBookReadHistoryRequest request);

    /**
     * Fetching the warning tone is sent as POST even though the name reads as a getter.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/warning_tone/v1/")
    @RpcCommonParams(true)
    Observable<GetWarningToneResponse> getWarningTone(GetWarningToneRequest request);

    @RpcOperation("$POST /i18n_novel/reader/bookmark/add/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<AddBookmarkResponse> addBookmark(AddBookmarkRequest request);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$GET /i18n_novel/reader/book_history/list/v1/")
    @RpcCommonParams(true)
    Observable<GetBookReadHistoryResponse> getBookReadHistory(GetBookReadHistoryRequest request);

    /**
     * The path segment is playinfo2, matching the V2 request and response types;
     * audioPlayInfoV2RxJava forwards here.
     */
    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/audio/playinfo2/v1/")
    @RpcCommonParams(true)
    Observable<AudioPlayInfoV2Response> getAudioPlayInfoV2(AudioPlayInfoV2Request param);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/history/sync/v1/")
    @RpcCommonParams(true)
    Observable<SyncUserReadHistoryResponse> syncUserReadHistory(SyncUserReadHistoryRequest param);

    @RpcSerialize(ConverterOptions.JSON)
    @RpcOperation("$POST /i18n_novel/reader/bookmark/sync/v1/")
    @RpcCommonParams(true)
    Observable<SyncBookmarkResponse> syncBookmark(SyncBookmarkRequest param);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<AudioPlayInfoV2Response> audioPlayInfoV2RxJava(AudioPlayInfoV2Request request) {
        // Only five endpoints have forwarders. The rest, including every bookmark and book history
        // route, are called by their annotated names.
        return getAudioPlayInfoV2(request);
    }

    default Observable<GetUserReadHistoryResponse> getUserReadHistoryRxJava(GetUserReadHistoryRequest request) {
        return getUserReadHistory(request);
    }

    default Observable<ReportUserReadHistoryResponse> reportUserReadHistoryRxJava(ReportUserReadHistoryRequest request) {
        return reportUserReadHistory(request);
    }

    default Observable<GetWarningToneResponse> getWarningToneRxJava(GetWarningToneRequest request) {
        return getWarningTone(request);
    }

    /**
     * This forwards to getMGetFull on items/full; the V2 in the name has no separate route here.
     */
    default Observable<MGetFullResponse> mGetFullV2RxJava(MGetFullRequest request) {
        return getMGetFull(request);
    }
}
