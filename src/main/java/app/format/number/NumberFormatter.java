package app.format.number;

import app.player.callback.AppUtils;

/**
 * Number text for counts (AppUtils.formatNumberString), under the name the consent screen's count
 * formatter calls it by.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String formatNumber(String number, boolean localized) {
        return AppUtils.INSTANCE.formatNumberString(number, localized);
    }
}
