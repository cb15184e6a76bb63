/*
 * Turns a size level and base font size into the amount to add to that size, and returns margins
 * unchanged; both display scale variants inherit all of it.
 */
package app.reader.catalog.display;

import app.settings.ssconfig.AppUtilsKt;

public abstract class AbstractDisplayScale implements DisplayScale {
    @Override // app.reader.catalog.display.DisplayScale
    public float scaleFontSize(int i, float f) {
        float factor;
        if (i == 0) {
            factor = 1.3f;
        } else if (i == 1 || i != 2) {
            factor = 1.5f;
        } else {
            factor = 1.7f;
        }
        return AppUtilsKt.convertSize(factor * f) - f;
    }

    @Override // app.reader.catalog.display.DisplayScale
    public int adjustTopMargin(int i) {
        return i;
    }

    @Override // app.reader.catalog.display.DisplayScale
    public int adjustBottomMargin(int i) {
        return i;
    }
}
