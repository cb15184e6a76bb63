/*
 * Holds a Gson list of exception report rules and falls back to one built-in rule that matches a
 * NullPointerException by a message pattern. The no-argument constructor and mask bit 1 both store
 * the static defaultRules list itself, not a copy. Every such instance therefore shares that one
 * mutable list with the class and with each other.
 */
package app.config.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CrashFilterConfig {

    /**
     * The message pattern is a regular expression, so its parentheses are escaped to match
     * literally.
     */
    public static final ArrayList<ExceptionReportModel> defaultRules = CollectionsKt.arrayListOf(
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

    @SerializedName("list")
    private final List<ExceptionReportModel> list;

    public CrashFilterConfig() {
        Intrinsics.checkNotNullParameter(defaultRules, "list");
        this.list = defaultRules;
    }

    public final List<ExceptionReportModel> getList() {
        return this.list;
    }

    /**
     * When bit 1 is clear, a null list makes the not-null check throw.
     */
    public CrashFilterConfig(List<ExceptionReportModel> list, int defaultsMask) {
        // Bit 1 of defaultsMask replaces the argument with the default rules.
        List<ExceptionReportModel> rules;
        if ((defaultsMask & 1) != 0) {
            rules = defaultRules;
        } else {
            rules = list;
        }
        Intrinsics.checkNotNullParameter(rules, "list");
        this.list = rules;
    }
}
