/*
 * Immutable value describing one page of the manual widget guide. It holds an image address,
 * string resource ids for the title, description and button text, and a click type of NEXT or
 * DONE. equals and hashCode both cover all five fields, so two pages with the same content count
 * as equal.
 */
package app.widget.guide;

import androidx.annotation.StringRes;

import kotlin.jvm.internal.Intrinsics;

public final class ManualWidgetGuidePageModel {
    public final String imageCdn;
    public final int titleRes;
    public final int descRes;
    public final int btnTextRes;
    public final ClickType clickType;

    public ManualWidgetGuidePageModel(String imageCdn, @StringRes int titleRes, @StringRes int descRes, @StringRes int btnTextRes, ClickType clickType) {
        this.imageCdn = imageCdn;
        this.titleRes = titleRes;
        this.descRes = descRes;
        this.btnTextRes = btnTextRes;
        this.clickType = clickType;
    }

    public enum ClickType {
        NEXT, DONE
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ManualWidgetGuidePageModel)) return false;
        ManualWidgetGuidePageModel that = (ManualWidgetGuidePageModel) other;
        // imageCdn is compared null-safely through the Kotlin intrinsic, the three ids are
        // compared as plain ints, and the enum is compared by identity.
        if (!Intrinsics.areEqual(this.imageCdn, that.imageCdn)) return false;
        if (this.titleRes != that.titleRes) return false;
        if (this.descRes != that.descRes) return false;
        if (this.btnTextRes != that.btnTextRes) return false;
        return this.clickType == that.clickType;
    }

    @Override
    public int hashCode() {
        // The fields are folded in declaration order with multiplier 31. For example, with title 1
        // and desc 2 the running value goes h, then h*31+1, then (h*31+1)*31+2, before the button
        // id and the enum hash are added the same way.
        int result = imageCdn.hashCode();
        result = 31 * result + titleRes;
        result = 31 * result + descRes;
        result = 31 * result + btnTextRes;
        result = 31 * result + clickType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ManualWidgetGuidePageModel(imageCdn=" + imageCdn 
            + ", title=" + titleRes 
            + ", desc=" + descRes 
            + ", btnText=" + btnTextRes 
            + ", clickType=" + clickType + ')';
    }
}
