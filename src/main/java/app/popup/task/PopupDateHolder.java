/*
 * Holds today's date as a yyyy-MM-dd string. It is computed once when the class loads, so it keeps
 * that day's value for the life of the process. INSTANCE is null.
 */
package app.popup.task;

import androidx.annotation.NonNull;

import java.util.Date;

import app.time.TimeUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PopupDateHolder {
    public static final PopupDateHolder INSTANCE = null;

    @NonNull
    public static final String todayDate;

    static {
        String dateToString = TimeUtils.dateToString(new Date(), "yyyy-MM-dd");
        Intrinsics.checkNotNullExpressionValue(dateToString, "dateToString(Date(), TimeUtils.FORMAT_YYYY_MM_DD)");
        todayDate = dateToString;
    }
}
