/*
 * Immutable value for a widget guide screen: an image address and string resource ids for the
 * title, description and button text, with equals and hashCode over all four fields.
 */
package app.widget.guide;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetGuideModel {
    public final String imageCdn;
    public final int titleRes;
    public final int descRes;
    public final int btnTextRes;

    public WidgetGuideModel(String imageCdn, @StringRes int titleRes, @StringRes int descRes, @StringRes int btnTextRes) {
        this.imageCdn = imageCdn;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.btnTextRes = btnTextRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WidgetGuideModel)) return false;
        WidgetGuideModel that = (WidgetGuideModel) other;
        // imageCdn is compared null-safely through the Kotlin intrinsic, and the three ids are
        // compared as plain ints.
        if (!Intrinsics.areEqual(this.imageCdn, that.imageCdn)) return false;
        if (this.titleRes != that.titleRes) return false;
        if (this.descRes != that.descRes) return false;
        return this.btnTextRes == that.btnTextRes;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 in declaration order, using the same fields that
        // equals checks, so equal models produce equal hashes.
        int result = imageCdn.hashCode();
        result = 31 * result + titleRes;
        result = 31 * result + descRes;
        result = 31 * result + btnTextRes;
        return result;
    }

    @Override
    public String toString() {
        return "WidgetGuideModel(imageCdn=" + imageCdn 
            + ", title=" + titleRes 
            + ", desc=" + descRes 
            + ", btnText=" + btnTextRes + ')';
    }
}
