package core.generated.outline.support;

import java.util.Locale;

import analytics.event.Params;
import kotlin.jvm.internal.Intrinsics;

/**
 * The shared helpers of outline.support.OutlineSupport under the package the store holders import
 * them from, with the report-parameter helpers they use.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    public static String toLowerCaseChecked(Locale locale, String localeName, String text, Locale lowerLocale, String resultMessage) {
        return outline.support.OutlineSupport.toLowerCaseChecked(locale, localeName, text, lowerLocale, resultMessage);
    }

    /**
     * Puts key1 = value1 and key2 = value2 into params.
     */
    public static void putTwoValues(Params params, String key1, Object value1, Object value2, String key2) {
        params.put(key1, value1);
        params.put(key2, value2);
    }

    /**
     * Checks value (named valueName) and value2 (named name2), then gives new Params holding
     * key3 = value3 and key4 = value4.
     */
    public static Params newFourPairEntry(Object value, String valueName, Object value2, String name2, String key3, Object value3, String key4, Object value4) {
        Intrinsics.checkNotNullExpressionValue(value, valueName);
        Intrinsics.checkNotNullExpressionValue(value2, name2);
        Params params = new Params();
        params.put(key3, value3);
        params.put(key4, value4);
        return params;
    }
}
