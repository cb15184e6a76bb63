package app.profile.helper;

import analytics.event.Params;
import app.report2.ReportManager;
import app.util2.AppUtils;

import com.fenrivel.novel.rpc.model.AgeRange;

import java.util.Objects;

public final class PelneFenTracker {
    /**
     * The same reason string is passed both as the first argument and as the reported toast text.
     */
    public final void trackToast(String reason) {
        AppUtils.reportTextEvent(reason, "text", "toast", reason, "toast_show");
    }

    /**
     * mask sets defaults: bit 2 sets popup_from to "profile_setting_page" (otherwise from is used),
     * and bit 4 replaces ageRange with Unknown.
     */
    /** trackToast under the name the account menu items call it by. */
    public final void reportToast(String reason) {
        trackToast(reason);
    }

    /** trackToast under the name the age and birthday dialogs call it by. */
    public final void trackError(String reason) {
        trackToast(reason);
    }

    /** reportPopupClick under the name the account menu items call it by (same defaults mask). */
    public static void trackAgeAction$default(PelneFenTracker pelneFenTracker, String clickType, String from, AgeRange ageRange, int mask) {
        reportPopupClick(pelneFenTracker, clickType, from, ageRange, mask);
    }

    public static void reportPopupClick(PelneFenTracker pelneFenTracker, String clickType, String from, AgeRange ageRange, int mask) {
        String popupFrom = (mask & 2) != 0 ? "profile_setting_page" : from;
        if ((mask & 4) != 0) {
            ageRange = AgeRange.Unknown;
        }
        Objects.requireNonNull(pelneFenTracker);
        String ageRangeText = "";
        // Mapped by enum ordinal, so reordering AgeRange changes the labels. Ordinals without a
        // label leave the text empty, and age_range is then left out.
        switch (ageRange.ordinal()) {
            case 2:
                ageRangeText = "<18";
                break;
            case 3:
                ageRangeText = "18-24";
                break;
            case 4:
                ageRangeText = "25-29";
                break;
            case 5:
                ageRangeText = "30-34";
                break;
            case 6:
                ageRangeText = "35-39";
                break;
            case 7:
                ageRangeText = ">=40";
                break;
            default:
                if (ageRange.ordinal() == 10) {
                    ageRangeText = "<13";
                    break;
                }
                break;
        }
        Params params = AppUtils.newTwoPairEntry("popup_type", "pelnefen", "popup_from", popupFrom);
        params.put("clicked_content", clickType);
        if (ageRangeText.length() > 0) {
            params.put("age_range", ageRangeText);
        }
        ReportManager.reportEvent("cold_start_popup_click", params);
    }
}
