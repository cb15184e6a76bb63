/*
 * Gson model that describes an exception by its class name, its message and the class and method
 * of a stack frame; all four strings are non-null. Its JSON keys spell class as Clazz, and the
 * null-check messages use those key names.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ExceptionReportModel {

    @SerializedName("exceptionClazzName")
    public final String exceptionClassName;

    @SerializedName("exceptionMessage")
    public final String exceptionMessage;

    @SerializedName("stackClazzName")
    public final String stackClassName;

    @SerializedName("stackMethodName")
    public final String stackMethodName;

    // each set bit of defaultsMask replaces the matching argument with ""
    public ExceptionReportModel(String exceptionClassName, String exceptionMessage, String stackClassName,
            String stackMethodName, int defaultsMask) {
        // Each bit replaces its argument with an empty string before the null checks, so bits 1,
        // 2, 4 and 8 let callers pass null for the class, the message, the frame class and the
        // frame method.
        if ((defaultsMask & 1) != 0) {
            exceptionClassName = "";
        }
        if ((defaultsMask & 2) != 0) {
            exceptionMessage = "";
        }
        if ((defaultsMask & 4) != 0) {
            stackClassName = "";
        }
        if ((defaultsMask & 8) != 0) {
            stackMethodName = "";
        }
        Intrinsics.checkNotNullParameter(exceptionClassName, "exceptionClazzName");
        Intrinsics.checkNotNullParameter(exceptionMessage, "exceptionMessage");
        Intrinsics.checkNotNullParameter(stackClassName, "stackClazzName");
        Intrinsics.checkNotNullParameter(stackMethodName, "stackMethodName");
        this.exceptionClassName = exceptionClassName;
        this.exceptionMessage = exceptionMessage;
        this.stackClassName = stackClassName;
        this.stackMethodName = stackMethodName;
    }

    public ExceptionReportModel() {
        // Mask 15 sets all four bits, so every field is empty and the null checks pass.
        this(null, null, null, null, 15);
    }
}
