package app.config.model;

import b.j.d.w.b_2;
import z.x.c.k;

public final class ExceptionReportModel {

    @b_2("exceptionClazzName")
    public final String exceptionClassName;

    @b_2("exceptionMessage")
    public final String exceptionMessage;

    @b_2("stackClazzName")
    public final String stackClassName;

    @b_2("stackMethodName")
    public final String stackMethodName;

    // each set bit of defaultsMask replaces the matching argument with ""
    public ExceptionReportModel(String exceptionClassName, String exceptionMessage, String stackClassName,
            String stackMethodName, int defaultsMask) {
        // Each set bit swaps its argument for "": 1 class name, 2 message, 4 stack class, 8 stack
        // method. Example: mask 2 blanks only the message.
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
        // The names given here match the annotation keys, not the Java field names.
        k.g(exceptionClassName, "exceptionClazzName");
        k.g(exceptionMessage, "exceptionMessage");
        k.g(stackClassName, "stackClazzName");
        k.g(stackMethodName, "stackMethodName");
        this.exceptionClassName = exceptionClassName;
        this.exceptionMessage = exceptionMessage;
        this.stackClassName = stackClassName;
        this.stackMethodName = stackMethodName;
    }

    public ExceptionReportModel() {
        // 15 sets all four bits, so the nulls are replaced with "" before the checks below see
        // them.
        this(null, null, null, null, 15);
    }
}
