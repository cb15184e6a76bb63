/*
 * Sends the client_perform_under_take event through ReportManager with status, info and
 * return_discover, plus fields read from an optional UgDataModel. Each UG-derived field (receiver,
 * fission_type, creative_type, media_source) is put as null when ugData or the nested object is
 * missing. The static bridge lets callers clear info or ugData with mask bits, and the
 * three-argument overload sends no UG data.
 */
package app.attribution;

import analytics.event.Params;
import app.report2.ReportManager;
import app.ug.model.CampaignInfoModel;
import app.ug.model.UgDataModel;
import com.fenrivel.novel.rpc.model.Receiver;
import kotlin.jvm.internal.Intrinsics;

public final class PerformanceReporter {
    public static final PerformanceReporter INSTANCE = new PerformanceReporter();

    // Default-argument bridge: bit 2 of the mask drops the info argument
    public static void reportPerformanceWithDefaults(PerformanceReporter performanceReporter, String status, String info, Boolean returnDiscover, UgDataModel ugData, int mask) {
        // Bit value 8 clears ugData; for example, mask 10 (2 + 8) clears both info and ugData.
        int ugDataMask = mask & 8;
        // Info and ugData depend on the mask. For example, mask 2 sends a null info and mask 0 passes
        // info through, while status and returnDiscover always pass through.
        performanceReporter.reportPerformance(status, (mask & 2) != 0 ? null : info, returnDiscover, ugDataMask != 0 ? null : ugData);
    }

    /** A report without UG data. */
    public static void reportPerformance(String status, String info, Boolean returnDiscover) {
        reportPerformance(status, info, returnDiscover, null);
    }

    public static void reportPerformance(String status, String info, Boolean returnDiscover, UgDataModel ugData) {
        String receiverName;
        String mediaSource = null;
        Intrinsics.checkNotNullParameter(status, "status");
        Params params = new Params();
        params.put("status", status);
        params.put("info", info);
        // returnDiscover is turned into a string, so TRUE becomes "true" and null stays null.
        params.put("return_discover", returnDiscover != null ? returnDiscover.toString() : null);
        Receiver receiver;
        // receiver.name() is what gets sent; a null ugData or a null receiver both give null.
        if (ugData != null && (receiver = ugData.receiver) != null) {
            receiverName = receiver.name();
        } else {
            receiverName = null;
        }
        params.put("receiver", receiverName);
        params.put("fission_type", ugData != null ? ugData.fissionType : null);
        params.put("creative_type", ugData != null ? ugData.createType : null);
        if (ugData != null) {
            CampaignInfoModel campaignInfoModel = ugData.campaignInfo;
            // media_source needs both ugData and its campaignInfo; if either is missing it stays
            // null.
            if (campaignInfoModel != null) {
                mediaSource = campaignInfoModel.mediaSource;
            }
        }
        params.put("media_source", mediaSource);
        ReportManager.reportEvent("client_perform_under_take", params);
    }
}
