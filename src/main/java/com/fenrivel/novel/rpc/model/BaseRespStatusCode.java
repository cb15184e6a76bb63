package com.fenrivel.novel.rpc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Each status code appears three times: as a SerializedName string, as a constructor value and as a
 * findByValue case. All three must match, or a code read by its alias and one looked up by number
 * would disagree.
 */
@com.bytedance.rpc.annotation.RpcKeep
public enum BaseRespStatusCode {

    @SerializedName("0")
    SUCCESS(0),

    @SerializedName("263169")
    FAIL_UNKNOWN(263169),

    @SerializedName("263170")
    FAIL_DB_ERROR(263170),

    @SerializedName("263171")
    FAIL_RECORD_NOT_FOUND(263171),

    @SerializedName("263172")
    FAIL_SERVICE_CIRCUIT_BREAK(263172),

    @SerializedName("263173")
    FAIL_RECORD_NOT_FOUND_PERHAPS_NOT_SYNCED(263173),

    @SerializedName("263174")
    FAIL_PARAM_INVALID(263174),

    @SerializedName("263175")
    FAIL_HOT_DEVICE_ID(263175),

    @SerializedName("263176")
    FAIL_HOT_INSTALLATION_ID(263176),

    @SerializedName("263177")
    FAIL_STRESS_NOT_SUPPORTED(263177),

    @SerializedName("263178")
    FAIL_FETCH_EMPTY_KEY(263178),
    ;

    private final int value;

    BaseRespStatusCode(int value) {
      this.value = value;
    }

    /**
     * Any code not listed returns null, not FAIL_UNKNOWN, so callers must check for null.
     */
    public static BaseRespStatusCode findByValue(int value) { 
      switch (value) {
        case 0:
          return SUCCESS;
        case 263169:
          return FAIL_UNKNOWN;
        case 263170:
          return FAIL_DB_ERROR;
        case 263171:
          return FAIL_RECORD_NOT_FOUND;
        case 263172:
          return FAIL_SERVICE_CIRCUIT_BREAK;
        case 263173:
          return FAIL_RECORD_NOT_FOUND_PERHAPS_NOT_SYNCED;
        case 263174:
          return FAIL_PARAM_INVALID;
        case 263175:
          return FAIL_HOT_DEVICE_ID;
        case 263176:
          return FAIL_HOT_INSTALLATION_ID;
        case 263177:
          return FAIL_STRESS_NOT_SUPPORTED;
        case 263178:
          return FAIL_FETCH_EMPTY_KEY;
        default:
          return null;
      }
    }

    public int getValue() {
      return value;
    }
}
