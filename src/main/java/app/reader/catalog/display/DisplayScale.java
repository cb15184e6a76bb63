/*
 * Font size increment per level, plus top and bottom margin adjustment.
 */
package app.reader.catalog.display;

public interface DisplayScale {
    int adjustBottomMargin(int i);

    int adjustTopMargin(int i);

    float scaleFontSize(int i, float f);
}
