/*
 * Confirms a choice from the new age-range view that includes a gender. The range and gender are
 * written to the user model and to the saved age info, and the range is then forwarded to an
 * optional callback. No click is tracked here.
 */
package app.jalrimex;

import com.fenrivel.novel.rpc.model.AgeRange;
import com.fenrivel.novel.rpc.model.NovelGender;
import com.fenrivel.novel.widget.newagerangeview.IDNewAgeRangeView;

import kotlin.jvm.internal.Intrinsics;

public final class NewAgeRangeGenderListener implements IDNewAgeRangeView.OnAgeRangeConfirmListener {

    public final PelneFenHelper.AgeRangeCallback ageRangeCallback;

    public NewAgeRangeGenderListener(PelneFenHelper.AgeRangeCallback ageRangeCallback) {
        this.ageRangeCallback = ageRangeCallback;
    }

    @Override
    public void onConfirm(AgeRange ageRange, NovelGender gender) {
        Intrinsics.checkNotNullParameter(ageRange, "ageRange");
        Intrinsics.checkNotNullParameter(gender, "gender");
        PelneFenHelper helper = PelneFenHelper.INSTANCE;
        // The gender is checked non-null above, so the model and the saved info always receive a
        // real gender from this listener.
        helper.updateUserAgeModel(ageRange, gender);
        PelneFenHelper.saveAgeInfoWithDefaults$default(helper, ageRange, gender, null, 4);
        PelneFenHelper.AgeRangeCallback callback = this.ageRangeCallback;
        if (callback != null) {
            callback.onAgeRangeChosen(ageRange);
        }
    }
}
