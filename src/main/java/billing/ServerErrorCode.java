/*
 * Maps the numeric result codes a server sends to named constants. Each constant's @SerializedName
 * string equals its int value, so Gson turns "4000" into PARAM_INVALID, and getValue gives the
 * number back. Codes below 10000 are general request, service and access errors. Seven-digit codes
 * are grouped into blocks of 10000 by API area, for example 100xxxx for BOOKAPI and 109xxxx for
 * TRADEAPI.
 */
package billing;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ServerErrorCode {

    /**
     * 成功
     */
    @SerializedName(value = "0")
    SUCCESS(0),

    /**
     * 参数错误
     */
    @SerializedName(value = "4000")
    PARAM_INVALID(4000),

    /**
     * 用户没有登陆
     */
    @SerializedName(value = "4001")
    USER_NOT_LOGIN(4001),

    /**
     * 获取reqid错误
     */
    @SerializedName(value = "4002")
    REQID_GET_ERROR(4002),

    /**
     * did号检查失败
     */
    @SerializedName(value = "4003")
    DID_CHECK_ERROR(4003),

    /**
     * 服务错误
     */
    @SerializedName(value = "5000")
    SERVICE_ERROR(5000),

    /**
     * 发现恶意访问
     */
    @SerializedName(value = "6000")
    SHARK_ANTISPAM_BLOCK(6000),

    /**
     * 你没有相关权限.
     */
    @SerializedName(value = "6001")
    NOT_ALLOWED_ACCESS(6001),

    @SerializedName(value = "6002")
    FORBID_MODIFY(6002),

    /**
     * 上传的图片超过最大限制
     */
    @SerializedName(value = "6003")
    IMAGE_TOO_LARGE(6003),


    /**
     * The BOOKAPI block holds 1000001 and then 1000011 to 1000019; numbers 1000002 to 1000010 are
     * not used.
     */
    @SerializedName(value = "1000001")
    BOOKAPI_BOOK_REMOVE_ERROR(1000001),

    @SerializedName(value = "1000011")
    BOOKAPI_GET_BOOKSHELF_ERROR(1000011),

    @SerializedName(value = "1000012")
    BOOKAPI_ADD_BOOKSHELF_ERROR(1000012),

    @SerializedName(value = "1000013")
    BOOKAPI_DELETE_BOOKSHELF_ERROR(1000013),

    @SerializedName(value = "1000014")
    BOOKAPI_SYNC_BOOKSHELF_ERROR(1000014),

    @SerializedName(value = "1000015")
    BOOKAPI_GET_CATEGORY_LIST_ERROR(1000015),

    @SerializedName(value = "1000016")
    BOOKAPI_GET_CATEGORY_INFO_ERROR(1000016),

    @SerializedName(value = "1000017")
    BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR(1000017),

    @SerializedName(value = "1000018")
    BOOKAPI_GET_QUESTIONNAIRE_ERROR(1000018),

    @SerializedName(value = "1000019")
    BOOKAPI_GET_DETAIL_FILTERED_ERROR(1000019),


    /**
     * The READERAPI block holds 1020001 to 1020002 and then 1020011 to 1020018; numbers 1020003 to
     * 1020010 are skipped.
     */
    @SerializedName(value = "1020001")
    READERAPI_BOOK_REMOVE_ERROR(1020001),

    @SerializedName(value = "1020002")
    READERAPI_BOOK_FULLY_REMOVED(1020002),

    @SerializedName(value = "1020011")
    READERAPI_BOOK_GET_READ_HISTORY_ERROR(1020011),

    @SerializedName(value = "1020012")
    READERAPI_BOOK_ADD_READ_HISTORY_ERROR(1020012),
    @SerializedName(value = "1020013")
    READERAPI_BOOK_DELETE_READ_HISTORY_ERROR(1020013),
    @SerializedName(value = "1020014")
    READERAPI_BOOK_SYNC_READ_HISTORY_ERROR(1020014),

    @SerializedName(value = "1020015")
    READERAPI_AD_MOB_CHECK_SIGNATURE_ERROR(1020015),

    @SerializedName(value = "1020016")
    READERAPI_AD_MOB_ADD_PERMISSION_ERROR(1020016),

    @SerializedName(value = "1020017")
    READERAPI_PANGLE_CHECK_SIGNATURE_ERROR(1020017),

    @SerializedName(value = "1020018")
    READERAPI_PANGLE_ADD_PERMISSION_ERROR(1020018),

    /**
     * The USERAPI block runs from 1030001 to 1030010 with no gaps.
     */
    @SerializedName(value = "1030001")
    USERAPI_SET_PROFILE_ERROR(1030001),

    @SerializedName(value = "1030002")
    USERAPI_GET_PROFILE_ERROR(1030002),

    @SerializedName(value = "1030003")
    USERAPI_INIT_PROFILE_ERROR(1030003),

    @SerializedName(value = "1030004")
    USERAPI_UPDATE_PROFILE_ERROR(1030004),

    /**
     * 没有找到此用户
     */
    @SerializedName(value = "1030005")
    USERAPI_USER_NOT_EXIST(1030005),

    /**
     * 昵称重复
     */
    @SerializedName(value = "1030006")
    USERAPI_DUP_USERNAME_ERROR(1030006),

    /**
     * 上报用户信息错误
     */
    @SerializedName(value = "1030007")
    USERAPI_REPORT_USER_INFO_ERROR(1030007),

    @SerializedName(value = "1030008")
    USERAPI_QUICK_REVIEW_UNPASS_ERROR(1030008),

    /**
     * 设置年龄超过修改次数
     */
    @SerializedName(value = "1030009")
    USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR(1030009),

    /**
     * 修改年龄段间隔太短
     */
    @SerializedName(value = "1030010")
    USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR(1030010),


    /**
     * TALVETIX codes run from 1050001 to 1050005.
     */
    @SerializedName(value = "1050001")
    TALVETIX_STREAM_PLAN_VIEW_ERROR(1050001),

    @SerializedName(value = "1050002")
    TALVETIX_STREAM_PACK_PLAN_ERROR(1050002),

    @SerializedName(value = "1050003")
    TALVETIX_STREAM_VIEW_ERROR(1050003),

    @SerializedName(value = "1050004")
    TALVETIX_STREAM_PACK_VIEW_ERROR(1050004),

    @SerializedName(value = "1050005")
    TALVETIX_OVERLOAD_ERROR(1050005),


    /**
     * SEARCHAPI has only 1060001 and 1060002; MSGAPI follows at 1070001 to 1070004.
     */
    @SerializedName(value = "1060001")
    SEARCHAPI_GET_POOL_ERROR(1060001),


    @SerializedName(value = "1060002")
    SEARCHAPI_CALL_PACK_ERROR(1060002),


    /**
     * 获取未读消息数错误
     */
    @SerializedName(value = "1070001")
    MSGAPI_GET_UNREADCOUNTS_ERROR(1070001),


    /**
     * 获取通知错误
     */
    @SerializedName(value = "1070002")
    MSGAPI_GET_NOTIFICATION_ERROR(1070002),


    /**
     * 删除消息错误
     */
    @SerializedName(value = "1070003")
    MSGAPI_DEL_MSG_ERROR(1070003),


    /**
     * 将消息标记为已读错误
     */
    @SerializedName(value = "1070004")
    MSGAPI_MARK_READ_MSG_ERROR(1070004),


    /**
     * UGAPI holds 1080001 and 1080002.
     */
    @SerializedName(value = "1080001")
    UGAPI_GET_AF_ERROR(1080001),

    @SerializedName(value = "1080002")
    UGAPI_STREAM_PLAN_VIEW_ERROR(1080002),


    /**
     * 获取会员支付产品失败
     */
    @SerializedName(value = "1090001")
    TRADEAPI_GET_VIP_PRODUCT_ERROR(1090001),

    /**
     * Together with 1090001 above, the TRADEAPI block runs to 1090009 with no gaps.
     */
    @SerializedName(value = "1090002")
    TRADEAPI_RISK_INFO_ERROR(1090002),

    @SerializedName(value = "1090003")
    TRADEAPI_BIZ_CONTENT_ERROR(1090003),

    @SerializedName(value = "1090004")
    TRADEAPI_SIGN_ERROR(1090004),

    @SerializedName(value = "1090005")
    TRADEAPI_CREATE_ORDER_ERROR(1090005),

    @SerializedName(value = "1090006")
    TRADEAPI_VERIFY_SIGN_ERROR(1090006),

    /**
     * 未登陆状态
     */
    @SerializedName(value = "1090007")
    TRADEAPI_NEED_LOGIN_ERROR(1090007),

    /**
     * 订单已经被处理
     */
    @SerializedName(value = "1090008")
    TRADEAPI_ORDER_PROCESSED(1090008),

    @SerializedName(value = "1090009")
    TRADEAPI_VERIFY_SIGN_OR_UNPACK_MESSAGE_ERROR(1090009),

    /**
     * The UGCAPI block runs from 1100001 to 1100007, and BOOKMALLAPI_SESSION_EXPIRED at 1200001
     * ends the list.
     */
    @SerializedName(value = "1100001")
    UGCAPI_OVER_LIMIT_ERROR(1100001),


    /**
     * 已经评论过
     */
    @SerializedName(value = "1100002")
    UGCAPI_ALREADY_COMMENT_ERROR(1100002),


    /**
     * 评论未通过，不合法的评论
     */
    @SerializedName(value = "1100003")
    UGCAPI_COMMENT_INVALID_ERROR(1100003),

    @SerializedName(value = "1100004")
    UGCAPI_OPERATION_INVALID_ERROR(1100004),

    /**
     * 不合法的操作
     */
    @SerializedName(value = "1100005")
    UGCAPI_ILLEGAL_ERROR(1100005),

    /**
     * 重复的动作
     */
    @SerializedName(value = "1100006")
    UGCAPI_DUP_ACTION_ERROR(1100006),

    /**
     * 书评未给出书籍评分
     */
    @SerializedName(value = "1100007")
    UGCAPI_BOOK_COMMENT_NO_SCORE_ERROR(1100007),


    /**
     * 登录态过期
     */
    @SerializedName(value = "1200001")
    BOOKMALLAPI_SESSION_EXPIRED(1200001);


    /**
     * Companion declares no members; its single instance is built with a null marker argument.
     */
    public static final Companion Companion = new Companion(null);

    private final int value;

    ServerErrorCode(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
