/*
 * Declares account, profile, settings, ocic ticket, location and withdrawal endpoints as annotated
 * methods, each turning one request into an Observable of its response. After them come default
 * wrappers with RxJava names for eight of the calls, each returning its target's Observable
 * unchanged. Verbs here don't follow the getter and setter names alone: getUserAbResult and
 * getConfig are declared POST, while syncUserData is declared GET.
 */
package app.rpc.api;

import app.rpc.annotation.RpcCommonParams;
import app.rpc.annotation.RpcSerialize;
import app.rpc.annotation.RpcOperation;
import app.rpc.serialize.ConverterOptions;

import com.fenrivel.novel.rpc.model.BookActionRequest;
import com.fenrivel.novel.rpc.model.BookActionResponse;
import com.fenrivel.novel.rpc.model.CreateTicketRequest;
import com.fenrivel.novel.rpc.model.CreateTicketResponse;
import com.fenrivel.novel.rpc.model.GetConfigRequest;
import com.fenrivel.novel.rpc.model.GetConfigResponse;
import com.fenrivel.novel.rpc.model.GetGeoNameIDRequest;
import com.fenrivel.novel.rpc.model.GetGeoNameIDResponse;
import com.fenrivel.novel.rpc.model.GetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.GetSpecialPushResponse;
import com.fenrivel.novel.rpc.model.GetUserAbResultRequest;
import com.fenrivel.novel.rpc.model.GetUserAbResultResponse;
import com.fenrivel.novel.rpc.model.GetUserHomePageRequest;
import com.fenrivel.novel.rpc.model.GetUserHomePageResponse;
import com.fenrivel.novel.rpc.model.GetUserProfileRequest;
import com.fenrivel.novel.rpc.model.GetUserProfileResponse;
import com.fenrivel.novel.rpc.model.GetWithdrawInfoRequest;
import com.fenrivel.novel.rpc.model.GetWithdrawInfoResponse;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyRequest;
import com.fenrivel.novel.rpc.model.HasGotOcicReplyResponse;
import com.fenrivel.novel.rpc.model.HasNewOcicReplyRequest;
import com.fenrivel.novel.rpc.model.HasNewOcicReplyResponse;
import com.fenrivel.novel.rpc.model.HasTicketRequest;
import com.fenrivel.novel.rpc.model.HasTicketResponse;
import com.fenrivel.novel.rpc.model.ReportUserInfoRequest;
import com.fenrivel.novel.rpc.model.ReportUserInfoResponse;
import com.fenrivel.novel.rpc.model.SetRecordInfoRequest;
import com.fenrivel.novel.rpc.model.SetRecordInfoResponse;
import com.fenrivel.novel.rpc.model.SetSpecialPushRequest;
import com.fenrivel.novel.rpc.model.SetSpecialPushResponse;
import com.fenrivel.novel.rpc.model.SetUserProfileRequest;
import com.fenrivel.novel.rpc.model.SetUserProfileResponse;
import com.fenrivel.novel.rpc.model.SyncUserDataRequest;
import com.fenrivel.novel.rpc.model.SyncUserDataResponse;
import com.fenrivel.novel.rpc.model.WithdrawRequest;
import com.fenrivel.novel.rpc.model.WithdrawResponse;

import io.reactivex.Observable;

/**
 * Account, profile, settings, ocic and withdrawal calls under the i18n_novel/userapi prefix. Every
 * method carries RpcCommonParams(true) and the JSON converter.
 */
public interface UserApi {

