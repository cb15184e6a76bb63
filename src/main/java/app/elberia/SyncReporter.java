/*
 * Sends sync analytics events through ReportManager: "ug_byte_sync_parse" for parsed messages and
 * "byte_sync_receive_biz" for received business data. The static $default helpers take a bit mask
 * that replaces selected arguments with defaults before calling the instance methods.
 */
package app.elberia;

import analytics.event.Params;
import app.report2.ReportManager;
import app.util2.AppUtils;

public final class SyncReporter {
    public static final SyncReporter INSTANCE = new SyncReporter();

    /**
     * reportParse$default under the name the sync message handlers call it by.
     */
    public static void reportSync(SyncReporter syncReporter, String type, String status, String info, Long version, String coldStartType, String mediaSource, int mask) {
        reportParse$default(syncReporter, type, status, info, version, coldStartType, mediaSource, mask);
    }

    public static void reportParse$default(SyncReporter syncReporter, String type, String status, String info, Long version, String coldStartType, String mediaSource, int mask) {
        String resolvedInfo;
        // Bit 4 turns info into null. Version, cold start type and media source are always passed
        // as null, whatever the caller gives; for example, mask 4 with info "x" reports info as
        // null.
        if ((mask & 4) != 0) {
            resolvedInfo = null;
        } else {
            resolvedInfo = info;
        }
        syncReporter.reportParse(type, status, resolvedInfo, null, null, null);
    }

    public static void reportReceive$default(SyncReporter syncReporter, long bizId, String type, String result, String subtype, int mask) {
        String resolvedType;
        String resolvedResult;
        // Bit 2 forces type to "0" and bit 4 turns result into null; subtype is always null. For
        // example, mask 6 with type "a" and result "ok" reports type "0" and result null.
        if ((mask & 2) != 0) {
            resolvedType = "0";
        } else {
            resolvedType = type;
        }
        if ((mask & 4) != 0) {
            resolvedResult = null;
        } else {
            resolvedResult = result;
        }
        syncReporter.reportReceive(bizId, resolvedType, resolvedResult, null);
    }

    public final void reportReceive(long bizId, String type, String result, String subtype) {
        Params params = new Params();
        params.put("biz_id", Long.valueOf(bizId));
        params.put("type", type);
        params.put("result", result);
        params.put("subtype", subtype);
        ReportManager.reportEvent("byte_sync_receive_biz", params);
    }

    public final void reportParse(String type, String status, String info, Long version, String coldStartType, String mediaSource) {
        // Type and status go in through the four-pair helper; the other keys are then added even
        // when their values are null.
        Params params = AppUtils.newFourPairEntry(type, "type", status, "status", "type", type, "status", status);
        params.put("info", info);
        params.put("version", version);
        params.put("cold_start_type", coldStartType);
        params.put("media_source", mediaSource);
        ReportManager.reportEvent("ug_byte_sync_parse", params);
    }
}
