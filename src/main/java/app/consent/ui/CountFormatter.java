/*
 * Formats a count for display. When the Indonesian locale check passes and the id_number_format
 * server setting turns the new format on, NumberFormatter formats the full decimal digits.
 * Otherwise the count is compacted with a thousand or million suffix, keeping one decimal that is
 * dropped when it is zero; extra digits are truncated, not rounded.
 */
package app.consent.ui;

import app.config.model.NewFormatConfig;
import app.format.number.NumberFormatter;
import app.locale.AppLanguage;
import app.locale.LocaleManager2;
import app.settings.ssconfig.SsConfigManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class CountFormatter {
    public static final CountFormatter INSTANCE = new CountFormatter();

    public final String formatCount(long count, boolean noUnit) {
        boolean needIdFormat = false;
        // The branch hinges on the boolean that setLanguage returns for AppLanguage.ID; when it is
        // false the server setting is never read.
        if (LocaleManager2.Companion.getInstance().setLanguage(AppLanguage.ID)) {
            Object value = SsConfigManager.getServerAbValue("id_number_format", new NewFormatConfig(false, 1));
            Intrinsics.checkNotNullExpressionValue(value, "getServerABValue(CONFIG_KEY, getDefault())");
            if (((NewFormatConfig) value).getNewFormat()) {
                needIdFormat = true;
            }
        }
        String format;
        String k;
        if (needIdFormat) {
            format = NumberFormatter.formatNumber("" + count, true);
        } else {
            String M;
            String K;
            // noUnit picks uppercase M and K; otherwise both suffixes are lowercase.
            if (noUnit) {
                M = "M";
            } else {
                M = "m";
            }
            if (noUnit) {
                K = "K";
            } else {
                K = "k";
            }
            // Shorten to one decimal with a million or thousand suffix
            if (count > 999999) {
                // Integer division truncates to tenths of a million: 2,000,000 gives 20 and prints
                // "2M", while 1,250,000 gives 12 and prints "1.2M". The decimal separator follows
                // the default locale, so some locales print "1,2M".
                long needDropNum = count/100000;
                if (needDropNum % ((long) 10) == 0) {
                    format = (needDropNum/((long) 10)) + M;
                } else {
                    k = String.format(Locale.getDefault(), "%.1f", (double)needDropNum / (double)10);
                    format = k + M;
                }
            } else {
                if (count > 999) {
                    // Same truncation in tenths of a thousand: 1,500 gives 15 and "1.5k", 2,000
                    // gives 20 and "2k", and 999,999 gives 9,999 and "999.9k".
                    long K_Num = count / 100;
                    if (K_Num % ((long) 10) == 0) {
                        k = String.valueOf(K_Num / ((long) 10)) + K;
                        format = k;
                    } else {
                        k = String.format(Locale.getDefault(), "%.1f", (double)K_Num / (double)10);
                        format = k + K;
                    }
                } else {
                    // Counts up to 999, and any negative count, print as plain digits.
                    format = "" + count;
                }
            }
        }
        Intrinsics.checkNotNullExpressionValue(format, "getShowCountStr(count, i\u2026V415Model.needIdFormat())");
        return format;
    }
}