    /**
     * This is the only path in this interface without a version segment; it ends at result/. It is
     * also a get-named call declared POST, so neither detail should be copied from or aligned with
     * its neighbours.
     */
    @RpcOperation("$POST /i18n_novel/userapi/ab/result/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserAbResultResponse> getUserAbResult(GetUserAbResultRequest request);

    /**
     * Profile writes use set_profile with POST, and reads use get_profile with GET. Only the read
     * has a wrapper.
     */
    @RpcOperation("$POST /i18n_novel/userapi/set_profile/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SetUserProfileResponse> setUserProfile(SetUserProfileRequest request);

    /**
     * Config is fetched with POST even though the name reads as a getter.
     */
    @RpcOperation("$POST /i18n_novel/userapi/get_config/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetConfigResponse> getConfig(GetConfigRequest request);

    @RpcOperation("$POST /i18n_novel/userapi/book_action/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<BookActionResponse> bookAction(BookActionRequest request);

    /**
     * Special push settings are split into set and get paths under special_push/, with POST for
     * the set and GET for the get. Both have wrappers.
     */
    @RpcOperation("$POST /i18n_novel/userapi/special_push/set/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SetSpecialPushResponse> setSpecialPush(SetSpecialPushRequest request);

    /**
     * The name suggests a write, but the call is declared GET. It has a wrapper,
     * syncUserDataRxJava.
     */
    @RpcOperation("$GET /i18n_novel/userapi/sync_user_data/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SyncUserDataResponse> syncUserData(SyncUserDataRequest request);

    @RpcOperation("$GET /i18n_novel/userapi/get_homepage/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserHomePageResponse> getUserHomePage(GetUserHomePageRequest request);

    /**
     * This checks for an ocic ticket through ocic/ticket/has with GET. Creating one goes through
     * createTicket, a POST to ocic/ticket/create, and neither has a wrapper.
     */
    @RpcOperation("$GET /i18n_novel/userapi/ocic/ticket/has/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<HasTicketResponse> hasTicket(HasTicketRequest request);

    /**
     * Starting a withdrawal is a POST to withdraw/initiate, and reading withdrawal info is a GET
     * to withdraw/get. Both have wrappers.
     */
    @RpcOperation("$POST /i18n_novel/userapi/withdraw/initiate/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<WithdrawResponse> withdraw(WithdrawRequest request);

    @RpcOperation("$GET /i18n_novel/userapi/withdraw/get/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetWithdrawInfoResponse> getWithdrawInfo(GetWithdrawInfoRequest request);

    /**
     * has_got and has_new are separate paths under ocic/reply/ with separate request and response
     * types. Each has its own wrapper.
     */
    @RpcOperation("$GET /i18n_novel/userapi/ocic/reply/has_got/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<HasGotOcicReplyResponse> hasGotOcicReply(HasGotOcicReplyRequest request);

    @RpcOperation("$GET /i18n_novel/userapi/get_profile/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetUserProfileResponse> getUserProfile(GetUserProfileRequest request);

    /**
     * Record info is only ever set here; this interface declares no matching get call.
     */
    @RpcOperation("$POST /i18n_novel/userapi/set_record_info/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<SetRecordInfoResponse> setRecordInfo(SetRecordInfoRequest request);

    @RpcOperation("$GET /i18n_novel/userapi/ocic/reply/has_new/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<HasNewOcicReplyResponse> hasNewOcicReply(HasNewOcicReplyRequest request);

    /**
     * Reporting user info is a POST without a wrapper. It is distinct from the ugc report calls,
     * which live under a different prefix.
     */
    @RpcOperation("$POST /i18n_novel/userapi/report_user_info/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<ReportUserInfoResponse> reportUserInfo(ReportUserInfoRequest request);

    @RpcOperation("$GET /i18n_novel/userapi/special_push/get/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetSpecialPushResponse> getSpecialPush(GetSpecialPushRequest request);

    /**
     * The types spell the suffix as ID while the method spells it as Id. The path is
     * location/geonameid, and there is no wrapper.
     */
    @RpcOperation("$GET /i18n_novel/userapi/location/geonameid/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<GetGeoNameIDResponse> getGeoNameId(GetGeoNameIDRequest request);

    @RpcOperation("$POST /i18n_novel/userapi/ocic/ticket/create/v1/")
    @RpcCommonParams(true)
    @RpcSerialize(ConverterOptions.JSON)
    Observable<CreateTicketResponse> createTicket(CreateTicketRequest request);

    // The RxJava names under which the app's callers make these calls; each hands on to the call above.
    default Observable<GetSpecialPushResponse> getSpecialPushRxJava(GetSpecialPushRequest request) {
        // Wrapper names match their targets with RxJava appended. The request passes through
        // unchanged, null included.
        return getSpecialPush(request);
    }

    default Observable<SetSpecialPushResponse> setSpecialPushRxJava(SetSpecialPushRequest request) {
        return setSpecialPush(request);
    }

    default Observable<GetUserProfileResponse> getUserProfileRxJava(GetUserProfileRequest request) {
        return getUserProfile(request);
    }

    default Observable<GetWithdrawInfoResponse> getWithdrawInfoRxJava(GetWithdrawInfoRequest request) {
        return getWithdrawInfo(request);
    }

    default Observable<HasGotOcicReplyResponse> hasGotOcicReplyRxJava(HasGotOcicReplyRequest request) {
        return hasGotOcicReply(request);
    }

    default Observable<HasNewOcicReplyResponse> hasNewOcicReplyRxJava(HasNewOcicReplyRequest request) {
        return hasNewOcicReply(request);
    }

    default Observable<SyncUserDataResponse> syncUserDataRxJava(SyncUserDataRequest request) {
        return syncUserData(request);
    }

    default Observable<WithdrawResponse> withdrawRxJava(WithdrawRequest request) {
        // This is the last wrapper. Ten annotated calls, among them bookAction, getUserHomePage
        // and createTicket, are reached only by their own names.
        return withdraw(request);
    }
}
