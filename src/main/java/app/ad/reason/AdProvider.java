/*
 * Ad provider codes where getValue differs from ordinal: UNKNOW is -100, then ADMOB 0 through MAX
 * 3.
 */
package app.ad.reason;

public enum AdProvider {
    UNKNOW(-100),
    ADMOB(0),
    HUB_AD(1),
    GAMIFY(2),
    MAX(3);

    private final int value;

    AdProvider(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
