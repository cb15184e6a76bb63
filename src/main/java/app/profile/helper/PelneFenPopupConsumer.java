/*
 * Builds and shows the age-range dialog when the subscribed event fires. The dialog starts on the
 * presenter's current range and shows the remaining change count. Its close and next buttons are
 * routed to AgeDialogCloseListener and AgeDialogNextListener. The built dialog is kept on the
 * activity so the next listener can dismiss it after a save.
 */
package app.profile.helper;

import app.account.AccountManager2;
import app.pelnefen.dialog.AgeInfoProvider;
import analytics.event.Params;
import app.region.RegionManager;
import app.report2.ReportManager;

import com.fenrivel.novel.pages.mine.profilesettings.ProfileSettingsActivity;
import com.fenrivel.novel.rpc.model.AgeRange;

import ebooks.reader.mytopia.R;

import io.reactivex.functions.Consumer;

public final class PelneFenPopupConsumer<T> implements Consumer<Object> {
    public final ProfileSettingsActivity activity;

    public PelneFenPopupConsumer(ProfileSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object it) {
        ProfileSettingsActivity activity = this.activity;
        int remainCount = AccountManager2.getInstance().getAgeRemainCount();
        AgeInfoProvider.Builder builder = new AgeInfoProvider.Builder();
        builder.mode = 2;
        builder.showRemainCount = true;
        // Negative counts are shown as 0.
        builder.remainCount = remainCount <= 0 ? 0 : remainCount;
        AgeRange ageRange = activity.profilePresenter.ageRange;
        builder.ageRange = ageRange;
        builder.setOnCloseListener(new AgeDialogCloseListener(activity));
        builder.setOnNextListener(new AgeDialogNextListener(activity));
        activity.dialogHelper = builder.build(activity);
        // The 16–17 option is added only when the region enables the teen range, and before show,
        // so it is present when the dialog first appears.
        if (RegionManager.getInst().isTeenAgeRangeEnabled()) {
            AgeInfoProvider dialog = activity.dialogHelper;
            if (dialog != null) {
                dialog.addAgeRangeOption(AgeRange.Between_16_17, R.string.pelnefen_agerange_16);
            }
        }
        AgeInfoProvider dialog = activity.dialogHelper;
        if (dialog != null) {
            dialog.show();
        }
        // Uses the same cold_start_popup_show event as the birthday picker, told apart by
        // popup_type.
        Params params = new Params();
        params.put("popup_type", "pelnefen");
        params.put("popup_from", "profile_setting_page");
        ReportManager.onReport("cold_start_popup_show", params);
    }
}
