/*
 * A final class whose constructor accepts a boolean and keeps no fields.
 */
package app.lorderex.util;

public final class BooleanHolder {
    public BooleanHolder(boolean isFirstEnterPlay) {
    }
}
