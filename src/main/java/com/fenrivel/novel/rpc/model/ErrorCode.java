/*
 * Maps numeric status codes to enum constants. Each constant holds its code twice: as the
 * SerializedName text that Gson reads and writes, and as the int behind getValue. findByValue is
 * the reverse lookup for raw ints and returns null for any code not listed. Adding a code means
 * editing three places, the SerializedName string, the constructor argument and a switch case. All
 * three must agree, because nothing checks them against each other.
 */
package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

import com.bytedance.rpc.annotation.RpcKeep;

@RpcKeep
public enum ErrorCode {
    /**
     * Gson writes the SerializedName text, never the constant's spelling. Renaming a constant
     * therefore leaves the JSON unchanged, but it breaks any code that calls name() or valueOf.
     */
    @SerializedName("0")
    SUCCESS(0),
    @SerializedName("4000")
    PARAM_INVALID(4000),
    @SerializedName("4001")
    USER_NOT_LOGIN(4001),
    @SerializedName("7001")
    MAKE_ORDER_NO_ERROR(7001),
    /**
     * The 1070xxx block has gaps, for example 1070018–1070019, 1070027–1070029 and 1070070. These
     * values have no constant, so findByValue returns null for them even though they sit inside
     * the range.
     */
    @SerializedName("1070001")
    TRADE_APPID_ERROR(1070001),
    @SerializedName("1070002")
    TRADE_FORBIDDEN_AREA_ERROR(1070002),
    @SerializedName("1070003")
    TRADE_GET_USER_ACCOUNT_RPC_ERROR(1070003),
    @SerializedName("1070004")
    TRADE_PURCHASE_PARAM_INVALID(1070004),
    @SerializedName("1070005")
    TRADE_PACK_INFO_ERROR(1070005),
    @SerializedName("1070006")
    TRADE_VIP_CAN_NOT_PURCHASE(1070006),
    @SerializedName("1070007")
    TRADE_PURCHASE_FREE_CHAPTER_ERROR(1070007),
    @SerializedName("1070008")
    TRADE_GET_PURCHASE_ITEM_FAIL(1070008),
    @SerializedName("1070009")
    TRADE_GET_CHAPTER_PRICE_FAIL(1070009),
    @SerializedName("1070010")
    TRADE_COMPUTE_PURCHASE_PRICE_FAIL(1070010),
    @SerializedName("1070011")
    TRADE_USER_BALABCE_NOT_ENOUGH(1070011),
    @SerializedName("1070012")
    TRADE_PURCHASE_RPC_ERROR(1070012),
    @SerializedName("1070013")
    TRADE_PURCHASE_PARAMS_INVALID(1070013),
    @SerializedName("1070014")
    TRADE_PURCHASE_GET_ITEM_FAIL(1070014),
    @SerializedName("1070015")
    TRADE_PURCHASE_GET_BALANCE_FAIL(1070015),
    @SerializedName("1070016")
    TRADE_PURCHASE_CHECK_USER_VIP_FAIL(1070016),
    @SerializedName("1070017")
    TRADE_PURCHASE_ITEM_STATUS_ERROR(1070017),
    @SerializedName("1070020")
    TRADE_GET_FRISBEE_RECHARGE_DATA_ERROR(1070020),
    @SerializedName("1070021")
    TRADE_GET_PRODUCT_RECHARGE_DATA_ERROR(1070021),
    @SerializedName("1070022")
    TRADE_UNKNOWN_PRODUCT_TYPE(1070022),
    @SerializedName("1070023")
    TRADE_ORDER_PRE_CHECK_FAIL(1070023),
    @SerializedName("1070024")
    TRADE_TICKET_STRATEGY_REQUST_FAIL(1070024),
    @SerializedName("1070025")
    TRADE_CREATE_ORDER_RPC_FAIL(1070025),
    @SerializedName("1070026")
    TRADE_WECHAT_PAYOPENID_INACTIVE(1070026),
    @SerializedName("1070030")
    TRADE_SIGN_CHECK_FAIL(1070030),
    @SerializedName("1070031")
    TRADE_GET_TRADE_ORDER_FAIL(1070031),
    @SerializedName("1070032")
    TRADE_ORDER_HAS_FINISHED(1070032),
    @SerializedName("1070033")
    TRADE_RECHARGE_COIN_PAYCONFIRM_RPC_FAIL(1070033),
    @SerializedName("1070034")
    TRADE_RECHARGE_VIP_PAYCONFIRM_RPC_FAIL(1070034),
    @SerializedName("1070035")
    TRADE_BOOK_CHAPTER_PAYCONFIRM_RPC_FAIL(1070035),
    @SerializedName("1070036")
    TRADE_Other_PAYCONFIRM_RPC_FAIL(1070036),
    @SerializedName("1070040")
    TRADE_GET_RECHARGE_HISTORY_RPC_FAIL(1070040),
    @SerializedName("1070041")
    TRADE_GET_LAST_RECHARGE_ORDER_RPC_FAIL(1070041),
    @SerializedName("1070042")
    TRADE_GET_TASK_TICKET_HISTORY_RPC_FAIL(1070042),
    @SerializedName("1070043")
    TRADE_SET_AUTO_PAY_RPC_ERROR(1070043),
    @SerializedName("1070044")
    TRADE_GET_CONSUME_LIST_RPC_FAIL(1070044),
    /**
     * These two constants are separate from SUCCESS, so a check such as code == SUCCESS is false
     * for 1070050 and 1070051.
     */
    @SerializedName("1070050")
    TRADE_SUCCESS_CALLBACK_ALREADY_CONFIRM(1070050),
    @SerializedName("1070051")
    TRADE_SUCCESS_IAPPAY_MOCK(1070051),
    @SerializedName("1070060")
    TRADE_VIP_AGREEMENT_CALLBACK_FAIL(1070060),
    @SerializedName("1070061")
    TRADE_VIP_UNAGREEMENT_CALLBACK_FAIL(1070061),
    @SerializedName("1070062")
    TRADE_UNKNOWN_CALLBACK_EVENT(1070062),
    @SerializedName("1070065")
    TRADE_NOT_FOUND_VIP_AGREEMENT_INFO(1070065),
    @SerializedName("1070066")
    TRADE_GET_VIP_PRODUCT_INFO_FAIL(1070066),
    @SerializedName("1070067")
    TRADE_VIP_WITHHOLD_CREATE_ORDER_FAIL(1070067),
    @SerializedName("1070068")
    TRADE_VIP_WITHHOLD_PAY_BALANCE_NOT_ENOUGH(1070068),
    @SerializedName("1070069")
    TRADE_VIP_WITHHOLD_PAY_OTHER_FAIL(1070069),
    @SerializedName("1070071")
    TRADE_UNKNOWN_COUPON_QUERY(1070071),
    @SerializedName("1070072")
    TRADE_COUPON_QUERY_FAIL(1070072),
    @SerializedName("1070075")
    TRADE_GET_USER_RECHARGE_LIST_FAIL(1070075),
    @SerializedName("1070076")
    TRADE_RECHARGE_NOT_IS_COIN(1070076),
    @SerializedName("1070077")
    TRADE_RECHARGE_NOT_IS_VIP(1070077),
    /**
     * Declared before 1203001 although its value is larger. Declaration order sets ordinal() and
     * the order of values(), so that order isn't sorted by code; compare getValue() results
     * instead of ordinals.
     */
    @SerializedName("1203007")
    TRADE_GET_TASK_TICKET_LIST_PARAMS_INVALID(1203007),
    @SerializedName("1203001")
    TRADE_BALANCE_EXCHANGE_VIP_FAIL(1203001),
    @SerializedName("1203002")
    TRADE_EXHCANGE_VIP_BALANCE_NOT_ENOUGH(1203002),
    @SerializedName("1203003")
    TRADE_EXCHANGE_VIP_PARAMS_INVALID(1203003),
    @SerializedName("1203004")
    TRADE_EXCHANGE_VIP_GET_NO_FAIL(1203004),
    @SerializedName("1203005")
    TRADE_EXCHANGE_VIP_GET_BALANCE_FAIL(1203005),
    @SerializedName("1203006")
    TRADE_EXCHANGE_VIP_COIN_TICKET_INVALID(1203006),
    @SerializedName("1203008")
    TRADE_WHOLE_BOOK_PURCHASE_OFFLINE(1203008),
    @SerializedName("1203009")
    TRADE_ALREADY_SIGUN_AGREEMENT_VIP(1203009),
    @SerializedName("1203010")
    TRADE_CHECK_AGREEMENT_VIP_FAIL(1203010),
    /**
     * 100105 and 100103 are declared after the 1203xxx block, with 100105 first, but they are the
     * smallest six-digit codes here.
     */
    @SerializedName("100105")
    TRADE_VIP_ORDER_IS_DEALWITH(100105),
    @SerializedName("100103")
    TRADE_VIP_ORDER_STATUS_INVALID(100103),
    @SerializedName("1203011")
    TRADE_IOS_REFUND_CALLBACK_FAIL(1203011);

