package app.profile.helper;

import com.fenrivel.novel.rpc.model.AgeRange;

/** The age-range popup click report, under the name the age dialog listeners call it by. */
public final class ProfileSettingsTracker {
    private ProfileSettingsTracker() {
    }

    public static void reportAgeRangeClick(PelneFenTracker tracker, String clickType, String from, AgeRange ageRange, int mask) {
        PelneFenTracker.reportPopupClick(tracker, clickType, from, ageRange, mask);
    }
}
