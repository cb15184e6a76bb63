package app.config.model;

import b.j.d.w.b_2;
import java.util.ArrayList;
import java.util.List;
import z.s.g_2;
import z.x.c.Intrinsics;

public final class CrashFilterConfig {

    /**
     * Every instance built with the defaults holds this same list object, so the list getList
     * returns is shared among them.
     */
    public static final ArrayList<ExceptionReportModel> defaultRules = g_2.b(
            new ExceptionReportModel[]{
                    new ExceptionReportModel(
                            "java.lang.NullPointerException",
                            ".*Attempt to invoke virtual method 'int java.lang.String.lastIndexOf\\(int\\)' on a null object reference*",
                            null,
                            null,
                            12
                    )
            }
    );

    @b_2("list")
    private final List<ExceptionReportModel> list;

    public CrashFilterConfig() {
        Intrinsics.g(defaultRules, "list");
        this.list = defaultRules;
    }

    public final List<ExceptionReportModel> getList() {
        return this.list;
    }

    public CrashFilterConfig(List<ExceptionReportModel> list, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the argument with the default rules.
        List<ExceptionReportModel> rules;
        // Only bit 1 is read. When it is set, the passed list is ignored.
        if ((defaultsMask & 1) != 0) {
            rules = defaultRules;
        } else {
            rules = list;
        }
        Intrinsics.g(rules, "list");
        this.list = rules;
    }
}
