package com.fenrivel.novel.rpc.model;

import lib.json.serial.annotation.FieldAlias;

/**
 * Each status code appears three times: as a FieldAlias string, as a constructor value and as a
 * findByValue case. All three must match, or a code read by its alias and one looked up by number
 * would disagree.
 */
@com.bytedance.rpc.annotation.RpcKeep
public enum BaseRespStatusCode {

    @FieldAlias("0")
    SUCCESS(0),

    @FieldAlias("263169")
    FAIL_UNKNOWN(263169),

    @FieldAlias("263170")
    FAIL_DB_ERROR(263170),

    @FieldAlias("263171")
    FAIL_RECORD_NOT_FOUND(263171),

    @FieldAlias("263172")
    FAIL_SERVICE_CIRCUIT_BREAK(263172),

    @FieldAlias("263173")
    FAIL_RECORD_NOT_FOUND_PERHAPS_NOT_SYNCED(263173),

    @FieldAlias("263174")
    FAIL_PARAM_INVALID(263174),

    @FieldAlias("263175")
    FAIL_HOT_DEVICE_ID(263175),

    @FieldAlias("263176")
    FAIL_HOT_INSTALLATION_ID(263176),

    @FieldAlias("263177")
    FAIL_STRESS_NOT_SUPPORTED(263177),

    @FieldAlias("263178")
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
