/*
 * Implements TextTransformer with fixed results: decode returns an empty string and encode returns
 * null.
 */
package alvenix.page.bridge.impl;

import app.module.TextTransformer;

public final class StringFormatter implements TextTransformer {
    public String decode(String number) {
        return "";
    }

    @Override
    public String encode(String format) {
        return null;
    }
}
