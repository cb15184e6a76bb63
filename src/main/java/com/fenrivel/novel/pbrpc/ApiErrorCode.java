/*
 * Gives each API result kind a fixed wire integer from 0 through 10, converts numbers back to
 * constants, and supplies the Wire adapter that reads and writes the enum inside protobuf
 * messages. Only the numbers travel on the wire, so renaming a constant leaves stored bytes
 * readable, while renumbering one changes what existing data decodes to.
 */
package com.fenrivel.novel.pbrpc;

import com.squareup.wire.EnumAdapter;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

/**
 * Values are numbered from 0 in this order, the first being the default. The JSON model and the
 * protobuf enum of the same name keep the same numbers.
 */
public enum ApiErrorCode implements WireEnum {
    SUCCESS(0),
    BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR(1),
    BOOKAPI_GET_DETAIL_FILTERED_ERROR(2),
    BOOKMALLAPI_SESSION_EXPIRED(3),
    READERAPI_NO_AVAILABLE_TIMEPOINT_DATA(4),
    UGCAPI_DUP_ACTION_ERROR(5),
    UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR(6),
    UGCAPI_USER_BLOCK_OTHERS_ERROR(7),
    USERAPI_DUP_USERNAME_ERROR(8),
    USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR(9),
    USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR(10);
    public static final ProtoAdapter<ApiErrorCode> ADAPTER = new ProtoAdapter_ApiErrorCode();
    private final int value;

    private ApiErrorCode(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ApiErrorCode fromValue(int value) {
        // Each case must repeat the number given in the constant's declaration, or encode and
        // decode stop being inverses. fromValue(5) gives UGCAPI_DUP_ACTION_ERROR, while 11 or -1
        // reach the default.
        switch (value) {
            case 0: return SUCCESS;
            case 1: return BOOKAPI_BOOKSHELF_OVER_SIZE_ERROR;
            case 2: return BOOKAPI_GET_DETAIL_FILTERED_ERROR;
            case 3: return BOOKMALLAPI_SESSION_EXPIRED;
            case 4: return READERAPI_NO_AVAILABLE_TIMEPOINT_DATA;
            case 5: return UGCAPI_DUP_ACTION_ERROR;
            case 6: return UGCAPI_USER_BLOCKED_BY_OTHERS_ERROR;
            case 7: return UGCAPI_USER_BLOCK_OTHERS_ERROR;
            case 8: return USERAPI_DUP_USERNAME_ERROR;
            case 9: return USERAPI_SET_AGE_RANGE_OVER_CNT_ERROR;
            case 10: return USERAPI_SET_AGE_RANGE_TOO_FREQUENT_ERROR;
            default: return null;
        }
    }

    @Override public int getValue() {
        return value;
    }

    /**
     * On decode, an unlisted number makes Wire's EnumAdapter throw EnumConstantNotFoundException
     * rather than pass null on.
     */
    public static final class ProtoAdapter_ApiErrorCode extends EnumAdapter<ApiErrorCode> {
        public ProtoAdapter_ApiErrorCode() {
            super(ApiErrorCode.class);
        }

        @Override public ApiErrorCode fromValue(int value) {
            return ApiErrorCode.fromValue(value);
        }
    }
}