    /**
     * The constructor stores each int as given, so getValue on SUCCESS returns 0 and on
     * PARAM_INVALID returns 4000.
     */
    ErrorCode(int value) {
        this.value = value;
    }

    private final int value;

    /**
     * Java rejects duplicate case labels at compile time, so two cases can't both claim one int
     * here. The constructor arguments get no such check, and two constants could still share a
     * value.
     */
    public static ErrorCode findByValue(int value) {
        // Unlisted input, such as 1070018 or any negative number, falls through to default and
        // returns null. Null-check the result before calling getValue on it.
        switch (value) {
            case 0:
                return SUCCESS;
            case 4000:
                return PARAM_INVALID;
            case 4001:
                return USER_NOT_LOGIN;
            case 7001:
                return MAKE_ORDER_NO_ERROR;
            // The six-digit codes are tested here, right after 7001, so the cases through 1070077
            // run in ascending numeric order, unlike the declarations.
            case 100103:
                return TRADE_VIP_ORDER_STATUS_INVALID;
            case 100105:
                return TRADE_VIP_ORDER_IS_DEALWITH;
            case 1070001:
                return TRADE_APPID_ERROR;
            case 1070002:
                return TRADE_FORBIDDEN_AREA_ERROR;
            case 1070003:
                return TRADE_GET_USER_ACCOUNT_RPC_ERROR;
            case 1070004:
                return TRADE_PURCHASE_PARAM_INVALID;
            case 1070005:
                return TRADE_PACK_INFO_ERROR;
            case 1070006:
                return TRADE_VIP_CAN_NOT_PURCHASE;
            case 1070007:
                return TRADE_PURCHASE_FREE_CHAPTER_ERROR;
            case 1070008:
                return TRADE_GET_PURCHASE_ITEM_FAIL;
            case 1070009:
                return TRADE_GET_CHAPTER_PRICE_FAIL;
            case 1070010:
                return TRADE_COMPUTE_PURCHASE_PRICE_FAIL;
            case 1070011:
                return TRADE_USER_BALABCE_NOT_ENOUGH;
            case 1070012:
                return TRADE_PURCHASE_RPC_ERROR;
            case 1070013:
                return TRADE_PURCHASE_PARAMS_INVALID;
            case 1070014:
                return TRADE_PURCHASE_GET_ITEM_FAIL;
            case 1070015:
                return TRADE_PURCHASE_GET_BALANCE_FAIL;
            case 1070016:
                return TRADE_PURCHASE_CHECK_USER_VIP_FAIL;
            case 1070017:
                return TRADE_PURCHASE_ITEM_STATUS_ERROR;
            case 1070020:
                return TRADE_GET_FRISBEE_RECHARGE_DATA_ERROR;
            case 1070021:
                return TRADE_GET_PRODUCT_RECHARGE_DATA_ERROR;
            case 1070022:
                return TRADE_UNKNOWN_PRODUCT_TYPE;
            case 1070023:
                return TRADE_ORDER_PRE_CHECK_FAIL;
            case 1070024:
                return TRADE_TICKET_STRATEGY_REQUST_FAIL;
            case 1070025:
                return TRADE_CREATE_ORDER_RPC_FAIL;
            case 1070026:
                return TRADE_WECHAT_PAYOPENID_INACTIVE;
            case 1070030:
                return TRADE_SIGN_CHECK_FAIL;
            case 1070031:
                return TRADE_GET_TRADE_ORDER_FAIL;
            case 1070032:
                return TRADE_ORDER_HAS_FINISHED;
            case 1070033:
                return TRADE_RECHARGE_COIN_PAYCONFIRM_RPC_FAIL;
            case 1070034:
                return TRADE_RECHARGE_VIP_PAYCONFIRM_RPC_FAIL;
            case 1070035:
                return TRADE_BOOK_CHAPTER_PAYCONFIRM_RPC_FAIL;
            case 1070036:
                return TRADE_Other_PAYCONFIRM_RPC_FAIL;
            case 1070040:
                return TRADE_GET_RECHARGE_HISTORY_RPC_FAIL;
            case 1070041:
                return TRADE_GET_LAST_RECHARGE_ORDER_RPC_FAIL;
            case 1070042:
                return TRADE_GET_TASK_TICKET_HISTORY_RPC_FAIL;
            case 1070043:
                return TRADE_SET_AUTO_PAY_RPC_ERROR;
            case 1070044:
                return TRADE_GET_CONSUME_LIST_RPC_FAIL;
            case 1070050:
                return TRADE_SUCCESS_CALLBACK_ALREADY_CONFIRM;
            case 1070051:
                return TRADE_SUCCESS_IAPPAY_MOCK;
            case 1070060:
                return TRADE_VIP_AGREEMENT_CALLBACK_FAIL;
            case 1070061:
                return TRADE_VIP_UNAGREEMENT_CALLBACK_FAIL;
            case 1070062:
                return TRADE_UNKNOWN_CALLBACK_EVENT;
            case 1070065:
                return TRADE_NOT_FOUND_VIP_AGREEMENT_INFO;
            case 1070066:
                return TRADE_GET_VIP_PRODUCT_INFO_FAIL;
            case 1070067:
                return TRADE_VIP_WITHHOLD_CREATE_ORDER_FAIL;
            case 1070068:
                return TRADE_VIP_WITHHOLD_PAY_BALANCE_NOT_ENOUGH;
            case 1070069:
                return TRADE_VIP_WITHHOLD_PAY_OTHER_FAIL;
            case 1070071:
                return TRADE_UNKNOWN_COUPON_QUERY;
            case 1070072:
                return TRADE_COUPON_QUERY_FAIL;
            case 1070075:
                return TRADE_GET_USER_RECHARGE_LIST_FAIL;
            case 1070076:
                return TRADE_RECHARGE_NOT_IS_COIN;
            case 1070077:
                return TRADE_RECHARGE_NOT_IS_VIP;
            // 1203007 is tested before 1203001, following declaration order. Case order has no
            // effect on which constant is returned.
            case 1203007:
                return TRADE_GET_TASK_TICKET_LIST_PARAMS_INVALID;
            case 1203001:
                return TRADE_BALANCE_EXCHANGE_VIP_FAIL;
            case 1203002:
                return TRADE_EXHCANGE_VIP_BALANCE_NOT_ENOUGH;
            case 1203003:
                return TRADE_EXCHANGE_VIP_PARAMS_INVALID;
            case 1203004:
                return TRADE_EXCHANGE_VIP_GET_NO_FAIL;
            case 1203005:
                return TRADE_EXCHANGE_VIP_GET_BALANCE_FAIL;
            case 1203006:
                return TRADE_EXCHANGE_VIP_COIN_TICKET_INVALID;
            case 1203008:
                return TRADE_WHOLE_BOOK_PURCHASE_OFFLINE;
            case 1203009:
                return TRADE_ALREADY_SIGUN_AGREEMENT_VIP;
            case 1203010:
                return TRADE_CHECK_AGREEMENT_VIP_FAIL;
            case 1203011:
                return TRADE_IOS_REFUND_CALLBACK_FAIL;
            // A code the server sends before a constant exists for it also lands here as null.
            // Gson likewise yields null for SerializedName text it doesn't recognise.
            default:
                return null;
        }
    }
    /**
     * Use this when an int must be sent. ordinal() is a different number: PARAM_INVALID has
     * ordinal 1 but value 4000.
     */
    public int getValue() {
        return value;
    }
}
