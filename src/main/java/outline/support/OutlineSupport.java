package outline.support;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared bodies of small sequences that several classes repeat: starting a StringBuilder and the
 * checked lower-casing that Kotlin string calls expand to.
 */
public final class OutlineSupport {

    private OutlineSupport() {
    }

    public static StringBuilder newBuilder(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }

    /**
     * Checks that locale (named localeName) is not null, lower-cases text with lowerLocale and
     * checks the result against resultMessage.
     */
    public static String toLowerCaseChecked(Locale locale, String localeName, String text, Locale lowerLocale, String resultMessage) {
        Intrinsics.checkNotNullExpressionValue(locale, localeName);
        String result = text.toLowerCase(lowerLocale);
        Intrinsics.checkNotNullExpressionValue(result, resultMessage);
        return result;
    }
}
