/*
 * Confirms a choice from the new age-range view using only the range: the user model and the saved
 * age info get the range with no gender, and the range goes to an optional callback.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.widget.newagerangeview.IDNewAgeRangeView;

import kotlin.jvm.internal.Intrinsics;

public final class NewAgeRangeListener implements IDNewAgeRangeView.OnAgeRangeConfirmListener {

    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;

    public NewAgeRangeListener(PelneFenHelper.AgeRangeCallback ageRangeCallback) {
        this.ageRangeCallback = ageRangeCallback;
    }

    @Override
    public void onConfirm(AgeRange ageRange, NovelGender gender) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        Intrinsics.checkNotNullParameter(gender, "gender");
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        // The gender argument is null-checked but then dropped, so a gender picked in the view is
        // not stored by this listener.
        helper.updateUserAgeModel(ageRange, null);
        PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, null, null, 6);
        PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
        if (callback != null) {
            callback.onAgeRangeChosen(ageRange);
        }
    }
}
