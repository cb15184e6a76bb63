/*
 * Runs when the age dialog is closed. It only tracks a close action for the row's item, and the
 * range the dialog held is not used.
 */
package app.mine.menu.items;

import com.fenrivel.novel.pages.mine.settings.item.PelneFenItem;
import com.fenrivel.novel.rpc.model.AgeRange;

import app.pelnefen.dialog.AgeInfoProvider;
import app.pelnefen.dialog.AgeSelectDialogListener;
import app.profile.helper.PelneFenTracker;

import kotlin.jvm.internal.Intrinsics;

public final class PelneFenCloseCallback implements AgeSelectDialogListener {

    public final PelneFenItem item;

    @Override
    public void onAgeSelected(AgeInfoProvider v, Object arg) {
        // The range is cast and null-checked even though it is unused, so a null or non-AgeRange
        // argument still throws.
        AgeRange ageRange = (AgeRange) arg;
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(ageRange, "arg");
        PelneFenTracker.trackAgeAction$default(this.item.helper, "close", (String)null, (AgeRange)null, 6);
    }

    public PelneFenCloseCallback(PelneFenItem item) {
        this.item = item;
    }
}
