package app.module;

/**
 * String conversion in two directions, through decode and encode.
 */
public interface TextTransformer {
    String decode(String value);

    String encode(String text);

    // The names the mine page's coin views use.
    default String formatAmount(String value) {
        return decode(value);
    }

    default String getUnitText(String text) {
        return encode(text);
    }

    default String getCurrencyUnit(String text) {
        return encode(text);
    }
}
